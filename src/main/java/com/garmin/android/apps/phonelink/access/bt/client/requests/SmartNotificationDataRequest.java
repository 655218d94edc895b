/*
 * Builds a smart-notification-data POST whose body is a form-encoded list of notification fields.
 * The fields are static, so fromNotification, setEvent and setNotificationData, called on any
 * instance, overwrite the values that every instance then sends. They must therefore be set right
 * before a build. buildParameters writes eight keys in a fixed order and adds the two action keys
 * only when their values are non-empty.
 */
package com.garmin.android.apps.phonelink.access.bt.client.requests;

import android.content.Context;
import android.text.TextUtils;

import com.garmin.android.ancs.ANCSGetNotificationAttributesResponse;
import com.garmin.android.ancs.ANCSMessageBase;
import com.garmin.android.apps.phonelink.util.AppConstants;
import com.garmin.android.apps.phonelink.util.DateFormatter;

import java.util.Locale;

public class SmartNotificationDataRequest extends BaseRequest
{
    private static final String requestName2 = "smart-notification-data";

    /**
     * Static: every instance shares these, and each keeps its last value until some setter assigns
     * it again.
     */
    private static String timestamp;
    private static String title;
    private static String subtitle;
    private static String message;
    private static String categoryId;
    private static String eventId;
    private static String eventFlags;
    private static String deviceTime;
    private static String appId;
    private static String detail;

    public SmartNotificationDataRequest()
    {
        super(requestName2, postMethod, defaultHost);
    }

    protected static String buildParameters() {

        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append(String.format("%s=", AppConstants.NOTIFICATION_TITLE_KEY)).append(urlEncode(title));
        stringBuilder.append("&");

        // The value sent under the subtitle key is appId.
        stringBuilder.append(String.format("%s=", AppConstants.NOTIFICATION_SUBTITLE_KEY)).append(urlEncode(appId));
        stringBuilder.append("&");

        stringBuilder.append(String.format("%s=", AppConstants.NOTIFICATION_MESSAGE_KEY)).append(urlEncode(message));
        stringBuilder.append("&");

        // The timestamp field is sent under the UID key; deviceTime goes under the timestamp key
        // below.
        stringBuilder.append(String.format("%s=", AppConstants.NOTIFICATION_UID_KEY)).append(urlEncode(timestamp));
        stringBuilder.append("&");

        stringBuilder.append(String.format("%s=", AppConstants.NOTIFICATION_CATEGORY_KEY)).append(urlEncode(categoryId));
        stringBuilder.append("&");

        stringBuilder.append(String.format("%s=", AppConstants.NOTIFICATION_EVENT_ID_KEY)).append(urlEncode(eventId));
        stringBuilder.append("&");

        stringBuilder.append(String.format("%s=", AppConstants.NOTIFICATION_EVENT_FLAGS_KEY)).append(urlEncode(eventFlags));
        stringBuilder.append("&");

        stringBuilder.append(String.format("%s=", AppConstants.NOTIFICATION_TIMESTAMP_KEY)).append(urlEncode(deviceTime));

        // TextUtils.isEmpty treats null and "" alike, so an unset or blank subtitle or detail
        // leaves its pair out entirely.
        if(!TextUtils.isEmpty(subtitle)) {
            stringBuilder.append("&");
            stringBuilder.append(String.format("%s=", AppConstants.NOTIFICATION_ACTION_NEGATIVE_KEY)).append(urlEncode(subtitle));
        }

        if(!TextUtils.isEmpty(detail)) {
            stringBuilder.append("&");
            stringBuilder.append(String.format("%s=", AppConstants.NOTIFICATION_ACTION_POSITIVE_KEY)).append(urlEncode(detail));
        }

        return stringBuilder.toString();
    }

    @Override
    public String getBody()
    {
        // As in the other form-data requests, this CRLF plus the one buildRequest adds ends the
        // message with two line breaks.
        return buildParameters() + newline;
    }

    /**
     * Fills title, message, UID and category from an ANCS attributes response, decoding the
     * attribute bytes with the default charset. When showMessage is false the message is sent
     * empty. appId, event id, flags, deviceTime, detail and subtitle keep whatever values were set
     * before.
     */
    public SmartNotificationDataRequest fromNotification(ANCSGetNotificationAttributesResponse data, ANCSMessageBase.CategoryID categoryId, Context context, boolean showMessage)
    {
        title = new String(data.getAttribute(ANCSMessageBase.NotificationAttributeID.Title));
        if(showMessage)
            message = new String(data.getAttribute(ANCSMessageBase.NotificationAttributeID.Message));
        else
            message = new String("");
        timestamp = String.format(Locale.US, "%d", data.getNotificationUID());
        // The category is sent as its enum ordinal, so the third constant becomes "2".
        this.categoryId = String.format(Locale.US, "%d", categoryId.ordinal());

        return this;
    }

    /**
     * Sets title, appId, message and category to empty strings and records the UID, event ordinal
     * and flags. deviceTime, detail and subtitle keep their earlier values.
     */
    public void setEvent(long timestamp, ANCSMessageBase.EventID eventId, int eventFlags)
    {
        this.title = "";
        this.appId = "";
        this.message = "";
        this.categoryId = "";
        this.timestamp = String.format(Locale.US, "%d", timestamp);
        this.eventId = String.format(Locale.US, "%d", eventId.ordinal());
        this.eventFlags = String.format(Locale.US, "%d", eventFlags);
    }

    public void setNotificationData(String title, String appId, String message, ANCSMessageBase.CategoryID categoryId,
                                    long timestamp, ANCSMessageBase.EventID eventId, int eventFlags, long deviceTime,
                                    String detail, String subtitle)
    {


        this.title = title;
        this.appId = appId;
        this.message = message;
        this.categoryId = String.format(Locale.US, "%d", categoryId.ordinal());
        this.timestamp = String.format(Locale.US, "%d", timestamp);
        this.eventId = String.format(Locale.US, "%d", eventId.ordinal());
        this.eventFlags = String.format(Locale.US, "%d", eventFlags);
        // deviceTime is turned into ISO 8601 text by DateFormatter and is sent separately from the
        // numeric UID.
        this.deviceTime = DateFormatter.formatTimestampToIso8601(deviceTime);
        this.detail = detail;
        this.subtitle = subtitle;


    }
}
