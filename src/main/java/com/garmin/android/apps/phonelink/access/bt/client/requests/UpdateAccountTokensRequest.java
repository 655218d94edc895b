/*
 * Describes an update-account-tokens POST to host "device" with no body, so buildRequest sends
 * headers only and no Content-Length.
 */
package com.garmin.android.apps.phonelink.access.bt.client.requests;

public class UpdateAccountTokensRequest extends BaseRequest
{
    private static final String requestName9 = "update-account-tokens";
    private static final String host5 = "device";

    public UpdateAccountTokensRequest()
    {
        super(requestName9, postMethod, host5);
    }

    @Override
    public String getBody()
    {
        return null;
    }
}
