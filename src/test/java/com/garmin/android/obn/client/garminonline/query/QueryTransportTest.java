/*
 * Runs the obn queries over HTTP against a local GcsServer that is started before and stopped
 * after each test. The server's URL replaces GcsUtil.defaultServerUrl so the queries reach it.
 * Setup also gives the LocationManager shadow a last known network location in Chicago. A CLD
 * query with SubscriptionInfoDelegate then fills SubscriptionManager and the subscription
 * database, and a diagnostic report task posts a report that the server records line by line. A
 * raw query with an activity type the server rejects must surface as HttpResponseCodeException.
 */
package com.garmin.android.obn.client.garminonline.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.garmin.android.framework.garminonline.query.GcsUtil;
import com.garmin.android.obn.client.garminonline.query.cld.CldQuery;
import com.garmin.android.obn.client.garminonline.subscription.SubscriptionDBManager;
import com.garmin.android.obn.client.garminonline.subscription.SubscriptionInfoDelegate;
import com.garmin.android.obn.client.garminonline.subscription.SubscriptionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import standin.GcsServer;

/** The obn queries (CLD and raw) against the local server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QueryTransportTest {

    private GcsServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        server = GcsServer.start();
        // This is a static field read by the query code, so it is pointed at this test's server
        // before any query runs.
        GcsUtil.defaultServerUrl = server.getUrl();
        context = RuntimeEnvironment.getApplication();
        Location chicago = new Location(LocationManager.NETWORK_PROVIDER);
        chicago.setLatitude(41.8830);
        chicago.setLongitude(-87.6250);
        chicago.setTime(System.currentTimeMillis());
        // Code that asks the LocationManager for its last network fix gets this timestamped
        // location.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, chicago);
    }

    @After
    public void tearDown() {
        // Stopping the server in @After happens even when an assertion failed, so each test starts
        // its own server.
        server.stop();
    }

    @Test
    public void subscriptionInfoOfTheRegionIsKeptAndDiagnosticReportsArrive() throws Exception {
        new CldQuery<Void>(context, new SubscriptionInfoDelegate(context)).execute();

        SubscriptionManager manager = SubscriptionManager.getInstance(context);
        // For traffic, getSubscriptionInfo returns a list of two entries, while for fuel prices
        // and weather it returns a single string.
        assertEquals(Arrays.asList("TR-US-A", "TR-US-B"), manager.getSubscriptionInfo(SubscriptionManager.SUB_TRAFFIC));
        assertEquals("FP-US", manager.getSubscriptionInfo(SubscriptionManager.SUB_FUEL_PRICES));
        assertEquals("WX-STANDIN", manager.getSubscriptionInfo(SubscriptionManager.SUB_WEATHER));
        assertNotNull(SubscriptionDBManager.readSubscriptionInfo(context));

        new DiagnosticReportTask(context, new IllegalStateException("disk full"), true).call();
        List<String> report = server.getReports().get(0);
        assertEquals("java.lang.IllegalStateException: disk full", report.get(0));
        assertEquals("async: true", report.get(2));
    }

    @Test
    public void anUnknownActivityGetsAnHttpError() throws Exception {
        try {
            // The server answers this activity type with HTTP 400. The exception carries both that
            // response code and a separate error code, 99400. fail() is reached only if execute
            // returns normally.
            new RawQuery(context, "activityType=crash", "DIAGNOSTICS").execute();
            fail();
        } catch (HttpResponseCodeException e) {
            assertEquals(400, e.getResponseCode());
            assertEquals(99400, e.getErrorCode());
        }
    }
}
