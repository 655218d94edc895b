/*
 * Static checks of Build.VERSION.SDK_INT against fixed platform levels; the private constructor
 * keeps the class from being instantiated.
 */
package com.garmin.android.apps.phonelink.util;

import android.os.Build;

/**
 * Platform-version checks for features that older releases lack.
 */
public final class ApiLevelUtil {
    private ApiLevelUtil() {
    }

    /** Thread-pool AsyncTask execution (API 11). */
    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    /** View click handling on full-screen photo pages (API 11). */
    public static boolean isApiLevelSupported() {
        // The same test as hasHoneycomb, under another name.
        return hasHoneycomb();
    }

    /** ActivityOptions launch animations (API 16). */
    public static boolean supportsActivityOptions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }
}
