package app.place.attributes;

import android.os.BaseBundle;
import android.os.Bundle;

import com.garmin.android.obn.client.location.Place;

/**
 * Stars and the average rating live under separate keys, and hasRating checks only the average.
 */
public class PlaceRating {
    
    public static final String RATING_KEY = "android.location.Rating";
    public static final String RATING_STARS_KEY = "android.location.Rating.Stars";
    
    public static int getRatingStars(Place place) {
        if(place == null) {
            return 0;
        }
        
        BaseBundle bundle = place.getExtras();
        if(bundle != null) {
            // An absent star count reads as 0, the same as a null place.
            return bundle.getInt(RATING_STARS_KEY);
        } else {
            return 0;
        }
    }

    public static float getRating(Place place) {
        if(place == null) {
            return 0.0f;
        }
        
        Bundle bundle = place.getExtras();
        if(bundle != null) {
            // An absent rating reads as 0.0f, the same as a null place, so a real zero cannot be
            // told from a missing one without hasRating.
            return bundle.getFloat(RATING_KEY);
        } else {
            return 0.0f;
        }
    }
    
    /**
     * @param place Place to check for a rating.
     * @return True if a rating is available.
     */
    public static boolean hasRating(Place place) {
        return place.getExtras().containsKey(RATING_KEY);
    }
    
    /**
     * Set the star rating for this place. If a rating already exists the prior 
     * value will be replaced.
     * 
     * @param place Place to set the rating on.
     * @param stars Star count of the rating.
     */
    public static void setRatingStars(Place place, int stars) {
        place.getExtras().putInt(RATING_STARS_KEY, stars);
    }
    
    /**
     * Set the average rating for this place. If a rating already exists the prior 
     * value will be replaced.
     * 
     * @param place Place to set the rating on.
     * @param rating Average rating for the place.
     */
    public static void setRating(Place place, float rating) {
        place.getExtras().putFloat(RATING_KEY, rating);
    }
}
