/*
 * Sends live tracking start and stop requests to the connected device and relays the results as
 * in-process broadcasts. The start and stop methods send requests through the active SppClient.
 * Results arrive as system broadcasts, and the receiver maps each one to a local broadcast with
 * its own action name. initialize must run before getInstance returns a usable object, because the
 * context it stores is used by every broadcast.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.android.apps.phonelink.access.bt.client.SppClient;
import com.garmin.android.apps.phonelink.access.bt.client.requests.LiveTrackStartRequest;
import com.garmin.android.apps.phonelink.access.bt.client.requests.LiveTrackStopRequest;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothWrapperService;
import com.garmin.android.util.TraceLog;

public class LiveTrackManager2 {
	

	/**
	 * Null until initialize runs.
	 */
	private static LiveTrackManager2 instance = null;
	private Context context;
	
	/**
	 * Each handled action becomes exactly one local broadcast, and actions not in the filter are
	 * ignored.
	 */
	private final BroadcastReceiver receiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			 String action = intent.getAction();
			 
			 if (GdiTrackingConstants.GdiBroadcastActions.ACTION_START_LIVE_TRACK_REQUEST_SENT.equals(action)) {
				 // Defaults to -1 when the status extra is missing, so listeners can tell it apart
				 // from a real status.
				 int responseStatus = intent.getIntExtra(GdiTrackingConstants.GdiBroadcastActions.EXTRA_LIVE_TRACK_RESPONSE_STATUS, -1);
				 boolean dataAvailable = intent.getBooleanExtra(GdiTrackingConstants.GdiBroadcastActions.EXTRA_LIVE_TRACK_RESPONSE_DATA_AVAILABLE, false);
				 sendTrackingResponse(responseStatus, dataAvailable);
			 }
			 else if (GdiTrackingConstants.GdiBroadcastActions.ACTION_START_LIVE_TRACK_REQUEST_NOT_SENT.equals(action)) {
                 broadcastAction("com.garmin.android.apps.connectmobile.gdiadapter.TrackingRequestInitiator.action.ACTION_FAILED_TO_SEND_MESSAGE");
			 }
			 else if (GdiTrackingConstants.GdiBroadcastActions.ACTION_STOP_LIVE_TRACK_REQUEST_SENT.equals(action)) {
                 broadcastAction("com.garmin.android.apps.connectmobile.gdiadapter.StopTrackingInitiator.action.ACTION_TRACKING_STOPPED");
			 }
			 else if (GdiTrackingConstants.GdiBroadcastActions.ACTION_STOP_LIVE_TRACK_REQUEST_NOT_SENT.equals(action)) {
                 broadcastAction("com.garmin.android.apps.connectmobile.gdiadapter.StopTrackingInitiator.action.ACTION_FAILED_TO_SEND_MESSAGE");
			 }
			 else if (GdiTrackingConstants.GdiBroadcastActions.ACTION_ON_STOP_LIVE_TRACK_REQUEST_RECEIVED.equals(action)) {
                 broadcastAction("com.garmin.android.apps.connectmobile.gdiadapter.StopTrackingInitiator.action.ACTION_STOP_TRACKING_REQUEST");
			 }
		
		}
	};
	
	
	/**
	 * The receiver is registered with RECEIVER_NOT_EXPORTED, so only broadcasts from this app
	 * reach it.
	 */
	private LiveTrackManager2(Context ctx) {
		this.context = ctx;
		
		IntentFilter filter = new IntentFilter();
		// Livetracking Actions
		filter.addAction(GdiTrackingConstants.GdiBroadcastActions.ACTION_START_LIVE_TRACK_REQUEST_SENT);
		filter.addAction(GdiTrackingConstants.GdiBroadcastActions.ACTION_START_LIVE_TRACK_REQUEST_NOT_SENT);
		filter.addAction(GdiTrackingConstants.GdiBroadcastActions.ACTION_STOP_LIVE_TRACK_REQUEST_SENT);
		filter.addAction(GdiTrackingConstants.GdiBroadcastActions.ACTION_STOP_LIVE_TRACK_REQUEST_NOT_SENT);
		filter.addAction(GdiTrackingConstants.GdiBroadcastActions.ACTION_ON_STOP_LIVE_TRACK_REQUEST_RECEIVED);
		
		ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
	}
	

	/**
	 * Copies the status and data flag into a Bundle under the keys listeners of the response
	 * action read.
	 */
	private void sendTrackingResponse(int statusCode, boolean dataAvailable){
		Bundle bundle = new Bundle();
		bundle.putInt("com.garmin.android.apps.connectmobile.gdiadapter.TrackingRequestInitiator.extra.EXTRA_NAME_RESPONSE_STATUS", statusCode);
		bundle.putBoolean("com.garmin.android.apps.connectmobile.gdiadapter.TrackingRequestInitiator.extra.EXTRA_NAME_RESPONSE_DATA_AVAILABLE", dataAvailable);
        broadcastActionWithExtras("com.garmin.android.apps.connectmobile.gdiadapter.TrackingRequestInitiator.action.ACTION_MESSAGE_SENT_RESPONSE", bundle);
	}
	
	/**
	 * Each call builds a new manager with its own registered receiver and replaces the stored
	 * instance.
	 */
	public static void initialize(Context ctx){
		instance = new LiveTrackManager2(ctx);
	}
	
	public static LiveTrackManager2 getInstance(){
		return instance;
	}

    /**
     * Returns true only when a connected client accepted the request without throwing; false when
     * there is no connected client or send threw. The device's answer arrives later through the
     * receiver.
     */
    public boolean startLiveTrack(String startTime, String sessionId, String deviceUnitId, int intervalInSeconds) {
        SppClient sppClient = BluetoothWrapperService.getActiveClient();
        if (sppClient != null && sppClient.isConnected()) {
            try {
                LiveTrackStartRequest request = new LiveTrackStartRequest(startTime, sessionId, deviceUnitId, intervalInSeconds);
                sppClient.send(request);
                return true;
            } catch (Exception e) {
                TraceLog.logDebug("StartLiveTrackRequest failed to send data to PND");
            }
        } else {
            TraceLog.logDebug("StartLiveTrackRequest PND not connected somehow");
        }
        return false;
    }

	
	/**
	 * Failures are only logged and nothing is returned; whether the stop was sent is reported
	 * later through the receiver's stop actions.
	 */
	public void stopLiveTrack() {
        SppClient sppClient = BluetoothWrapperService.getActiveClient();
        if (sppClient != null && sppClient.isConnected()) {
            try {
                LiveTrackStopRequest request = new LiveTrackStopRequest();
                sppClient.send(request);
            } catch (Exception e) {
                TraceLog.logDebug("StopLiveTrackRequest - failed to send data to PND");
            }
        } else {
            TraceLog.logDebug("StopLiveTrackRequest - PND not connected somehow");
        }
	}

    protected void broadcastAction(String action) {
        broadcastActionWithExtras(action, null);
    }

    /**
     * Extras may be null. LocalBroadcastManager keeps the Intent inside this process, apart from
     * the system receiver registered above.
     */
    protected void broadcastActionWithExtras(String action, Bundle extras) {
        final Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
