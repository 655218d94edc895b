/*
 * Keeps a place's local information profile (description, email, hours, link, report link and URL)
 * as strings in the Place extras bundle, each under its own private key. Getters return null when
 * the place, its extras or the key is missing. The has-checks treat a null or empty string as
 * absent, and hasLocalInfo combines all six of them. Setters overwrite whatever is stored, and
 * only the description setter changes its input, stripping tag-like spans before storing it.
 */
package app.place.attributes;

import android.os.BaseBundle;

import com.garmin.android.obn.client.location.Place;

/**
 * Class used to store local information profile info for places.
 */
public class PlaceLocalInfo {
    
    //Keys used for local information profile info...
    private static final String DESCRIPTION_KEY = "place.local_description";
    private static final String EMAIL_KEY = "place.local_email";
    private static final String HOURS_KEY = "place.local_hours";
    /**
     * The link and report link use separate keys, so a place can carry both values at once.
     */
    private static final String LINK_KEY = "place.local_link";
    private static final String REPORT_LINK_KEY = "place.local_report_link";
    private static final String URL_KEY = "place.local_url";
    
    /**
     * Returns the text as setLocalDescription stored it, so any tag spans have already been
     * removed.
     */
    public static String getLocalDescription(Place place) {
        if(place == null) {
            return null;
        }
        
        // A place without an extras bundle yields null here instead of failing.
        BaseBundle bundle = place.getExtras();
        if(bundle == null) {
            return null;
        }
        return bundle.getString(DESCRIPTION_KEY);
    }
    
    public static String getLocalEmail(Place place) {
        if(place == null) {
            return null;
        }
        
        BaseBundle bundle = place.getExtras();
        if(bundle == null) {
            return null;
        }
        return bundle.getString(EMAIL_KEY);
    }
    
    public static String getLocalHours(Place place) {
        if(place == null) {
            return null;
        }
        
        BaseBundle bundle = place.getExtras();
        if(bundle == null) {
            return null;
        }
        return bundle.getString(HOURS_KEY);
    }
    
    public static String getLocalLink(Place place) {
        if(place == null) {
            return null;
        }
        
        BaseBundle bundle = place.getExtras();
        if(bundle == null) {
            return null;
        }
        return bundle.getString(LINK_KEY);
    }
    
    public static String getReportLink(Place place) {
        if(place == null) {
            return null;
        }
        
        BaseBundle bundle = place.getExtras();
        if(bundle == null) {
            return null;
        }
        return bundle.getString(REPORT_LINK_KEY);
    }
    
    public static String getLocalUrl(Place place) {
        if(place == null) {
            return null;
        }
        
        BaseBundle bundle = place.getExtras();
        if(bundle == null) {
            return null;
        }
        return bundle.getString(URL_KEY);
    }
    
    /**
     * Check if the place has any local information profile data available.
     * 
     * @param place
     * @return true if there is any local information profile data.
     */
    public static boolean hasLocalInfo(Place place) {
        // Stops at the first field with non-empty text, so the order changes only how many lookups
        // run, not the result. A place whose stored values are all empty strings returns false
        // even though the keys exist.
        return  hasLocalDescription(place) ||
        		hasLocalEmail(place) ||
        	    hasLocalHours(place) ||
        	    hasLocalLink(place) ||
        	    hasReportLink(place) ||
        	    hasLocalUrl(place);
    }
    
    /**
     * Unlike the getters, the has-checks read extras without a null check, so a non-null place
     * must carry an extras bundle.
     */
    public static boolean hasLocalDescription(Place place) {
        if(place == null) {
            return false;
        }
        
        String v = place.getExtras().getString(DESCRIPTION_KEY);
        // Only a length of zero counts as empty: "" gives false, while " " gives true.
        return !(v == null || v.length() == 0);
    }
    
    public static boolean hasLocalEmail(Place place) {
        if(place == null) {
            return false;
        }
        
        String v = place.getExtras().getString(EMAIL_KEY);
        return !(v == null || v.length() == 0);
    }

    public static boolean hasLocalHours(Place place) {
        if(place == null) {
            return false;
        }
        
        String v = place.getExtras().getString(HOURS_KEY);
        return !(v == null || v.length() == 0);
    }
    
    public static boolean hasLocalLink(Place place) {
        if(place == null) {
            return false;
        }
        
        String v = place.getExtras().getString(LINK_KEY);
        return !(v == null || v.length() == 0);
    }
    
    public static boolean hasReportLink(Place place) {
        if(place == null) {
            return false;
        }
        
        String v = place.getExtras().getString(REPORT_LINK_KEY);
        return !(v == null || v.length() == 0);
    }

    public static boolean hasLocalUrl(Place place) {
        if(place == null) {
            return false;
        }
        
        String v = place.getExtras().getString(URL_KEY);
        return !(v == null || v.length() == 0);
    }
    
    /**
     * Store the description with markup tags stripped.
     */
    public static void setLocalDescription(Place place, String description) {
    	// A null description skips the stripping and is stored as null, which hasLocalDescription
    	// then reports as absent.
    	if(description != null) {
    		// Each pass removes the text from the first '<' to the first '>' after it and removes every
    		// other copy of it as well. For example, "Hi <b>there</b>" becomes "Hi there</b>" and
    		// then "Hi there". The loop stops once no '>' follows the first '<', so a lone '<' or '>'
    		// is kept.
    		while(description.contains("<") && description.indexOf(">", description.indexOf("<")) >= 0){
    			description = description.replace(description.substring(description.indexOf("<"), description.indexOf(">", description.indexOf("<"))+1), "");
    		}
    	}
    	// A description made only of tags, such as "<br>", is stored as an empty string, so
    	// hasLocalDescription returns false for it.
    	place.getExtras().putString(DESCRIPTION_KEY, description);
    }

    public static void setLocalEmail(Place place, String email) {
        place.getExtras().putString(EMAIL_KEY, email);
    }
    
    public static void setLocalHours(Place place, String hours) {
        place.getExtras().putString(HOURS_KEY, hours);
    }
    
    /**
     * The value goes under the general link key and is read back by getLocalLink; setReportLink
     * writes to the separate report link key.
     */
    public static void setLocalLink(Place place, String reportLink) {
        place.getExtras().putString(LINK_KEY, reportLink);
    }
    
    public static void setReportLink(Place place, String reportLink) {
        place.getExtras().putString(REPORT_LINK_KEY, reportLink);
    }

    public static void setLocalUrl(Place place, String url) {
        place.getExtras().putString(URL_KEY, url);
    }
}
