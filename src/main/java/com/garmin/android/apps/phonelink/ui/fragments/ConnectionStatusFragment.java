package com.garmin.android.apps.phonelink.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothShareService;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackManager;

/**
 * This is an abstract fragment class for Live Tracking connection state indicators that listen for
 * Bluetooth connect/disconnect events as well as Live Tracking connection events.
 *
 */

public abstract class ConnectionStatusFragment extends Fragment {
    private static final String TAG = LiveTrackStatusFragment.class.getSimpleName();

    private BluetoothConnectionReceiver sppReceiver;
    private TrackingSessionReceiver trackingReceiver;

    /**
     * Receivers are built once per fragment so the same instances registered in onResume can be
     * unregistered in onPause.
     */
    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sppReceiver = new BluetoothConnectionReceiver();
        trackingReceiver = new TrackingSessionReceiver();
    }

    /**
     * Mirrors onResume: each receiver must be unregistered from the source it was registered with,
     * the context for Bluetooth and LocalBroadcastManager for tracking.
     */
    @Override public void onPause() {
        super.onPause();

        getContext().unregisterReceiver(sppReceiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(trackingReceiver);
    }

    /**
     * Receivers are registered only while resumed, so broadcasts sent while paused are missed;
     * both states are re-read directly below after registering.
     */
    @Override public void onResume() {
        super.onResume();

        IntentFilter trackingFilter = new IntentFilter();
        trackingFilter.addAction("GCM_trackingSessionStartSuccess");
        trackingFilter.addAction("GCM_trackingSessionStopped");

        // Bluetooth connection events arrive as regular broadcasts not exported to other apps;
        // tracking events are in-process local broadcasts.
        getContext().registerReceiver(sppReceiver, BluetoothShareService.createConnectionFilter(), Context.RECEIVER_NOT_EXPORTED);
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(trackingReceiver, trackingFilter);

        setTrackingActive(LiveTrackManager.getInstance().isTracking());
        PhoneLinkApp app = PhoneLinkApp.getInstance();
        setBluetoothConnected(app.getConnectedDevice() != null);
    }

    /**
     * Set UI state based on whether Bluetooth is in use.
     * @param connected whether a Bluetooth client is connected
     */
    protected abstract void setBluetoothConnected(boolean connected);

    /**
     * Set UI state based on whether Live Tracking is actively in progress.
     * @param isActive whether a Live Tracking session is running
     */
    protected abstract void setTrackingActive(boolean isActive);


    /**
     * BroadcastReceiver to receive status of Bluetooth connection
     *
     */
    private class BluetoothConnectionReceiver extends BroadcastReceiver {
        @Override public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            new StringBuilder().append("Received action [").append(action).append("].");
            switch (action) {
                case "com.garmin.android.private.action.SPP_CLIENT_CONNECTED":
                case "com.garmin.android.private.action.SPP_CLIENT_DISCONNECTED":
                    // Both actions share one branch: CONNECTED gives true, DISCONNECTED gives
                    // false. Other actions are ignored.
                    setBluetoothConnected("com.garmin.android.private.action.SPP_CLIENT_CONNECTED".equals(action));
                    break;
            }

        }
    }

    /**
     * BroadcastReceiver to receive status of Live Tracking session
     */
    private class TrackingSessionReceiver extends BroadcastReceiver {

        @Override public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            new StringBuilder().append("Received action [").append(action).append("].");
            switch (action) {
                case "GCM_trackingSessionStartSuccess":
                case "GCM_trackingSessionStopped":
                    // Start success gives true and stopped gives false; other actions leave the
                    // state unchanged.
                    setTrackingActive("GCM_trackingSessionStartSuccess".equals(action));
                    break;
            }
        }
    }

}
