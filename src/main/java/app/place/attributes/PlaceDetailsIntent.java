/*
 * Holds the extras keys for a place's basic and advanced details intents, and stores the advanced
 * intent on a Place.
 */
package app.place.attributes;

import android.app.Activity;
import android.content.Intent;

import com.garmin.android.obn.client.location.Place;

/**
 * Utility class to get or assign Place details activity intents.
 */
public class PlaceDetailsIntent {

    public static final String ADVANCED_INTENT_KEY = 
        "com.garmin.android.location.LocationDetailsIntent.Advanced";
    
    public static final String BASIC_INTENT_KEY = 
        "com.garmin.android.location.LocationDetailsIntent.Basic";

    /**
     * Replaces any intent already stored under the advanced key; a null intent is stored as a null
     * value rather than removing the key.
     */
    public static final void setAdvancedIntent(Place place, Intent advancedIntent) {
        place.getExtras().putParcelable(ADVANCED_INTENT_KEY, advancedIntent);
    }

    public static void openBasicDetails(Place place, Activity activity, 
            String callbackIntentKey, int requestCode, int position) {
    }

    public static void openDetails(Place place, Activity activity) {
    }
}
