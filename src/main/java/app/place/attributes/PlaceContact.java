package app.place.attributes;

import android.net.Uri;
import android.os.BaseBundle;

import com.garmin.android.obn.client.location.Place;

/**
 * Attributes based contact access for a Place.
 *
 */
public class PlaceContact {

    public static final String CONTACT_URI_KEY = "place.contact.uri";
    public static final String CONTACT_ROWID_KEY = "place.contact.rowid";
    public static final String CONTACT_ADDRESS_TYPE_KEY = "place.contact.address_type";
    
    /**
     * Get the contact address type stored on the place.
     * 
     * @param place Place to get contact address type from.
     * @return Contact address type, or -1 if there is no place or no attributes.
     */
    public static int getContactAddressType(Place place) {
        // Returns -1 for a null place or null extras, but 0 when the extras lack the key, because
        // getInt defaults to 0.
        if(place == null) {
            return -1;
        }
        
        BaseBundle bundle = place.getExtras();
        if(bundle != null) {
            return bundle.getInt(CONTACT_ADDRESS_TYPE_KEY);
        } else {
            return -1;
        }
    }
    
    /**
     * Get the contact row id that is associated with this place.
     * 
     * @param place Place to get contact row id from.
     * @return Row id, or -1 if there is no place or no attributes.
     */
    public static long getContactRowId(Place place) {
        // As with the address type, an absent row id reads as 0, not -1. Use hasContactRowId to
        // tell the cases apart.
        if(place == null) {
            return -1;
        }
        
        BaseBundle bundle = place.getExtras();
        if(bundle != null) {
            return bundle.getLong(CONTACT_ROWID_KEY);
        } else {
            return -1;
        }
    }

    /**
     * Get the contact uri that points to the address.
     *
     * @param place Place to get contact uri from.
     * @return Uri pointing to the address or null
     */
    public static Uri getContactUri(Place place) {
        if(place == null) {
            return null;
        }

        BaseBundle bundle = place.getExtras();
        if(bundle != null) {
            String uri = bundle.getString(CONTACT_URI_KEY);
            return uri != null ? Uri.parse(uri) : null;
        } else {
            return null;
        }
    }
    
    /**
     * @param place Place to check for contact address type.
     * @return True if a contact address type is set.
     */
    public static boolean hasContactAddressType(Place place) {
        // Unlike the getters, these checks do not handle a null place or null extras.
        return place.getExtras().containsKey(CONTACT_ADDRESS_TYPE_KEY);
    }
    
    /**
     * @param place Place to check for contact row id.
     * @return True if a contact row id is set.
     */
    public static boolean hasContactRowId(Place place) {
        return place.getExtras().containsKey(CONTACT_ROWID_KEY);
    }

    /**
     *
     * @param place Place to check for contact uri.
     * @return True if a contact uri is set.
     */
    public static boolean hasContactUri(Place place) {
        return place.getExtras().containsKey(CONTACT_URI_KEY);
    }
    
    /**
     * Set the contact address type for the place.
     * 
     * @param place Place to set contact address type on.
     * @param contactAddressType 
     */
    public static void setContactAddressType(Place place, int contactAddressType) {
        place.getExtras().putInt(CONTACT_ADDRESS_TYPE_KEY, contactAddressType);
    }
    
    /**
     * Set the contact row id for the place.
     * 
     * @param place Place to set contact row id for.
     * @param rowId
     */
    public static void setContactRowId(Place place, long rowId) {
        place.getExtras().putLong(CONTACT_ROWID_KEY, rowId);
    }

    /**
     * Store the contact uri on the place as a string.
     *
     * @param place Place to store contact address uri on.
     * @param contactRowUri Uri pointing to the address.
     */
    public static void setContactUri(Place place, Uri contactRowUri) {
        // Stored as its string form and rebuilt with Uri.parse in getContactUri. contactRowUri
        // must be non-null.
        place.getExtras().putString(CONTACT_URI_KEY, contactRowUri.toString());
    }
}
