package com.garmin.android.obn.client.garminonline.subscription.stub;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.garminonline.subscription.SubscriptionManager;

/**
 * A subscription manager that works with a fixed bypass transaction key.
 * Paid features follow the "paid_subscription" preference; with nothing bought it is unset and they are unpaid.
 */
public class StubSubscriptionMananager extends SubscriptionManager {

    public StubSubscriptionMananager() {
        super("using by-pass", false);
    }

    @Override
    public Intent getSubscriptionActivityIntent() {
        return new Intent(mContext, SubscriptionActivity.class);
    }

    @Override
    public boolean hasSubscription(final int subscription) {
        // Without a paid subscription, traffic, routing, fuel prices and flight status are unavailable.
        final SharedPreferences preferences =
                PreferenceManager.getDefaultSharedPreferences(GarminMobileApplication.getAppContext());
        boolean paidSubscription = preferences.getBoolean("paid_subscription", false);
        return paidSubscription || (subscription != SUB_TRAFFIC && subscription != SUB_ROUTING &&
                                    subscription != SUB_FUEL_PRICES && subscription != SUB_FLIGHT_STATUS);
    }

    public int getStatus() {
        return SubscriptionManager.STATUS_AUTHENTICATION_ID_ASSIGNED;
    }

    @Override
    protected void fetchNewTransactionKey() {
        // Do nothing.
    }

}
