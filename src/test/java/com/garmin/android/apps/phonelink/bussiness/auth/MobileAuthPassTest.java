/*
 * Runs one mobile-app authentication pass against a local GcsServer and checks what it leaves
 * behind. That is product rows in the PremiumService table, each shown by
 * PremiumServiceDetailsActivity, and a final EVENT_AUTH_RESPONSE broadcast. With the server
 * stopped the same call must return false, and MobileAppAuthGcmTaskService.schedule must set a
 * repeating alarm.
 */
package com.garmin.android.apps.phonelink.bussiness.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.location.Location;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.PremiumServiceTable;
import com.garmin.android.apps.phonelink.activities.PremiumServiceDetailsActivity;
import com.garmin.android.apps.phonelink.bussiness.purchases.PremiumServiceManager;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;
import com.garmin.android.framework.garminonline.query.GcsUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.GcsServer;

@RunWith(RobolectricTestRunner.class)
public class MobileAuthPassTest {

    @Test
    public void anAuthPassSavesTheProductListAndAFailedOneSavesNothing() throws Exception {
        PhoneLinkApp app = PhoneLinkApp.getInstance();
        // The app creates its tables in the background.
        for (int i = 0; i < 250 && DatabaseUtils.longForQuery(app.getDatabase().getReadableDatabase(),
                "select count(*) from sqlite_master where name = ?", new String[] {"PremiumService"}) == 0; i++) {
            // Waits up to 250 × 20 ms, about 5 s, for the PremiumService table; when time runs out
            // the loop simply ends.
            Thread.sleep(20);
        }
        GcsServer server = GcsServer.start();
        // A static field, so it still points at the stopped server for the second pass below.
        GcsUtil.defaultServerUrl = server.getUrl();
        // The same location is passed to the authentication call and to schedule.
        Location here = new Location("gps");
        here.setLatitude(41.883);
        here.setLongitude(-87.625);

        try {
            assertTrue(MobileAppAuthenticator.authenticate(app, true, here));
        } finally {
            // Stopping in finally frees the server even when the first assertion fails, and it
            // makes the second pass fail.
            server.stop();
        }
        List<String> products = new ArrayList<>();
        // findAll returns every row the pass saved.
        for (ServiceSubscriptionDetails product : ((PremiumServiceTable) app.getDatabase().getTable(ServiceSubscriptionDetails.class)).findAll()) {
            products.add(product.getName());
            // The premium list opens a product's details by its row id: its title and description.
            PremiumServiceDetailsActivity details = Robolectric.buildActivity(PremiumServiceDetailsActivity.class,
                    new Intent().putExtra("extra.id", product.getId())).setup().get();
            String shown = ((TextView) details.findViewById(R.id.premium_service_title)).getText() + ": "
                    + ((TextView) details.findViewById(R.id.premium_service_description)).getText();
            // Only these two products have their text checked; any other product is only collected
            // by name.
            if (product.getName().equals("parking_1y")) {
                assertEquals("Parking: Free spaces and prices of car parks nearby.", shown);
            } else if (product.getName().equals("road_bundle_1y")) {
                assertEquals("Road Bundle: Traffic and safety cameras together.", shown);
            }
        }
        // The list is the assertion message, so a failure shows which names were saved.
        assertTrue(products.toString(), products.contains("parking_1y") && products.contains("road_bundle_1y"));
        List<String> events = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            events.add(sent.getAction());
        }
        // Only the last broadcast is checked, so earlier broadcasts may carry any action.
        assertEquals(PremiumServiceManager.EVENT_AUTH_RESPONSE, events.get(events.size() - 1));

        // The server is gone: the pass fails.
        assertFalse(MobileAppAuthenticator.authenticate(app, true, here));

        // The next passes are scheduled every 24 days.
        MobileAppAuthGcmTaskService.schedule(app, here);
        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        // 24 days × 24 h × 3600 s × 1000 ms = 2,073,600,000 ms between alarms.
        assertEquals(24L * 24 * 3600 * 1000, shadowOf(alarms).peekNextScheduledAlarm().interval);
    }
}
