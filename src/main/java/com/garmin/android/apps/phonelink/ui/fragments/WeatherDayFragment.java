/*
 * Shows the forecast for one day, picked by its offset from today. newInstance stores the offset.
 * onViewCreated restores it from saved state or the arguments, reads the "weather_data" parcelable
 * from the host intent's extras, builds a coordinate Place from that data, takes that day's
 * forecast and calls renderWeather. renderWeather computes sunrise and sunset for the place on
 * that day, fills in the icon, city, rain chance, high and low temperatures, summary and times,
 * and sets up the store button. onClick opens the store page and sends a report.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.activities.BasicWeatherActivity;
import com.garmin.android.apps.phonelink.model.WeatherData;
import com.garmin.android.apps.phonelink.util.EventReporter;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.util.SunriseSunsetCalculator;
import com.garmin.android.obn.client.util.text.MeasurementConversion;

import java.text.DateFormat;
import java.util.Date;

public class WeatherDayFragment extends Fragment implements View.OnClickListener {

    /**
     * Key used both in the arguments and in the saved instance state.
     */
    private static final String DAY_KEY = "current_day";

    /**
     * String ids of day names in order, from index 0 for Sunday to index 6 for Saturday.
     */
    public static final int[] dayIcons = {
            R.string.day_sunday,
            R.string.day_monday,
            R.string.day_tuesday,
            R.string.day_wednesday,
            R.string.day_thursday,
            R.string.day_friday,
            R.string.day_saturday,
    };

    private Place place;
    private WeatherData.Forecast dayWeather;
    /**
     * Stays 0, meaning today, until onViewCreated reads the real offset.
     */
    private int dayOffset = 0;

    public static WeatherDayFragment newInstance(int dayOffset) {
        WeatherDayFragment fragment = new WeatherDayFragment();

        Bundle args = new Bundle();
        args.putInt(DAY_KEY, dayOffset);
        fragment.setArguments(args);

        return fragment;
    }

    public void renderWeather(View view) {
        MeasurementConversion mc = new MeasurementConversion(getActivity());

        long todayUtc = System.currentTimeMillis();
        // The offset counts whole days of 86,400,000 ms, so offset 2 adds 172,800,000 ms. The long
        // literal makes the product a long.
        long dayUtc = todayUtc + (dayOffset * 86400000L);

        // Element 0 is sunrise and element 1 is sunset, both used below as millisecond times for
        // Date.
        long[] sunriseSunset = SunriseSunsetCalculator.computeSunriseSunset(place.getLatitude(), place.getLongitude(), dayUtc);

        // With no forecast for this offset, none of the views are filled and the layout keeps what
        // it was inflated with.
        if (dayWeather == null) {
            return;
        }

        // Set Weather image
        ImageView imageView = (ImageView) view.findViewById(R.id.weather_item_icon);

        int index = dayWeather.getIcon();
        // An icon index outside the compact table clears the image instead of throwing.
        if (index >= 0 && index < BasicWeatherActivity.weatherIconIdsCompact.length) {
            imageView.setImageResource(BasicWeatherActivity.weatherIconIdsCompact[dayWeather.getIcon()]);
        } else {
            imageView.setImageDrawable(null);
        }

        // Set city
        TextView textView = (TextView) view.findViewById(R.id.city_text);
        textView.setText(place.getTitle());

        // Set chance of rain
        textView = (TextView) view.findViewById(R.id.chance_of_rain_text);
        textView.setVisibility(View.VISIBLE);
        // A probability of 1000 hides the rain line; any other value is shown as a percent, so 30
        // gives "30%".
        if (dayWeather.getPrecipProb() != 1000) {
            String prob = dayWeather.getPrecipProb() + "%";
            textView.setText(getString(R.string.chance_of_rain) + " " + prob);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        // Set high temp
        textView = (TextView) view.findViewById(R.id.high_title);
        textView.setVisibility(View.VISIBLE);

        textView = (TextView) view.findViewById(R.id.high_text);
        // A high of 1000 shows the clear_text string instead of a temperature; the low has no such
        // check.
        if (dayWeather.getHighTemp() == 1000) {
            textView.setText(getString(R.string.clear_text));
        } else {
            textView.setText(mc.formatTemperature(dayWeather.getHighTemp()));
        }

        // Set low temp
        textView = (TextView) view.findViewById(R.id.low_title);
        textView.setVisibility(View.VISIBLE);

        textView = (TextView) view.findViewById(R.id.low_text);
        textView.setText(mc.formatTemperature(dayWeather.getLowTemp()));

        // Set day text
        textView = (TextView) view.findViewById(R.id.day_textview);
        textView.setText(dayWeather.getSummary());

        // Set sunrise/sunset
        java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(getActivity());
        textView = (TextView) view.findViewById(R.id.sunrise_text);
        textView.setText(timeFormat.format(new Date(sunriseSunset[0])));
        textView = (TextView) view.findViewById(R.id.sunset_text);
        textView.setText(timeFormat.format(new Date(sunriseSunset[1])));

        // retrieve the button and set the click listener
        View buttonView = view.findViewById(R.id.digcy_button);
        buttonView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only the digcy button opens the store page and sends the report.
        if (id == R.id.digcy_button) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.digcy.mycast.full")));

            EventReporter.sendReport();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.weather_item_layout, container,
                false);

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the offset keeps the same day after the fragment is recreated.
        outState.putInt(DAY_KEY, dayOffset);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Saved state takes priority over the arguments, which must exist when there is no saved
        // state, as newInstance provides them.
        if (savedInstanceState != null) {
            dayOffset = savedInstanceState.getInt(DAY_KEY);
        } else {
            dayOffset = getArguments().getInt(DAY_KEY);
        }

        // The host intent must carry extras; a missing "weather_data" leaves the view unrendered.
        WeatherData cummulativeWeather = getActivity().getIntent().getExtras().getParcelable("weather_data");
        if (cummulativeWeather != null) {
            // A new Place is built on every view creation and named after the data's location;
            // renderWeather reads its coordinates and title.
            place = new Place(Place.PlaceType.COORDINATE, cummulativeWeather.getMinTemp(), cummulativeWeather.getMaxTemp());
            place.setName(cummulativeWeather.getLocation());
            // The forecast may be null for this offset, and renderWeather stops early in that
            // case.
            dayWeather = cummulativeWeather.getForecast(dayOffset);
            renderWeather(view);
        }
    }
}
