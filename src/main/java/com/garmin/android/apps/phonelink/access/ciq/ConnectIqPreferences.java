/*
 * Remembers the chosen device in default shared preferences by identifier only; reading it back
 * rebuilds a ConnectIqDevice with an empty name.
 */
package com.garmin.android.apps.phonelink.access.ciq;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

public class ConnectIqPreferences {


    public static final String DEVICE_IDENTIFIER_KEY = "ciq_device_identifier";

    public static ConnectIqDevice getDevice(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // -1 when nothing was saved; getDevice never returns null, so callers must check the
        // identifier instead.
        long identifier = preferences.getLong(DEVICE_IDENTIFIER_KEY, -1);

        return new ConnectIqDevice(identifier, "");
    }

    public static void saveDevice(Context context, ConnectIqDevice device) {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putLong(DEVICE_IDENTIFIER_KEY, device.getDeviceIdentifier()).apply();
    }
}
