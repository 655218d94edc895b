/*
 * Hosts SettingsFragment2 inside the container of the preferences layout.
 */
package com.garmin.android.apps.phonelink.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.ui.fragments.SettingsFragment2;

public class Preferences extends AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_preferences);

		// Only on first creation; after recreation the fragment manager restores the existing
		// fragment, and adding one here would create a second instance.
		if (savedInstanceState == null) 
		{
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.container, new SettingsFragment2());
			transaction.commit();
		}
	}
}
