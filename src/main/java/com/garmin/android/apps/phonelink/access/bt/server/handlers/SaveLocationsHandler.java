/*
 * Stores favorite or recent locations sent in a request body, one URL-encoded location per line.
 * The query in the request path picks the list (type=recent, otherwise saved locations) and
 * whether to replace it (replace=true). Each line goes through parseLocation, which converts
 * semicircle coordinates to degrees and repairs degree signs. The resulting list is numbered after
 * the table's highest existing order and written to FavoriteLocationTable, and a
 * LOCATIONS_SAVED_ACTION broadcast with the type follows. normalizeAddrLines reshapes a raw
 * address block into one encoded record per line.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.content.Context;
import android.content.Intent;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;
import com.garmin.android.api.btlink.util.TextFormatter;
import com.garmin.android.api.btlink.util.UnitConverter;
import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.access.db.tables.FavoriteLocationTable;
import com.garmin.android.apps.phonelink.model.FavoriteLocation;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SaveLocationsHandler implements RequestHandler2 {

    private static final String TAG = "r";

    /**
     * Action and extra of the broadcast sent after a body is processed; the extra holds the
     * FavoriteLocation.Type ordinal, not its name.
     */
    public static final String LOCATIONS_SAVED_ACTION = "com.garmin.android.private.EVENT_LOCATIONS_SAVED";
    public static final String EXTRA_LOCATION_TYPE = "extra.location.type";

    /**
     * Joins the records produced by normalizeAddrLines.
     */
    private static final String LINE_SEPARATOR = "\r\n";

    /**
     * Parses {@link String} line containing urlencoded parameters.
     * <p />
     * Each parameter is separated by new line sequence.
     * 
     * @param addrs urlencoded {@link String} line of parameters to parse
     * @return urlencoded {@link String} line of parameters
     */
    private static String normalizeAddrLines(String addrs) {
        // Each occurrence of the text addr= opens a record that runs to the next occurrence or to
        // the end of input; CR and LF inside it are dropped, so a record broken across lines is
        // rejoined.
        List<String> result = new ArrayList<String>();

        // assume addr=stuff
        int mark = addrs.indexOf("addr=");
        while (mark != -1) {
            // Searching from mark + 5 skips the five characters of the current addr=, so the same
            // match is not found again.
            int next = addrs.indexOf("addr=", mark + 5);

            if (next == -1) {
                next = addrs.length();
            }

            if (next > mark) {
                StringBuilder buffer = new StringBuilder();

                for (int i = mark; i < next; i++) {
                    if (addrs.charAt(i) != '\n' && addrs.charAt(i) != '\r') {
                        buffer.append(addrs.charAt(i));
                    }
                }

                String[] split = buffer.toString().split("&");

                List<String> normedSplits = new ArrayList<String>();
                for (String s : split) {
                    String[] kv = s.split("=");
                    // Only pieces that split into exactly two parts survive: an empty value such
                    // as "phone=", or a value holding another '=', is dropped.
                    if (kv.length == 2) {
                        String val = kv[1];
                        // Values with non-ASCII characters or spaces are encoded as UTF-8, so
                        // "Main St" becomes "Main+St"; if encoding fails, the raw value is kept.
                        if (!TextFormatter.isAscii(val) || val.indexOf(" ") != -1) {
                            try {
                                val = URLEncoder.encode(val, "UTF-8");
                            } catch (UnsupportedEncodingException ignored) {
                                ignored.getMessage();
                            }
                        }
                        s = String.format(Locale.US, "%s=%s", kv[0], val);

                        normedSplits.add(s);
                    }
                }

                StringBuilder sb = new StringBuilder();
                int normedSplitSize = normedSplits.size();
                for (int i = 0; i < normedSplitSize; i++) {
                    sb.append(normedSplits.get(i));
                    if (i < normedSplitSize - 1) {
                        sb.append("&");
                    }
                }

                // If the addr piece itself was dropped, for instance "addr=" with no value, an
                // empty addr is put back in front so every record still starts with that key.
                if (sb.toString().indexOf("addr=") == -1) {
                    sb.insert(0, "addr=&");
                }

                result.add(sb.toString());

            }
            // Continues from next, which is either the start of the following addr= or the input
            // length, where the search finds nothing and the loop ends.
            mark = addrs.indexOf("addr=", next);
        }

        StringBuilder sb = new StringBuilder();
        int resultSize = result.size();
        for (int i = 0; i < resultSize; i++) {
            sb.append(result.get(i));
            if (i < resultSize - 1) {
                sb.append(LINE_SEPARATOR);
            }
        }

        return sb.toString();
    }

    /**
     * Fix degree symbols.
     * 
     * @param param addr/name parameter.
     * @return parameter with replaced degree symbol.
     */
    private static String fixDegreeSymbols(String param) {
        // Called from parseLocation only for name or address values that are not pure ASCII; every
        // other character is copied unchanged.
        StringBuilder convertedLocString = new StringBuilder();
        int locLen = param.length();
        char tokenChar;

        // fix degree symbols
        for (int i = 0; i < locLen; i++) {
            tokenChar = param.charAt(i);
            if (tokenChar == (char) 65533) { // replacement character stands in for the degree sign
                convertedLocString.append((char) 176);
            } else {
                convertedLocString.append(tokenChar);
            }
        }
        return convertedLocString.toString();
    }

    /**
     * @param line urlencoded {@link String}
     * @param locationType {@link FavoriteLocation.Type}
     * @return {@link FavoriteLocation}
     */
    private static FavoriteLocation parseLocation(String line, FavoriteLocation.Type locationType) {
        FavoriteLocation location = null;
        if (line != null) {
            Map<String, String> keyValueMap = HttpRequest.parseQueryString(line, "UTF-8");

            String name = keyValueMap.get("name");
            String lat = keyValueMap.get("lat");
            String lon = keyValueMap.get("lon");
            String type = keyValueMap.get("cat");
            String address = keyValueMap.get("addr");
            String phone = keyValueMap.get("phone");

            // Lines without both lat and lon yield null and are skipped by handle.
            if (lat != null && lon != null) {
                if (name != null && !TextFormatter.isAscii(name)) {
                    name = fixDegreeSymbols(name);
                }
                if (address != null && !TextFormatter.isAscii(address)) {
                    address = fixDegreeSymbols(address);
                }
                location = new FavoriteLocation();
                String latitude = null;
                String longitude = null;

                try {
                    // Coordinates arrive as whole semicircle counts and are stored as degree
                    // strings with eight decimals and a dot separator. A value that is not a long,
                    // such as "38.85", makes Long.valueOf throw, and the raw text is stored
                    // instead.
                    double doubleLat = UnitConverter.semicirclesToDegrees(Long.valueOf(lat).longValue());
                    latitude = String.format(Locale.US, "%.8f", doubleLat);
                } catch (Exception e) {
                    latitude = keyValueMap.get("lat");
                }

                try {
                    double doubleLong = UnitConverter.semicirclesToDegrees(Long.valueOf(lon).longValue());
                    longitude = String.format(Locale.US, "%.8f", doubleLong);
                } catch (Exception e) {
                    longitude = keyValueMap.get("lon");
                }

                location.setType(locationType);
                location.setName(name);
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                // A blank or whitespace-only category is stored as null.
                location.setCategory(type != null && type.trim().length() > 0 ? type : null);
                // only set address if the category is given and is not a coordinates entry
                if (type != null && !type.contains("Coordinates")) {
                    location.setAddress(address);
                }
                location.setPhone(phone);
            }
        }
        return location;
    }

    @Override
    public InputStream handle(Context context, HttpRequest request) throws Exception {

        String post = request.getBody();
        StringBuilder resp = new StringBuilder().append("post=").append(post);
        if (!TextFormatter.isAscii(post)) {
            resp = new StringBuilder().append("POST body is corrupt. post=\n").append(post);
        }
        // Options come from the query part of the request path, not from the body.
        Map<String, String> getParams = HttpRequest.parseQueryString(request.getPath(), "UTF-8");
        resp = new StringBuilder().append("params=").append(getParams);

        // Boolean.valueOf is true only for "true" in any letter case; a missing or other value
        // leaves existing rows in place and only inserts.
        boolean replaceAll = Boolean.valueOf(getParams.get("replace"));

        String locType = getParams.get("type");
        final FavoriteLocation.Type type;
        if ("recent".equals(locType)) {
            type = FavoriteLocation.Type.Recent;
        } else {
            type = FavoriteLocation.Type.SavedLocation;
        }

        String statusMsg = null;
        int statusCode = 200;

        if (post != null) {
            resp = new StringBuilder().append("post.length()=").append(post.length());
        	BufferedReader reader = new BufferedReader(new StringReader(post));
            try {
                List<FavoriteLocation> locationList = new ArrayList<FavoriteLocation>();
                FavoriteLocation location = null;
                String line = null;
                
                final PhoneLinkApp app = PhoneLinkApp.getInstance();
                FavoriteLocationTable table = (FavoriteLocationTable) app.getDatabase().getTable(FavoriteLocation.class);
                // order received max + 1 for proper order display
                int orderCount = 1 + table.getMaxOrderReceived();
                
                line = reader.readLine();
                while (line != null) {
                    location = parseLocation(line, type);
                    if (location != null) {
                        locationList.add(location);
                    }

                    // advance to next
                    line = reader.readLine();
                }
                
                //set index from bottom to top
                for(int i = locationList.size() - 1; i >= 0; i--){
                    // Numbering runs from the last parsed line to the first, so the first line
                    // gets the highest index. Example: with a maximum of 4 and three locations,
                    // the third gets 5, the second 6 and the first 7.
                    location = locationList.get(i);
                    location.setIndex(orderCount++);
                }

                // With replace=true the type's existing rows are deleted even when no line parsed,
                // so an empty or unusable body clears that list.
                if (locationList.size() > 0) {
                    if (replaceAll) {
                        table.deleteByType(type);
                    }
                    table.insertAll(locationList);
                } else if (locationList.size() == 0) {
                	if(replaceAll)
                		table.deleteByType(type);
                }
            } finally {
            	reader.close();
            }
            // post the change we stored for this type
            Context appContext = context.getApplicationContext();
            // Sent for every non-null body, even when nothing was stored; a database exception
            // above propagates out of handle and skips it.
            Intent intent = new Intent(LOCATIONS_SAVED_ACTION).putExtra(EXTRA_LOCATION_TYPE, type.ordinal());

            appContext.sendBroadcast(intent);

            statusMsg = "OK";
        } else {
            // A null body changes nothing and sends no broadcast.
            statusCode = 400;
            statusMsg = "No POST content found in " + request.getPath();
        }

        return new ByteArrayInputStream(ResponseBuilder.buildResponse(statusCode, statusMsg).getBytes());
    }

}
