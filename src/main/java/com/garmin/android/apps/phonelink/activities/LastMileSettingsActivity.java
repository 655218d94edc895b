/*
 * Opens a screen that sets only its title. No layout is inflated and no state is saved or read, so
 * recreating it just sets the title again.
 */
package com.garmin.android.apps.phonelink.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.apps.phonelink.R;

/**
 * The "Last Mile" settings screen that SettingsFragment2 opens for the entry last.mile.settings.
 * Nothing in the code reads a last-mile setting, so the screen only shows its title, and
 * res/xml/settings.xml leaves the entry out.
 */
public class LastMileSettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.last_mile);
    }
}
