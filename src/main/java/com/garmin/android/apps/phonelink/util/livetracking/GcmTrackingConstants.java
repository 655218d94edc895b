/*
 * Defines the string keys and action names for live tracking messages, each built from the shared
 * prefix, plus a one-day duration in milliseconds and a fixed code. Implementing or referencing
 * the interface gives access to the constants; there are no methods or state.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

public interface GcmTrackingConstants {
    /**
     * The prefix is referenced before its declaration, which is legal because it is a qualified
     * name to a compile-time constant, so every concatenation here is folded to its final text.
     */
    public static final String TRACKING_SESSION_STOPPED = GcmTrackingConstants.GCM_PREFIX + "trackingSessionStopped";
    public static final String TRACKING_DEBUG = GcmTrackingConstants.GCM_PREFIX + "trackingDebug";
    public static final String TRACKING_EXTEND_COUNDOWN_TICK = GcmTrackingConstants.GCM_PREFIX + "BROADCAST_TRACKING_EXTEND_COUNDOWN_TICK";
    public static final String TRACKING_SESSION_STOPPING_NEED_CONSENT = GcmTrackingConstants.GCM_PREFIX + "trackingSessionStoppingNeedConsent";
    public static final String EXTRA_TIME_REMAINING = GcmTrackingConstants.GCM_PREFIX + "EXTRA_TIME_REMAINING";
    public static final String EXTRA_TRACKING_SESSION_STOPPED_HOW = GcmTrackingConstants.GCM_PREFIX + "extraTrackingSessionStoppedHow";
    public static final String EXTRA_TRACKING_SESSION_STOPPED_DEVICE_UNIT_ID = GcmTrackingConstants.GCM_PREFIX + "extraTrackingSessionStoppedHowDeviceUnitID";
    public static final String BROADCAST_GFDI_START_TRACKING_RESPONSE_SUCCESS = GcmTrackingConstants.GCM_PREFIX + "broadcastGFDIStartTrackingRequestResponseSuccess";
    public static final String BROADCAST_GFDI_START_TRACKING_RESPONSE_FAIL = GcmTrackingConstants.GCM_PREFIX + "broadcastGFDIStartTrackingRequestResponseFail";
    /**
     * Changing this value renames every prefixed key in this interface at once.
     */
    public static final String GCM_PREFIX = "GCM_";
    /**
     * The product is computed in int arithmetic: 24 * 60 * 60 * 1000 = 86,400,000, which fits in
     * an int before widening to long.
     */
    public static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
    public static final String EXTRA_NAME_DEBUG_MSG = GcmTrackingConstants.GCM_PREFIX + "extraNameDebugMsg";
    public static final String TRACKING_SESSION_STOPPING = GcmTrackingConstants.GCM_PREFIX + "trackingSessionStopping";
    public static final String ACTIVITY_STARTED_ON_DEVICE = GcmTrackingConstants.GCM_PREFIX + "activityStartedOnDevice";
    public static final String TRACKING_SESSION_START_SUCCESS = GcmTrackingConstants.GCM_PREFIX + "trackingSessionStartSuccess";
    public static final String TRACKING_SESSION_START_FAIL = GcmTrackingConstants.GCM_PREFIX + "trackingSessionStartFail";
    public static final String UPLOAD_TRACKING_DATA = GcmTrackingConstants.GCM_PREFIX + "uploadTrackingData";
    public static final String UPLOAD_TRACKING_DATA_SUCCESS = GcmTrackingConstants.GCM_PREFIX + "uploadTrackingDataSuccess";
    public static final String UPLOAD_TRACKING_DATA_FAIL = GcmTrackingConstants.GCM_PREFIX + "uploadTrackingDataFail";
    public static final String TRACKING_CODE = "105";
    public static final String EXTRA_DRAWER_NEEDED = GcmTrackingConstants.GCM_PREFIX + "extra_drawer_needed";

}
