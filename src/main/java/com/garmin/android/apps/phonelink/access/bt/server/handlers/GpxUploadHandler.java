/*
 * Receives a GPX document in a request body from the linked device and keeps it for the phone app.
 * The body is first re-decoded as UTF-8, then validated and written to a fixed file name in the
 * app's external files directory. An invalid document gets a 400 reply and, if the app has started
 * activities, GpxShareActivity opens with an "invalid_xml" flag. A saved route sets the
 * notification and shared-ride flags and opens the same activity with "new_Route".
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.content.Context;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;
import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.activities.gpx.Gpx;
import com.garmin.android.apps.phonelink.activities.gpx.GpxParser;
import com.garmin.android.apps.phonelink.activities.gpx.GpxShareActivity;
import com.garmin.android.apps.phonelink.util.PreferenceHelper;

import java.io.BufferedWriter;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Share gpx from zumo with phone.
 */
public class GpxUploadHandler implements RequestHandler2 {
    private static final String TAG = "q";
    public static final String GPX_FILE_NAME = "shared_from_zumo.gpx";


    /**
     * Returns false without writing when the parse result isn't single-rooted. Returns true after
     * writing. Each call overwrites the same shared_from_zumo.gpx file, and I/O errors are passed
     * on to the caller.
     */
    private boolean saveGpxFile(Context context, String gpxString) throws IOException {
        BufferedWriter gpxWriter = null;
        try {
            InputStream stream = new ByteArrayInputStream(gpxString.getBytes(StandardCharsets.UTF_8.name()));

            //check for valid gpx data
            if(!GpxParser.parse(stream).isSingleRoot()) {
                return false;
            }

            //write gpx to file
            File mediaDir = ContextCompat.getExternalFilesDirs(context, null)[0];
            File gpxFile = new File(mediaDir.getPath() + File.separatorChar + GPX_FILE_NAME);
            gpxWriter = new BufferedWriter(new FileWriter(gpxFile));
            gpxWriter.write(gpxString);
            gpxWriter.flush();
            gpxWriter.close();
        } finally {
            // This second close runs even if the write throws, so the file handle isn't left open
            // on an error.
            if(gpxWriter != null) {
                try {
                    gpxWriter.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }
        return true;
    }

    //reads UTF-8 data that arrived as ISO-8859-1 characters back as UTF-8
    private String normalizeToUtf8(String gpxString) {
        Charset utf8 = Charset.forName("UTF-8");
        Charset iso = Charset.forName("ISO-8859-1");

        byte[] latin1Bytes = iso.encode(utf8.decode(ByteBuffer.wrap(gpxString.getBytes(utf8)))).array();
        return new String(latin1Bytes, utf8);
    }

    @Override
    public InputStream handle(Context context, HttpRequest httpRequest) throws Exception {
        String gpxString = httpRequest.getBody();

        try {
            PhoneLinkApp phoneLink = (PhoneLinkApp) context.getApplicationContext();
            // The text is normalized before saveGpxFile, so the validation and the written file
            // both use the decoded text.
            gpxString = normalizeToUtf8(gpxString);

            boolean successfullySaved = saveGpxFile(context, gpxString);

            //gpx was invalid -> show notification in GpxShareActivity
            if(!successfullySaved) {
                // The activity is only started when the app already has activities running;
                // otherwise the device just gets the 400 reply.
                if(phoneLink.hasStartedActivities()) {
                    Intent intent = new Intent(context, GpxShareActivity.class);
                    intent.putExtra("invalid_xml", true);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
                return new ByteArrayInputStream(ResponseBuilder.buildResponse(HttpURLConnection.HTTP_BAD_REQUEST, "Invalid gpx file").getBytes());
            }

            // These three calls run only after a successful save, so the notification never points
            // at a file that wasn't written.
            Gpx.setShowNotificationAfterRestart(context, true);
            Gpx.showRouteNotification(context);
            PreferenceHelper.setHasNewSharedRide(context, true);

            //start gpx intent if activity is started
            if(phoneLink.hasStartedActivities()) {
                Intent intent = new Intent(context, GpxShareActivity.class);
                intent.putExtra("new_Route", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (IOException e) { }
        return new ByteArrayInputStream(ResponseBuilder.buildResponse(HttpURLConnection.HTTP_OK, "OK").getBytes());
    }
}
