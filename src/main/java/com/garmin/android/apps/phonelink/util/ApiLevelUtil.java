package com.garmin.android.apps.phonelink.util;

import android.os.Build;

/**
 * Platform features that the image screens use only where the running API level has them.
 */
public final class ApiLevelUtil {
    private ApiLevelUtil() {
    }

    /** Click-through on the full-size photos (API 11). */
    public static boolean isApiLevelSupported() {
        return hasHoneycomb();
    }

    /** Scale-up activity animations (API 16). */
    public static boolean supportsActivityOptions() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN;
    }

    public static boolean hasHoneycomb() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }
}
