/*
 * Ends the current Live Track session as stopped by the device user and always replies 200 "OK".
 * The share duration is 0, or one day when extended sharing is on.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.content.Context;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackManager;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSessionEndedHowEnum;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSettingsManager;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class LiveTrackStopHandler implements RequestHandler2 {
    @Override
    public InputStream handle(Context context, HttpRequest httpRequest) throws Exception {
        long shareDuration = 0;
        if (LiveTrackSettingsManager.isExtendShare()) {
            // If extended sharing is enabled, the session ends with a share duration of 24 hours.
            shareDuration = 24 * 60 * 60 * 1000;  // 24 hours converted into milliseconds.
        }

        LiveTrackManager.getInstance().endSession(
                LiveTrackSessionEndedHowEnum.FROM_DEVICE_USER_STOPPED_TRACKING,
                shareDuration);

        return new ByteArrayInputStream(ResponseBuilder.buildResponse(
                HttpURLConnection.HTTP_OK, "OK").getBytes());
    }
}
