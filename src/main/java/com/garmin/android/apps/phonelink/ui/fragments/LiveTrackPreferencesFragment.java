/*
 * Shows the Live Tracking preferences from an XML resource and binds two text preferences,
 * activity name and username, to LiveTrackSettingsManager. Their change listeners write the new
 * value to the settings manager and set the summary themselves, then return false so the
 * preferences do not keep the value on their own. Both fields are disabled while a session is
 * tracking.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.os.Bundle;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackManager;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSettingsManager;

/**
 * Fragment for displaying and editing Live Tracking preferences
 *
 */

public class LiveTrackPreferencesFragment extends PreferenceFragmentCompat {

    @Override public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.live_tracking_preferences);
    }

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The summary starts as the same stored activity name that fills the edit box below.
        String abbreviatedName = LiveTrackSettingsManager.getActivityName(getContext());

        EditTextPreference activityName = (EditTextPreference) findPreference("live.track.activity.name");
        activityName.setText(LiveTrackSettingsManager.getActivityName(getContext()));
        activityName.setSummary(abbreviatedName);
        activityName.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
                String name = newValue.toString();
                // Only a changed name is saved; submitting the current name leaves both the
                // settings and the summary untouched.
                if (!LiveTrackSettingsManager.getActivityName(getContext()).equals(name)) {
                    LiveTrackSettingsManager.setActivityName(name);
                    preference.setSummary(name);
                }
                // Returning false stops the preference from storing the new value, so the settings
                // manager stays the one place that holds it.
                return false;
            }
        });
        // Tracking state is read only here, so a session that starts or stops later does not
        // change whether these fields can be edited until this method runs again.
        activityName.setEnabled(!LiveTrackManager.getInstance().isTracking());

        EditTextPreference userName = (EditTextPreference) findPreference("live.track.username");
        userName.setEnabled(!LiveTrackManager.getInstance().isTracking());
        userName.setSummary(LiveTrackSettingsManager.getUsername());
        userName.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override public boolean onPreferenceChange(Preference preference, Object newValue) {
                String name = newValue.toString();
                preference.setSummary(name);
                LiveTrackSettingsManager.setUsername(name);
                return false;
            }
        });
    }
}
