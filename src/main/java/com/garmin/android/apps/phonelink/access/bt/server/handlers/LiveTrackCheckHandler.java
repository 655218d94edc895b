/*
 * Tells the device the live-tracking state in one CRLF-terminated line. While tracking, it reports
 * status 0 with the session name, first session id and tracker id, or replies 204 with an error
 * text when any of these is missing. When not tracking, it reports 1 if live tracking is usable in
 * the current mode and 2 if it is not. The mode comes from the LIVE_TRACK_DISPATCH_AND_TRACK flag,
 * which the auth handler sets in preferences when the device lists that feature.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;
import com.garmin.android.apps.phonelink.model.LocalFeatureCategory;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackManager;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSession;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSettingsManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * Check PNDs session status.
 */
public class LiveTrackCheckHandler implements RequestHandler2 {

    private static final String TAG = LiveTrackStartHandler.class.getSimpleName();

    private static final String CRLF = "\r\n";

    /**
     * Values sent as sessionStatus; 0 is only sent together with the session fields.
     */
    private static final String SESSION_STATUS_ACTIVE   = "0"; // indicates a session is active
    private static final String SESSION_STATUS_ENABLED  = "1"; // indicates live tracking is enabled but no session
    private static final String SESSION_STATUS_DISABLED = "2"; // indicates live tracking is disabled
    
    /**
     * For example, buildStatus("1") yields sessionStatus=1 followed by CRLF.
     */
    private static String buildStatus(String status) {
        StringBuilder body = new StringBuilder();
        body.append(String.format(Locale.US, "sessionStatus=%s", URLEncoder.encode(status)));
        body.append(CRLF);
        return body.toString();
    }
    
    /**
     * Each value is URL-encoded so an '&' or '=' in a session name cannot split the fields; a name
     * like My Ride becomes My+Ride.
     */
    private static String buildActiveSession(String sessionName, String sessionId, String trackerId) {
        StringBuilder body = new StringBuilder();
        body.append(String.format(Locale.US, "sessionStatus=%s&" +
                "sessionName=%s&" +
                "sessionId=%s&" +
                "trackerId=%s",
             SESSION_STATUS_ACTIVE,
             URLEncoder.encode(sessionName), URLEncoder.encode(sessionId), URLEncoder.encode(trackerId)));
        body.append(CRLF);
        return body.toString();
    }
    
    @Override
    public InputStream handle(Context context, HttpRequest request) throws Exception {
        String body = null;
        int responseCode = HttpURLConnection.HTTP_OK;
        
        LiveTrackManager manager = LiveTrackManager.getInstance();
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        
        if (manager.isTracking()) {
            boolean error = true;
            LiveTrackSession session = manager.getSession();
            // Only the first session id is reported; a null or empty id list, or an empty name, id
            // or tracker id, leaves error set.
            if ((session != null) && (session.getSessionIds() != null) && (!session.getSessionIds().isEmpty())) {
                String sessionName = session.getSessionName();
                String sessionId = session.getSessionIds().get(0);
                String trackerId = LiveTrackSettingsManager.getTrackerId();
                if ((!TextUtils.isEmpty(sessionName)) &&
                    (!TextUtils.isEmpty(sessionId)) &&
                    (!TextUtils.isEmpty(trackerId))) {
                    body = buildActiveSession(sessionName, sessionId, trackerId);
                    error = false;
                }
            }
            
            // internal error
            if (error) {
                // The 204 reply still carries the error text as its body, and Content-Length
                // counts it.
                responseCode = HttpURLConnection.HTTP_NO_CONTENT;
                body = "Error invalid session data";
            }
        } else if ((!pref.getBoolean(LocalFeatureCategory.LIVE_TRACK_DISPATCH_AND_TRACK.getStringKey(), false)
                && manager.isLiveTrackEnabled())
                || (pref.getBoolean(LocalFeatureCategory.LIVE_TRACK_DISPATCH_AND_TRACK.getStringKey(), false)
                && LiveTrackSettingsManager.getInvites().length > 0)) {
            // Reached only when not tracking. Without the dispatch-and-track flag, enabled depends
            // on the manager's live-track setting; with the flag, it depends on at least one
            // invite existing. For example, the flag set with no invites gives status 2.
            body = buildStatus(SESSION_STATUS_ENABLED);
        } else {
            body = buildStatus(SESSION_STATUS_DISABLED);
        }
        
        String response = ResponseBuilder.buildResponse(responseCode, body);
        return new ByteArrayInputStream(response.getBytes());
    }
}
