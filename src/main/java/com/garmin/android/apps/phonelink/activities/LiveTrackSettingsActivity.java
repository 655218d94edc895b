/*
 * Shows the live-track preferences by placing a LiveTrackPreferencesFragment over the activity's
 * whole content area.
 */
package com.garmin.android.apps.phonelink.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.apps.phonelink.ui.fragments.LiveTrackPreferencesFragment;

/**
 * Hosts the live-track preferences: the activity name and the user name.
 */
public class LiveTrackSettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragment itself, and replacing it again would rebuild it for no reason.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new LiveTrackPreferencesFragment()).commit();
        }
    }
}
