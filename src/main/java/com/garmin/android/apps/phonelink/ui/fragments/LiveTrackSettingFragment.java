/*
 * Shows the LiveTrack preferences from an XML resource and wires the activity name and user name
 * entries to LiveTrackSettingsManager. Both change listeners save through the manager, set the
 * summary by hand and return false, so the preference framework never stores the typed value
 * itself. Both entries are disabled if LiveTrackManager reports tracking at the moment the
 * activity is created.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.os.Bundle;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackManager;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSettingsManager;

public class LiveTrackSettingFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        addPreferencesFromResource(R.xml.live_track_preferences);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String defaultName = LiveTrackSettingsManager.getActivityName(getContext());

        // Set the activity summary
        final EditTextPreference activityNamePreference = (EditTextPreference) findPreference("live.track.activity.name");
        // Text and summary both come from the manager, so the edit box opens on the stored name.
        activityNamePreference.setText(LiveTrackSettingsManager.getActivityName(getContext()));
        activityNamePreference.setSummary(defaultName);

        activityNamePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String name = newValue.toString();

                // Saves only when the name differs, so an unchanged entry leaves storage and the
                // summary as they are.
                if (!LiveTrackSettingsManager.getActivityName(getContext()).equals(name)) {
                    LiveTrackSettingsManager.setActivityName(name);
                    preference.setSummary(name);
                }

                // Returning false stops the framework from storing the value; the manager call
                // above has already saved it.
                return false;
            }
        });
        activityNamePreference.setEnabled(!LiveTrackManager.getInstance().isTracking());

        // Set the user name summary
        final EditTextPreference userNamePreference = (EditTextPreference) findPreference("live.track.username");
        // Disabled while tracking, like the activity name entry.
        userNamePreference.setEnabled(!LiveTrackManager.getInstance().isTracking());
        userNamePreference.setSummary(LiveTrackSettingsManager.getUsername());
        userNamePreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String name = newValue.toString();

                preference.setSummary(name);
                LiveTrackSettingsManager.setUsername(name);

                // As above, false keeps the framework from storing the value that setUsername
                // already saved.
                return false;
            }
        });
    }

}
