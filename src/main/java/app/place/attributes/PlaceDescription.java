/*
 * Stores and reads a plain-text description in a Place's extras bundle under one private key, so
 * the getter, checker and setter all look in the same place.
 */
package app.place.attributes;

import android.os.BaseBundle;

import com.garmin.android.obn.client.location.Place;

/**
 * Utility methods for place description information.
 */
public class PlaceDescription {
    
    private static final String DESCRIPTION_KEY = "place.description";
    
    public static String getDescription(Place p) {
        if(p == null) {
            return null;
        }
        
        BaseBundle b = p.getExtras();
        if(b == null) {
            return null;
        }
        return b.getString(DESCRIPTION_KEY);
    }
    
    /**
     * Assumes a non-null place always carries an extras bundle; only a null place is handled.
     */
    public static boolean hasDescription(Place p) {
        if(p != null) {
            return p.getExtras().containsKey(DESCRIPTION_KEY);
        } 
        
        //No place to check so return false.
        return false;
    }
    
    /**
     * A null description is stored as a null value under the key, so hasDescription still reports
     * true afterwards.
     */
    public static void setDescription(Place p, String description) {
        p.getExtras().putString(DESCRIPTION_KEY, description);
    }
}
