package app.place.attributes;

import android.location.Address;

import com.garmin.android.obn.client.location.Place;

/**
 * Utility class to get or assign Place address information.
 */
public class PlaceAddressAttributes {
    
    //Key used to add address to place attributes.
    public static final String ADDRESS_KEY = "android.location.Address";
    
    /**
     * Private, so only this class writes the display phone, always through setDisplayPhone below.
     */
    private static final String DISPLAY_PHONE_KEY = "display.phone";
    
    public static final String STREET_NUM_KEY = "STREET_NUM";
    public static final String STREET_NAME_KEY = "STREET_NAME";
    public static final String FULL_STATE_KEY = "FULL_STATE";

    public static final String STREET_1_KEY = "STREET_1";
    public static final String STREET_2_KEY = "STREET_2";
    public static final String STREET_3_KEY = "STREET_3";
    public static final String STREET_4_KEY = "STREET_4";
    public static final String STREET_5_KEY = "STREET_5";

    /**
     * Get Address attributes for the Place.
     * 
     * @param place
     * @return Address object containing the place address information.
     */
    public static Address getAddress(Place place) {
        // Returns null when no address has been stored.
        return place.getExtras().getParcelable(ADDRESS_KEY);
    }

    /**
     * Get display phone for this place.
     * @param place
     * @return Formatted phone for this place.
     */
    public static String getDisplayPhone(Place place) {
        return place.getExtras().getString(DISPLAY_PHONE_KEY);
    }

    /**
     * Check if Address information exists for this place.
     * 
     * @param place
     * @return true if present.
     */
    public static boolean hasAddress(Place place) {
        return place.getExtras().containsKey(ADDRESS_KEY);
    }

    /**
     * Check if a display phone is available for this place.
     * @param place
     * @return true if a display phone is available.
     */
    public static boolean hasDisplayPhone(Place place) {
        return place.getExtras().containsKey(DISPLAY_PHONE_KEY);
    }

    /**
     * Set address information for the place.
     * 
     * @param place
     * @param address
     */
    public static void setAddress(Place place, Address address) {
        // A null address removes the key, so hasAddress reports false afterwards instead of
        // finding a stored null.
        if(address != null)
            place.getExtras().putParcelable(ADDRESS_KEY, address);
        else
            place.getExtras().remove(ADDRESS_KEY);
    }
    
    /**
     * Set display phone for this place.
     * 
     * @param place
     * @param phone properly formatted phone.
     */
    public static void setDisplayPhone(Place place, String phone) {
        // A null or empty phone clears the key, so hasDisplayPhone is true only for a non-empty
        // phone.
        if(phone != null && phone.length() > 0)
            place.getExtras().putString(DISPLAY_PHONE_KEY, phone);
        else
            place.getExtras().remove(DISPLAY_PHONE_KEY);
    }
}
