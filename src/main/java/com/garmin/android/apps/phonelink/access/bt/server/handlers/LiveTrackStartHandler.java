/*
 * Answers the device's request to start Live Track with the session name, session id and tracker
 * id as a form-encoded line. If Live Track consent isn't granted, it replies 204 at once. If
 * tracking isn't running, the request thread joins an active session or starts one, then blocks on
 * a latch. The latch is released by a local-broadcast receiver on start success or failure, or by
 * a 5-second timeout posted to the main looper. The receiver and timeout write instance fields
 * that handle reads after the wait, so resetState must run first on each call.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;
import com.garmin.android.apps.phonelink.activities.gdpr.model.ConsentStateType;
import com.garmin.android.apps.phonelink.util.PreferenceHelper;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackManager;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSession;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSettingsManager;
import com.garmin.android.apps.phonelink.util.livetracking.LivetrackInitiatorEnum;
import com.garmin.android.obn.client.GarminMobileApplication;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;

public class LiveTrackStartHandler implements RequestHandler2 {
	private static final String TAG = "l";
	private static final String CRLF = "\r\n";

	/**
	 * These fields are written by the receiver on the main thread and read by handle once the
	 * latch is released.
	 */
	private String remoteSessionId = "";
	private String trackerId = "";
	private String sessionName = "";
	private String lastAction;
	private static final int TIMEOUT_MS = 5000;
	private CountDownLatch sessionLatch;
	private Handler handler;

	/**
	 * Clears values left by an earlier call on this instance, so a stale start-failure action or
	 * stale ids aren't reported.
	 */
	private void resetState() {
		lastAction = null;
		remoteSessionId = "";
		trackerId = "";
		sessionName = "";
	}

	public LiveTrackStartHandler() {
		handler = new Handler(Looper.getMainLooper());
	}
	
	/**
	 * Needs a session with at least one id and uses the first one. The name comes from the session
	 * and the tracker id from settings. It returns true only when all three are non-empty. The
	 * fields are overwritten before that check, even when it fails.
	 */
	private boolean applySession(LiveTrackSession session) {
		boolean returnVal = false;

		if (session != null && session.getSessionIds() != null && !session.getSessionIds().isEmpty()) {
			remoteSessionId = (String) session.getSessionIds().get(0);
			sessionName = session.getSessionName();
			trackerId = LiveTrackSettingsManager.getTrackerId();

			if (!TextUtils.isEmpty(remoteSessionId) && !TextUtils.isEmpty(sessionName)
					&& !TextUtils.isEmpty(trackerId)) {
				returnVal = true;
			}
		}
		
		return returnVal;
	}
	
	private void registerReceiver() {
		IntentFilter broadcastActionFilter = new IntentFilter();
		broadcastActionFilter.addAction("GCM_trackingSessionStartSuccess");
		broadcastActionFilter.addAction("GCM_trackingSessionStartFail");
		broadcastActionFilter.addAction("GCM_trackingSessionStoppingNeedConsent");
		broadcastActionFilter.addAction("GCM_trackingSessionStopped");

		LocalBroadcastManager.getInstance(GarminMobileApplication.getAppContext()).registerReceiver(sessionReceiver, broadcastActionFilter);
	}
	
	private void unregisterReceiver() {
		LocalBroadcastManager.getInstance(GarminMobileApplication.getAppContext()).unregisterReceiver(sessionReceiver);
	}

	@Override
	public InputStream handle(Context context, HttpRequest httpRequest) throws Exception {
		resetState();

		// Any consent state other than GRANTED, including one that can't be mapped, ends with 204
		// before any tracking starts.
		ConsentStateType consentType = ConsentStateType.getByValue(PreferenceHelper.getLiveTrackConsent(context));
		if (consentType != ConsentStateType.GRANTED) {
			return new ByteArrayInputStream(ResponseBuilder.buildResponse(204, "Consent not accepted")
					.getBytes());
		}

		// When tracking is already running there is no wait, and the reply is built straight from
		// the current session.
		if (!LiveTrackManager.getInstance().isTracking()) {
			if (LiveTrackManager.getInstance().isSessionActive()) {
				// If we have an active session, simply block until it
				// gets populated with the values we need
				sessionLatch = new CountDownLatch(1);
				handler.postDelayed(timeoutRunnable, TIMEOUT_MS);
				registerReceiver();
				// await blocks the calling thread until the receiver or timeout counts down. Both
				// run on the main looper, so handle has to be called off the main thread or the
				// wait never ends.
				sessionLatch.await();
            }
            else {				
				// There is no active session, start a new one and wait
                sessionLatch = new CountDownLatch(1);
				// The receiver is registered before startTracking, so a start broadcast sent right
				// away isn't missed.
				registerReceiver();
				handler.postDelayed(timeoutRunnable, TIMEOUT_MS);
				LiveTrackManager.getInstance().startTracking(LivetrackInitiatorEnum.PND);
				sessionLatch.await();
            }
        }

		unregisterReceiver();

		int iRespCode;
		String messageBody;
		// Only an explicit start-failure broadcast gives this message. A timeout leaves lastAction
		// null and falls through to applySession.
		if(!TextUtils.isEmpty(lastAction) && lastAction.equals("GCM_trackingSessionStartFail")) {
			iRespCode = HttpURLConnection.HTTP_NO_CONTENT;
			messageBody = "Start Track Session failed";
		} else if (applySession(LiveTrackManager.getInstance().getSession())) {
			iRespCode = HttpURLConnection.HTTP_OK;
			// The body sends the values applySession read from the manager's session, not the
			// extras the receiver copied.
			messageBody = buildSessionResponse(sessionName, remoteSessionId, trackerId);
			Log.d(TAG, "sending data");
		} else {
			iRespCode = HttpURLConnection.HTTP_NO_CONTENT;
			messageBody = "Invalid Live Track session data";
		}

		// announce that an activity was started on the device
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("GCM_activityStartedOnDevice") );
		return new ByteArrayInputStream(ResponseBuilder.buildResponse(iRespCode, messageBody).getBytes());
	}

	 /**
	  * Each value is URL-encoded and the line ends in CRLF. For example name "My Ride", id "a1",
	  * tracker "t9" give "sessionName=My+Ride&sessionId=a1&trackerId=t9\r\n".
	  */
	 private static String buildSessionResponse(String sessionName, String remoteSessionId, String trackerId) {
	    	StringBuilder resp = new StringBuilder();	
	    	resp.append(String.format(
					Locale.US,
					"sessionName=%s&sessionId=%s&trackerId=%s",
					URLEncoder.encode(sessionName),
					URLEncoder.encode(remoteSessionId),
					URLEncoder.encode(trackerId)));
	    	resp.append(CRLF);
	    	return resp.toString();
	    }

	 /*
	  * Receives the live track session broadcasts registered in registerReceiver()
	  */
	private final BroadcastReceiver sessionReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// lastAction is recorded for all four registered actions, but only the start success
			// and failure cases release the latch or cancel the timeout.
			lastAction = intent.getAction();
			Log.d(TAG, "mLiveTrackServiceBroadcastReceiver: received action [" + lastAction + "]");
			switch (lastAction) {
				case "GCM_trackingSessionStartSuccess":
		            remoteSessionId = intent.getStringExtra("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_SESSION_ID");
		            trackerId = intent.getStringExtra("com.garmin.android.gdi.EXTRA_TRACKER_ID");
		            sessionName = intent.getStringExtra("com.garmin.android.gdi.EXTRA_SESSION_NAME");
					// Removing the timeout stops it from logging a timeout or counting down a
					// later latch after the wait is already over.
					handler.removeCallbacks(timeoutRunnable);
					if (sessionLatch != null) {
						sessionLatch.countDown();
					}
					break;
				case "GCM_trackingSessionStartFail":
					handler.removeCallbacks(timeoutRunnable);
					if (sessionLatch != null) {
					    sessionLatch.countDown();
					}
					break;
				default:
					Log.d(TAG, "Fix me developer! Why are you registering action [" + lastAction + "]"
							+ ", but not handling it in mLiveTrackServiceBroadcastReceiver?");
					break;
			}
		}
	};
	
	/**
	 * Counts down only while the latch is still held, so firing after a broadcast has released it
	 * changes nothing.
	 */
	private Runnable timeoutRunnable = new Runnable() {
		@Override
		public void run() {
			if (sessionLatch != null && sessionLatch.getCount() > 0) {
				Log.d(TAG, "Timeout expired waiting for START_TRACK_SESSION broadcast");
				sessionLatch.countDown();
			}
		}
	};
}
