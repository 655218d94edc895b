package com.garmin.android.gncs;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.garmin.android.framework.util.inject.Injector;
import com.garmin.smslib.MessageResult;
import com.garmin.smslib.SmsSendMessageHandler;

/**
 * Performs all the work needed to compose and send an SMS message.
 */
class SmsNotificationSender {
    /**
     * Logging TAG prefix
     */
    private static final String TAG = "SMSNotificationManager";

    /**
     * A private constructor, as this class only has static methods and should not be instantiable.
     */
    private SmsNotificationSender() {

    }


    /**
     * Checks the SMS permission state.
     *
     * @param context   The context this method wants to operate in.
     * @return          <code>true</code>  if the current context has SMS permission, or
     *                  <code>false</code> if the current context doesn't have SMS permissions.
     */
    private static boolean hasSmsPermission(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Sends a response message!
     *
     * @param context       The Android context where the message should be sent from (this is needed by Android)
     * @param receiverNumber The receivers phone number to respond to
     * @param textResponse  The text of the message we wish to send.
     */
    static void sendTextResponse(Context context, String receiverNumber, String textResponse) {
        //region Check for final response sanity
        if ( !hasSmsPermission(context) ) {
            // Without SEND_SMS permission, the missing-permission handler runs and nothing is
            // sent.
            Injector.getSingleton(ContactLookup.class).handleMissingSmsPermission(context);

            return;
        }

        // Numbers shorter than 3 characters and empty texts are dropped silently, without calling
        // the permission handler.
        if ( (TextUtils.isEmpty(receiverNumber))
                || (receiverNumber.length() < 3)
                || (TextUtils.isEmpty(textResponse)) ) {
            return;
        }
        //endregion

        SmsSendMessageHandler smsSendMessageHandler = new SmsSendMessageHandler(context);
        MessageResult result = smsSendMessageHandler.send(receiverNumber, textResponse, null, null);

        // A failed send with error code 5 is handled like a missing permission; other failures are
        // not reported.
        if ( !result.getSuccessful()
                && (result.getError() != null)
                && (result.getError().intValue() == 5) ) {
            Injector.getSingleton(ContactLookup.class).handleMissingSmsPermission(context);
        }
    }
}
