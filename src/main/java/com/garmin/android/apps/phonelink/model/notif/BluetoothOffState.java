/*
 * Notification state shown when Bluetooth is off, with a fixed title and alert icon; its dialog
 * offers a settings button and cancel and is shown under its own tag.
 */
package com.garmin.android.apps.phonelink.model.notif;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.util.DialogUtils;

public class BluetoothOffState extends NotificationState {

    public static final String DIALOG_TAG = "bluetooth_off";

    public BluetoothOffState(Context context) {
        super(context, context.getString(R.string.bluetooth_off), R.drawable.liveicon_bluetooth_alert);
    }

    @Override
    public void showDialog(AppCompatActivity activity) {
        // Passes string resource ids rather than resolved strings, so the dialog builder looks up
        // the texts with the activity.
        DialogUtils.showDialog(activity.getSupportFragmentManager(),
                DialogUtils.newOptionsDialog(activity, R.string.bluetooth_off, R.string.bluetooth_off_message,
                        R.string.settings, R.string.cancel, true), DIALOG_TAG);
    }
}
