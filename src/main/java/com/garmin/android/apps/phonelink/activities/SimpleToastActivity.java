/*
 * Shows a long toast with the connected-pairing message, formatted with the title-bar string, and
 * finishes within onCreate, so the activity never stays on screen.
 */
package com.garmin.android.apps.phonelink.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.garmin.android.apps.phonelink.R;

/**
 * Activity class that used for displaying {@link Toast} on screen
 */

public class SimpleToastActivity extends Activity
{
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Shrinks the window to 1×1 pixel so the short-lived activity is practically invisible
		// while the toast appears.
		getWindow().setLayout(1, 1);

		Toast.makeText(this, getString(R.string.pl_pairing_progress_connected, getString(R.string.pl_title_bar)),
			Toast.LENGTH_LONG).show();

		finish();
	}
}
