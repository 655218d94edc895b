/*
 * Maps local features to numeric ids and to the preference keys that store whether each feature is
 * on. Each constant's id picks its key in the constructor. fromId and parseAuthResponseLine turn
 * ids from outside, such as a "localFeature=N" line, back into constants, and clean sets every key
 * to false in the given preferences. Only the constructor, clean and the lookups use the key
 * constants; callers read a constant's key through getStringKey.
 */
package com.garmin.android.apps.phonelink.model;

import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Enumeration of local features.
 */
public enum LocalFeatureCategory {
    UNKNOWN(-1),
    CONNECT_IQ_ALERTS(0),
    LIVE_TRACK_RIDE(1),
    SMART_NOTIFICATIONS(2),
    LIVE_TRACK_DRIVE(3),
    VIRB_MOBILE(4),
    LIVE_TRACK_DISPATCH_AND_TRACK(5),
    LIMITED_SMART_NOTIFICATION(6),
    ZUMO_ROUTE_SHARING(7),
    ;

    private static final String CONNECT_IQ_ALERTS_KEY = "CONNECT_IQ_ALERTS_KEY";
    private static final String LIVE_TRACK_RIDE_KEY = "LIVE_TRACK_KEY";
    private static final String SMART_NOTIFICATIONS_KEY = "SMART_NOTIFICATIONS_KEY";
    private static final String LIVE_TRACK_DRIVE_KEY = "LIVE_TRACK_DRIVE_KEY";
    private static final String VIRB_MOBILE_KEY = "VIRB_MOBILE_KEY";
    private static final String LIVE_TRACK_DRIVE_DISPATCH_AND_TRACK_KEY = "LIVE_TRACK_DRIVE_DISPATCH_AND_TRACK_KEY";
    private static final String LIMITED_SMART_NOTIFICATION_KEY = "LIMITED_SMART_NOTIFICATION_KEY";
    private static final String ZUMO_ROUTE_SHARING_KEY = "ZUMO_ROUTE_SHARING_KEY";
    private  static final  String UNKNOWN_KEY = "UNKNOWN_KEY";

    private final int mId;
    private final String mStringKey;

    /**
     * Ids outside -1..7 are stored as -1, so such a constant reads as unknown. Every constant
     * declared here passes an in-range id, so the clamp never changes one of them.
     */
    LocalFeatureCategory(int featureId)
    {
        if ((featureId >= -1) && (featureId <= 7))
        {
            mId = featureId;
        }
        else
        {
            mId = -1;
        }

        // The switch runs on the clamped id, so its default branch is never reached by the
        // declared constants.
        switch (mId)
        {
            case -1:
                mStringKey = UNKNOWN_KEY;
                break;
            case 0:
                mStringKey = CONNECT_IQ_ALERTS_KEY;
                break;
            case 1:
                mStringKey = LIVE_TRACK_RIDE_KEY;
                break;
            case 2:
                mStringKey = SMART_NOTIFICATIONS_KEY;
                break;
            case 3:
                mStringKey = LIVE_TRACK_DRIVE_KEY;
                break;
            case 4:
                mStringKey = VIRB_MOBILE_KEY;
                break;
            case 5:
                mStringKey = LIVE_TRACK_DRIVE_DISPATCH_AND_TRACK_KEY;
                break;
            case 6:
                mStringKey = LIMITED_SMART_NOTIFICATION_KEY;
                break;
            case 7:
                mStringKey = ZUMO_ROUTE_SHARING_KEY;
                break;
            default:
                mStringKey = UNKNOWN_KEY;
        }
    }

    /**
     * Writes false under every constant's key, UNKNOWN_KEY included, in one editor. apply()
     * updates the in-memory preferences at once and writes to disk in the background, so it does
     * not report failure.
     */
    public static void clean(SharedPreferences sharedPreferences)
    {
        SharedPreferences.Editor sharedPreferencesEditor = sharedPreferences.edit();

        for (LocalFeatureCategory localFeatureCategory : values()) {
            sharedPreferencesEditor.putBoolean(localFeatureCategory.getStringKey(), false);
        }

        sharedPreferencesEditor.apply();
    }

    /**
     * This is a linear scan over values(); an id that matches no constant returns UNKNOWN rather
     * than null.
     */
    public static LocalFeatureCategory fromId(int id) {
        for (final LocalFeatureCategory category : values()) {
            if (category.getId()==id)
                return category;
        }

        return UNKNOWN;
    }

    /**
     * For example, "localFeature=2" gives SMART_NOTIFICATIONS and "LOCALFEATURE=99" gives UNKNOWN.
     * Null, empty or non-matching lines give null.
     */
    public static LocalFeatureCategory parseAuthResponseLine(String authResponseLine)
    {
        if (TextUtils.isEmpty(authResponseLine))
        {
            return null;
        }

        LocalFeatureCategory responseCategory = null;
        // A line with no "=" or with more than one "=" does not split into exactly two parts, so
        // the method returns null. Only the value is trimmed: "localFeature =2" fails the key
        // check and returns null.
        final String[] keyValuePair = authResponseLine.split("=");

        if ((keyValuePair.length == 2) && ("localFeature".equalsIgnoreCase(keyValuePair[0])))
        {
            final String idString = keyValuePair[1].trim();

            // A value that is not an integer, such as "localFeature=abc", makes parseInt throw
            // NumberFormatException out of this method.
            responseCategory = LocalFeatureCategory.fromId(Integer.parseInt(idString));
        }
        return responseCategory;
    }

    public int getId()
    {
        return mId;
    }

    public String getStringKey()
    {
        return mStringKey;
    }

    @Override
    public String toString() {
        return "LocalFeatureCategory{" +
                "mId=" + mId +
                ", mStringKey='" + mStringKey + '\'' +
                '}';
    }
}
