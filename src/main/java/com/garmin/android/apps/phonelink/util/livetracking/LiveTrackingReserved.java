/*
 * Declares an empty final class with no members or behavior.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

public final class LiveTrackingReserved {
}
