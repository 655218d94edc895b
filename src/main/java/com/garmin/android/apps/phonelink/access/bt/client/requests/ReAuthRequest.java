/*
 * Describes a re-auth POST to the default host; getBody returns null, so only headers are sent.
 */
package com.garmin.android.apps.phonelink.access.bt.client.requests;

public class ReAuthRequest extends BaseRequest
{
    private static final String requestName4 = "re-auth";

    public ReAuthRequest()
    {
        super(requestName4, postMethod, defaultHost);
    }

    @Override
    public String getBody()
    {
        return null;
    }

}
