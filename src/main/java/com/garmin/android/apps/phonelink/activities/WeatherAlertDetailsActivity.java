/*
 * Shows a SevereWeatherReport received in the ALERT_EXTRA parcelable extra. The caption goes into
 * the name view and the text goes into a scrollable details view. The action bar is hidden when
 * one is present.
 */
package com.garmin.android.apps.phonelink.activities;

import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.model.SevereWeatherReport;
import com.garmin.android.obn.client.GarminActivity;

public class WeatherAlertDetailsActivity extends GarminActivity
{
	public final static String ALERT_EXTRA = "com.garmin.android.apps.phonelink.model.WeatherAlert";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// An activity without an action bar has nothing to hide, so the null case is skipped.
		if (getSupportActionBar() != null)
		{
			getSupportActionBar().hide();
		}

		setContentView(R.layout.weather_alert_details);

		// A missing extra gives null, leaving both text views with their layout content.
		SevereWeatherReport alert =
			getIntent().getParcelableExtra(ALERT_EXTRA);

		if (alert != null)
		{
			TextView name = (TextView) findViewById(R.id.weather_alert_name);
			if (name != null)
			{
				name.setText(alert.getCaption());
			}

			TextView details = (TextView) findViewById(R.id.weather_alert_details);
			if (details != null)
			{
				details.setText(alert.getText());
				// ScrollingMovementMethod lets the TextView scroll its own text when it is longer
				// than the view.
				details.setMovementMethod(new ScrollingMovementMethod());
			}
		}
	}
}
