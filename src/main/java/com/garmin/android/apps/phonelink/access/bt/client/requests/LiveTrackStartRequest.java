/*
 * Sends a live-track-start POST whose body is a form-encoded query string of session name, session
 * id, tracker id and interval, followed by CRLF. The values are fixed at construction. Each string
 * value is URL-encoded, while the interval is written as a plain integer.
 */
package com.garmin.android.apps.phonelink.access.bt.client.requests;

import com.garmin.android.apps.phonelink.util.AppConstants;

public class LiveTrackStartRequest extends BaseRequest
{
    public static final String liveTrackStartName = "live-track-start";
    private String sessionName;
    private String sessionId;
    private String trackerId;
    private int interval;

    private static final String tag = "h";

    public LiveTrackStartRequest(String sessionName, String sessionId, String trackerId, int interval)
    {
        super(liveTrackStartName, postMethod, defaultHost);

        this.sessionName = sessionName;
        this.sessionId = sessionId;
        this.trackerId = trackerId;
        this.interval = interval;
    }

    @Override
    public String getBody()
    {
        // This CRLF plus the one buildRequest appends end the message with two line breaks;
        // Content-Length counts only this first one.
        return buildParameters() + newline;
    }

    protected String buildParameters() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("flattenString LIVE_TRACK_SESSION_NAME ").append(
                this.sessionName).append(" LIVE_TRACK_SESSION_ID ").append(
                this.sessionId).append(" LIVE_TRACK_TRACKER_ID ").append(
                this.trackerId);
        
        stringBuilder = new StringBuilder();

        // Keys come from AppConstants and string values are URL-encoded, so a space or "&" in a
        // value cannot split the pairs: a name of "a b" is written as "a+b".
        stringBuilder.append(String.format("%s=", AppConstants.SESSION_NAME_KEY)).append(urlEncode(this.sessionName));
        stringBuilder.append("&");
        stringBuilder.append(String.format("%s=", AppConstants.SESSION_ID_KEY)).append(urlEncode(this.sessionId));
        stringBuilder.append("&");
        stringBuilder.append(String.format("%s=", AppConstants.TRACKER_ID_KEY)).append(urlEncode(this.trackerId));
        stringBuilder.append("&");
        // The int interval is appended unencoded under this key.
        stringBuilder.append(String.format("%s=", AppConstants.INVITES_SENT_KEY)).append(this.interval);

        return stringBuilder.toString();
    }
}
