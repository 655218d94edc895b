/*
 * Notification state for an active Bluetooth connection. getTitle names the device stored on the
 * state, or the app's connected device when none is stored, and uses a plain connected text when
 * neither exists. showDialog builds an informational dialog with a single okay button from the
 * connected device's name.
 */
package com.garmin.android.apps.phonelink.model.notif;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.util.DialogUtils;

public class ConnectedState extends NotificationState {

    public ConnectedState(Context context) {
        super(context, context.getString(R.string.bluetooth_connected_paired), R.drawable.liveicon_bluetooth);
    }

    @Override
    public String getTitle() {
        String deviceName = null;

        Object obj = getDevice();
        if (obj == null) {
            obj = PhoneLinkApp.getInstance().getConnectedDevice();
        }

        if (obj != null) {
            if (obj instanceof BluetoothDevice) {
                deviceName = ((BluetoothDevice)obj).getName();
            } else {
                deviceName = obj.toString();
            }
        }

        // getTitle never returns the constructor title; with no device it switches to the plain
        // connected string.
        if (obj != null) {
            return context.getString(R.string.bluetooth_connected_paired, deviceName);
        } else {
            return context.getString(R.string.bluetooth_connected);
        }
    }

    @Override
    public void showDialog(AppCompatActivity activity) {
        String deviceName = null;
        BluetoothDevice btDevice = PhoneLinkApp.getInstance().getConnectedDevice();
        if (btDevice != null) {
            deviceName = btDevice.getName();
        }

        if (btDevice == null) {
            // A missing connected device still gives a readable message by substituting the "this
            // device" text.
            deviceName = activity.getString(R.string.this_device);
        }

        String message = activity.getString(R.string.bluetooth_connected_message, deviceName);

        // Unlike the other states, it uses a single button label and a null tag.
        DialogUtils.showDialog(activity.getSupportFragmentManager(),
                DialogUtils.newOptionsDialog(activity.getString(R.string.bluetooth_connected),
                        message, activity.getString(R.string.okay), true), null);
    }
}
