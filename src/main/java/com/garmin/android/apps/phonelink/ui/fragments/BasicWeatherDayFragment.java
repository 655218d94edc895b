/*
 * Shows one day of a weather forecast, selected by a day offset given to newInstance and kept
 * across recreation through onSaveInstanceState. The weather itself comes from the host activity's
 * intent extra weather_data. In onViewCreated a Place is built from it and the day's forecast is
 * picked, and bindDetails then fills the views. Sunrise and sunset are computed for that place at
 * the current time moved forward by the offset. A button opens a store page and sends an event
 * report.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.activities.BasicWeatherActivity;
import com.garmin.android.apps.phonelink.model.WeatherData;
import com.garmin.android.apps.phonelink.util.EventReporter;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.util.SunriseSunsetCalculator;
import com.garmin.android.obn.client.util.text.MeasurementConversion;

import java.text.DateFormat;
import java.util.Date;

public class BasicWeatherDayFragment extends Fragment implements View.OnClickListener {

    private static final String currentDayKey = "current_day";

    /**
     * Ordered Sunday first, so index 0 is Sunday and 6 is Saturday.
     */
    public static final int[] dayNameIds = new int[]{R.string.day_of_week_sunday, R.string.day_of_week_monday,
            R.string.day_of_week_tuesday, R.string.day_of_week_wednesday, R.string.day_of_week_thursday,
            R.string.day_of_week_friday, R.string.day_of_week_saturday,};

    private WeatherData.Forecast forecast;
    /**
     * Offset in days from now; 0 selects today's forecast and no time shift.
     */
    private int currentDay = 0;
    private Place place;

    /**
     * Creates this fragment
     *
     * @param which the day offset of the forecast
     * @return the fragment instance
     */
    public static BasicWeatherDayFragment newInstance(int which) {
        BasicWeatherDayFragment fragment = new BasicWeatherDayFragment();
        Bundle args = new Bundle();
        args.putInt(currentDayKey, which);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return (ViewGroup) inflater.inflate(R.layout.basic_weather_forecast_details_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state is read before the arguments so the offset survives recreation; the
        // arguments are assumed to be set, as newInstance does.
        if (savedInstanceState != null) {
            currentDay = savedInstanceState.getInt(currentDayKey);
        } else {
            currentDay = getArguments().getInt(currentDayKey);
        }

        // Weather comes from the activity's intent rather than the fragment arguments; without a
        // weather_data extra the views are left unfilled.
        Bundle arguments = getActivity().getIntent().getExtras();

        WeatherData weather = arguments.getParcelable("weather_data");

        if (weather != null) {

            place = new Place(Place.PlaceType.COORDINATE, weather.getMinTemp(), weather.getMaxTemp());

            place.setName(weather.getLocation());
            forecast = weather.getForecast(currentDay);
            bindDetails(view);
        }
    }

    public void bindDetails(View view) {

        MeasurementConversion conversion = new MeasurementConversion(getActivity());
        long currentTime = System.currentTimeMillis();

        // Example: currentDay 2 adds 2 * 86,400,000 = 172,800,000 ms; the 24L keeps the product in
        // long arithmetic. sun[0] is then used as sunrise and sun[1] as sunset.
        long[] sun = SunriseSunsetCalculator.computeSunriseSunset(place.getLatitude(), place.getLongitude(), currentTime + currentDay * 24L * 60 * 60 * 1000);
        if (forecast != null) {
            // weather condition icon
            ImageView iconView = (ImageView) view.findViewById(R.id.details_day_image);
            // An index outside weatherIconIdsCompact, negative ones included, clears the image
            // instead of throwing.
            if (forecast.getIcon() >= 0 && forecast.getIcon() < BasicWeatherActivity.weatherIconIdsCompact.length) {
                iconView.setImageResource(BasicWeatherActivity.weatherIconIdsCompact[forecast.getIcon()]);
            } else {
                iconView.setImageDrawable(null);
            }

            // place name
            TextView placeView = (TextView) view.findViewById(R.id.details_day_place);
            placeView.setText(place.getTitle());

            // precipitation chance
            TextView precipView = (TextView) view.findViewById(R.id.details_day_precipitation);
            precipView.setVisibility(View.VISIBLE);
            // As with the high temperature below, 1000 marks a missing value and hides the line;
            // otherwise a value such as 30 shows as the label followed by " 30%".
            if (forecast.getPrecipProb() != 1000) {
                String precipChance = forecast.getPrecipProb() + "%";
                precipView.setText(getString(R.string.wx_precipitation_chance) + " " + precipChance);
                precipView.setVisibility(View.VISIBLE);
            } else {
                precipView.setVisibility(View.GONE);
            }

            // high and low temperature
            view.findViewById(R.id.details_day_high_label).setVisibility(View.VISIBLE);

            ((TextView) view.findViewById(R.id.details_day_high_value)).setText(forecast.getHighTemp() == 1000 ? getString(R.string.txt_not_available)
                    : conversion.formatTemperature(forecast.getHighTemp()));
            view.findViewById(R.id.details_day_low_label).setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.details_day_low_value)).setText(conversion.formatTemperature(forecast.getLowTemp()));

            // description
            TextView textView = (TextView) view.findViewById(R.id.details_weather_text);
            textView.setText(forecast.getSummary());

            // sunrise/sunset
            DateFormat df = android.text.format.DateFormat.getTimeFormat(getActivity());

            ((TextView) view.findViewById(R.id.details_sunrise_value)).setText(df.format(new Date(sun[0])));
            ((TextView) view.findViewById(R.id.details_sunset_value)).setText(df.format(new Date(sun[1])));
            // The click listener is set only when a forecast exists, so with no forecast the
            // button does nothing.
            view.findViewById(R.id.my_cast_button_details).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.my_cast_button_details) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.digcy.mycast.full"));
            startActivity(intent);
            // The report is sent after the store page is started, and only for this button.
            EventReporter.sendReport();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the offset pairs with the savedInstanceState branch in onViewCreated.
        outState.putInt(currentDayKey, currentDay);
    }
}
