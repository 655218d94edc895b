/*
 * Describes a smart-notifications-disabled POST to host "device"; getBody returns null, so the
 * message is just the request line, Host header and blank line.
 */
package com.garmin.android.apps.phonelink.access.bt.client.requests;

public class SmartNotificationsDisabledRequest extends BaseRequest
{
    private static final String requestName6 = "smart-notifications-disabled";
    private static final String host3 = "device";

    public SmartNotificationsDisabledRequest()
    {
        super(requestName6, postMethod, host3);
    }

    @Override
    public String getBody()
    {
        return null;
    }
}
