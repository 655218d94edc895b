/*
 * Seeds one premium product row and checks that the app treats it as unpaid throughout.
 * PremiumServiceManager lists the row but reports it inactive. BillingService purchase requests go
 * to an InAppBillingServiceStandIn bound for the vending package, and RecordingObserver must hear
 * no events from them. The second request runs after the store reports an owned purchase whose
 * signature does not verify, and the product must still have no entitlement. Observer events
 * collect in billingEvents, read only after the main looper has run posted work.
 */
package com.garmin.android.apps.phonelink.bussiness.purchases;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.InAppBillingServiceStandIn;
import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.access.db.tables.PremiumServiceTable;
import com.garmin.android.apps.phonelink.access.inappbilling.AbstractPurchaseObserver;
import com.garmin.android.apps.phonelink.access.inappbilling.BillingService;
import com.garmin.android.apps.phonelink.access.inappbilling.Consts;
import com.garmin.android.apps.phonelink.access.inappbilling.ResponseHandler;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;
import com.garmin.android.obn.client.garminonline.subscription.SubscriptionManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PremiumPurchaseTest {
    /**
     * Written by the inner RecordingObserver and read by the test; JUnit makes a new test instance
     * per test, so it starts empty each time.
     */
    private final List<String> billingEvents = new ArrayList<>();

    @Test
    public void aListedServiceStaysUnpaidAndAForgedPurchaseDoesNotCount() throws Exception {
        PhoneLinkApp app = PhoneLinkApp.getInstance();
        // The app creates its tables in the background.
        for (int i = 0; i < 250 && DatabaseUtils.longForQuery(PhoneLinkApp.getInstance().getDatabase().getReadableDatabase(),
                "select count(*) from sqlite_master where name = ?", new String[] {"PremiumService"}) == 0; i++) {
            // Waits up to 250 × 20 ms, about 5 s, for the PremiumService table before inserting
            // into it.
            Thread.sleep(20);
        }
        // The product list as the mobile auth saves it.
        ServiceSubscriptionDetails weather = new ServiceSubscriptionDetails();
        weather.setName("premium.weather");
        weather.setDescription("Weather");
        // The row is flagged active, yet manager.isActive must still report false below.
        weather.setActive(true);
        ((PremiumServiceTable) app.getDatabase().getTable(ServiceSubscriptionDetails.class)).insert(weather);
        PremiumServiceManager manager = app.getPurchaseManager();
        List<List<ServiceSubscriptionDetails>> listed = new ArrayList<>();
        // The result is read right after this call, so the callback must run before
        // getOwnedSubscriptions returns; otherwise listed.get(0) throws IndexOutOfBoundsException.
        manager.getOwnedSubscriptions(new NoOpCallback<List<ServiceSubscriptionDetails>>() {
            @Override
            public void onComplete(List<ServiceSubscriptionDetails> result) {
                listed.add(result);
            }
        });
        // The inserted row is the only product, so it is the first item of the first list.
        ServiceSubscriptionDetails service = listed.get(0).get(0);
        assertEquals("Weather", service.getDescription());
        assertFalse(manager.isActive(service));

        // Google Play is the billing stand-in; the home screen's observer hears the billing events.
        InAppBillingServiceStandIn store = new InAppBillingServiceStandIn();
        // Any bindService call for BIND_ACTION on the vending package now connects to store.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(Consts.BIND_ACTION).setPackage(Consts.VENDING_PACKAGE_NAME),
                new ComponentName(Consts.VENDING_PACKAGE_NAME, "InAppBillingService"), store);
        // Registered statically with ResponseHandler; the observer posts through a main-looper
        // Handler, which is why the looper is idled before each check.
        ResponseHandler.registerObserver(new RecordingObserver(Robolectric.buildActivity(Activity.class).setup().get()));
        BillingService billing = new BillingService();
        // The context must be attached before requestPurchase can bind.
        billing.attachContext(app);

        // Nothing is paid: no purchase screen opens and the service stays unpaid.
        assertTrue(billing.requestPurchase(app, "premium.weather", "payload"));
        // Runs any posted callbacks so that an event, if one were sent, would be recorded before
        // the empty check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(billingEvents.isEmpty());

        // Play says the item is owned, but its signature cannot verify without the app's key.
        store.addOwnedPurchase("premium.weather",
                "{\"orderId\":\"1\",\"productId\":\"premium.weather\",\"purchaseTime\":1,\"developerPayload\":\"payload\"}", "Zm9yZ2Vk");
        // The request itself is still accepted; only its outcome must not count as a purchase.
        assertTrue(billing.requestPurchase(app, "premium.weather", "payload"));
        shadowOf(Looper.getMainLooper()).idle();
        // Gives work off the main thread time to post its results; the next idle runs whatever it
        // posted.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(billingEvents.isEmpty());
        assertFalse(manager.isActive(service));
        // No entitlement is recorded for the product after the unverified purchase.
        assertNull(manager.getEntitlement(service));
        // The subscription manager that the app names counts a paid service (traffic) as unpaid too.
        assertFalse(SubscriptionManager.getInstance(app).hasSubscription(SubscriptionManager.SUB_TRAFFIC));
    }

    /**
     * Inner, not static, so it can append to billingEvents; the supported and restore callbacks
     * record nothing.
     */
    private class RecordingObserver extends AbstractPurchaseObserver {
        RecordingObserver(Activity activity) {
            super(activity, new Handler(Looper.getMainLooper()));
        }

        @Override
        public void onBillingSupported(boolean supported) {
        }

        @Override
        public void onPurchaseStateChanged(Consts.PurchaseState purchaseState, String itemId, int quantity, long purchaseTime, String developerPayload) {
            // Recorded as "state item", e.g. a purchase of premium.weather would add its state
            // name followed by " premium.weather".
            billingEvents.add(purchaseState + " " + itemId);
        }

        @Override
        public void onPurchaseResponse(BillingService.PurchaseTask purchaseTask, Consts.ResponseCode response) {
            billingEvents.add(response.name());
        }

        @Override
        public void onRestoreResponse(BillingService.ConfirmNotificationTask confirmTask, Consts.ResponseCode response) {
        }

        @Override
        public void onPurchaseIntent(PendingIntent intent) {
            // Added when a purchase screen's PendingIntent arrives, which the test must never see.
            billingEvents.add("purchase screen");
        }
    }
}
