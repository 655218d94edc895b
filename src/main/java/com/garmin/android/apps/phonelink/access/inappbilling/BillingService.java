/*
 * Runs in-app billing requests against the Google Play billing service as task objects. Each
 * public method builds a BillingTask and calls enqueue. enqueue runs the task at once when the
 * static billingService binder is set; otherwise it starts a bind and queues the task in
 * pendingRequests. When the bind completes, onServiceConnected sets up IabHelper, and only after
 * that setup succeeds does it store the binder and drain the queue in order. Tasks report outcomes
 * through static ResponseHandler methods. The binder, the helper and both request collections are
 * static, so every instance of this service shares them.
 */
package com.garmin.android.apps.phonelink.access.inappbilling;

import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.appcompat.app.AlertDialog;

import com.android.vending.billing.IInAppBillingService;
import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.PremiumServiceTable;
import com.garmin.android.apps.phonelink.bussiness.purchases.PremiumServiceManager;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;
import com.garmin.android.apps.phonelink.util.billing.IabException;
import com.garmin.android.apps.phonelink.util.billing.IabHelper;
import com.garmin.android.apps.phonelink.util.billing.IabResult;
import com.garmin.android.apps.phonelink.util.billing.Inventory;
import com.garmin.android.apps.phonelink.util.billing.Purchase;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * This class contains Billing Service Functions
 */
public class BillingService extends Service implements ServiceConnection {
    /**
     * Tasks waiting for a connection, in arrival order. runPendingRequests removes a task only
     * after it executes, so a task that fails stays at the head for the next connect.
     */
    private static LinkedList<BillingTask> pendingRequests = new LinkedList<>();
    /**
     * Tasks whose executeRemote returned a non-negative id, keyed by that id. A later task
     * returning the same id replaces the earlier entry.
     */
    private static HashMap<Long, BillingTask> sentRequests = new HashMap<>();

    private static final String TAG = "BillingService";
    private static Intent serviceIntent = null;

    /**
     * Set in onServiceConnected and set to null by onDestroy and disposeBilling. The setup
     * listener checks for null to detect a dispose that happened while setup was still running.
     */
    static IabHelper billingHelper;

    /**
     * Returning null means no client can bind to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Non-null only after IabHelper setup succeeds on a connection. execute treats null as not
     * connected. onServiceDisconnected, onRemoteFailure and disposeBilling clear it so that the
     * next enqueue binds again.
     */
    private static IInAppBillingService billingService = null;

    private void showErrorDialog(String message) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setNeutralButton(getResources().getString(android.R.string.ok), null);
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Binds to the billing action with the intent limited to the Play Store package, so only that
     * package can receive it. Returns false when bindService refuses or throws SecurityException.
     * True only means the bind started; the binder arrives later in onServiceConnected.
     */
    private boolean bindBillingService() {
        boolean isSuccessful;
        try {
            serviceIntent = new Intent(Consts.BIND_ACTION);
            serviceIntent.setPackage(Consts.VENDING_PACKAGE_NAME);
            isSuccessful = bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);
            if (isSuccessful) {
                return true;
            }
        } catch (SecurityException e) {
            new StringBuilder().append("Security exception: ").append(e);
        }
        return false;
    }

    /**
     * Called once billingService is set. Executes queued tasks head first. At the first failure it
     * leaves that task queued, starts a new bind and stops, so later tasks keep their order for
     * the next connection.
     */
    private void runPendingRequests() {
        int maxStartId = -1;
        for (BillingTask task = pendingRequests.peek(); task != null; task = pendingRequests
                .peek()) {
            if (task.execute()) {
                pendingRequests.remove();
                if (maxStartId < task.getRequestId()) {
                    maxStartId = task.getRequestId();
                }
                continue;
            } else {
                bindBillingService();
                return;
            }
        }
        // stopSelf runs only if an executed task had a request id of zero or more. The tasks built
        // by the four public methods here all pass -1, so draining them leaves the service
        // running.
        if (maxStartId >= 0) {
            stopSelf(maxStartId);
        }
    }

    /**
     * True means the check ran or was queued, not that billing is supported. The actual answer
     * reaches the observer through ResponseHandler.notifyBillingSupported.
     */
    public boolean isBillingSupported() {
        return new IsBillingSupportedTask().enqueue();
    }

    public void restorePurchases() {
        new RestorePurchasesTask().enqueue();
    }

    /**
     * key is sent as the developer payload of the buy request. True means the request ran or was
     * queued.
     */
    public boolean requestPurchase(Context context, String productId, String key) {
        return new PurchaseTask(context, productId, key).enqueue();
    }

    public boolean confirmNotifications() {
        return new ConfirmNotificationTask().enqueue();
    }

    /**
     * Its executeRemote makes no remote call and returns 0, so execute files it in sentRequests
     * under key 0.
     */
    class ConfirmTask extends BillingTask {
        final String[] productIds;

        public ConfirmTask(int requestId, String[] productIds) {
            super(requestId);
            this.productIds = productIds;
        }

        @Override
        protected long executeRemote() throws RemoteException {
            return 0L;
        }
    }

    /**
     * Base for each billing request. Subclasses put the remote call in executeRemote. Callers use
     * enqueue rather than execute, so a missing connection triggers a bind.
     */
    abstract class BillingTask {
        private final int requestId;
        /**
         * Value from the last executeRemote; a negative value, such as REQUEST_ID_NONE (-1), means
         * the task was not put in sentRequests.
         */
        protected long pendingRequestId;

        public BillingTask(int requestId) {
            this.requestId = requestId;
        }

        public int getRequestId() {
            return requestId;
        }

        /**
         * A missing RESPONSE_CODE counts as RESULT_OK (0). An Integer is used as is, a Long is
         * narrowed to int, and any other type maps to RESULT_ERROR (ordinal 6).
         */
        protected int extractResponseCode(Bundle bundle) {
            Object object = bundle.get("RESPONSE_CODE");
            if (object == null) {
                return Consts.ResponseCode.RESULT_OK.ordinal();
            } else if (object instanceof Integer) {
                return ((Integer) object).intValue();
            } else if (object instanceof Long) {
                return (int) ((Long) object).longValue();
            } else {
                return Consts.ResponseCode.RESULT_ERROR.ordinal();
            }
        }

        /**
         * Returns false when not connected or when the remote call throws. In the second case
         * onRemoteFailure clears billingService first, so later calls see no connection.
         */
        public boolean execute() {
            if (billingService != null) {
                try {
                    pendingRequestId = executeRemote();
                    if (pendingRequestId >= 0) {
                        sentRequests.put(Long.valueOf(pendingRequestId), this);
                    }
                    return true;
                } catch (android.os.RemoteException e) {
                    onRemoteFailure(e);
                }
            }
            return false;
        }

        protected abstract long executeRemote() throws RemoteException;

        protected void onRemoteFailure(RemoteException e) {
            billingService = null;
        }

        /**
         * Tries the call now; if that fails, it starts a bind and queues this task for
         * onServiceConnected. Returns false only when both the call and the bind fail, and then
         * the task is not kept anywhere.
         */
        public boolean enqueue() {
            if (execute()) {
                return true;
            }

            if (bindBillingService()) {
                pendingRequests.add(this);
                return true;
            }
            return false;
        }

        protected void onResult(Consts.ResponseCode responseCode) {
        }

        protected void handleResponse(String key, Bundle bundle) {
            // Bundle.getInt gives 0 when the key is absent, which converts to RESULT_OK. Values
            // outside the enum map to RESULT_ERROR.
            Consts.ResponseCode.valueOf(bundle.getInt(Consts.PLAY_RESPONSE_CODE_KEY));
        }
    }

    /**
     * Sets the base context that getResources, bindService and getPackageName need. ContextWrapper
     * throws if a base context is already set, so call this at most once and before enqueuing any
     * task.
     */
    public void attachContext(Context context) {
        attachBaseContext(context);
    }

    /**
     * IsBillingSupportedTask Class
     */
    class IsBillingSupportedTask extends BillingTask {
        public IsBillingSupportedTask() {
            super(-1);
        }

        @Override
        protected long executeRemote() throws RemoteException {
            // Supported only when the service answers RESULT_OK (0) for the in-app item type at
            // API_VERSION; any other code, such as 3, reports unsupported.
            boolean billingSupported = billingService.isBillingSupported(
                    Consts.API_VERSION, getPackageName(), Consts.ITEM_TYPE_INAPP) == Consts.ResponseCode.RESULT_OK.ordinal();
            ResponseHandler.notifyBillingSupported(billingSupported);
            // The result has already been delivered, and REQUEST_ID_NONE keeps the task out of
            // sentRequests.
            return Consts.REQUEST_ID_NONE;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The helper is disposed before being nulled, so a setup listener still running sees null
        // and does not store the binder. The Throwable catch keeps an unbind with no active
        // binding from escaping onDestroy.
        try {
            if (BillingService.billingHelper != null) {
                BillingService.billingHelper.dispose();
            }
            BillingService.billingHelper = null;
            unbindService(this);
        } catch (Throwable e) {
            e.getMessage();
        }
    }

    /* Sets up IabHelper once the billing service is connected. */
    public void onServiceConnected(ComponentName name, final IBinder binder) {
        // A new IabHelper is built on every connection. Its setup is asynchronous, so the binder
        // is kept only from within the listener.
        String thisPTPKey = getResources().getString(R.string.ptp_key);

        BillingService.billingHelper = new IabHelper(this, thisPTPKey);

        BillingService.billingHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
            public void onIabSetupFinished(IabResult gpResult) {
                // On setup failure the binder is not stored, so queued tasks remain in
                // pendingRequests.
                if (!gpResult.isSuccess()) {
                    // Oh noes, there was a problem.
                    showErrorDialog(getResources().getString(R.string.purchase_manager_google_play_error));
                    return;
                }

                // Have we been disposed of in the meantime? If so, quit.
                if (BillingService.billingHelper == null) {
                    return;
                }

                // Keep the billing interface and run pending requests.
                billingService = IInAppBillingService.Stub.asInterface(binder);
                runPendingRequests();
            }
        });
    }

    /**
     * With the binder cleared, the next execute returns false and enqueue binds again.
     */
    public void onServiceDisconnected(ComponentName name) {
        billingService = null;
    }

    // Disposes Billing Connection
    public void disposeBilling() {
        // Clears both the helper and the binder before unbinding, so later tasks queue and rebind
        // instead of using the old connection.
        try {
            if (BillingService.billingHelper != null) {
                BillingService.billingHelper.dispose();
            }

            BillingService.billingHelper = null;
            billingService = null;

            unbindService(this);
            stopSelf();
        } catch (Exception e) {
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
    }

    /**
     * PurchaseTask Class
     */
    public class PurchaseTask extends BillingTask {
        public final String productId;
        public final String developerPayload;
        public final Context context;

        public PurchaseTask(Context context, String productId, String key) {
            super(-1);
            this.productId = productId;
            developerPayload = key;
            this.context = context;
        }

        @Override
        protected void onResult(Consts.ResponseCode responseCode) {
            ResponseHandler.notifyPurchaseResponse(BillingService.this, PurchaseTask.this,
                    responseCode);
        }

        @Override
        protected long executeRemote() throws RemoteException {
            // The reply bundle carries the response code and, on success, a PendingIntent under
            // BUY_INTENT.
            Bundle bundle = billingService.getBuyIntent(
                    Consts.API_VERSION, getPackageName(), productId,
                    Consts.ITEM_TYPE_INAPP, developerPayload);
            int responseCode = extractResponseCode(bundle);
            Consts.ResponseCode code = Consts.ResponseCode.valueOf(responseCode);
            // For an owned item the purchase is read from the inventory and reported as PURCHASED.
            // A missing purchase or an IabException reports nothing. The raw code (7) is returned,
            // so execute records the task in sentRequests under 7.
            if (code == Consts.ResponseCode.RESULT_ITEM_ALREADY_OWNED) {
                try {
                    Purchase purchase = billingHelper.queryInventory(false, null).getPurchase(productId);

                    if (purchase != null) {
                        ResponseHandler.notifyPurchaseStateChanged(Consts.PurchaseState.PURCHASED,
                                productId, purchase.getOrderId(), purchase.getPurchaseTime(), purchase.getDeveloperPayload(),
                                purchase.getSignedData(), purchase.getSignature());
                    }
                } catch (IabException e) {
                }
                return responseCode;
            } else if (code != Consts.ResponseCode.RESULT_OK) {
                // Any other non-OK code, for example 1, is returned as is and likewise recorded in
                // sentRequests under that value.
                return responseCode;
            } else {
                // The buy PendingIntent is handed to the observer. REQUEST_ID_NONE keeps the task
                // out of sentRequests.
                PendingIntent pendingIntent = bundle.getParcelable("BUY_INTENT");
                ResponseHandler.notifyPurchaseIntent(pendingIntent);
                return Consts.REQUEST_ID_NONE;
            }
        }
    }

    /**
     * ConfirmNotificationTask Class
     */
    public class ConfirmNotificationTask extends BillingTask {
        long requestId3;

        public ConfirmNotificationTask() {
            super(-1);
        }

        @Override
        protected long executeRemote() throws RemoteException {
            return 0L;
        }

        @Override
        protected void onRemoteFailure(RemoteException e) {
            super.onRemoteFailure(e);
            PurchaseVerifier.removeNonce(requestId3);
        }

        @Override
        protected void onResult(Consts.ResponseCode responseCode) {
            ResponseHandler.notifyRestoreResponse(BillingService.this,
                    ConfirmNotificationTask.this, responseCode);
        }
    }

    /**
     * PurchaseVerifierTask Class
     */
    class PurchaseVerifierTask extends BillingTask {
        long requestId2;
        final String[] productIds;

        public PurchaseVerifierTask(int requestId, String[] productIds) {
            super(requestId);
            this.productIds = productIds;
        }

        @Override
        protected long executeRemote() throws RemoteException {
            return 0L;
        }

        @Override
        protected void onRemoteFailure(RemoteException e) {
            super.onRemoteFailure(e);
            PurchaseVerifier.removeNonce(requestId2);
        }
    }

    /**
     * RestorePurchasesTask Class
     */
    class RestorePurchasesTask extends BillingTask
    {
        /**
         * executeRemote returns RESULT_OK (0), so execute files this task in sentRequests under
         * key 0.
         */
        public RestorePurchasesTask() {
            super(-1);
        }

        @Override
        protected long executeRemote() throws RemoteException {
            try {
                // Needs the IabHelper setup done in onServiceConnected. A null inventory or an
                // IabException ends the restore without reporting anything.
                Inventory gpInventory = billingHelper.queryInventory(false, null);

                if (null != gpInventory) {
                    PhoneLinkApp app = PhoneLinkApp.getInstance();
                    PremiumServiceManager purchaseManager = app.getPurchaseManager();
                    PremiumServiceTable serviceTable = (PremiumServiceTable)PhoneLinkApp.getInstance().getDatabase().getTable(ServiceSubscriptionDetails.class);

                    // Each subscription from getAvailableInCountry is looked up by its name. It is
                    // reported as PURCHASED only when Play holds a purchase and the purchase
                    // manager has no entitlement for it, so entitled items are not reported again.
                    for(ServiceSubscriptionDetails subscription : serviceTable.getAvailableInCountry()) {
                        Purchase purchase = gpInventory.getPurchase(subscription.getName());

                        if ((null != purchase) && (null == purchaseManager.getEntitlement(subscription))) {
                            ResponseHandler.notifyPurchaseStateChanged(Consts.PurchaseState.PURCHASED, purchase.getProductId(), purchase.getOrderId(),
                                    purchase.getPurchaseTime(), purchase.getDeveloperPayload(), purchase.getSignedData(), purchase.getSignature());
                        }
                    }
                }
            } catch (IabException e1) {
            }

            return Consts.ResponseCode.RESULT_OK.ordinal();
        }
    }
}
