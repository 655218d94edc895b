/*
 * Hosts SettingsFragment in the content container of the battery-usage layout.
 */
package com.garmin.android.apps.phonelink.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.fragments.SettingsFragment;

public class BatteryUsageSettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_battery_usage_settings);

        // Adds the fragment only on first creation. After recreation the fragment manager restores
        // the existing one, so no second instance is added.
        if (savedInstanceState == null) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content, new SettingsFragment());
            transaction.commit();
        }
    }
}
