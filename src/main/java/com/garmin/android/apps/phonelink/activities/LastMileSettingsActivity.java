package com.garmin.android.apps.phonelink.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.apps.phonelink.R;

/**
 * The "Last Mile" entry of the settings. No last-mile setting is read anywhere in this version of
 * the app, so the screen holds only its title.
 */
public class LastMileSettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.last_mile);
    }
}
