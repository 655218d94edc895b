/*
 * Defines the action and extra names for tracking-message broadcasts; each is PREFIX followed by
 * an "action." or "extra." suffix, so senders and receivers that use these constants build
 * identical strings.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

/**
 * Broadcasts associated with tracking.
 *
 */
public class TrackingBroadcasts {

	/* public */
	public static final String PREFIX = "com.garmin.android.apps.connectmobile.gdiadapter.TrackingRequestInitiator.";
	
	public class BroadcastActions
	{
		public static final String ACTION_FAILED_TO_SEND_MESSAGE = PREFIX + "action.ACTION_FAILED_TO_SEND_MESSAGE";
		public static final String ACTION_MESSAGE_SENT_RESPONSE  = PREFIX + "action.ACTION_MESSAGE_SENT_RESPONSE";
		public static final String EXTRA_NAME_RESPONSE_STATUS    = PREFIX + "extra.EXTRA_NAME_RESPONSE_STATUS";
		public static final String EXTRA_NAME_RESPONSE_DATA_AVAILABLE   = PREFIX + "extra.EXTRA_NAME_RESPONSE_DATA_AVAILABLE";
	};
}
