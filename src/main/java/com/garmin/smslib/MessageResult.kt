package com.garmin.smslib

import com.garmin.proto.generated.GDISmartProto
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Contains the success status and optional values from the response of sending a message through the [SmsNotificationHandler].
 *
 * @property successful If the send request was successful
 * @property error An optional error code detailing the exact reason why the send request failed.
 * @property smart An optional raw [GDISmartProto.Smart] message that contains the device response from a message
 * send request.
 */
data class MessageResult(
    val successful: Boolean = true,
    val error: Int? = null,
    var smart: GDISmartProto.Smart? = null
) {
    /**
     * Error codes are plain Int constants from 1 to 5, so callers compare error against them
     * directly. SourceRetained has SOURCE retention, so it is dropped at compile time and cannot
     * be read by reflection.
     */
    companion object {
        /**
         * Marks a value as one of the known error codes for SMS parsing and processing
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class SourceRetained

        /**
         * The request is missing the [GDISmsNotificationProto.SmsSendMessageRequest] object
         */
        const val NO_REQUEST_CODE = 1

        /**
         * Send of the text message was successful
         */
        const val SEND_SUCCESS_CODE = 2

        /**
         * Send of the text message failed.
         */
        const val SEND_FAILURE_CODE = 3

        /**
         * The [GDISmsNotificationProto.SmsSendMessageRequest] object is missing details such as the receiver number or
         * message body.
         */
        const val INCOMPLETE_REQUEST_CODE = 4

        /**
         * The message failed to be sent due to a known error.
         */
        const val SEND_ERROR_CODE = 5
    }
}
