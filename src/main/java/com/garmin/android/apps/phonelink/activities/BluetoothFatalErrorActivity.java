/*
 * Shows a two-button Bluetooth error dialog when launched from one specific notification, and
 * otherwise closes at once. onCreate cancels that notification and shows the dialog under
 * FATAL_ERROR_TAG. onButtonClicked then either finishes the activity or opens the system Bluetooth
 * settings. The cancel and dismiss callbacks do nothing.
 */
package com.garmin.android.apps.phonelink.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.util.DialogUtils;

public class BluetoothFatalErrorActivity extends AppCompatActivity implements DialogUtils.DialogListener {

    private static final String FATAL_ERROR_TAG = "fatal_bluetooth_error";

    @Override
    public void onCancelled2(String tag) {
    }

    @Override
    public void onButtonClicked(String tag, int which, Bundle extras) {
        // Dialogs with other tags are ignored. The positive button opens Bluetooth settings with
        // request code 60 and leaves this activity in place.
        if (FATAL_ERROR_TAG.equals(tag)) {
            switch (which) {
                case -2: // negative button
                    finish();
                    break;
                case -1: // positive button
                    // Start Bluetooth System settings page.
                    Intent intent = new Intent();
                    intent.setAction("android.settings.BLUETOOTH_SETTINGS");
                    startActivityForResult(intent, 60);
                    break;
            }
        }
    }

    @Override
    public void onDismissed(String tag) {
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        // -1 is the default when the extra is missing, and it leads to the finish branch.
        final int notificationId = intent.getIntExtra("extra.notification.id", -1);

        //Cancel the notification and show dialog when notification is present
        if (notificationId == 34437823) {

            final NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // The notification is cancelled under the same id that was matched.
            manager.cancel(notificationId);

            DialogUtils.showDialog(getSupportFragmentManager(),
                    DialogUtils.newOptionsDialog(this, R.string.dialog_bluetooth_fatal_error_title,
                            R.string.dialog_bluetooth_fatal_error_description,
                            R.string.dialog_btn_try_again,
                            R.string.dialog_btn_cancel,
                            true), FATAL_ERROR_TAG);
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        PhoneLinkApp.navigateTo(getClass());
    }
}
