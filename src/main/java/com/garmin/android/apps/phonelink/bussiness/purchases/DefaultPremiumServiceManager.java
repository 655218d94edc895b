/*
 * Implements PremiumServiceManager on top of three tables from the app database: the service
 * catalog (serviceTable), live subscription rows linked to a catalog id (subscriptionTable) and
 * expiring entitlements keyed by service name (entitlementTable). List queries read the catalog
 * first. Only when that read is empty do they run syncWithStore, which fetches and saves the
 * store's product list before querying again, and every list is sorted by description. Purchase,
 * cancel and refund report to the server through submitPurchase; when it answers, they broadcast
 * EVENT_PURCHASE_COMPLETED and update local state. All local status changes go through
 * updateSubscriptionStatus, which keeps live rows and entitlements in step.
 */
package com.garmin.android.apps.phonelink.bussiness.purchases;

import android.content.Context;
import android.content.Intent;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.access.db.tables.PremiumServiceTable;
import com.garmin.android.apps.phonelink.access.db.tables.ServiceSubscriptionTable;
import com.garmin.android.apps.phonelink.access.db.tables.SubscriptionTable;
import com.garmin.android.apps.phonelink.access.gcs.AddSubscriptionCallback;
import com.garmin.android.apps.phonelink.access.gcs.AddSubscriptionQuery;
import com.garmin.android.apps.phonelink.access.gcs.MobileAppAuthDelegate;
import com.garmin.android.apps.phonelink.access.gcs.MobileAppStoreDelegate;
import com.garmin.android.apps.phonelink.access.gcs.ProductListDelegate;
import com.garmin.android.apps.phonelink.access.gcs.ProductListProcessor;
import com.garmin.android.apps.phonelink.access.inappbilling.Consts;
import com.garmin.android.apps.phonelink.model.ExpiringValue;
import com.garmin.android.apps.phonelink.model.IdNameCount;
import com.garmin.android.apps.phonelink.model.LiveService;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionType;
import com.garmin.android.apps.phonelink.model.SubscriptionStatus;
import com.garmin.android.framework.util.AsyncResult;
import com.garmin.android.framework.util.CompletionListener;
import com.garmin.proto.generated.Auth;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.ExecutionException;

/**
 * 
 * This class is responsible for managing premium service subscriptions.
 *
 */
public class DefaultPremiumServiceManager implements PremiumServiceManager {

    private static final String TAG = "DefaultPremiumServiceManager";
    public static final String PACKAGE_NAME = "com.garmin.android.apps.phonelink";
    /**
     * Orders services by getDescription using its natural compareTo order, so returned lists do
     * not depend on table order.
     */
    private static final Comparator<ServiceSubscriptionDetails> SUBSCRIPTION_COMPARATOR = new Comparator<ServiceSubscriptionDetails>() {

        @Override
        public int compare(ServiceSubscriptionDetails lhs, ServiceSubscriptionDetails rhs) {
            return lhs.getDescription().compareTo(rhs.getDescription());
        }
    };

	/**
	 * The context is used both to build the network delegates and to send broadcasts.
	 */
	private final Context context;
	private final PremiumServiceTable serviceTable;
	private final ServiceSubscriptionTable subscriptionTable;
	private final SubscriptionTable entitlementTable;

	/**
	 * Internal completion hook for syncWithStore. Each public list method adapts it to its own
	 * Callback and runs its follow-up catalog query inside onComplete.
	 */
	private interface SyncCallback {
        void onComplete();

        void onCancel();

        void onError(Throwable error);
    }

	/**
	 * The tables come from the PhoneLinkApp singleton's database, looked up by model class. Each
	 * cast throws ClassCastException if the database returns a different table type for that
	 * class.
	 */
	public DefaultPremiumServiceManager(Context context) {
        this.context = context;
        final PhoneLinkApp app = PhoneLinkApp.getInstance();
        this.serviceTable = (PremiumServiceTable) app.getDatabase().getTable(ServiceSubscriptionDetails.class);
        this.subscriptionTable = (ServiceSubscriptionTable) app.getDatabase().getTable(LiveService.class);
        this.entitlementTable = (SubscriptionTable) app.getDatabase().getTable(ExpiringValue.class);
    }

	/**
	 * Answers at once, on the caller's thread, with whatever findByProductId returns for the key;
	 * no store sync is made even when nothing matches.
	 */
	@Override
    public void getSubscriptionByKey(String key, Callback<ServiceSubscriptionDetails> callback) {
	    callback.onComplete(serviceTable.findByProductId(key));
    }

	/**
	 * When the catalog holds matches, the callback runs at once on the caller's thread. When the
	 * lookup is empty, one store sync runs and the lookup repeats, so the callback runs later from
	 * the async completion. If the catalog still has no match after the sync, an empty list is
	 * delivered.
	 */
	@Override
    public void getSubscriptionsByItems(final List<IdNameCount> items, final Callback<List<ServiceSubscriptionDetails>> callback) {
        final List<ServiceSubscriptionDetails> items0 = serviceTable.getAllForSubscriptions(items);
        if( items0.isEmpty() ) {
            syncWithStore(new SyncCallback() {
                @Override
                public void onComplete() {
                    final List<ServiceSubscriptionDetails> services = serviceTable.getAllForSubscriptions(items);
                    callback.onComplete(sortSubscriptions(services));
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }

                @Override
                public void onError(Throwable error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onComplete(sortSubscriptions(items0));
        }        
    }

	/**
	 * Same flow as getSubscriptionsByItems, using the same getAllForSubscriptions lookup.
	 */
	@Override
    public void getSubscriptionsByProducts(final List<IdNameCount> items, final Callback<List<ServiceSubscriptionDetails>> callback) {
        final List<ServiceSubscriptionDetails> items0 = serviceTable.getAllForSubscriptions(items);
        if( items0.isEmpty() ) {
            syncWithStore(new SyncCallback() {
                @Override
                public void onComplete() {
                    final List<ServiceSubscriptionDetails> services = serviceTable.getAllForSubscriptions(items);
                    callback.onComplete(sortSubscriptions(services));
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }

                @Override
                public void onError(Throwable error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onComplete(sortSubscriptions(items0));
        }        
    }

    /**
     * Chains the purchase data through MobileAppAuthDelegate, AddSubscriptionQuery and an
     * AsyncResult. The method returns at once, and the outcome reaches the caller only through the
     * listener, which is attached before start().
     */
    private void submitPurchase(ServiceSubscriptionDetails subscription, Consts.PurchaseState state, String orderId, long purchaseTime, String developerPayload, String signedData, String signature, final AddSubscriptionCallback listener) {
        final MobileAppAuthDelegate.PurchaseData data = new MobileAppAuthDelegate.PurchaseData(subscription, state, orderId, purchaseTime, developerPayload, signedData, signature);
        final MobileAppAuthDelegate delegate = new MobileAppAuthDelegate(context, data);
        final AddSubscriptionQuery query = new AddSubscriptionQuery(context, delegate );
        final AsyncResult<Auth.AddSubscriptionResponse> result = new AsyncResult<Auth.AddSubscriptionResponse>(query, null);
        result.addListener(listener);
        result.start();
    }

	/**
	 * Marks the service Subscribed locally and answers at once, with no server call.
	 */
	@Override
    public void renew(ServiceSubscriptionDetails subscription, long startTime, String orderId, Callback<ServiceSubscriptionDetails> callback) {
        final ServiceSubscriptionDetails result = updateSubscriptionStatus(subscription, SubscriptionStatus.Subscribed, startTime, orderId);
        callback.onComplete(result);
    }

	/**
	 * A local-only change to Unsubscribed, which deletes any entitlement when a live row exists.
	 */
	@Override
    public void unsubscribe(ServiceSubscriptionDetails subscription, long expireTime, String orderId, Callback<ServiceSubscriptionDetails> callback) {
        final ServiceSubscriptionDetails result = updateSubscriptionStatus(subscription, SubscriptionStatus.Unsubscribed, expireTime, orderId);
        callback.onComplete(result);        
    }

	/**
	 * The purchase is reported to the server first. Local state becomes Subscribed only in the
	 * completion listener, after AddSubscriptionCallback's own handling in super.onComplete.
	 */
	@Override
    public void onItemPurchased2(final ServiceSubscriptionDetails service, String orderId, final long purchaseTime, String developerPayload, String signedData, String signature, final Callback<ServiceSubscriptionDetails> callback) {
        new StringBuilder().append("onItemPurchased(): service=").append(service.getDescription());
        PhoneLinkApp.logEvent("premium_service", "purchase", service.getName(), 0);
        submitPurchase(service, Consts.PurchaseState.PURCHASED, orderId, purchaseTime, developerPayload, signedData, signature, new AddSubscriptionCallback(service, callback){
            @Override
            public void onComplete(AsyncResult<? extends com.garmin.proto.generated.Auth.AddSubscriptionResponse> result) {
                super.onComplete(result);
                context.sendBroadcast(new Intent(PremiumServiceManager.EVENT_PURCHASE_COMPLETED));
                callback.onComplete(updateSubscriptionStatus(service, SubscriptionStatus.Subscribed, purchaseTime, developerPayload));
            }
        });
    }

    /**
     * This is the central status change used by every subscribe, renew, expire, cancel and refund
     * path. It loads the entitlement by service name and the live row by catalog id, and changes
     * them only when a live row exists. The catalog row is written back in both cases, and the
     * same details object is returned.
     */
    protected ServiceSubscriptionDetails updateSubscriptionStatus(ServiceSubscriptionDetails details, SubscriptionStatus newStatus, long updateTime, String orderId) {
        final ExpiringValue entitlement = entitlementTable.getByProductId(details.getName());
        final LiveService subscription = subscriptionTable.getServiceByPremiumId(details.getId());
        if( subscription != null ) {
            subscription.setStatus(newStatus);
            subscription.setExpirationTime(System.currentTimeMillis());
            // A status other than these three changes only the row's status and expiration time.
            switch (newStatus){
                case Subscribed:
                    // An existing entitlement is kept unchanged, so subscribing again never
                    // extends its expiry. A new entitlement expires 24 × 3600 × 1000 = 86,400,000
                    // ms (one day) from now; the 24L keeps the product in long arithmetic.
                    if( entitlement == null ) {
                        final ExpiringValue newEntitlement = new ExpiringValue().setKey(details.getName()).setExpiryTime(System.currentTimeMillis() + 24L * 3600 * 1000);
                        entitlementTable.insert(newEntitlement);
                    }
                    break;
                // Expired and Unsubscribed both delete the entitlement, after which isActive and
                // isExpired both return false; only Expired also stamps the last update time.
                case Expired:                    
                    if( entitlement != null ) {
                        entitlementTable.delete(entitlement);
                    }
                    subscription.setLastUpdateTime(System.currentTimeMillis());
                    subscription.setLastCheckTime(0);
                    break;
                case Unsubscribed:
                    subscription.setLastCheckTime(0);
                    if( entitlement != null ) {
                        entitlementTable.delete(entitlement);
                    }
                    break;
            }
            // The update is written once, after the switch, so each case's field changes are saved
            // together.
            subscriptionTable.update(subscription);
        } else {
            new StringBuilder().append("No service subscription found for ").append(details.getDescription());
        }
        serviceTable.update(details);
        return details;
    }

	/**
	 * The same local change as renew: Subscribed, answered at once with no server call.
	 */
	@Override
    public void subscribe(ServiceSubscriptionDetails subscription, long startTime, String orderId, Callback<ServiceSubscriptionDetails> callback) {
        final ServiceSubscriptionDetails result = updateSubscriptionStatus(subscription, SubscriptionStatus.Subscribed, startTime, orderId);
        callback.onComplete(result);        
    }

	/**
	 * The index is passed straight through as a category id, and the answer comes at once.
	 */
	@Override
    public void getSubscriptionByIndex(int index, Callback<ServiceSubscriptionDetails> callback) {
        callback.onComplete(serviceTable.findByCategoryId(index));
    }

	/**
	 * A local-only change to Expired, made with an empty order id.
	 */
	@Override
    public void expire(ServiceSubscriptionDetails subscription, long expireTime, Callback<ServiceSubscriptionDetails> callback) {
        final ServiceSubscriptionDetails result = updateSubscriptionStatus(subscription, SubscriptionStatus.Expired, expireTime, "");
        callback.onComplete(result);        
    }

	/**
	 * Reports the purchase as REFUNDED. After the server completes, the local state becomes
	 * Unsubscribed, which deletes the entitlement, and EVENT_PURCHASE_COMPLETED is broadcast as it
	 * is for a purchase.
	 */
	@Override
    public void refund(final ServiceSubscriptionDetails service, String orderId, final long purchaseTime, final String developerPayload, String signedData, String signature, final Callback<ServiceSubscriptionDetails> callback) {
        submitPurchase(service, Consts.PurchaseState.REFUNDED, orderId, purchaseTime, developerPayload, signedData, signature, new AddSubscriptionCallback(service, callback){
            @Override
            public void onComplete(AsyncResult<? extends com.garmin.proto.generated.Auth.AddSubscriptionResponse> result) {
                super.onComplete(result);
                context.sendBroadcast(new Intent(PremiumServiceManager.EVENT_PURCHASE_COMPLETED));
                callback.onComplete(updateSubscriptionStatus(service, SubscriptionStatus.Unsubscribed, purchaseTime, developerPayload));
            }
        });
    }

	/**
	 * A catalog lookup by row id that answers at once, with no store sync.
	 */
	@Override
    public void getSubscriptionById(long id, Callback<ServiceSubscriptionDetails> callback) {
	    callback.onComplete(serviceTable.findById(id));
    }

	/**
	 * A service is refundable only when an entitlement exists and passes isFresh with a window of
	 * 14 × 24 × 3600 × 1000 = 1,209,600,000 ms (14 days). A service with no entitlement is never
	 * refundable.
	 */
	@Override
    public boolean isRefundable(ServiceSubscriptionDetails subscription) {
	    final ExpiringValue entitlement = getEntitlement(subscription);
        return entitlement != null && entitlement.isFresh(14 * 24L * 3600 * 1000);
    }

	/**
	 * Unlike getOwnedSubscriptions, this keeps only services whose entitlement exists and has not
	 * expired, both for cached data and after a sync. The empty check runs before filtering, so a
	 * catalog with rows but none active yields an empty list without a sync.
	 */
	@Override
    public void getAllSubscriptions(final Callback<List<ServiceSubscriptionDetails>> callback) {
        final List<ServiceSubscriptionDetails> items0 = serviceTable.findAll();
        if( items0.isEmpty() ) {
            syncWithStore(new SyncCallback() {
                @Override
                public void onComplete() {
                    callback.onComplete(sortSubscriptions(filterActive(serviceTable.findAll())));
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }

                @Override
                public void onError(Throwable error) {
                    callback.onError(error);                    
                }
            });
        } else {
            callback.onComplete(sortSubscriptions(filterActive(items0)));
        }        
    }

    /**
     * Keeps the input order; sortSubscriptions orders the result afterwards.
     */
    private List<ServiceSubscriptionDetails> filterActive(List<ServiceSubscriptionDetails> services) {
	    final List<ServiceSubscriptionDetails> result = new ArrayList<ServiceSubscriptionDetails>();
	    for (ServiceSubscriptionDetails service : services) {
	        if( isActive(service) ) {
	            result.add(service);
	        }
	    }
	    return result;
    }

	/**
	 * Returns the whole catalog without filtering by entitlement, and syncs only when the catalog
	 * is empty.
	 */
	@Override
    public void getOwnedSubscriptions(final Callback<List<ServiceSubscriptionDetails>> callback) {
	    final List<ServiceSubscriptionDetails> items0 = serviceTable.findAll();
        if( items0.isEmpty() ) {
            syncWithStore(new SyncCallback() {                
                @Override
                public void onComplete() {                      
                    final ArrayList<ServiceSubscriptionDetails> services = serviceTable.findAll();
                    callback.onComplete(sortSubscriptions(services));
                }

                @Override
                public void onCancel() {
                    callback.onCancel();
                }

                @Override
                public void onError(Throwable error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onComplete(sortSubscriptions(items0));
        }        
    }

    /**
     * Collections.sort works in place, so the caller's list instance is reordered and then
     * returned.
     */
    private List<ServiceSubscriptionDetails> sortSubscriptions(List<ServiceSubscriptionDetails> services) {
        Collections.sort(services, SUBSCRIPTION_COMPARATOR);
        return services;
    }

    /**
     * Fetches the store's product list for PACKAGE_NAME through MobileAppStoreDelegate and saves
     * it with ProductListProcessor. The caller's follow-up query runs in the completion listener.
     */
    private void syncWithStore(final SyncCallback syncCallback) {
        final ProductListDelegate productListDelegate = new ProductListDelegate(context, PACKAGE_NAME, this);
        final MobileAppStoreDelegate storeDelegate = new MobileAppStoreDelegate(context, productListDelegate);
        final AsyncResult<Auth.MobileAppStoreResponse> asyncResult = new AsyncResult<Auth.MobileAppStoreResponse>(storeDelegate, null);
        asyncResult.addListener(new CompletionListener<Auth.MobileAppStoreResponse>() {
            @Override
            public void onComplete(AsyncResult<? extends Auth.MobileAppStoreResponse> result) {
                final ProductListProcessor productListProcessor = new ProductListProcessor();
                try {
                    productListProcessor.saveProductList(result.get());
                } catch (final InterruptedException e) {
                } catch (final ExecutionException e) {
                }
                // An exception thrown by the caller's follow-up query or by its Callback goes to
                // syncCallback.onError instead of escaping the completion listener.
                try {
                    syncCallback.onComplete();
                } catch (final Exception e) {
                    syncCallback.onError(e);
                }
            }
        });
        syncCallback.onCancel();
        asyncResult.start();
    }

    /**
     * Uses the catalog entries that getAvailableInCountry returns, with the same sync-when-empty
     * rule as the other list queries.
     */
    @Override
    public void getActiveSubscriptions(final Callback<List<ServiceSubscriptionDetails>> callback) {
        final List<ServiceSubscriptionDetails> items0 = serviceTable.getAvailableInCountry();
        if( items0.isEmpty() ) {
            syncWithStore(new SyncCallback() {
                @Override
                public void onComplete() {
                    callback.onComplete(sortSubscriptions(serviceTable.getAvailableInCountry()));
                }

                @Override
                public void onCancel() {                    
                    callback.onCancel();
                }

                @Override
                public void onError(Throwable error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onComplete(sortSubscriptions(items0));
        }        
    }

    /**
     * Same flow as refund, but the purchase is reported with the CANCELED state and logged as a
     * cancel event first.
     */
    @Override
    public void cancel(final ServiceSubscriptionDetails service, String orderId, final long purchaseTime, final String developerPayload, String signedData, String signature, final Callback<ServiceSubscriptionDetails> callback) {
        PhoneLinkApp.logEvent("premium_service", "cancel", service.getName(), 0);
        submitPurchase(service, Consts.PurchaseState.CANCELED, orderId, purchaseTime, developerPayload, signedData, signature, new AddSubscriptionCallback(service, callback){
            @Override
            public void onComplete(AsyncResult<? extends com.garmin.proto.generated.Auth.AddSubscriptionResponse> result) {
                super.onComplete(result);
                context.sendBroadcast(new Intent(PremiumServiceManager.EVENT_PURCHASE_COMPLETED));
                callback.onComplete(updateSubscriptionStatus(service, SubscriptionStatus.Unsubscribed, purchaseTime, developerPayload));
            }
        });
    }

    /**
     * A local-only change to Unsubscribed, the same as unsubscribe.
     */
    @Override
    public void cancelSubscription(ServiceSubscriptionDetails service, long cancelTime, String orderId, Callback<ServiceSubscriptionDetails> callback) {
        final ServiceSubscriptionDetails result = updateSubscriptionStatus(service, SubscriptionStatus.Unsubscribed, cancelTime, orderId);
        callback.onComplete(result);
    }

    /**
     * Entitlements are keyed by service name, not by catalog id.
     */
    @Override
    public ExpiringValue getEntitlement(ServiceSubscriptionDetails service) {
        return entitlementTable.getByProductId(service.getName());
    }

    /**
     * Returns false when no entitlement exists, so a missing entitlement is not reported as
     * expired.
     */
    @Override
    public boolean isExpired(ServiceSubscriptionDetails details) {
        final ExpiringValue entitlement = getEntitlement(details);
        return entitlement != null && entitlement.isExpired();
    }

    /**
     * Checks only the local catalog and never starts a store sync.
     */
    @Override
    public boolean hasSubscriptions() {
        final ArrayList<ServiceSubscriptionDetails> all = serviceTable.findAll();
        return !all.isEmpty();
    }

    /**
     * Requires an entitlement that exists and has not expired; when there is none, both isActive
     * and isExpired return false.
     */
    @Override
    public boolean isActive(ServiceSubscriptionDetails details) {
        final ExpiringValue entitlement = getEntitlement(details);
        return entitlement != null && !entitlement.isExpired();
    }

    /**
     * Decided only by the service's subscription type, regardless of any entitlement.
     */
    @Override
    public boolean isInitialFree(ServiceSubscriptionDetails subscription) {
        return subscription.getSubscriptionType() == ServiceSubscriptionType.InitialFree;
    }
	
}
