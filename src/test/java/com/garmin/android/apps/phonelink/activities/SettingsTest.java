/*
 * Drives the Preferences activity through Robolectric and checks what its SettingsFragment2 stores
 * in the default shared preferences and which screens it starts. The first test changes list
 * preferences and checks summaries, stored values, the lock on the client type and the start of
 * MobileAppAuthService. The second test clicks entries one at a time and builds each started
 * intent into its own activity, so every step depends on the intent that the previous click
 * recorded on the shadow. The app and prefs fields hold the application state that the screens
 * change.
 */
package com.garmin.android.apps.phonelink.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;


import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothWrapperService;
import com.garmin.android.apps.phonelink.bussiness.auth.MobileAppAuthService;
import com.garmin.android.apps.phonelink.ui.fragments.SettingsFragment;
import com.garmin.android.apps.phonelink.ui.fragments.SettingsFragment2;
import com.garmin.android.gncs.settings.GNCSAppNotificationAdapter;
import com.garmin.android.gncs.settings.PackageSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen as the home screen opens it, and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * The cast fails when the test class is constructed if the application is not a PhoneLinkApp.
     */
    private final PhoneLinkApp app = (PhoneLinkApp) RuntimeEnvironment.getApplication();
    /**
     * Reads the same default store that the preference screens write, so assertions see what a
     * choice persisted.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Preferences hosts the settings in R.id.container; the activity must be set up first, or the
     * fragment lookup finds nothing.
     */
    private SettingsFragment2 openSettings(Preferences screen) {
        return (SettingsFragment2) screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void choicesAreStoredAndShownAndAServerChangeClearsUserData() {
        SettingsFragment2 settings = openSettings(Robolectric.buildActivity(Preferences.class).setup().get());
        ListPreference units = settings.findPreference("distance_units");
        // setValue stores "1" and updates the summary with the matching entry, which here reads
        // "Metric".
        units.setValue("1");
        assertEquals("Metric", units.getSummary());
        assertEquals("1", prefs.getString("distance_units", null));

        // The gold server knows one client type: the choice is forced back to 105 and locked, and
        // the user data goes (a new sign-in with the server starts).
        ListPreference clientType = settings.findPreference("client_type_id");
        // Setting 124 first shows that the server change overrides a choice already made.
        clientType.setValue("124");
        ListPreference server = settings.findPreference("gcs.server");
        // The summary is the entry label found for this URL; the following checks show the client
        // type rewritten to 105 and its preference disabled as side effects.
        server.setValue("https://gold.vendor.example/OBN/OBNServlet");
        assertEquals("Gold", server.getSummary());
        assertEquals("105", prefs.getString("client_type_id", null));
        assertFalse(clientType.isEnabled());
        // Any started service whose component class is MobileAppAuthService counts; the order of
        // other started services does not matter.
        assertTrue(shadowOf(app).getAllStartedServices().stream()
                .anyMatch(started -> MobileAppAuthService.class.getName().equals(started.getComponent().getClassName())));

        // A server that is not in the list is shown as unknown, and the client type is free again.
        server.setValue("https://other.vendor.example/OBN/OBNServlet");
        // A URL with no matching entry gets the preference_unknown summary, and the client type
        // preference is enabled again.
        assertEquals(app.getString(R.string.preference_unknown), server.getSummary());
        assertTrue(clientType.isEnabled());

        // No entry opens an empty screen: nothing reads a last-mile setting.
        assertNull(settings.findPreference("last.mile.settings"));
    }

    @Test
    public void batteryAboutNotificationAndPairingScreensOpenFromTheSettings() throws Exception {
        // One Preferences activity starts every sub-screen, so each getNextStartedActivity call
        // takes the intent from the latest click on it.
        Preferences screen = Robolectric.buildActivity(Preferences.class).setup().get();
        SettingsFragment2 settings = openSettings(screen);

        // onPreferenceTreeClick is called directly, as a tap on the entry would be, and the
        // started intent is recorded on the shadow.
        settings.onPreferenceTreeClick(settings.findPreference("battery.usage"));
        BatteryUsageSettingsActivity battery = Robolectric.buildActivity(BatteryUsageSettingsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        CheckBoxPreference startWithBluetooth = ((SettingsFragment) battery.getSupportFragmentManager()
                .findFragmentById(R.id.content)).findPreference("start.with.bluetooth");
        // The box is checked before any click, so the default is on; the getBoolean default of
        // true means a false result can only come from the stored value.
        assertTrue(startWithBluetooth.isChecked());
        startWithBluetooth.performClick();
        assertFalse(prefs.getBoolean("start.with.bluetooth", true));

        // About: the app's version, no device yet; a link's title opens its own address.
        settings.onPreferenceTreeClick(settings.findPreference("about"));
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(screen).getNextStartedActivity())
                .setup().get();
        // Expects the version name and code that the test build reports, shown as "Version 1.0
        // b0".
        assertEquals("Version 1.0 b0", ((TextView) about.findViewById(R.id.app_version)).getText().toString());
        assertEquals(app.getString(R.string.desc_bt_no_device_selected),
                ((TextView) about.findViewById(R.id.bluetooth_status)).getText().toString());
        // The first child of the link list is the help link; a click on it starts a view intent
        // that carries its address.
        TextView help = (TextView) ((ViewGroup) about.findViewById(R.id.about_activity_list)).getChildAt(0);
        assertEquals("Help", help.getText().toString());
        help.performClick();
        assertEquals("https://www.example.com/help/", shadowOf(about).getNextStartedActivity().getDataString());

        // Smart notifications per app: one switch turns every listed app off.
        settings.onPreferenceTreeClick(settings.findPreference("notification_supported_categories"));
        SmartNotificationsSettingsActivity apps = Robolectric.buildActivity(SmartNotificationsSettingsActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        ListView list = apps.findViewById(android.R.id.list);
        // The adapter arrives later, so this polls up to 250 times at 20 ms, idling the looper so
        // the posted result lands; the loop ends silently, and later steps fail if the adapter
        // never comes.
        for (int i = 0; i < 250 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // PackageSettings is a singleton, so the enabled state checked here is the one the screen
        // changes.
        assertTrue(PackageSettings.getInstance().isEnabled(app.getPackageName()));
        apps.findViewById(com.garmin.android.gncs.R.id.EnableDisableAllLabel).performClick();
        assertFalse(PackageSettings.getInstance().isEnabled(app.getPackageName()));
        // The app's own row switches it back on (title) and off again (switch), stored each time.
        GNCSAppNotificationAdapter rows = (GNCSAppNotificationAdapter) list.getAdapter();
        int position = 0;
        // Scans the rows until the one for this app's own package; the earlier check shows that
        // the package is listed.
        while (!rows.getItem(position).packageName.equals(app.getPackageName())) {
            position++;
        }
        // Passing null builds a fresh row, and passing the row back later reuses that view, as a
        // ListView recycles rows.
        View row = rows.getView(position, null, list);
        row.findViewById(com.garmin.android.gncs.R.id.gncs_title).performClick();
        // Reloading from storage before each check proves the click was persisted, not only
        // changed in memory.
        PackageSettings.getInstance().loadDefaults(app);
        assertTrue(PackageSettings.getInstance().isEnabled(app.getPackageName()));
        rows.getView(position, row, list).findViewById(com.garmin.android.gncs.R.id.gncs_switch).performClick();
        PackageSettings.getInstance().loadDefaults(app);
        assertFalse(PackageSettings.getInstance().isEnabled(app.getPackageName()));

        // Pairing another device: a connection broadcast that carries a URI grant is ignored; the
        // service's own one ends the screen with the device.
        settings.onPreferenceTreeClick(settings.findPreference("add.device.prefs"));
        // The pairing screen is started for a result, so its intent comes from
        // getNextStartedActivityForResult.
        ConnectAnotherPNDActivity pairing = Robolectric.buildActivity(ConnectAnotherPNDActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        // Its button asks for the Bluetooth permissions first, then opens the Bluetooth settings.
        Button bluetoothSetup = (Button) ((ViewGroup) pairing.findViewById(R.id.pair_another_pnd_instructions).getParent()).getChildAt(1);
        assertEquals(app.getString(R.string.bt_setup), bluetoothSetup.getText().toString());
        bluetoothSetup.performClick();
        // Without BLUETOOTH_CONNECT and BLUETOOTH_SCAN, the first click only requests them under
        // REQUEST_BLUETOOTH_PERMISSIONS; after they are granted, the second click starts the
        // Bluetooth settings.
        assertEquals(ConnectAnotherPNDActivity.REQUEST_BLUETOOTH_PERMISSIONS, shadowOf(pairing).getLastRequestedPermission().requestCode);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        bluetoothSetup.performClick();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(pairing).getNextStartedActivity().getAction());
        // This broadcast has FLAG_GRANT_READ_URI_PERMISSION set, and the screen must stay open
        // after the looper runs the receiver.
        app.sendBroadcast(new Intent(BluetoothWrapperService.ACTION_BT_CONNECTED)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(pairing.isFinishing());
        // The plain broadcast with a device name finishes the screen with RESULT_OK and hands the
        // name back under the same extra key.
        app.sendBroadcast(new Intent(BluetoothWrapperService.ACTION_BT_CONNECTED)
                .putExtra("extra.connected.device.name", "Zumo"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pairing.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pairing).getResultCode());
        assertEquals("Zumo", shadowOf(pairing).getResultIntent().getStringExtra("extra.connected.device.name"));
    }
}
