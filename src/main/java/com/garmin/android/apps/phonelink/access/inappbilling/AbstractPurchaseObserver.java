/*
 * Base for screens that react to in-app billing. Subclasses implement the abstract callbacks,
 * while the package-level helpers move state changes onto the handler's thread and open the
 * purchase screen from the given activity. The constructor resolves startIntentSender once by
 * reflection. startPurchaseFlow calls that method when it was found and otherwise sends the
 * pending intent directly. The activity and handler stay fixed for the observer's lifetime.
 */
package com.garmin.android.apps.phonelink.access.inappbilling;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Handler;

import java.lang.reflect.Method;

/**
 * Receives asynchronous billing events such as purchase results and purchase state changes.
 */
public abstract class AbstractPurchaseObserver {
    private static final String TAG = "PurchaseObserver";
    /**
     * Matches the signature of Activity.startIntentSender(IntentSender, Intent, int, int, int).
     */
    private static final Class[] START_INTENT_SENDER_PARAM_TYPES =
            {IntentSender.class, Intent.class, int.class, int.class, int.class};

    private final Activity activity;
    private final Handler handler;
    private Method startIntentSenderMethod;

    /**
     * Every startPurchaseFlow call reuses this array and overwrites all five slots, so calls must
     * not overlap.
     */
    private Object[] startIntentSenderArgs = new Object[5];

    /**
     * Runs the reflective lookup once per observer rather than on every purchase.
     */
    public AbstractPurchaseObserver(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        findStartIntentSender();
    }

    /**
     * Looks up the activity's startIntentSender method, or leaves it null if it is not available.
     */
    private void findStartIntentSender() {
        try {
            // getMethod also finds inherited public methods. A null result makes startPurchaseFlow
            // fall back to PendingIntent.send.
            startIntentSenderMethod = activity.getClass()
                    .getMethod("startIntentSender", START_INTENT_SENDER_PARAM_TYPES);
        } catch (SecurityException e) {
            // Either failure only leaves the method null, so construction does not fail for lack
            // of it.
            startIntentSenderMethod = null;
        } catch (NoSuchMethodException e) {
            startIntentSenderMethod = null;
        }
    }

    /**
     * This is called with whether in-app billing is supported.
     */
    public abstract void onBillingSupported(boolean supported);

    /**
     * This is called when an purchase, refund or cancellation request occurs.
     */
    public abstract void onPurchaseStateChanged(Consts.PurchaseState purchaseState,
                                                String itemId, int quantity, long purchaseTime, String developerPayload);

    /**
     * Nothing in this class calls onBillingSupported, onPurchaseResponse, onRestoreResponse or
     * onPurchaseIntent, so their callers decide which thread they run on.
     */
    public abstract void onPurchaseResponse(final BillingService.PurchaseTask purchaseTask, Consts.ResponseCode response);

    public abstract void onRestoreResponse(BillingService.ConfirmNotificationTask confirmTask, Consts.ResponseCode response);

    public abstract void onPurchaseIntent(PendingIntent intent);

    /**
     * Posts a purchase state change to the handler's thread.
     */
    void postPurchaseStateChange(final Consts.PurchaseState purchaseState, final String itemId, final int quantity, final long purchaseTime, final String developerPayload) {
        // The callback runs on the handler's thread, not on the calling thread, which is a
        // background thread created by ResponseHandler.
        handler.post(new Runnable() {
            public void run() {
                onPurchaseStateChanged(purchaseState, itemId, quantity, purchaseTime, developerPayload);
            }
        });
    }

    /**
     * Starts a purchase flow with the given pending intent and fill-in intent.
     */
    void startPurchaseFlow(PendingIntent pendingIntent, Intent intent) {
        // Failures in either path are swallowed, so the caller gets no signal when the purchase
        // screen does not open.
        if (startIntentSenderMethod != null) {
            try {
                // Calls activity.startIntentSender through reflection.
                startIntentSenderArgs[0] = pendingIntent.getIntentSender();
                startIntentSenderArgs[1] = intent;
                // The flag mask, flag values and extra flags are all 0, so the fill-in intent's
                // flags are left unchanged.
                startIntentSenderArgs[2] = Integer.valueOf(0);
                startIntentSenderArgs[3] = Integer.valueOf(0);
                startIntentSenderArgs[4] = Integer.valueOf(0);
                // invoke throws InvocationTargetException when the activity's method itself
                // throws, for example IntentSender.SendIntentException for a cancelled sender; the
                // catch swallows that along with access errors.
                startIntentSenderMethod.invoke(activity, startIntentSenderArgs);
            } catch (Exception e) {
            }
        } else {
            try {
                // The fallback sends with the activity as context and result code 0, merging the
                // fill-in intent into the pending one.
                pendingIntent.send(activity, 0 /* code */, intent);
            } catch (PendingIntent.CanceledException e) {
            }
        }
    }
}
