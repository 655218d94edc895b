/*
 * Defines how premium services are queried and moved between subscription states, plus the Intent
 * action strings for related broadcasts. Results arrive through Callback instead of return values,
 * so an implementation may answer at once or after network work. The boolean checks answer
 * synchronously.
 */
package com.garmin.android.apps.phonelink.bussiness.purchases;

import com.garmin.android.apps.phonelink.model.ExpiringValue;
import com.garmin.android.apps.phonelink.model.IdNameCount;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;

import java.util.List;

public interface PremiumServiceManager {

    /**
     * Receives a result, a cancellation or an error from the asynchronous methods.
     */
    public interface Callback<T> {
        void onComplete(T result);
        void onCancel();
        void onError(Throwable exc);
    }

    /**
     * In DefaultPremiumServiceManager, subscribe, unsubscribe, cancelSubscription, renew and
     * expire change only local state. onItemPurchased2, cancel and refund first report to the
     * server and update local state once it answers.
     */
    public void subscribe(ServiceSubscriptionDetails subscription, long startTime, String idToken, Callback<ServiceSubscriptionDetails> callback);

    public void unsubscribe(ServiceSubscriptionDetails subscription, long endTime, String idToken, Callback<ServiceSubscriptionDetails> callback);

    public void cancelSubscription(ServiceSubscriptionDetails subscription, long endTime, String idToken, Callback<ServiceSubscriptionDetails> callback);

    /**
     * In DefaultPremiumServiceManager, getAllSubscriptions returns only services with a live
     * entitlement, while getOwnedSubscriptions returns the whole catalog.
     */
    public void getAllSubscriptions(Callback<List<ServiceSubscriptionDetails>> callback);

    public void getOwnedSubscriptions(Callback<List<ServiceSubscriptionDetails>> callback);

    public void getSubscriptionByIndex(int index, Callback<ServiceSubscriptionDetails> callback);

    public void getSubscriptionsByItems(final List<IdNameCount> items, Callback<List<ServiceSubscriptionDetails>> callback);

    public void getSubscriptionsByProducts(final List<IdNameCount> items, Callback<List<ServiceSubscriptionDetails>> callback);

    public void getActiveSubscriptions(Callback<List<ServiceSubscriptionDetails>> callback);

    public void renew(ServiceSubscriptionDetails subscription, long startTime, String idToken, Callback<ServiceSubscriptionDetails> callback);

    public void expire(ServiceSubscriptionDetails subscription, long expirationTime, Callback<ServiceSubscriptionDetails> callback);

    /**
     * Takes the store's order id, developer payload, signed data and signature, which are
     * forwarded to the server together with the purchase state.
     */
    public void onItemPurchased2(ServiceSubscriptionDetails service, String orderId, long purchaseTime, String developerPayload, String signedData, String signature, Callback<ServiceSubscriptionDetails> callback);

    public void cancel(ServiceSubscriptionDetails service, String orderId, long cancelTime, String developerPayload, String signedData, String signature, Callback<ServiceSubscriptionDetails> callback);

    public void refund(ServiceSubscriptionDetails service, String orderId, long refundTime, String developerPayload, String signedData, String signature, Callback<ServiceSubscriptionDetails> callback);

    public void getSubscriptionByKey(String key, Callback<ServiceSubscriptionDetails> callback);

    public void getSubscriptionById(long id, Callback<ServiceSubscriptionDetails> callback);

    /**
     * DefaultPremiumServiceManager requires an entitlement that passes isFresh within 14 days.
     */
    public boolean isRefundable(ServiceSubscriptionDetails subscription);

    public ExpiringValue getEntitlement(ServiceSubscriptionDetails details);

    public abstract boolean isExpired(ServiceSubscriptionDetails details);

    public boolean hasSubscriptions();

    public abstract boolean isActive(ServiceSubscriptionDetails details);

    public boolean isInitialFree(ServiceSubscriptionDetails subscription);

    /**
     * DefaultPremiumServiceManager broadcasts this after the server answers a purchase, cancel or
     * refund.
     */
    public final static String EVENT_PURCHASE_COMPLETED = "com.garmin.android.private.EVENT_PURCHASE_COMPLETED";
    public final static String ACTION_UPDATE_LOCATION = "com.garmin.android.private.ACTION_UPDATE_LOCATION";
    public static final String EVENT_NO_GPS_POSITION = "com.garmin.android.private.EVENT_NO_GPS_POSITION";
    public static final String EVENT_AUTH_START = "com.garmin.android.private.EVENT_AUTH_START";
    public static final String EVENT_AUTH_RESPONSE = "com.garmin.android.private.EVENT_AUTH_RESPONSE";
    public static final String EVENT_AUTH_FAILED = "com.garmin.android.private.EVENT_AUTH_FAILED";

}
