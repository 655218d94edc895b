package com.garmin.android.apps.phonelink.util.livetracking;

/**
 * Ordinals are sent in the stopped broadcast, so reordering constants changes the values receivers
 * see.
 */
public enum LiveTrackSessionEndedHowEnum {
    FROM_APP_USER_STOPPED_TRACKING,
    FROM_APP_MAX_DURATION_REACHED,
    /** This means the device notified us */
    FROM_DEVICE_USER_STOPPED_TRACKING,
    FROM_APP_ERROR_NO_PND
}
