/*
 * Takes destination coordinates posted by the device and spreads them through the app. Each body
 * line holding lat and lon is converted from semicircles to degrees, sent to the ConnectIQ device,
 * saved in the default shared preferences as 'lat,lon' and broadcast with
 * ACTION_DESTINATION_UPDATED. Lines are handled in order, so the saved destination ends as the
 * last valid line. The reply is 200 OK unless the body is missing or some line lacks a coordinate.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;
import com.garmin.android.api.btlink.util.UnitConverter;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqManager;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqPreferences;
import com.garmin.android.apps.phonelink.access.ciq.FindDestinationQuery;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Locale;
import java.util.Map;

public class FindDestinationHandler implements RequestHandler2 {

    private static final String TAG = FindDestinationHandler.class.getSimpleName();
    /**
     * Broadcast after each accepted line; EXTRA_LAT_LON holds the same 'lat,lon' string that is
     * saved in preferences.
     */
    public final static String ACTION_DESTINATION_UPDATED = "com.garmin.android.private.EVENT_DESTINATION_UPDATED";
    public final static String EXTRA_LAT_LON = "extra.lat.lon";

    @Override
    public InputStream handle(Context context, HttpRequest request) throws Exception {
        // query params are ignored, message is in post body

        int responseCode = 400;
        String responseMessage = "Missing POST content";

        String post = request.getBody();
        if (post != null) {
            BufferedReader reader = new BufferedReader(new StringReader(post));
            try {
                String line = reader.readLine();
                // Success is assumed once a body exists. A line missing lat or lon switches the
                // reply to 400, and later valid lines do not switch it back, though they are still
                // processed. An empty body reads no lines and replies 200 OK.
                responseCode = 200;
                responseMessage = "OK";
                while (line != null) {
                    Map<String, String> param = HttpRequest.parseQueryString(line, "ISO-8859-1");
                    String latStr = param.get("lat");
                    String lonStr = param.get("lon");
                    if (TextUtils.isEmpty(latStr) || TextUtils.isEmpty(lonStr)) {
                        responseCode = 400;
                        responseMessage = "Missing POST content";
                    } else {
                        String destinationLat;
                        String destinationLon;
                        try {
                            // Values are expected as whole-number semicircles, and the converted
                            // degrees are written with eight decimals in Locale.US so the
                            // separator is always a dot. A value such as 45.5 fails Long.valueOf
                            // and is passed on as the raw text instead.
                            double latitude = UnitConverter.semicirclesToDegrees(Long.valueOf(latStr));
                            destinationLat = String.format(Locale.US, "%.8f", latitude);
                        } catch (NumberFormatException ex) {
                            ex.getMessage();
                            destinationLat = param.get("lat");
                        }

                        try {
                            // Longitude follows the same rule independently, so one coordinate may
                            // be converted while the other stays raw.
                            double longitude = UnitConverter.semicirclesToDegrees(Long.valueOf(lonStr));
                            destinationLon = String.format(Locale.US, "%.8f", longitude);
                        } catch (NumberFormatException ex) {
                            ex.getMessage();
                            destinationLon = param.get("lon");
                        }

                        String coords = String.format(Locale.US, "%s,%s", destinationLat, destinationLon);

                        FindDestinationQuery alertQuery = new FindDestinationQuery(destinationLat, destinationLon);
                        ConnectIqManager.getInstance().sendMessage(alertQuery.toUrlQuery(), ConnectIqPreferences.getDevice(context));
                        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
                        // Each accepted line overwrites this key, so only the most recent
                        // destination is kept.
                        sp.edit().putString("saved.destionation.spot", coords).apply();
                        Intent intent = new Intent(ACTION_DESTINATION_UPDATED).putExtra(EXTRA_LAT_LON, coords);
                        context.sendBroadcast(intent);
                    }
                    line = reader.readLine();
                }
            } finally {
                reader.close();
            }
        }

        String response = ResponseBuilder.buildResponse(responseCode, responseMessage);

        return new ByteArrayInputStream(response.getBytes());
    }

}
