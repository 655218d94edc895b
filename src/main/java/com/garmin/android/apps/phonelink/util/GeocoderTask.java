/*
 * Background task that turns text into coordinates. doInBackground first tries to read the text as
 * a latitude,longitude pair. If that fails, it asks the platform Geocoder, then retries without a
 * trailing parenthesised part. As a last step it sends an HTTP JSON geocoding request through
 * geocodeViaWebService. The text is reported through publishProgress before any lookup, and the
 * result is a list of Address objects or null.
 */
package com.garmin.android.apps.phonelink.util;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class GeocoderTask extends AsyncTask<String, String, List<Address>> {
    private static final int MAX_RESULTS = 25;
    private static final String LOG_TAG = "GeocoderTask";
    private final Context context;

    public GeocoderTask(Context context) {
        this.context = context;
    }

    /**
     * Splits on commas and reads the first two parts: "47.6, -122.3" gives latitude 47.6 and
     * longitude -122.3. In "10 Main St, Springfield" the first part reads as 10, but "Springfield"
     * is not a number, so the result is null.
     */
    private Location parseLocation(String stdLat) {
        Location location = null;
        String[] args = stdLat.split(",");
        if (args.length >= 2) {
            Double lat = parseDouble(args[0]);
            Double lng = parseDouble(args[1]);
            if (!(lat == null || lng == null)) {
                location = new Location("extract");
                location.setLatitude(lat.doubleValue());
                location.setLongitude(lng.doubleValue());
            }
        }
        return location;
    }

    /**
     * Trims, then keeps only the text before the first inner space, so "12.5 N" reads as 12.5.
     * Text that cannot be parsed gives null rather than throwing.
     */
    private static Double parseDouble(String str) {
        String val = str.trim();
        int idx = val.indexOf(" ");
        if (idx > 0) {
            val = val.substring(0, idx);
        }
        try {
            return new Double(val);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only the first non-empty string decides the result, since every path through its handling
     * returns. Later strings are reached only if an exception escapes that handling. Input that
     * parses as coordinates yields a single Address with only latitude and longitude set.
     */
    @Override
    protected List<Address> doInBackground(String... strings) {
        Geocoder coder = new Geocoder(this.context, Locale.getDefault());

        for (String address: strings) {
            if (address != null && address.length() > 0) {
                try {
                    publishProgress(address);
                    Location loc = parseLocation(address);
                    if (loc != null) {
                        Address a = new Address(Locale.getDefault());
                        a.setLatitude(loc.getLatitude());
                        a.setLongitude(loc.getLongitude());
                        List<Address> r = new ArrayList<Address>();
                        r.add(a);
                        return r;
                    }
                    List<Address> results = null;
                    try {
                        results = coder.getFromLocationName(address, 25);
                        if (results == null || results.isEmpty()) {
                            // Retry without a trailing " (...)" part
                            int openPos = address.indexOf(" (");
                            // A closing bracket must follow the " (": "Central Station (north
                            // entrance)" is retried as "Central Station".
                            if (openPos > 0 && address.indexOf(")", openPos + 1) > openPos) {
                                address = address.substring(0, openPos).trim();
                                results = coder.getFromLocationName(address, 25);
                            }
                        }
                    } catch (Exception e) {
                        // Geocoder failures, such as an IOException when its backend is
                        // unreachable, are caught so the web fallback still runs.
                        e.getMessage();
                    }
                    // The fallback receives the shortened text whenever the bracket retry ran.
                    if (results == null || results.size() <= 0) {
                        List<Address> result1 = new ArrayList<Address>();
                        Address webAddress = geocodeViaWebService(address);
                        if (webAddress == null) {
                            return null;
                        }
                        result1.add(webAddress);
                        return result1.size() > 0 ? result1 : null;
                    }
                    return results;
                } catch (Exception e2) {
                    e2.getMessage();
                }
            }
        }
        return null;
    }

    /**
     * Returns an Address holding only the latitude and longitude of the first entry in the
     * response's results array. It returns null on a non-200 status or on any exception, including
     * an empty results array or missing fields.
     */
    public Address geocodeViaWebService(String addressValue) {
        Address a;
        try {
            // The quoted address is form-encoded so that characters a URL cannot carry, such as
            // spaces, stay inside the query value.
            URL url = new URL("https://maps.google.com/maps/api/geocode/json?address=" + URLEncoder.encode("\"" + addressValue + "\"", "UTF-8") + "&sensor=false");
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            // Connecting and reading each give up after 15 seconds.
            conn.setReadTimeout(15000);
            conn.setConnectTimeout(15000);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setDoOutput(false);
            int responseCode = conn.getResponseCode();
            if (responseCode == 200) {
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                String line = "";
                // Lines are joined without separators; the JSON parser does not need the line
                // breaks.
                while (true) {
                    String inputLine = in.readLine();
                    if (inputLine == null) {
                        break;
                    }
                    line = line + inputLine;
                }
                JSONObject jsonObject = new JSONObject(line);
                double lng = ((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lng");
                double lat = ((JSONArray) jsonObject.get("results")).getJSONObject(0).getJSONObject("geometry").getJSONObject("location").getDouble("lat");
                a = new Address(Locale.getDefault());
                a.setLatitude(lat);
                a.setLongitude(lng);
                return a;
            }
        } catch (Exception e) {
        }
        a = null;
        return a;
    }

}
