/*
 * Notification state for when connected data is disabled: the title names a device and the dialog
 * asks the user to enable the feature. The title uses the device stored on the state, or else the
 * app's currently connected Bluetooth device. The dialog always uses the connected device and
 * falls back to a generic "this device" text. It offers an enable button and cancel, and is shown
 * under DIALOG_TAG.
 */
package com.garmin.android.apps.phonelink.model.notif;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.util.DialogUtils;

public class ConnectedDataDisabledState extends NotificationState {

    public static final String DIALOG_TAG = "connected_data_distabled";

    public ConnectedDataDisabledState(Context context) {
        super(context, context.getString(R.string.connected_data_disabled_title),
                R.drawable.liveicon_bluetooth_alert);
    }

    @Override
    public String getTitle() {
        String deviceName = null;

        // A device set with setDevice takes priority over the app's connected device.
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

        if (obj != null) {
            return context.getString(R.string.connected_data_disabled_title, deviceName);
        } else {
            // With no device at all, the unformatted title passed to the constructor is returned.
            return super.getTitle();
        }
    }

    @Override
    public void showDialog(AppCompatActivity activity) {
        String deviceName = null;
        BluetoothDevice btDevice = PhoneLinkApp.getInstance().getConnectedDevice();
        if (btDevice != null) {
            deviceName = btDevice.getName();
        }

        // Only the connected device is consulted here, not the one set on the state.
        if (btDevice == null) {
            deviceName = activity.getString(R.string.this_device);
        }

        String message = activity.getString(R.string.connected_data_disabled_message, deviceName);

        DialogUtils.showDialog(activity.getSupportFragmentManager(),
                DialogUtils.newOptionsDialog(activity.getString(R.string.connected_data_disabled_dialog_title), message,
                        activity.getString(R.string.enable_button), activity.getString(R.string.cancel), true),
                DIALOG_TAG);
    }

}
