package com.garmin.android.apps.phonelink.access.gcs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Holds the action and extra names for the PND server change broadcast.
 */
public class PNDServerReceiver extends BroadcastReceiver {

    /**
     * Broadcast intent action for a PND server change.
     */
    public static final String ACTION_PND_SERVER_CHANGED = "action_pnd_server_changed";

    /**
     * Intent extra holding the PND server.
     */
    public static final String EXTRA_PND_SERVER = "extra_pnd_server";

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
