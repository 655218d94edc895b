package com.garmin.android.apps.phonelink.activities.email;

/**
 * Listener for when the send button is pressed within the preview window.
 */
public interface EmailSendListener {
    /**
     * Called on the main thread when the preview's send button is clicked.
     */
    void onSendRequested();
}
