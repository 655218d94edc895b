package com.garmin.android.apps.phonelink.util;

import android.content.Context;
import android.text.TextUtils;

import com.garmin.android.obn.client.location.Place;

/**
 * PlaceMatcher matches address or coordinate text strings that represent a Place with the Place
 * object
 */
public class PlaceMatcher {
    /**
     * Helper method checking if two coordinates match. Returns true if the text contains the
     * characters at positions 1 to 3 of both the latitude and the longitude string.
     */
    public static boolean matchesCoordinates(Place place, String coordinateMatchingString) {
        String latitudeString = String.valueOf(place.getLatitudeDegrees());
        String longitudeString = String.valueOf(place.getLongitudeDegrees());

        // A zero latitude or longitude is treated as no position, so such a place never matches.
        if (TextUtils.isEmpty(latitudeString) || TextUtils.isEmpty(longitudeString) ||
                place.getLatitudeDegrees() == 0 || place.getLongitudeDegrees() == 0) {
            return false;
        }

        if (latitudeString.length() < 4 || longitudeString.length() < 4) {
            return false;
        }

        // Keeps the characters at index 1 to 3, skipping the first one: 38.8951 gives "8.8" and
        // -77.0364 gives "77.".
        latitudeString = latitudeString.substring(1, 4);
        longitudeString = longitudeString.substring(1, 4);

        return coordinateMatchingString.contains(latitudeString)
                && coordinateMatchingString.contains(longitudeString);
    }

    /**
     * Determins if a display string matches a given place.
     * @param place given place to determine match
     * @param context context to pull formatted strings
     * @return true if match, false if no match
     */
    public static boolean matchesDisplayText(Place place, Context context) {
        // The exact coordinates text is tried first; the three-character test is the looser
        // fallback.
        String formattedDisplayString = place.getDescription2(context);

        // check string against coordinates text first
        if (formattedDisplayString.contains(place.getCoordinatesText(context))) {
            return true;
        } else {
            // match against coordinates
            return matchesCoordinates(place, formattedDisplayString);
        }
    }

    /**
     * Checks if a formatted address matches its coordinates.
     *
     * @param place Given place to check.
     */
    public static boolean matchesFormattedAddress(Place place) {
        // Same test against the title; matchesAddress runs it against the label.
        String formattedAddress = place.getTitle();
        return matchesCoordinates(place, formattedAddress);
    }

    /**
     * Checks if an address's coordinates match.
     *
     * @param place Given place to check.
     */
    public static boolean matchesAddress(Place place) {
        String address = place.getLabel();
        return matchesCoordinates(place, address);
    }
}
