/*
 * Turns Connect IQ app-info lookups into setup steps for a ConnectIqSetupStepListener. An app
 * reported as installed moves the flow on to watch-app setup. A not-installed report, a null app
 * or any other status sends it back to device selection.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import com.garmin.android.apps.phonelink.access.ciq.ConnectIqSetupStepListener;
import com.garmin.android.connectiq.ConnectIQ;
import com.garmin.android.connectiq.IQApp;

public class ConnectIqSetupCallback implements ConnectIQ.IQApplicationInfoListener {

    private ConnectIqSetupStepListener listener;

    /**
     * The listener must be non-null, since both callbacks call it directly.
     */
    public ConnectIqSetupCallback(ConnectIqSetupStepListener listener) {
        this.listener = listener;
    }

    @Override
    public void onApplicationNotInstalled(String appId) {
        listener.onSetupStepChanged(ConnectIqSetupStepListener.SetupStep.DEVICE_SELECTION);
    }

    @Override
    public void onApplicationInfoReceived(IQApp app) {
        if (app != null && app.getStatus() == IQApp.IQAppStatus.INSTALLED) {
            listener.onSetupStepChanged(ConnectIqSetupStepListener.SetupStep.WATCH_APP_SETUP);
        } else {
            // Missing or not installed app: send the user back to device selection
            listener.onSetupStepChanged(ConnectIqSetupStepListener.SetupStep.DEVICE_SELECTION);
        }
    }
}
