/*
 * Hosts GncsOptOutSettingsFragment inside the generic container layout. The fragment is given an
 * empty argument bundle.
 */
package com.garmin.android.apps.phonelink.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.gncs.settings.GncsOptOutSettingsFragment;

/**
 * Activity hosting the SmartNotifications settings fragment
 */
public class SmartNotificationsSettingsActivity extends AppCompatActivity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.container_activity);

		Fragment fragmentSettings = new GncsOptOutSettingsFragment();
		// An empty bundle makes the fragment's getArguments return a bundle rather than null.
		fragmentSettings.setArguments(new Bundle());

		//Show fragmentSettings in the activity container
		getSupportFragmentManager().beginTransaction().add(R.id.activity_container, fragmentSettings).commit();
	}//onCreate
}//SmartNotificationsSettingsActivity
