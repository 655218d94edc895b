/*
 * The callback contract between the live-track screens and their host, with an enum naming each
 * step.
 */
package com.garmin.android.apps.phonelink.ui.handler;

/**
 * Host of the live-track screens. Each screen reports here when its step is done, and the host
 * shows the screen of the next step.
 */
public interface LiveTrackListener {

    /**
     * Declared in step order, from choosing a user name to the ended session.
     */
    enum LiveTrackStep {
        USERNAME,
        INVITE,
        RUNNING,
        ENDED
    }

    void onStepFinished(LiveTrackStep step);
}
