/*
 * Notification state for a missing data connection. getTitle names the stored device or the app's
 * connected device, and uses the details title when neither is present. showDialog shows a fixed
 * dialog with a settings button and cancel under DIALOG_TAG.
 */
package com.garmin.android.apps.phonelink.model.notif;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.util.DialogUtils;

public class NoDataConnectionState extends NotificationState {

    public static final String DIALOG_TAG = "no_data_connection";

    public NoDataConnectionState(Context context) {
        super(context, context.getString(R.string.no_data_connection_title),
                R.drawable.liveicon_bluetooth_alert);
    }

    @Override
    public String getTitle() {
        String deviceName = null;

        // A device set on the state is used first; the app's connected device is only a fallback.
        Object obj = getDevice();
        if (obj == null) {
            obj = PhoneLinkApp.getInstance().getConnectedDevice();
        }

        if (obj != null) {
            // Bluetooth devices are named by getName; any other object is named by its toString
            // text.
            if (obj instanceof BluetoothDevice) {
                deviceName = ((BluetoothDevice)obj).getName();
            } else {
                deviceName = obj.toString();
            }
        }

        String title = null;
        if (obj != null) {
            title = context.getString(R.string.no_data_connection_title, deviceName);
        } else {
            title = context.getString(R.string.no_data_connection_details_title);
        }

        // The constructor title is returned only when the chosen string is null.
        return title == null ? super.getTitle() : title;
    }

    @Override
    public void showDialog(AppCompatActivity activity) {
        DialogUtils.showDialog(activity.getSupportFragmentManager(),
                DialogUtils.newOptionsDialog(activity, R.string.no_data_connection_details_title,
                        R.string.no_data_connection_details_message, R.string.settings, R.string.cancel, true),
                DIALOG_TAG);
    }

}
