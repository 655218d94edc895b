/*
 * Pages through six forecast days of the WeatherData passed by BasicWeatherActivity, starting at
 * the tapped day index. onCreate takes the start day from saved state or the intent. It then
 * builds six date titles starting from today, shifted by a day when the first forecast is for
 * tomorrow or yesterday. Last it wires a ViewPager with one fragment per day and a title
 * indicator. The place is rebuilt from the coordinates BasicWeatherActivity stored in
 * WeatherData's min/max temp fields.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garmin.android.api.btlink.util.TimeUtils;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.model.WeatherData;
import com.garmin.android.apps.phonelink.ui.fragments.WeatherDayFragment;
import com.garmin.android.apps.phonelink.ui.widget.TitlePageIndicator;
import com.garmin.android.apps.phonelink.util.EventReporter;
import com.garmin.android.obn.client.GarminActivity;
import com.garmin.android.obn.client.location.Place;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BasicWeatherForecastActivity extends GarminActivity implements View.OnClickListener {

    public static final String KEY_START_DAY = "start_day";

    public static final String KEY_NO_OF_DAYS = "no_of_days";

    /**
     * Highest valid day index, so indexes 0..5 cover the six pages.
     */
    private static final int DAY_COUNT = 5;

    private static final String KEY_CURRENT_DAY = "current_day";

    public static final char DAY_PATTERN_CHAR = 'E';

    public static final char MONTH_PATTERN_CHAR = 'M';

    public static final long ONE_DAY_MILLIS = 24*60*60*1000;

    private ViewPager viewPager;

    private PagerAdapter pagerAdapter;

    private int currentDay = 0;

    private Place place;

    private WeatherData weatherData;

    @Override
    public void onClick(View v) {
        // Only the weather_myCast view reacts, and the report is sent after the store intent has
        // been started.
        if (v.getId() == R.id.weather_myCast) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.digcy.mycast.full")));
            EventReporter.sendReport();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before the content view
        // is set.
        requestWindowFeature(1);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.pager_weather_forecast);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        Bundle arguments = getIntent().getExtras();
        // A restored index takes precedence over the intent extra, and anything outside 0..5 falls
        // back to 0. The intent extras must be present, because the weather data is always read
        // from them.
        if (savedInstanceState != null) {
            currentDay = savedInstanceState.getInt(KEY_CURRENT_DAY);
        } else {
            currentDay = arguments.getInt(BasicWeatherActivity.EXTRA_DAY_NUMBER);
        }
        if (currentDay < 0 || currentDay > DAY_COUNT) {
            currentDay = 0;
        }
        weatherData = (WeatherData) arguments.getParcelable(BasicWeatherActivity.EXTRA_WEATHER_DATA);
        if (weatherData != null) {
            long currentTime = System.currentTimeMillis();
            // Field 7 is Calendar.DAY_OF_WEEK, running from 1 for Sunday to 7 for Saturday, the
            // same numbering as the forecast's day of week. For example, today 3 and forecast 4
            // make the titles start tomorrow, while a difference larger than one leaves the base
            // time unchanged.
            int day = Calendar.getInstance().get(7);
            WeatherData.Forecast forecast = weatherData.getForecast(0);
            // With no first forecast the screen keeps its empty layout and no pager is set up.
            if (forecast == null) {
                return;
            }
            int forecastDay = forecast.getDayOfWeek();
            // Align the first title with the day of the first forecast entry
            if (day != forecastDay) {
                if (day + 1 == forecastDay) {
                    currentTime += ONE_DAY_MILLIS;
                } else if (day - 1 == forecastDay) {
                    currentTime -= ONE_DAY_MILLIS;
                }
            }
            // Latitude and longitude come back out of the min/max temp slots written by
            // BasicWeatherActivity.onTaskSuccess.
            place = new Place(Place.PlaceType.COORDINATE, this.weatherData.getMinTemp(), this.weatherData.getMaxTemp());
            this.place.setName(weatherData.getLocation());
            String[] titles = new String[6];
            java.text.DateFormat formatter;
            int dayIndex = 0;
            int monthIndex = 0;
            try {
                // Chooses the title pattern from where 'E' and 'M' sit in the locale's date-order
                // chars: pattern2 when 'E' comes first, pattern1 otherwise. Both indexes start at
                // 0, so pattern1 is used when neither char is found or the lookup throws.
                char[] dateFormatOrder = DateFormat.getDateFormatOrder(this);
                for (int i = 0; i < dateFormatOrder.length; i++) {
                    if (dateFormatOrder[i] == DAY_PATTERN_CHAR) {
                        dayIndex = i;
                    } else if (dateFormatOrder[i] == MONTH_PATTERN_CHAR) {
                        monthIndex = i;
                    }
                }
            } catch (Exception e) {
                e.toString();
            }
            if (dayIndex < monthIndex) {
                formatter = new SimpleDateFormat(getResources().getString(R.string.forecast_panel_date_format_pattern2));
            } else {
                formatter = new SimpleDateFormat(getResources().getString(R.string.forecast_panel_date_format_pattern1));
            }
            for (int i = 0; i < 6; i++) {
                // Title i is the base time plus i days, passed through TimeUtils.atNoon before
                // formatting.
                titles[i] = formatter.format(TimeUtils.atNoon(new Date((((long) i) * ONE_DAY_MILLIS) + currentTime)));
            }
            pagerAdapter = new DayPagerAdapter(getSupportFragmentManager(), titles);
            viewPager = (ViewPager) findViewById(R.id.pager);
            viewPager.setAdapter(pagerAdapter);
            // Keeps two pages alive on each side of the current one, and the indicator starts on
            // the same day as the pager.
            viewPager.setCurrentItem(currentDay, true);
            viewPager.setOffscreenPageLimit(2);
            ((TitlePageIndicator) findViewById(R.id.titles)).setViewPager(viewPager, currentDay);
            return;
        }
        Toast.makeText(this, R.string.msg_can_not_display_forecast, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves currentDay so that recreation restores the start page instead of re-reading the
        // intent extra.
        outState.putInt(KEY_CURRENT_DAY, currentDay);
    }

    /**
     * Serves six fixed pages, with position choosing both the title and the WeatherDayFragment, so
     * dayTitles must hold at least six entries.
     */
    private static class DayPagerAdapter extends FragmentStatePagerAdapter {
        private final String[] dayTitles;

        public DayPagerAdapter(FragmentManager fm, String[] dayTitles) {
            super(fm);

            this.dayTitles = dayTitles;
        }

        @Override
        public int getCount() {
            return 6;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return dayTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return WeatherDayFragment.newInstance(position);
        }
    }
}
