/*
 * Notification state for when no Bluetooth connection exists. Its title names the stored device,
 * or else how long ago the last connection was, read from the default shared preferences. If no
 * timestamp is stored, the title asks the user to finish setup and the state remembers that.
 * showDialog then either launches the first-time setup activity or shows an instructions dialog
 * with the time since the last connection, so getTitle must run before showDialog for the setup
 * branch to be taken.
 */
package com.garmin.android.apps.phonelink.model.notif;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.activities.FirstTimeStartup;
import com.garmin.android.apps.phonelink.util.DialogUtils;
import com.garmin.android.apps.phonelink.util.IntervalFormatter;

import java.util.Date;

public class NoBluetoothConnectionState extends NotificationState {

    public static final String DIALOG_TAG = "no_bluetooth_connection";

    /**
     * Set only by getTitle when no last-connection timestamp is stored and never cleared in this
     * class; decides which branch showDialog takes.
     */
    private boolean needsFirstTimeSetup;

    public NoBluetoothConnectionState(Context context) {
        super(context, context.getString(R.string.no_bluetooth_connection), R.drawable.no_connection);
    }

    /**
     * Returns the time between the stored timestamp and now as formatted by IntervalFormatter, or
     * the "moment ago" text when the key is missing, which reads as -1.
     */
    private String formatLastConnection() {
        String lastConnection = null;

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        long tmpValue =  prefs.getLong("last.connection.timestamp", -1L);
        if (tmpValue != -1) {
            Date last = new Date(tmpValue);
            Date now = new Date();

            IntervalFormatter formatter = IntervalFormatter.getInstance(context);
            lastConnection = formatter.formatInterval(last, now);

        } else {
            lastConnection = context.getString(R.string.moment_ago);
        }

        return lastConnection;
    }

    @Override
    public String getTitle() {
        String connectedDeviceName = null;

        // With a device set, the title uses its name and the timestamp is not read.
        Object obj = getDevice();
        if (obj != null) {
            if (obj instanceof BluetoothDevice) {
                connectedDeviceName = ((BluetoothDevice)obj).getName();
            } else {
                connectedDeviceName = obj.toString();
            }
        } else {
            // "X minutes ago"
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            long tmpValue =  prefs.getLong("last.connection.timestamp", -1L);
            if (tmpValue != -1) {
                Date last = new Date(tmpValue);
                Date now = new Date();

                IntervalFormatter formatter = IntervalFormatter.getInstance(context);
                connectedDeviceName = formatter.formatInterval(last, now);
            } else {
                // No connection has been recorded yet, so the dialog offers first-time setup.
                needsFirstTimeSetup = true;
                // Returns before formatting, so the title is the finish-setup text rather than the
                // no-connection one.
                return context.getString(R.string.finish_setup);
            }
        }

        return context.getString(R.string.no_bluetooth_connection, connectedDeviceName);
    }

    @Override
    public void showDialog(AppCompatActivity activity) {
        if (needsFirstTimeSetup) {
            Intent i = new Intent(activity, FirstTimeStartup.class);
            // Request code 11 identifies this launch when the result is returned to the activity.
            activity.startActivityForResult(i, 11);
        } else {
            // Here a missing timestamp gives the "moment ago" text rather than launching setup.
            String lastConnection = formatLastConnection();

            String message = activity.getString(R.string.no_bluetooth_message, lastConnection);

            DialogUtils.showDialog(activity.getSupportFragmentManager(),
                    DialogUtils.newOptionsDialog(activity.getString(R.string.title_bar_menu),
                            message, activity.getString(R.string.view_instructions),
                            activity.getString(R.string.cancel), true), DIALOG_TAG);
        }
    }
}
