/*
 * Base for LiveTrack screens that track two states: whether a tracking session is running and
 * whether a device is connected. Two receivers are created in onCreate, registered in onResume and
 * unregistered in onPause. One is on the context, using BluetoothShareService's connection filter;
 * the other is on LocalBroadcastManager for session start and stop. Subclasses implement the two
 * callbacks: setConnected receives the tracking state and setSessionActive receives the
 * device-connection state.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothShareService;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackManager;

public abstract class LiveTrackStateBaseFragment extends Fragment {

    private static final String LOG_TAG = LiveTrackStatusFragment.class.getSimpleName();

    private class SessionStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            Log.d(LOG_TAG, "Received action [" + action + "].");

            switch (action) {
                case "GCM_trackingSessionStartSuccess":
                case "GCM_trackingSessionStopped":
                    // Start maps to true and stop to false, so both actions share one call.
                    setConnected(action.equals("GCM_trackingSessionStartSuccess"));
                    break;

                default:
                    break;
            }
        }
    }

    private class ConnectionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            Log.d(LOG_TAG, "Received action [" + action + "].");

            switch (action) {
                case "com.garmin.android.private.action.SPP_CLIENT_CONNECTED":
                case "com.garmin.android.private.action.SPP_CLIENT_DISCONNECTED":
                    // Client connected maps to true and disconnected to false.
                    setSessionActive(action.equals("com.garmin.android.private.action.SPP_CLIENT_CONNECTED"));
                    break;

                default:
                    break;
            }
        }
    }

    private ConnectionReceiver connectionReceiver;
    private SessionStateReceiver sessionReceiver;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        connectionReceiver = new ConnectionReceiver();
        sessionReceiver = new SessionStateReceiver();
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter sessionIntentFilter = new IntentFilter();
        sessionIntentFilter.addAction("GCM_trackingSessionStartSuccess");
        sessionIntentFilter.addAction("GCM_trackingSessionStopped");

        // Registered on the context rather than LocalBroadcastManager, so it gets app-wide
        // broadcasts matching the Bluetooth filter; onPause must unregister it there too.
        getContext().registerReceiver(connectionReceiver, BluetoothShareService.createConnectionFilter());
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(sessionReceiver, sessionIntentFilter);

        // Current states are pushed right after registering, so changes that happened while paused
        // still reach the subclass.
        setConnected(LiveTrackManager.getInstance().isTracking());
        setSessionActive(PhoneLinkApp.getInstance().getConnectedDevice() != null);
    }

    @Override
    public void onPause() {
        super.onPause();

        getContext().unregisterReceiver(connectionReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(sessionReceiver);
    }

    protected abstract void setSessionActive(boolean active);
    protected abstract void setConnected(boolean connected);
}
