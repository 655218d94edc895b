/*
 * Shows the preferences defined in R.xml.preferences and sends an analytics event when one of them
 * changes. The change listener is registered on the default shared preferences in onResume and
 * removed in onPause, so only changes made while the screen is resumed are logged.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.util.AnalyticsLogger;

public class SettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    public void onPause() {
        super.onPause();
        PreferenceManager.getDefaultSharedPreferences(getActivity())
                .unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceManager.getDefaultSharedPreferences(getActivity())
                .registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        Preference chkPreference = findPreference(key);
        // Keys with no preference on this screen are ignored.
        if (chkPreference == null)
            return;

        // Every preference found here is cast to CheckBoxPreference, so each one on this screen
        // must be a checkbox.
        boolean enabled = ((CheckBoxPreference) chkPreference).isChecked();

        // The Bluetooth key logs auto-connect; every other checkbox key is logged as the live
        // services check.
        if("start.with.bluetooth".equals(key)) {
            AnalyticsLogger.logBluetoothAutoConnect(enabled);
        }else {
            AnalyticsLogger.logLiveServicesCheck(enabled);
        }
    }
    
}
