/*
 * Converts between nested Java maps and the tab-separated key=value lines of the CLD protocol, and
 * holds the field-name strings used as keys in those maps. format walks a map recursively: nesting
 * becomes dotted key paths, list-of-map entries become name:index path segments, and string lists
 * become repeated keys with a plus prefix. parse splits a line on tabs and equals signs and hands
 * each pair to putPath, which rebuilds the same nesting. escape and unescape run only in the
 * escape-simple format, so a line must be parsed with the format it was written in.
 */
package com.garmin.android.obn.client.garminonline.query.cld;

import com.garmin.android.obn.client.garminonline.query.ParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Formatter and parser for the CLD protocol.
 */
public class CldCodec {

	/**
	 * CLD field names
	 */
	public static String version 			= "version";
	/**
	 * These key fields are not final, so assigning one would change the key seen by every caller;
	 * map lookups match them exactly, including case.
	 */
	public static String street 			= "street";
	public static String tts 				= "tts";
	public static String dayOfWeek 			= "dayOfWeek";
	public static String streetName1 		= "streetName1";
	public static String traffic 			= "traffic";
	public static String description 		= "description";
	public static String streetName2 		= "streetName2";
	public static String hotels 			= "hotels";
	public static String dlat				= "dlat";
	public static String number				= "number";
	public static String hotelInfo			= "hotelinfo";
	public static String dlon 				= "dlon";
	public static String numberStreet 		= "numberStreet";
	public static String trialRegistration 	= "trialRegistration";
	public static String distance 			= "Distance";
	public static String subscriptionId 	= "subscriptionId";
	public static String validateSubscription = "validateSubscription";
	public static String downloadId 		= "downloadId";
	public static String subtype 			= "subtype";
	public static String trafficProbe 		= "trafficprobe";
	public static String dupNameIdx 		= "dupNameIdx";
	public static String timestamp 			= "timestamp";
	public static String movies 			= "movies";
	public static String expireDate 		= "expireDate";
	public static String severity 			= "severity";
	public static String localSearch 		= "localsearch";
	public static String prefixNACountryCode= "prefixNACountryCode";
	public static String transactionStatus 	= "transactionStatus";
	public static String currency 			= "currency";
	public static String fuelInfo 			= "fuelInfo";
	public static String turnImage 			= "TurnImage";
	public static String useMetric 			= "useMetric";
	public static String grmnCategory 		= "grmnCategory";
	public static String type 				= "type";
	public static String zeroValue 			= "0";
	public static String guidanceText 		= "GuidanceText";
	public static String validDate 			= "validDate";
	public static String oneValue 			= "1";
	public static String heading 			= "heading";
	public static String value 				= "value";
	public static String highTemp 			= "highTemp";
	public static String cacheLocation 		= "cacheLocation";
	public static String iconIndex 			= "iconIndex";
	public static String cacheKey 			= "cacheKey";
	public static String id 				= "id";
	public static String sortBy 			= "sortBy";
	public static String lowTemp 			= "lowTemp";
	public static String hotelId 			= "hotelId";
	public static String labelName 			= "labelName";
	public static String language 			= "language";
	public static String locAssocInd 		= "locAssocInd";
	public static String route 				= "route";
	public static String locCount 			= "locCount";
	public static String scheduleDate 		= "scheduleDate";
	public static String lid 				= "lid";
	public static String zipcode 			= "zipcode";
	public static String locationName 		= "locationName";
	public static String function 			= "function";
	public static String maneuverIndex 		= "ManeuverIndex";
	public static String citiesFollow 		= "citiesFollow";
	public static String maxLocsAllowed 	= "maxLocsAllowed";
	/**
	 * needMoreInfo, noResults, resultsOverflow and resultsFollow also serve as status values that
	 * PlaceResults compares against, not only as keys.
	 */
	public static String needMoreInfo 		= "needMoreInfo";
	public static String maxRecordNum 		= "maxRecordNum";
	public static String noResults 			= "noResults";
	public static String name 				= "name";
	public static String resultsOverflow 	= "resultsOverflow";
	public static String numSounds 			= "numSounds";
	public static String resultsFollow 		= "resultsFollow";
	public static String numDays 			= "numDays";
	public static String serviceNotAvailable = "serviceNotAvailable";
	public static String olat 				= "olat";
	/**
	 * Holds the same string as address, so both names read and write the same map entry.
	 */
	public static String addressAlias 		= "address";
	public static String olon 				= "olon";
	public static String addrt 				= "addrt";
	public static String overflowNum 		= "overflowNum";
	public static String cityCenter 		= "cityCenter";
	public static String phone 				= "phone";
	public static String deleteLocation 	= "deleteLocation";
	public static String phoneDisplay 		= "phoneDisplay";
	public static String getDiscountLocations = "getDiscountLocations";
	public static String protocolVersionHeader = "CLD-Protocol-Version";
	public static String normalizePhoneNum 	= "normalizePhoneNum";
	public static String establishAccount 	= "establishAccount";
	/**
	 * Default version that CldQuery sends in every request header record unless setVersion
	 * replaces it.
	 */
	public static final String PROTOCOL_VERSION = "1.1.2";
	public static String pid 				= "pid";
	public static String intersection 		= "intersection";
	public static String authName 			= "authName";
	public static String zip 				= "zip";
	public static String gasPrices 			= "gasPrices";
	public static String authPass 			= "authPass";
	public static String preserveLabels 	= "preserveLabels";
	public static String getDiscountCardIds = "getDiscountCardIds";
	public static String acctStatus 		= "acctStatus";
	public static String preserveLocs 		= "preserveLocs";
	public static String getDiscountCategories = "getDiscountCategories";
	public static String activityStatus 	= "activityStatus";
	public static String price 				= "price";
	public static String getLocation 		= "getLocation";
	public static String activityType 		= "activityType";
	public static String provider 			= "provider";
	public static String getLocationCount 	= "getLocationCount";
	public static String metaRecord 		= "metaRecord";
	public static String speed 				= "speed";
	public static String getLocationLabels 	= "getLocationLabels";
	public static String address 			= "address";
	public static String suppProp 			= "suppProp";
	public static String getPortalId 		= "getPortalId";
	public static String allowDuplicates 	= "allowDuplicates";
	public static String queryStatusStr 	= "queryStatusStr";
	public static String getWeather 		= "getWeather";
	public static String areaName 			= "areaName";
	public static String recordNum 			= "recordNum";
	public static String map 				= "map";
	public static String bboxList 			= "bboxList";
	public static String resultSetNum 		= "resultSetNum";
	public static String poiByName 			= "poibyname";
	public static String brand 				= "brand";
	public static String radius 			= "radius";
	public static String poiByType 			= "poibytype";
	public static String categoryIndex 		= "categoryIndex";
	public static String soundType 			= "soundType";
	public static String poi 				= "poi";
	public static String poiCategoryList 	= "poiCategoryList";
	public static String state 				= "state";
	public static String routePlanning 		= "routePlanning";
	public static String city 				= "city";
	public static String stateIndex 		= "stateIndex";
	public static String updateLocation 	= "updateLocation";
	public static String contentType 		= "contentType";
	public static String status 			= "status";
	public static String sound 				= "sound";
	public static String country 			= "country";
	public static String startRecordNum 	= "startRecordNum";
	public static String stateFromLatLon 	= "statefromlatlon";

    /**
     * Separators of the wire format: tab ends a pair, equals splits key from value, dot joins path
     * segments, colon marks a list index and plus marks a repeated string value; ampersand, hash
     * and semicolon build escapes.
     */
    private static final char TAB = '\t';
    private static final char DOT = '.';
    private static final char PLUS = '+';
    private static final char COLON = ':';
    private static final char HASH = '#';
    private static final char EQUALS_SIGN = '=';
    private static final char AMPERSAND = '&';
    private static final char SEMICOLON = ';';

    /**
     * Encodes the map into a CLD record line.
     */
    public static String format(Map<String, ?> values, String tag, String format) throws ParseException {
        // A null map yields an empty string, while a map that produces no output, such as an empty
        // one, yields null.
        if (values == null)
            return "";

        final StringBuilder buf = new StringBuilder();
        for (Map.Entry<String, ?> entry : values.entrySet()) {
            // Keys are trimmed, and with a tag the key becomes a dotted path: tag loc and key name
            // give loc.name.
            String key = entry.getKey().trim();
            if (tag != null && tag.length() > 0) {
                key = tag + DOT + key;
            }
            Object value = entry.getValue();
            if (value instanceof String) {
                buf.append(key);
                buf.append(EQUALS_SIGN);
                // Only the escape-simple format escapes values; basic and any other format write
                // them unchanged.
                if (format.equals(CldQuery.ESCAPE_SIMPLE_FORMAT)) {
                    buf.append(escape((String) value));
                } else {
                    buf.append((String) value);
                }
                // Every pair ends with a tab, and the trailing one is removed after the loop.
                buf.append(TAB);
            } else if (value instanceof List) {
                List<?> list = cast(value);
                int size = list.size();
                // An empty list writes nothing, so parsing will not recreate the key. The type of
                // the first element decides how the whole list is written.
                if (size > 0) {
                    Object object = list.get(0);
                    if (object instanceof String) {
                        for (int i = 0; i < size; i++) {
                            String v = cast(list.get(i));
                            // List elements are trimmed, unlike single string values.
                            v = v.trim();
                            if (tag != null && tag.length() > 0) {
                                buf.append(tag);
                                buf.append(DOT);
                            }
                            // String lists repeat the bare key with a plus prefix, once per
                            // element: key cities with elements a and b and no tag gives +cities=a
                            // and +cities=b, which putPath gathers back into one list.
                            buf.append(PLUS);
                            buf.append(entry.getKey().trim());
                            buf.append(EQUALS_SIGN);
                            if (format.equals(CldQuery.ESCAPE_SIMPLE_FORMAT)) {
                                buf.append(escape(v));
                            } else {
                                buf.append(v);
                            }
                            buf.append(TAB);
                        }
                    } else if (object instanceof Map<?, ?>) {
                        for (int i = 0; i < size; i++) {
                            Map<String, ?> map = cast(list.get(i));
                            // Each map element is written under key:index, so the first element's
                            // name field becomes loc:0.name=x, which putPath turns back into list
                            // position 0.
                            String nested = format(map, key + COLON + i, format);
                            // An element map that formats to nothing returns null and adds no
                            // separator.
                            if (nested != null) {
                                buf.append(nested);
                                buf.append(TAB);
                            }
                        }
                    } else {
                        // Lists of anything other than strings or maps stop formatting with a
                        // ParseException.
                        throw new ParseException("Formatting error on write of list. Unknown object type " + value.getClass().getName(), 1);
                    }
                }
            } else if (value instanceof Map) {
                Map<String, ?> map = cast(value);
                String nested = format(map, key, format);
                if (nested != null) {
                    buf.append(nested);
                    buf.append(TAB);
                }
            } else {
                throw new ParseException("Formatting error on write. Unknown object type " + value.getClass().getName(), 1);
            }
        }
        // Drops the final tab so the line has no trailing separator.
        if (buf.length() > 0)
            buf.deleteCharAt(buf.length() - 1);

        return (buf.length() > 0) ? buf.toString() : null;
    }

    /**
     * Decodes the CLD data into a hash table.
     */
    public static HashMap<String, Object> parse(String data, String format) {
        // Scans pairs left to right: the key runs from start to the next equals sign and the value
        // up to the next tab or the end of the line. For a=1\tb=2 the first pass reads a and 1,
        // start moves to 4, the next equals sign is found at 5, and b=2 is read with the line end
        // as its end. The loop ends when no equals sign remains or the line starts with one. Empty
        // input gives an empty map, and null input throws NullPointerException.
        int idx = data.indexOf(EQUALS_SIGN);
        int start = 0;
        HashMap<String, Object> map = new HashMap<String, Object>();
        while (idx > 0) {
            String key = data.substring(start, idx);
            int end = data.indexOf(TAB, idx);
            if (end < 0) {
                end = data.length();
            }
            // Values may contain equals signs, since only a tab ends a value.
            String value = data.substring(idx+1, end);
            if (format.equals(CldQuery.ESCAPE_SIMPLE_FORMAT)) {
                value = unescape(value);
            }
            // A later pair with the same plain key overwrites the earlier one; plus-prefixed keys
            // accumulate into a list instead.
            putPath(map, key, value);
            start = end+1;
            idx = data.indexOf(EQUALS_SIGN, start-1);
        }

        return map;
    }

    /**
     * Replaces tab, ampersand and newline with decimal references of the form &#NN;, so an escaped
     * value never contains the tab that separates pairs. Ampersand is escaped as well, so unescape
     * cannot mistake literal text for a reference. Null stays null.
     */
    private static String escape(String data) {
        if (data == null) {
            return null;
        }

        StringBuffer escaped = new StringBuffer();
        int length = data.length();
        for (int i = 0; i < length; i++) {
            char a = data.charAt(i);
            switch (a) {
                case TAB: {
                    escaped.append(AMPERSAND);
                    escaped.append(HASH);
                    escaped.append("09");
                    escaped.append(SEMICOLON);
                    break;
                }
                case AMPERSAND: {
                    escaped.append(AMPERSAND);
                    escaped.append(HASH);
                    escaped.append("38");
                    escaped.append(SEMICOLON);
                    break;
                }
                case '\n': {
                    escaped.append(AMPERSAND);
                    escaped.append(HASH);
                    escaped.append("10");
                    escaped.append(SEMICOLON);
                    break;
                }
                default: {
                    escaped.append(a);
                    break;
                }
            }
        }
        return escaped.toString();
    }

    /**
     * Turns each &#digits; sequence back into the character with that decimal code. For &#38; the
     * semicolon sits 4 characters after the ampersand, 38 is parsed, that char is appended and i
     * jumps to the semicolon. The distance limit of 5 allows at most three digits; longer or
     * non-numeric sequences are copied as they are.
     */
    private static String unescape(String data) {
        if (data == null) {
            return null;
        }

        StringBuffer unescaped = new StringBuffer();
        int length = data.length();
        for (int i = 0; i < length ; i++) {
            char a = data.charAt(i);
            boolean appended = false;
            if (a == AMPERSAND && data.charAt(i+1) == HASH) {
                int end = data.indexOf(SEMICOLON, i);
                if ((end - i) <= 5) {
                    try {
                        int decimal = Integer.parseInt(data.substring(i+2, end));
                        unescaped.append((char)decimal);
                        appended = true;
                        i = end;
                    } catch (NumberFormatException e) {
                        // Append the data as is
                    }
                }
            }
            if (!appended) {
                unescaped.append(a);
            }
        }
        return unescaped.toString();
    }

    /**
     * Stores value at the path named by key, creating nested maps and lists as needed. A key
     * without dots is a leaf: plain keys are put directly, and plus-prefixed keys are appended to
     * a string list stored under the key without its plus. When the key has a dot, a first segment
     * containing a colon selects a list element by index; any other first segment selects or
     * creates a nested map. The rest of the key is then stored recursively.
     */
    private static void putPath(Map<String, Object> object, String key, String value) {
        int idx = key.indexOf(DOT);
        if (idx < 0) {
            char chr = key.charAt(0);
            if (chr != PLUS)
                object.put(key, value);
            else {
                key = key.substring(1);
                ArrayList<String> list = cast(object.get(key));
                if (list == null) {
                    list = new ArrayList<String>();
                    object.put(key, list);
                }
                list.add(value);
            }
        } else {
            String root = key.substring(0, idx);
            int idx2 = root.indexOf(COLON);
            // idx2 > 0 requires a name before the colon; a segment that starts with a colon is
            // treated as a plain map key.
            if (idx2 > 0) {
                try {
                    int index = Integer.parseInt(root.substring(idx2+1));
                    root = root.substring(0, idx2);
                    ArrayList<Map<String, Object>> list = cast(object.get(root));
                    if (list == null) {
                        list = new ArrayList<Map<String, Object>>();
                        object.put(root, list);
                    }
                    int size = list.size();
                    // With two elements, index 1 reuses the second map, index 2 appends a third,
                    // and index 5 is dropped.
                    if (index < 0 || index > size) {
                        // List entries are written in order; skip an index that does not continue the list
                        return;
                    }
                    // Because larger indexes were rejected above, this loop adds exactly one map.
                    if (size <= index) {
                        for (int i = size; i <= index; i++) {
                            Map<String, Object> map = new HashMap<String, Object>();
                            list.add(map);
                        }
                    }
                    key = key.substring(idx + 1);
                    putPath(list.get(index), key, value);
                } catch (NumberFormatException e) {
                    // Can't parse index, ignore
                }
            } else {
                key = key.substring(idx + 1);
                Map<String, Object> map = cast(object.get(root));
                if (map == null) {
                    map = new HashMap<String, Object>();
                    object.put(root, map);
                }
                putPath(map, key, value);
            }
        }
    }

    /**
     * Unchecked generic cast that does nothing at runtime, so a wrong type surfaces as a
     * ClassCastException at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T> T cast(Object o) {
        return (T) o;
    }
}
