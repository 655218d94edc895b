package app.place.attributes;

import com.garmin.android.obn.client.location.Place;

/**
 * Utility class to check or mark a Place as a favorite.
 */
public class PlaceFavorite {
    
    private static final String FAVORITE_KEY = "is_favorite";

    /**
     * @param place
     * @return true if place is marked as a favorite, else false.
     */
    public static boolean isFavorite(Place place) {
        // getBoolean returns false when the key is absent, so a place that was never marked is not
        // a favorite.
        return place.getExtras().getBoolean(FAVORITE_KEY);
    }

    /**
     * Mark a place as a favorite.
     * 
     * @param place
     */
    public static void setFavorite(Place place) {
        // Always stores true.
        place.getExtras().putBoolean(FAVORITE_KEY, true);
    }
}
