/*
 * Wraps the Play billing AIDL service. startSetup binds to it and, once connected, checks in-app
 * support before keeping the interface in service; queryInventory then pages through getPurchases
 * and keeps only purchases whose signatures verify; dispose unbinds. service is null until setup
 * succeeds, and again after dispose or a disconnect, and queryInventory refuses to run then.
 * Failures come back as IabResult codes: the service's own responses, or the negative helper codes
 * for remote and parsing errors.
 */
package com.garmin.android.apps.phonelink.util.billing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IInAppBillingService;
import com.garmin.android.apps.phonelink.access.inappbilling.Consts;
import com.garmin.android.apps.phonelink.access.inappbilling.PurchaseVerifier;

import org.json.JSONException;

import java.security.PublicKey;
import java.util.List;

/**
 * Connects to Google Play's billing service (API 3) and reads the user's purchases. A purchase
 * counts only when its signature verifies against the app's public key; without a valid key none
 * does.
 */
public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
    /**
     * The helper's own codes count down from -1000, kept apart from the service's response codes
     * such as 0 and 3.
     */
    public static final int IABHELPER_ERROR_BASE = -1000;
    public static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    public static final int IABHELPER_BAD_RESPONSE = -1002;

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    private final Context context;
    private final String base64PublicKey;
    private IInAppBillingService service;
    private ServiceConnection connection;

    public IabHelper(Context context, String base64PublicKey) {
        // The application context is kept when there is one, so the long-lived binding doesn't
        // hold on to an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.base64PublicKey = base64PublicKey;
    }

    /**
     * Binds to the billing service and checks that it supports in-app items; the listener hears
     * the result.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                IInAppBillingService billing = IInAppBillingService.Stub.asInterface(binder);
                try {
                    // 3 is the billing API version, the same one passed to getPurchases.
                    int response = billing.isBillingSupported(3, context.getPackageName(), Consts.ITEM_TYPE_INAPP);
                    if (response != BILLING_RESPONSE_RESULT_OK) {
                        listener.onIabSetupFinished(new IabResult(response, "In-app billing not supported"));
                        return;
                    }
                    // service is set only after the support check passes, so without in-app
                    // support queryInventory keeps refusing.
                    service = billing;
                    listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful"));
                } catch (RemoteException e) {
                    listener.onIabSetupFinished(new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException during setup"));
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // A disconnect clears only the service; connection is kept so dispose can still
                // unbind.
                service = null;
            }
        };
        Intent intent = new Intent(Consts.BIND_ACTION);
        intent.setPackage(Consts.VENDING_PACKAGE_NAME);
        // When bindService returns false, no connection callback will come. The listener hears
        // BILLING_UNAVAILABLE at once, and connection is cleared so dispose doesn't unbind it.
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            connection = null;
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device"));
        }
    }

    public void dispose() {
        if (connection != null) {
            context.unbindService(connection);
            connection = null;
        }
        // Clearing service makes any later queryInventory throw IABHELPER_ERROR_BASE until setup
        // runs again.
        service = null;
    }

    /**
     * Reads the purchases of in-app items, page by page. Product details are not queried.
     */
    public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws IabException {
        if (service == null) {
            throw new IabException(IABHELPER_ERROR_BASE, "Billing helper is not set up");
        }
        Inventory inventory = new Inventory();
        String continuationToken = null;
        try {
            do {
                // The token is null for the first page. Each response may carry a token for the
                // next page, and the loop ends when it is null or empty.
                Bundle owned = service.getPurchases(3, context.getPackageName(), Consts.ITEM_TYPE_INAPP, continuationToken);
                int response = owned.getInt(Consts.RESPONSE_CODE_KEY);
                if (response != BILLING_RESPONSE_RESULT_OK) {
                    throw new IabException(response, "Error refreshing inventory");
                }
                // data and signatures are parallel lists: entry i of one belongs with entry i of
                // the other.
                List<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                List<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                for (int i = 0; i < data.size(); i++) {
                    // A purchase that fails verification is dropped without any error.
                    if (verify(data.get(i), signatures.get(i))) {
                        // Within the loop, only this line can throw the JSONException caught
                        // below.
                        inventory.addPurchase(new Purchase(data.get(i), signatures.get(i)));
                    }
                }
                continuationToken = owned.getString("INAPP_CONTINUATION_TOKEN");
            } while (continuationToken != null && !continuationToken.isEmpty());
        } catch (RemoteException e) {
            // A failure on any page discards the pages already read, since the partly filled
            // inventory is never returned.
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory");
        } catch (JSONException e) {
            throw new IabException(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory");
        }
        return inventory;
    }

    private boolean verify(String signedData, String signature) {
        final PublicKey key;
        try {
            // The key is decoded again for every purchase. A key that can't be decoded makes every
            // purchase fail verification.
            key = PurchaseVerifier.decodePublicKey(base64PublicKey);
        } catch (IllegalArgumentException e) {
            return false;
        }
        // A null signature is refused before verifySignature is called.
        return signature != null && PurchaseVerifier.verifySignature(key, signedData, signature);
    }
}
