/*
 * Carries one purchase-state change and is run on a new thread by
 * ResponseHandler.notifyPurchaseStateChanged. It first posts the change with quantity 1 to the
 * registered observer. It then asks the purchase manager to resolve the subscription for
 * productId, passing a PurchaseResultCallback that applies the state.
 */
package com.garmin.android.apps.phonelink.access.inappbilling;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.bussiness.purchases.PremiumServiceManager;

class PurchaseNotifier implements Runnable {
    final String orderId;
    final String signature;
    final String signedData;
    final String productId;
    final String developerPayload;
    final Consts.PurchaseState state;
    final long purchaseTime;

    /**
     * Parameter order differs from notifyPurchaseStateChanged: here purchaseTime and
     * developerPayload come before orderId.
     */
    PurchaseNotifier(Consts.PurchaseState state, String productId, long purchaseTime, String developerPayload, String orderId, String csUnsigned, String csSignature) {
        this.state = state;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.developerPayload = developerPayload;
        this.orderId = orderId;
        signedData = csUnsigned;
        signature = csSignature;
    }

    public void run() {
        // Uses the same monitor as the static synchronized register and unregister methods, so the
        // observer cannot be swapped between the null check and the call.
        synchronized (ResponseHandler.class) {
            if (ResponseHandler.observer != null) {
                ResponseHandler.observer.postPurchaseStateChange(state, productId, 1, purchaseTime, developerPayload);
            }

            PremiumServiceManager purchaseManager = PhoneLinkApp.getInstance().getPurchaseManager();

            purchaseManager.getSubscriptionByKey(productId, new PurchaseResultCallback(this, purchaseManager));
        }
    }
}
