/*
 * Shows instructions for pairing another navigation device over Bluetooth, and closes with
 * RESULT_OK once the Bluetooth service broadcasts a connection. onCreate starts
 * BluetoothWrapperService if Bluetooth is already on, renders the HTML instructions with clickable
 * links, and registers a receiver for the service's status filter. onDestroy unregisters that
 * receiver. The settings link opens the system Bluetooth screen, first asking for the Bluetooth
 * permissions where the platform requires them.
 */
package com.garmin.android.apps.phonelink.activities;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.IntentSanitizer;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothWrapperService;

public class ConnectAnotherPNDActivity extends Activity {

    private static final String TAG = ConnectAnotherPNDActivity.class.getSimpleName();

    private BluetoothAdapter bluetoothAdapter;

    static final int REQUEST_BLUETOOTH_PERMISSIONS = 1004;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Don't show a title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pair_another_pnd);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // The service is only started here when Bluetooth is already on; nothing in this screen
        // starts it later.
        if (bluetoothAdapter.isEnabled()) {
            BluetoothWrapperService.start(getApplicationContext());
        }

        String gospace = getString(R.string.another_setup_a_device_information,
                getString(R.string.bt_setup), getString(R.string.apptitle));

        final TextView text = (TextView)findViewById(R.id.pair_another_pnd_instructions);
        text.setText(Html.fromHtml(gospace));
        // LinkMovementMethod makes the links inside the HTML text respond to taps.
        text.setMovementMethod(LinkMovementMethod.getInstance());

        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
        registerReceiver(bluetoothReceiver,
                        BluetoothWrapperService.createStatusIntentFilter(),
                        Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, for example if onCreate never reached the registration.
            unregisterReceiver(bluetoothReceiver);
        } catch (IllegalArgumentException e) {
            // Avoid crash if it was not registered
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        PhoneLinkApp.navigateTo(getClass());
    }

    /**
     * Click listener for the links to Android settings menus.
     */
    public void onBluetoothSettingsClick(View view) {

        // Both CONNECT and SCAN must be granted to go straight to settings; if either one is
        // missing, the else branch runs.
        if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED &&
            androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_SCAN) == PackageManager.PERMISSION_GRANTED) {

            final Intent intent = new Intent();
            intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);

            startActivityForResult(intent, 60);
        } else {
            // These permissions exist from API 31, so there they are requested and settings are
            // not opened on this tap; the user taps again after granting. Older versions open
            // settings directly.
            if (Build.VERSION.SDK_INT >= 31) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN},
                        REQUEST_BLUETOOTH_PERMISSIONS);

            } else {
                final Intent intent = new Intent();
                intent.setAction(Settings.ACTION_BLUETOOTH_SETTINGS);

                startActivityForResult(intent, 60);
            }
        }
    }

    final BroadcastReceiver bluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Keeps only what matches this app's package and the CONNECTED action, accepting any
            // component, so an intent with any other action is dropped before the checks below.
            Intent gotIntent = new IntentSanitizer.Builder().allowPackage("com.garmin.android.apps.phonelink").allowAction("com.garmin.android.private.event.phonelink.bt.CONNECTED").allowAnyComponent().build().sanitizeByFiltering(intent);

            // Flags are read before the grant flags are cleared, so the test below sees them as
            // they came out of filtering.
            int flags = gotIntent.getFlags();

            if (Build.VERSION.SDK_INT >= 26) {
                gotIntent.removeFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            if (Build.VERSION.SDK_INT >= 26) {
                gotIntent.removeFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }

            // The result is delivered only when the intent carried neither URI grant flag; an
            // intent with either flag set is ignored.
            if (((flags & Intent.FLAG_GRANT_READ_URI_PERMISSION) == 0)
                    && ((flags & Intent.FLAG_GRANT_WRITE_URI_PERMISSION) == 0)) {
                String event = gotIntent.getAction();
                if ("com.garmin.android.private.event.phonelink.bt.CONNECTED".equals(event)) {
                    // Returns the filtered intent to the caller as the result, then closes the
                    // screen.
                    ConnectAnotherPNDActivity.this.setResult(Activity.RESULT_OK, gotIntent);
                    ConnectAnotherPNDActivity.this.finish();
                }
            }
        }
    };
}
