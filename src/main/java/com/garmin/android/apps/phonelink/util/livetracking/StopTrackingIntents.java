/*
 * Defines the stop-tracking intent action strings, each built by appending an action suffix to
 * PACKAGE_PREFIX, so senders and receivers must use these same constants for their actions to
 * match.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

public class StopTrackingIntents {
    public static final String PACKAGE_PREFIX = "com.garmin.android.apps.connectmobile.gdiadapter.StopTrackingInitiator.";

    public class StopTrackingActions {
        public static final String ACTION_TRACKING_STOPPED = PACKAGE_PREFIX + "action.ACTION_TRACKING_STOPPED";

        public static final String ACTION_STOP_TRACKING_REQUEST = PACKAGE_PREFIX + "action.ACTION_STOP_TRACKING_REQUEST";

        public static final String ACTION_FAILED_TO_SEND_MESSAGE = PACKAGE_PREFIX + "action.ACTION_FAILED_TO_SEND_MESSAGE";
    }
}
