package com.garmin.android.apps.phonelink.access.inappbilling;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * This class contains Response Handle Functions.
 */
public class ResponseHandler {
    private static final String TAG = "ResponseHandler";

    // The currently registered observer, or null.
    static AbstractPurchaseObserver observer;

    /**
     * Registers an observer that is called when in-app billing events occur.
     */
    public static synchronized void registerObserver(AbstractPurchaseObserver purchaseObserver) {
        observer = purchaseObserver;
    }

    /**
     * Unregisters an observer so that it will no longer receive in-app billing responses.
     */
    public static synchronized void unregisterObserver(AbstractPurchaseObserver purchaseObserver) {
        // Clears the slot even if a different observer than the argument is registered.
        observer = null;
    }

    /**
     * Notifies the registered observer about whether or not in-app billing is supported.
     */
    public static void notifyBillingSupported(boolean supported) {
        // Events arriving while no observer is registered are dropped.
        if (observer != null) {
            observer.onBillingSupported(supported);
        }
    }

    /**
     * Notifies about changes in the state of a purchase or refund operation on a background thread.
     */
    public static void notifyPurchaseStateChanged(Consts.PurchaseState state, String productId, String orderId, long purchaseTime, String developerPayload, String cs, String csSignature) {
        (new Thread(new PurchaseNotifier(state, productId, purchaseTime, developerPayload, orderId, cs, csSignature))).start();
    }

    /**
     * Notifies the registered observer about the result of a purchase request.
     */
    public static void notifyPurchaseResponse(Context context, BillingService.PurchaseTask task, Consts.ResponseCode responseCode) {
        if (observer != null) {
            observer.onPurchaseResponse(task, responseCode);
        }
    }

    /**
     * Notifies the registered observer about the result of a confirm notification request.
     */
    public static void notifyRestoreResponse(Context context, BillingService.ConfirmNotificationTask task, Consts.ResponseCode responseCode) {
        if (observer != null) {
            observer.onRestoreResponse(task, responseCode);
        }
    }

    public static void notifyPurchaseIntent(PendingIntent intent) {
        if (observer != null) {
            observer.onPurchaseIntent(intent);
        }
    }

    public static void sendResponseIntent(PendingIntent pendingIntent, Intent intent) {
        // Without an observer there is no activity to launch from, so the intent is dropped.
        if (observer == null) {
            return;
        } else {
            observer.startPurchaseFlow(pendingIntent, intent);
        }
    }
}
