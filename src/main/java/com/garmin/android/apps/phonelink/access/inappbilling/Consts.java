package com.garmin.android.apps.phonelink.access.inappbilling;

/**
 * This class contains Google Play Constants
 */
public class Consts {
    /**
     * These bundle keys match the literals read by BillingTask and PurchaseTask.
     */
    public static final String BUY_INTENT_KEY = "BUY_INTENT";
    public static final String RESPONSE_CODE_KEY = "RESPONSE_CODE";

    // Request Code used to start response activity
    public static final int ACTIVITY_REQUEST_CODE = 1001;

    // The response key for the in-app purchase data returned by the Google Play service.
    public static final String INAPP_PURCHASE_DATA_KEY = "INAPP_PURCHASE_DATA";

    // The response key for the in-app purchase data signature returned by the Google Play service.
    public static final String INAPP_DATA_SIGNATURE_KEY = "INAPP_DATA_SIGNATURE";

    // The fields used to unpack the purchase data returned by the Google Play service.
    public static final String PRODUCT_ID_KEY = "productId";

    public static final String ORDER_ID_KEY = "orderId";
    public static final String PURCHASE_TIME_KEY = "purchaseTime";
    public static final String DEVELOPER_PAYLOAD_FIELD_KEY = "developerPayload";

    public static final boolean DEBUG = false;

    // The action used to bind to the Google Play service.
    public static final String BIND_ACTION = "com.android.vending.billing.InAppBillingService.BIND";

    // Specifies that the intent is handled by the Vending (Google Play) package.
    public static final String VENDING_PACKAGE_NAME = "com.android.vending";

    public static final String CONFIRM_NOTIFICATION_ACTION = "com.garmin.android.apps.phonelink.purchase.CONFIRM_NOTIFICATION";

    public static final String GET_PURCHASE_INFORMATION_ACTION = "com.garmin.android.apps.phonelink.purchase.GET_PURCHASE_INFORMATION";

    public static final String RESTORE_TRANSACTIONS_ACTION = "com.garmin.android.apps.phonelink.purchase.RESTORE_TRANSACTIONS";

    public static final String IN_APP_NOTIFY_ACTION = "billing.IN_APP_NOTIFY";

    public static final String PLAY_RESPONSE_CODE_CHANGED_ACTION = "billing.GOOGLE_PLAY_RESPONSE_CODE_KEY";
    public static final String PURCHASE_STATE_CHANGED_ACTION = "billing.PURCHASE_STATE_CHANGED";

    public static final String NOTIFICATION_ID_KEY = "notification_id";
    public static final String SIGNED_DATA_KEY = "inapp_signed_data";
    public static final String SIGNATURE_KEY = "inapp_signature";
    public static final String REQUEST_ID_KEY = "request_id";
    public static final String RESPONSE_CODE_LOWER_KEY = "response_code";

    //
    // Constants for the billing request Bundles.
    //

    public static int API_VERSION = 3;

    // The action for the intent the billing app listens for.
    public static final String BILLING_REQUEST_ACTION = "BILLING_REQUEST";

    // The key for the API version that is part of every request.
    public static final String API_VERSION_KEY = "API_VERSION";

    // The key for the package name of the application making the request.
    public static final String PACKAGE_NAME_KEY = "PACKAGE_NAME";

    // The key for the inapp item to be requested.
    public static final String ITEM_ID_KEY = "ITEM_ID";

    // Optional key for a developer provided string that will be sent back with the purchase response.
    public static final String DEVELOPER_PAYLOAD_KEY = "DEVELOPER_PAYLOAD";

    // Optional key for the notification IDs that GetPurchaseInformation() is acknowledging.
    public static final String NOTIFY_IDS_KEY = "NOTIFY_IDS";

    // Optional key for the nonce that GetPurchaseInformation() is responding with.
    public static final String NONCE_KEY = "NONCE";

    // The Google Play response key, returned in the JSON response.
    public static final String PLAY_RESPONSE_CODE_KEY = "GOOGLE_PLAY_RESPONSE_CODE_KEY";

    public static final String PURCHASE_INTENT_KEY = "PURCHASE_INTENT";

    public static final String REQUEST_ID_EXTRA_KEY = "REQUEST_ID";

    /**
     * A negative return from executeRemote means the task is not stored in sentRequests.
     */
    public static long REQUEST_ID_NONE = -1L;
    /**
     * The tasks shown request only ITEM_TYPE_INAPP.
     */
    public static String ITEM_TYPE_SUBS = "subs";
    public static String ITEM_TYPE_INAPP = "inapp";


    /**
     * This enum represents the states of a particular purchase request.
     */
    public enum PurchaseState {
        PURCHASED,
        CANCELED,
        REFUNDED;

        // Converts from an ordinal value to the PurchaseState
        public static PurchaseState valueOf(int index) {
            PurchaseState[] values = PurchaseState.values();
            // Out-of-range values map to CANCELED. For example, 3 or -1 gives CANCELED.
            if (index < 0 || index >= values.length) {
                return CANCELED;
            }
            return values[index];
        }
    }

    /**
     * This enum represents the response codes returned from Google Play
     */
    public enum ResponseCode {
        // Success
        RESULT_OK,
        // User pressed back or canceled a dialog
        RESULT_USER_CANCELED,
        RESULT_SERVICE_UNAVAILABLE,
        RESULT_BILLING_UNAVAILABLE,
        RESULT_ITEM_UNAVAILABLE,
        RESULT_DEVELOPER_ERROR,
        RESULT_ERROR,
        RESULT_ITEM_ALREADY_OWNED,
        RESULT_ITEM_NOT_OWNED;

        // Converts from an ordinal value to the ResponseCode
        public static ResponseCode valueOf(int index) {
            ResponseCode[] values = ResponseCode.values();
            // Out-of-range codes, such as 9 or negatives, map to RESULT_ERROR.
            if (index < 0 || index >= values.length) {
                return RESULT_ERROR;
            }
            return values[index];
        }
    }

    public Consts() {
    }
}
