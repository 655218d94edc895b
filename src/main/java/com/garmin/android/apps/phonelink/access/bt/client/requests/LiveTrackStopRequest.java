/*
 * Describes a live-track-stop POST to the default host; its null body makes buildRequest send
 * headers only.
 */
package com.garmin.android.apps.phonelink.access.bt.client.requests;

public class LiveTrackStopRequest extends BaseRequest
{
    private static final String requestName8 = "live-track-stop";

    public LiveTrackStopRequest()
    {
        super(requestName8, postMethod, defaultHost);
    }

    @Override
    public String getBody()
    {
        return null;
    }
}
