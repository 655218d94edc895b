/*
 * Describes a smart-notification-handshake POST addressed to host "device" rather than the default
 * host; its null body leaves only the request line, Host header and blank line.
 */
package com.garmin.android.apps.phonelink.access.bt.client.requests;

public class SmartNotificationHandshakeRequest extends BaseRequest
{
    private static final String requestName7 = "smart-notification-handshake";
    private static final String host4 = "device";

    public SmartNotificationHandshakeRequest()
    {
        super (requestName7, postMethod, host4);
    }

    @Override
    public String getBody()
    {
        return null;
    }
}
