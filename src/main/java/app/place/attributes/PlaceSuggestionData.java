/*
 * Static helpers that keep four search-suggestion strings (type, subtype, tag and term) in a
 * Place's extras under "suggestion." keys. Getters return null when the place, its extras or the
 * key is missing. Setters write directly and need a non-null place with extras. applyClassLoader
 * changes how those extras unmarshal parceled values.
 */
package app.place.attributes;

import android.content.Context;
import android.os.Bundle;

import com.garmin.android.obn.client.location.Place;

public class PlaceSuggestionData {

    private static final String SEARCH_TYPE_KEY = "suggestion.searchtype";
    private static final String SEARCH_SUBTYPE_KEY = "suggestion.searchsubtype";
    private static final String SEARCH_TAG_KEY = "suggestion.searchtag";
    private static final String SEARCH_TERM_KEY = "suggestion.searchterm";

    /**
     * Each getter runs the same checks: null place, then null extras. It falls back to null, and
     * it also returns null when the key holds a non-String value.
     */
    public static String getSearchTerm(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(SEARCH_TERM_KEY);
            }
        }
        return null;
    }

    public static String getSearchSubtype(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(SEARCH_SUBTYPE_KEY);
            }
        }
        return null;
    }

    public static String getSearchTag(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(SEARCH_TAG_KEY);
            }
        }
        return null;
    }

    public static String getSearchType(Place place) {
        if (place != null) {
            Bundle bundle = place.getExtras();
            if (bundle != null) {
                return bundle.getString(SEARCH_TYPE_KEY);
            }
        }
        return null;
    }

    // lets the extras unparcel classes from the app's class loader
    public static void applyClassLoader(Context context, Place place) {
        // Must run before the first read of an app-defined Parcelable from extras that arrived
        // parceled, since a Bundle unparcels on first access. A null context or place throws
        // NullPointerException.
        place.getExtras().setClassLoader(context.getClassLoader());
    }

    /**
     * Passing null stores a null mapping, which getSearchSubtype then returns as null.
     */
    public static void setSearchSubtype(Place place, String value) {
        place.getExtras().putString(SEARCH_SUBTYPE_KEY, value);
    }

    public static void setSearchTag(Place place, String value) {
        place.getExtras().putString(SEARCH_TAG_KEY, value);
    }

    public static void setSearchTerm(Place place, String value) {
        place.getExtras().putString(SEARCH_TERM_KEY, value);
    }

    public static void setSearchType(Place place, String value) {
        place.getExtras().putString(SEARCH_TYPE_KEY, value);
    }

}
