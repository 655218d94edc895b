/*
 * Callback through which a setup flow reports which of four setup steps is now current.
 */
package com.garmin.android.apps.phonelink.access.ciq;

public interface ConnectIqSetupStepListener {

    enum SetupStep {
        GCM_SETUP,
        DEVICE_SELECTION,
        WATCH_APP_SETUP,
        INSTALL
    }

    void onSetupStepChanged(SetupStep setupStep);
}
