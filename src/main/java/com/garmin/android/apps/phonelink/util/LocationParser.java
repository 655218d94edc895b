/*
 * Converts between coordinate strings and Location objects, and re-encodes the query values of a
 * location URL. parseLocation expects a plain "lat,lon" string. parseLocationWithAltitude strips
 * each field down to numeric characters and returns null instead of throwing on bad numbers.
 * Formatting uses Locale.US, so the decimal separator is always a dot.
 */
package com.garmin.android.apps.phonelink.util;

import android.location.Location;

import java.net.URLEncoder;
import java.util.Locale;

public class LocationParser {
    private static final String tag = "r";

    /**
     * Keeps digits, '.' and '-' in their original order, so " 12.5°N" becomes "12.5". The result
     * is not validated: "1-2" is kept as is, and an all-text field gives "", which Double.valueOf
     * later rejects.
     */
    private static String extractNumber(String text) {
        String result = "";
        String cleaned = text.trim();
        int len = cleaned.length();
        for(int i = 0; i < len; ++i) {
            char cur = cleaned.charAt(i);
            if(Character.isDigit(cur) || cur == '.' || cur == '-') {
                result += cur;
            }
        }

        return result;
    }

    public static String encodeQueryParams(String location) {
        // Encoding happens only when the string has a space after index 0 and a '?' after index 0;
        // otherwise the string is returned unchanged.
        if(location.indexOf(" ") > 0) {
            int qMark = location.indexOf("?");
            if(qMark > 0) {
                String queryString = location.substring(qMark + 1);
                String[] queryTokens = queryString.split("&");
                String result = "";
                for(int i = 0; i < queryTokens.length; ++i) {
                    String[] param = queryTokens[i].split("=");
                    if(param.length == 2) {
                        // Only the value is form-encoded. Tokens that do not split into exactly
                        // two parts, such as "flag" or "a=b=c", are dropped. Example: "geo:0,0?q=1
                        // Main St" becomes "geo:0,0?q=1+Main+St".
                        result += String.format("%s=%s", new Object[]{param[0], URLEncoder.encode(param[1])});
                        if(i < queryTokens.length - 1) {
                            result += "&";
                        }
                    }
                }

                location = location.substring(0, qMark) + "?" + result;
            }
        }

        return location;
    }

    public static Location parseLocation(String coordinates) {
        Location result;
        // Values are split on commas after trimming, so "1,2" gives latitude 1 and longitude 2.
        // Unlike parseLocationWithAltitude, a non-numeric part throws NumberFormatException to the
        // caller.
        if(coordinates != null && coordinates.contains(",")) {
            String[] values = coordinates.trim().split(",");
            result = new Location("");
            result.setLatitude(Double.valueOf(values[0]));
            result.setLongitude(Double.valueOf(values[1]));
        }
        else {
            result = null;
        }

        return result;
    }

    /**
     * Trace: "lat: 47.1, lon: -122.3, 12m" yields 47.1, -122.3 and altitude 12. A third field is
     * optional, and fields beyond it are ignored.
     */
    public static Location parseLocationWithAltitude(String coordinates) {
        Location result;
        Location location = null;
        if(coordinates != null) {
            String[] values = coordinates.split(",");
            if(values.length >= 2) {
                result = new Location("explicit");
                try {
                    result.setLatitude(Double.valueOf(LocationParser.extractNumber(values[0])));
                    result.setLongitude(Double.valueOf(LocationParser.extractNumber(values[1])));
                    if(values.length >= 3) {
                        result.setAltitude(Double.valueOf(LocationParser.extractNumber(values[2])));
                    }

                    // The result is assigned only after every field parses, so a partly filled
                    // Location is never returned.
                    location = result;
                }
                catch(NumberFormatException e) {
                    // A parse failure leaves the result null.
                    e.getMessage();
                }
            }
        }

        return location;
    }

    public static String formatCoordinates(double lat, double lon) {
        // %f prints six decimals, e.g. (1.5, -2) gives "1.500000,-2.000000".
        return String.format(Locale.US, "%f,%f", Double.valueOf(lat), Double.valueOf(lon));
    }

    public static String formatLocation(Location location) {
        // A null location formats as "0.000000,0.000000".
        return location != null ? LocationParser.formatCoordinates(location.getLatitude(), location.getLongitude()) : LocationParser.formatCoordinates(0, 0);
    }
}
