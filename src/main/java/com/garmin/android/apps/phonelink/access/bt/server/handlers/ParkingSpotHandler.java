/*
 * Takes parking-spot lines from the linked device, one query string per line with "lat" and "lon"
 * given in semicircles. Each complete line is converted to degrees. Its coordinates are sent as a
 * Connect IQ message to the saved device, stored in default shared preferences with a timestamp,
 * and broadcast under ACTION_PARKING_SPOT_UPDATED. A null body or any line without both values
 * gives a 400 reply.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;
import com.garmin.android.api.btlink.util.UnitConverter;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqManager;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqPreferences;
import com.garmin.android.apps.phonelink.access.ciq.ParkingSpotQuery;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.net.HttpURLConnection;
import java.util.Locale;
import java.util.Map;

public class ParkingSpotHandler implements RequestHandler2 {
    private final static String TAG = "o";

    public static final String ACTION_PARKING_SPOT_UPDATED = "com.garmin.android.private.EVENT_PARKING_SPOT_UPDATED";
    public static final String EXTRA_LAT_LON = "extra.lat.lon";

    @Override
    public InputStream handle(Context context, HttpRequest httpRequest) throws Exception {
        // A null body gets 400, but an empty string has no lines and keeps the 200 "OK" set inside
        // the try.
        final String lines = httpRequest.getBody();
        int statusCode = 0;
        String message = "";

        if (lines != null) {
            BufferedReader reader = new BufferedReader(new StringReader(lines));
            try {
            	// The status starts as OK and is only ever changed to 400. One bad line makes the
            	// whole reply 400, while the other lines are still processed.
            	statusCode = HttpURLConnection.HTTP_OK;
            	message = "OK";
            	
            	String line = reader.readLine();
            	while (line != null) {
					// Each line is parsed on its own, so a body can report several spots; each
					// overwrites the stored one in turn.
					Map<String, String> params = HttpRequest.parseQueryString(line, "ISO-8859-1");
            		String latitude = params.get("lat");
            		String longitude = params.get("lon");

	                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
	                    //Ciq sends in semi-circles so we have to convert
	                    final String semiCirclesString = String.format(Locale.US, "semi-circle coords: %s,%s", latitude, longitude);
	                    Log.d(TAG, semiCirclesString);

	                    // Long.valueOf throws for text such as "45.5", so a value already in
	                    // decimal form is passed on unchanged, while a converted value has 8
	                    // decimals.
	                    try {
							latitude = String.format(Locale.US, "%.8f",
									UnitConverter.semicirclesToDegrees(Long.valueOf(latitude)));
	                    } catch (Exception e) {
	                        // keep the value as received
	                    }
	                    
	                    try {
							longitude = String.format(Locale.US, "%.8f",
									UnitConverter.semicirclesToDegrees(Long.valueOf(longitude)));
	                    } catch (Exception e) {
	                        // keep the value as received
	                    }
	                    
	                    // The same "lat,lon" text is stored and broadcast after the Connect IQ
	                    // message has been sent.
	                    final String coords = String.format(Locale.US, "%s,%s", latitude, longitude);
	                    Log.d(TAG, "Parking coords: " + coords);

	                    // query that represents parking location
						ConnectIqManager.getInstance().sendMessage(new ParkingSpotQuery(latitude, longitude).toUrlQuery(),
								ConnectIqPreferences.getDevice(context));

	                    // apply() writes the preferences asynchronously; the spot and its time are
	                    // stored together in one edit.
	                    PreferenceManager.getDefaultSharedPreferences(context).edit()
	                            .putString("saved.parking.spot", coords)
	                            .putLong("last.parking.timestamp", System.currentTimeMillis())
	                            .apply();

	                    // sendBroadcast on the context is a system-wide broadcast, not a local
	                    // one.
	                    context.sendBroadcast(new Intent(ACTION_PARKING_SPOT_UPDATED).putExtra(EXTRA_LAT_LON, coords));
	                    
	                } else {
	                	statusCode = HttpURLConnection.HTTP_BAD_REQUEST;
	                	message = "Missing POST content";
	                }

	                line = reader.readLine();
            	} // while (line != null)

            }
            finally {
                // Closing in finally releases the reader even if a line throws while it is being
                // handled.
                reader.close();
            }
        }
        else {
        	statusCode = HttpURLConnection.HTTP_BAD_REQUEST;
        	message = "Missing POST content";
        }


        return new ByteArrayInputStream(ResponseBuilder.buildResponse(statusCode, message).getBytes());
    }
}
