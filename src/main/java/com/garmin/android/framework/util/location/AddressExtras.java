/*
 * Keeps address details for a place in Bundles. The Address sits in the place's extras under
 * ADDRESS_KEY; phone, full state, street number and street name sit in that Address's own extras;
 * intersection streets sit directly in the place's extras. String setters store a non-empty value
 * or remove the key, so each has method reports only non-empty values. Getters and has methods for
 * address-level fields read the Address's extras at once, so they need a stored Address whose
 * extras are non-null.
 */
package com.garmin.android.framework.util.location;

import android.location.Address;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Helper methods to store additional address related info.
 */
public class AddressExtras {

    public static final String ADDRESS_KEY = "android.location.Address";

    private static final String DISPLAY_PHONE_KEY = "display_phone";

    private static final String INTERSECTION_STREETS_KEY = "intersection_streets";

    public static final String STREET_NUM_KEY = "street_num";

    public static final String STREET_NAME_KEY = "street_name";

    public static final String FULL_STATE_KEY = "full_state";

    public static Address getAddress(Place2 place) {
        // Bundle.getParcelable returns null when the key is absent, so this is null for a place
        // without an address.
        return place.getExtras().getParcelable(ADDRESS_KEY);
    }

    /**
     * Used only by the setters. It creates the extras Bundle on first write so later reads find
     * it. It still needs an Address stored on the place, because a null from getAddress fails on
     * the next line.
     */
    private static Bundle addressExtras(Place2 place) {
        Address address = getAddress(place);
        if (address.getExtras() == null) {
            address.setExtras(new Bundle());
        }
        return address.getExtras();
    }

    public static String getDisplayPhone(Place2 place) {
        return getAddress(place).getExtras().getString(DISPLAY_PHONE_KEY);
    }

    public static String getFullState(Place2 place) {
        return getAddress(place).getExtras().getString(FULL_STATE_KEY);
    }

    /**
     * Read from the place's extras, like setIntersectionStreets, so no Address is needed.
     */
    public static ArrayList<String> getIntersectionStreets(Place2 place) {
        return place.getExtras().getStringArrayList(INTERSECTION_STREETS_KEY);
    }

    public static String getStreetName(Place2 place) {
        return getAddress(place).getExtras().getString(STREET_NAME_KEY);
    }

    public static String getStreetNum(Place2 place) {
        return getAddress(place).getExtras().getString(STREET_NUM_KEY);
    }

    public static boolean hasAddress(Place2 place) {
        return place.getExtras().containsKey(ADDRESS_KEY);
    }

    public static boolean hasDisplayPhone(Place2 place) {
        return getAddress(place).getExtras().containsKey(DISPLAY_PHONE_KEY);
    }

    public static boolean hasFullState(Place2 place) {
        return getAddress(place).getExtras().containsKey(FULL_STATE_KEY);
    }

    public static boolean hasIntersectionStreets(Place2 place) {
        return place.getExtras().containsKey(INTERSECTION_STREETS_KEY);
    }

    public static boolean hasStreetName(Place2 place) {
        return getAddress(place).getExtras().containsKey(STREET_NAME_KEY);
    }

    public static boolean hasStreetNum(Place2 place) {
        return getAddress(place).getExtras().containsKey(STREET_NUM_KEY);
    }

    public static void setAddress(Place2 place, Address address) {
        // A null address removes the key, so hasAddress becomes false and getAddress returns null.
        if (address != null) {
            place.getExtras().putParcelable(ADDRESS_KEY, address);
        } else {
            place.getExtras().remove(ADDRESS_KEY);
        }
    }

    public static void setDisplayPhone(Place2 place, String phone) {
        // An empty string counts as no value: setDisplayPhone(place, "") removes the key, and
        // hasDisplayPhone then returns false. Both branches create the extras Bundle if it is
        // missing.
        if (phone != null && phone.length() > 0) {
            addressExtras(place).putString(DISPLAY_PHONE_KEY, phone);
        } else {
            addressExtras(place).remove(DISPLAY_PHONE_KEY);
        }
    }

    public static void setFullState(Place2 place, String fullState) {
        if (fullState != null && fullState.length() > 0) {
            addressExtras(place).putString(FULL_STATE_KEY, fullState);
        } else {
            addressExtras(place).remove(FULL_STATE_KEY);
        }
    }

    public static void setIntersectionStreets(Place2 place, ArrayList<String> streets) {
        // Stored as given, with no empty check. A null list still leaves the key present, so
        // hasIntersectionStreets returns true while the getter returns null.
        place.getExtras().putStringArrayList(INTERSECTION_STREETS_KEY, streets);
    }

    public static void setStreetName(Place2 place, String streetName) {
        if (streetName != null && streetName.length() > 0) {
            addressExtras(place).putString(STREET_NAME_KEY, streetName);
        } else {
            addressExtras(place).remove(STREET_NAME_KEY);
        }
    }

    public static void setStreetNum(Place2 place, String streetNum) {
        if (streetNum != null && streetNum.length() > 0) {
            addressExtras(place).putString(STREET_NUM_KEY, streetNum);
        } else {
            addressExtras(place).remove(STREET_NUM_KEY);
        }
    }

    /**
     * The address to describe the place with: its own, or else a new one holding the place's name
     * and coordinates.
     */
    public static Address toAddress(Place2 place) {
        Address address = getAddress(place);
        if (address == null) {
            // The fallback uses the default locale. Coordinates are copied only when the place has
            // both; with only one, the new Address has neither.
            address = new Address(Locale.getDefault());
            address.setFeatureName(place.getName());
            if (place.hasLatitude() && place.hasLongitude()) {
                address.setLatitude(place.getLatitude());
                address.setLongitude(place.getLongitude());
            }
        }
        return address;
    }

    /**
     * Sets the address of the place. getName then reads the address's feature name, so the
     * address takes over the place's name when it has none.
     */
    public static void applyAddress(Place2 place, Address address) {
        // Only null is replaced; an empty feature name is kept as it is.
        if (address.getFeatureName() == null) {
            address.setFeatureName(place.getName());
        }
        setAddress(place, address);
    }
}
