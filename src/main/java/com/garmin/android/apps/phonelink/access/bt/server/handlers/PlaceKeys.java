/*
 * Holds string keys for place fields: coordinates, category, name, address, phone, unit
 * identifier, uid and action, plus separate keys for the parts of a structured address.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

/**
 * Various Place keys.
 */
public class PlaceKeys {

    /**
     * ParkingSpotHandler reads the same "lat" and "lon" keys, but as string literals rather than
     * these constants.
     */
    public static final String KEY_LAT = "lat";
    public static final String KEY_LON = "lon";
    public static final String KEY_CATEGORY = "cat";
    public static final String KEY_NAME = "name";
    public static final String KEY_ADDRESS = "addr";
    public static final String KEY_PHONE = "phone";
    public static final String KEY_UNIT_IDENTIFIER = "unit-identifier";
    public static final String KEY_UID = "uid";
    public static final String KEY_ACTION = "action";

    // address fields
    public static final String KEY_THOROUGHFARE = "thoroughfare";
    public static final String KEY_POSTAL_CODE = "postalCode";
    public static final String KEY_LOCALITY = "locality";
    public static final String KEY_ADMIN_AREA = "adminArea";
    public static final String KEY_COUNTRY = "country";
}
