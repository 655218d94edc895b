/*
 * Wraps a single sendTextMessage call and turns any Exception it throws into a result code, so no
 * Exception escapes send. The optional PendingIntents pass through unchanged and report sending
 * and delivery later.
 */
package com.garmin.smslib

import android.app.PendingIntent
import android.content.Context
import android.telephony.SmsManager

/**
 * Sends a text message through the phone's [SmsManager] and reports the outcome as a [MessageResult].
 *
 * @param context The Android application context
 */
open class SmsSendMessageHandler(protected val context: Context) {

    /**
     * Sends [message] to [destinationNumber].
     * A missing SEND_SMS permission gives [MessageResult.SEND_ERROR_CODE], any other failure
     * [MessageResult.SEND_FAILURE_CODE].
     */
    @JvmOverloads
    fun send(
        destinationNumber: String,
        message: String,
        sentIntent: PendingIntent? = null,
        deliveryIntent: PendingIntent? = null
    ): MessageResult = try {
        // A null service centre address uses the device default; getDefault serves the default
        // subscription.
        @Suppress("DEPRECATION")
        SmsManager.getDefault().sendTextMessage(destinationNumber, null, message, sentIntent, deliveryIntent)
        // Success means only that the call returned; whether the text went out or arrived is
        // reported through the PendingIntents.
        MessageResult(successful = true)
    } catch (e: SecurityException) {
        // This catch comes first because SecurityException is itself an Exception and would
        // otherwise fall into the general case.
        MessageResult(successful = false, error = MessageResult.SEND_ERROR_CODE)
    } catch (e: Exception) {
        MessageResult(successful = false, error = MessageResult.SEND_FAILURE_CODE)
    }
}
