/*
 * Provides an empty static hook that runs before a notification channel is built.
 */
package com.garmin.android.apps.phonelink.access.bt.server;

public final class ForegroundHelper {
    public static void prepare() {
    }
}
