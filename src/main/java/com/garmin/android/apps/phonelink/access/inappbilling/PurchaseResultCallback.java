/*
 * Applies a purchase-state change once the purchase manager has resolved the subscription for the
 * product id. onComplete picks the manager call by the notifier's state: onItemPurchased2 for
 * PURCHASED, cancel for CANCELED and refund for REFUNDED. Each call gets the notifier's order id,
 * time, payload, signed data and signature. Each also gets a NoOpCallback, so its outcome is not
 * observed here. A null result applies nothing, and onError and onCancel take no action.
 */
package com.garmin.android.apps.phonelink.access.inappbilling;

import com.garmin.android.apps.phonelink.bussiness.purchases.NoOpCallback;
import com.garmin.android.apps.phonelink.bussiness.purchases.PremiumServiceManager;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;

class PurchaseResultCallback implements PremiumServiceManager.Callback<ServiceSubscriptionDetails> {
    final PurchaseNotifier notifier;
    final PremiumServiceManager manager;

    PurchaseResultCallback(PurchaseNotifier notifier, PremiumServiceManager manager) {
        this.notifier = notifier;
        this.manager = manager;
    }

    public void onComplete(ServiceSubscriptionDetails result) {
        // The three cases cover every PurchaseState value; default is reached only if another
        // state is added.
        switch (this.notifier.state) {
            case PURCHASED:
                if (result != null) {
                    this.manager.onItemPurchased2(result, this.notifier.orderId, this.notifier.purchaseTime, this.notifier.developerPayload, this.notifier.signedData, this.notifier.signature, new NoOpCallback<>());
                    return;
                }
                return;
            case CANCELED:
                if (result != null) {
                    this.manager.cancel(result, this.notifier.orderId, this.notifier.purchaseTime, this.notifier.developerPayload, this.notifier.signedData, this.notifier.signature, new NoOpCallback<>());
                    return;
                }
                return;
            case REFUNDED:
                if (result != null) {
                    this.manager.refund(result, this.notifier.orderId, this.notifier.purchaseTime, this.notifier.developerPayload, this.notifier.signedData, this.notifier.signature, new NoOpCallback<>());
                    return;
                }
                return;
            default:
                return;
        }
    }

    public void onError(Throwable e) {
        e.getMessage();
    }

    public void onCancel() {
    }
}
