/*
 * Turns an incoming SmsNotificationService request into a text send and a reply for the device.
 * sendMessage wraps the work in an rx Single, so nothing is checked or sent until the Single is
 * subscribed. It requires a send request carrying both a receiver number and a message, then calls
 * send and attaches a Smart reply from one of two builder extensions: SUCCESS when send succeeds,
 * GENERIC_ERROR in every other case.
 */
package com.garmin.smslib

import android.content.Context
import com.garmin.proto.generated.GDISmartProto.Smart
import com.garmin.proto.generated.GDISmsNotificationProto
import rx.Single

/**
 * Handles processing a [GDISmsNotificationProto.SmsNotificationService] and returning the results.
 *
 * @param context The Android application context
 * @param service The service representing how the request should be handled
 */
class SmsNotificationHandler(context: Context, private val service: GDISmsNotificationProto.SmsNotificationService) : SmsSendMessageHandler(context) {

    // Build responses
    private fun Smart.Builder.buildGenericError() = setSmsNotificationService(
        GDISmsNotificationProto.SmsNotificationService.newBuilder().setSmsSendMessageResponse(
            GDISmsNotificationProto.SmsSendMessageResponse.newBuilder().setStatus(
                GDISmsNotificationProto.SmsSendMessageResponse.ResponseStatus.GENERIC_ERROR
            )
        )
    ).build()

    /**
     * Same shape as buildGenericError with only the status differing; every reply starts from a
     * fresh Smart.newBuilder().
     */
    private fun Smart.Builder.buildSuccess() = setSmsNotificationService(
        GDISmsNotificationProto.SmsNotificationService.newBuilder().setSmsSendMessageResponse(
            GDISmsNotificationProto.SmsSendMessageResponse.newBuilder().setStatus(
                GDISmsNotificationProto.SmsSendMessageResponse.ResponseStatus.SUCCESS
            )
        )
    ).build()

    /**
     * Sends the message based on the contents of the [GDISmsNotificationProto.SmsNotificationService].
     *
     * @return The result of the message send request
     */
    fun sendMessage() = Single.fromCallable {
        // A missing request yields a result with NO_REQUEST_CODE instead of an exception, so the
        // Single still emits a value.
        if (service.hasSmsSendMessageRequest()) {

            val request = service.smsSendMessageRequest

            // Both fields must be set; a request with only a number gets INCOMPLETE_REQUEST_CODE
            // and send is never called.
            if (request.hasReceiverNumber() && request.hasMessage()) {
                val sendResult = send(
                    destinationNumber = service.smsSendMessageRequest.receiverNumber,
                    message = service.smsSendMessageRequest.message
                )
                if (sendResult.successful) {
                    // The result from send is kept as is, including its error code, and only its
                    // smart field is replaced, which relies on smart being a var.
                    sendResult.apply {
                        smart = Smart.newBuilder().buildSuccess()
                    }
                } else {
                    sendResult.apply {
                        // Any failed send, whatever its error code, reaches the device only as
                        // GENERIC_ERROR.
                        smart = Smart.newBuilder().buildGenericError()
                    }
                }
            } else MessageResult(
                successful = false,
                error = MessageResult.INCOMPLETE_REQUEST_CODE,
                smart = Smart.newBuilder().buildGenericError()
            )
        } else MessageResult(
            successful = false,
            error = MessageResult.NO_REQUEST_CODE,
            smart = Smart.newBuilder().buildGenericError()
        )
    }
}
