/*
 * Shows current weather conditions and a six-day forecast for one place, using data from the live
 * content manager (content type 1) rather than from the async task in normal flow.
 * onRestoreTaskState picks the place and shows a placeholder layout, then requests or reads cached
 * content. Each result passes through onTaskSuccess, which wraps it in WeatherData, stores the
 * place's coordinates in it, and calls showWeather. showWeather inflates the real layout on first
 * use and fills it. Tapping a day opens BasicWeatherForecastActivity with the day index and the
 * parcelled WeatherData. Content callbacks arrive only between onResume and onPause.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.gcs.ProtoQuery;
import com.garmin.android.apps.phonelink.access.gcs.WeatherConditionsDelegate;
import com.garmin.android.apps.phonelink.bussiness.content.LiveContentManager;
import com.garmin.android.apps.phonelink.model.WeatherData;
import com.garmin.android.apps.phonelink.util.ErrorHandler;
import com.garmin.android.apps.phonelink.util.IntentUtils;
import com.garmin.android.apps.phonelink.util.LocationHelper;
import com.garmin.android.obn.client.app.AbstractAsyncTaskActivity;
import com.garmin.android.obn.client.garminonline.query.InvalidResponseException;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.util.CallbackFuture;
import com.garmin.android.obn.client.util.text.MeasurementConversion;
import com.garmin.android.obn.client.widget.GarminFontLabel;
import com.garmin.proto.generated.WeatherProto;

import java.util.List;

/**
 * The task result is the raw weather protobuf response, which onTaskSuccess turns into WeatherData
 * both for display here and for the forecast screen.
 */
public class BasicWeatherActivity extends AbstractAsyncTaskActivity<WeatherProto.WeatherResponse>
        implements View.OnClickListener, LiveContentManager.LiveContentListener {

    /**
     * Both extras are read back by BasicWeatherForecastActivity: the tapped day index 0..5 and the
     * parcelled WeatherData.
     */
    public static final String EXTRA_DAY_NUMBER = "day_number";
    public static final String EXTRA_WEATHER_DATA = "weather_data";

    private static final int REQUEST_WEATHER = 1;
    /**
     * Readings outside these inclusive ranges, or equal to the 1000 marker that showWeather
     * checks, are treated as missing. The wind-speed pair bounds the visibility value and the
     * dew-point pair bounds the feels-like value.
     */
    private static final int MIN_VALID_TEMP = -100;
    private static final int MAX_VALID_TEMP = 70;

    private static final int MIN_VALID_WIND_SPEED = 35;
    private static final int MAX_VALID_WIND_SPEED = 250;

    private static final int MIN_VALID_DEW_POINT = -200;
    private static final int MAX_VALID_DEW_POINT = 34;
    private static final int MIN_VALID_HUMIDITY = 0;
    private static final int MAX_VALID_HUMIDITY = 100;

    /**
     * Inclusive bounds on wind speed before conversion; 1000.0 also counts as missing.
     */
    private static final double MIN_VALID_SPEED = 0.0;
    private static final double MAX_VALID_SPEED = 400.0;

    /**
     * Forecast day views in order day1..day6; initViews makes this activity the click listener of
     * each one.
     */
    private static final int[] dayViewIds = new int[]{
            R.id.current_weather_day1,
            R.id.current_weather_day2,
            R.id.current_weather_day3,
            R.id.current_weather_day4,
            R.id.current_weather_day5,
            R.id.current_weather_day6 };

    /**
     * Indexed by day-of-week minus one, so 1 selects Sunday's string and 7 selects Saturday's.
     */
    public static final int[] conditionTextIds = new int[]{
            R.string.text_weather_day_sun,
            R.string.text_weather_day_mon,
            R.string.text_weather_day_tue,
            R.string.text_weather_day_wed,
            R.string.text_weather_day_thu,
            R.string.text_weather_day_fri,
            R.string.text_weather_day_sat };

    public static final int ICON_TYPE_0 = 0;
    public static final int ICON_TYPE_1 = 1;
    public static final int ICON_TYPE_2 = 2;
    public static final int ICON_TYPE_3 = 3;
    public static final int ICON_TYPE_4 = 4;
    public static final int ICON_TYPE_5 = 5;
    public static final int ICON_TYPE_6 = 6;
    public static final int ICON_TYPE_7 = 7;
    public static final int ICON_TYPE_8 = 8;
    public static final int ICON_TYPE_11 = 11;
    public static final int ICON_TYPE_12 = 12;
    public static final int ICON_TYPE_13 = 13;
    public static final int ICON_TYPE_14 = 14;
    public static final int ICON_TYPE_15 = 15;
    public static final int ICON_TYPE_16 = 16;
    public static final int ICON_TYPE_17 = 17;
    public static final int ICON_TYPE_18 = 18;
    public static final int ICON_TYPE_19 = 19;
    public static final int ICON_TYPE_20 = 20;
    public static final int ICON_TYPE_21 = 21;
    public static final int ICON_TYPE_22 = 22;

    /**
     * These icon arrays run in parallel, each with 23 entries indexed by icon type 0..22.
     * showWeather uses this array only as the length bound and draws from weatherIconIdsCompact.
     */
    public static final int[] weatherIconIds = new int[]{
            R.drawable.wx_large_00, R.drawable.wx_large_01, R.drawable.wx_large_02, R.drawable.wx_large_03, R.drawable.wx_large_04, R.drawable.wx_large_05,
            R.drawable.wx_large_06, R.drawable.wx_large_07, R.drawable.wx_large_08, R.drawable.wx_large_09, R.drawable.wx_large_10, R.drawable.wx_large_11,
            R.drawable.wx_large_12, R.drawable.wx_large_13, R.drawable.wx_large_14, R.drawable.wx_large_15, R.drawable.wx_large_16, R.drawable.wx_large_17,
            R.drawable.wx_large_18, R.drawable.wx_large_19, R.drawable.wx_large_20, R.drawable.wx_large_21, R.drawable.wx_large_22
    };

    public static final int[] weatherIconIdsCompact = new int[]{
            2131231496, 2131231482, 2131231454, 2131231484, 2131231492, 2131231499, 2131231494,
            2131231501, 2131231458, 2131231468, 2131231456, 2131231490, 2131231460, 2131231486, 2131231488, 2131231498,
            2131231471, 2131231462, 2131231473, 2131231464, 2131231475, 2131231466, 2131231452
    };

    public static final int[] weatherIconIdsAlt = new int[]{
            2131231478, 2131231479, 2131231477, 2131231484, 2131231492, 2131231499, 2131231494,
            2131231501, 2131231458, 2131231468, 2131231456, 2131231490, 2131231460, 2131231480, 2131231481, 2131231498,
            2131231471, 2131231462, 2131231473, 2131231464, 2131231475, 2131231466, 2131231452
    };

    public static final int[] forecastIconIds = new int[]{
            2131231361, 2131231352, 2131231340, 2131231353, 2131231359, 2131231362, 2131231360,
            2131231363, 2131231343, 2131231469, 2131231457, 2131231358, 2131231344, 2131231354, 2131231356, 2131231498,
            2131231348, 2131231345, 2131231349, 2131231346, 2131231350, 2131231347, 2131231340
    };

    public static final int[] forecastIconIdsAlt = new int[]{
            2131231351, 2131231352, 2131231342, 2131231353, 2131231359, 2131231362, 2131231360,
            2131231363, 2131231343, 2131231469, 2131231457, 2131231358, 2131231344, 2131231355, 2131231357, 2131231498,
            2131231348, 2131231345, 2131231349, 2131231346, 2131231350, 2131231347, 2131231341
    };

    private Place place;
    private final boolean isLoaded = false;
    /**
     * Holds the last converted response and is parcelled into the forecast intent by onClick. A
     * tap before any data arrives passes null, and the forecast screen answers that with a toast.
     */
    private WeatherData weatherData;

    /**
     * Cancelling is allowed but does not finish the activity; errors go to ErrorHandler.
     */
    public BasicWeatherActivity() {
        super(true);
        setCancellable(true);
        setErrorHandler(new ErrorHandler());
        setFinishOnCancel(false);
    }

    /**
     * Replaces the placeholder with the full weather layout and attaches this activity as click
     * listener to each day view. The loop attaches the same listener again through the day-row
     * panel.
     */
    private void initViews() {
        setContentView(R.layout.activity_basic_weather);
        findViewById(R.id.current_weather_day1).setOnClickListener(this);
        findViewById(R.id.current_weather_day2).setOnClickListener(this);
        findViewById(R.id.current_weather_day3).setOnClickListener(this);
        findViewById(R.id.current_weather_day4).setOnClickListener(this);
        findViewById(R.id.current_weather_day5).setOnClickListener(this);
        findViewById(R.id.current_weather_day6).setOnClickListener(this);
        View dayPanelView = findViewById(R.id.current_weather_forecast_day_row);
        int length = dayViewIds.length;
        for (int i = 0; i < length; i++) {
            dayPanelView.findViewById(dayViewIds[i]).setOnClickListener(this);
        }
    }

    @Override
    public void onContentError(int taskId, Throwable error) {
        // Only content type 1 is handled, and nothing is shown once the activity is finishing. The
        // error is posted with runOnUiThread, so showError runs on the UI thread whichever thread
        // delivered the callback.
        if (taskId == 1 && !isFinishing()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    BasicWeatherActivity.this.showError(error);
                }
            });
        }
    }

    @Override
    protected CallbackFuture<? extends WeatherProto.WeatherResponse> createTask(WeatherProto.WeatherResponse response) {
        // Requires place to be set, because the query is built from its latitude and longitude.
        return new CallbackFuture<>(new ProtoQuery<>(this,
                new WeatherConditionsDelegate(this, place.getLatitude(), place.getLongitude(), 6), true), null);
    }

    public void showWeather(WeatherData data) {
        // onRestoreTaskState installs a placeholder layout, so the first call finds no main panel
        // and inflates the real layout through initViews; later calls reuse that layout.
        if (((RelativeLayout) findViewById(R.id.current_weather_main_panel)) == null) {
            initViews();
        }
        if (data != null) {
            Resources res = getResources();
            MeasurementConversion cvrtr = new MeasurementConversion(this);
            ((TextView) findViewById(R.id.current_weather_heading)).setText(res.getString(R.string.text_weather));
            ((TextView) findViewById(R.id.current_weather_detail_heading)).setText(data.getLocation());
            ((TextView) findViewById(R.id.current_weather_description)).setText(data.getDescription());
            ImageView conditionIcon = (ImageView) findViewById(R.id.current_weather_condition_icon);
            int iconType = data.getIcon();
            // Out-of-range icon types clear the image instead of indexing past the array. For
            // example, type 23 or -1 leaves the icon blank.
            if (iconType < 0 || iconType >= weatherIconIds.length) {
                conditionIcon.setImageDrawable(null);
            } else {
                conditionIcon.setImageResource(weatherIconIdsCompact[iconType]);
            }
            // 1000 marks a missing reading. For example, -120 or 1000 shows "--", while 21 is
            // formatted through MeasurementConversion.
            int temp = data.getTemperature();
            TextView outdatedWeatherView = (TextView) findViewById(R.id.current_weather_outdated);
            outdatedWeatherView.setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.current_weather_temperature)).setText(temp == 1000 || temp < MIN_VALID_TEMP || temp > MAX_VALID_TEMP ? "--" : cvrtr.formatTemperature(temp));
            int vis = data.getVisibility();
            int feelsLike = data.getFeelsLike();
            int hum = data.getHumidity();
            TextView detailPanelTitle = (TextView) findViewById(R.id.current_weather_detail1);
            TextView detailPanelValue = (TextView) findViewById(R.id.current_weather_detail2);
            // The single detail slot shows the first usable value in this order: visibility within
            // 35..250, then feels-like within -200..34 labelled as dew point, then humidity 0..100
            // with a percent sign. For example, vis 10 with feelsLike 12 shows dew point 12. If
            // all three fail, the slot keeps whatever text it already had.
            if (vis == 1000 || vis < MIN_VALID_WIND_SPEED || vis > MAX_VALID_WIND_SPEED) {
                if (feelsLike == 1000 || feelsLike < MIN_VALID_DEW_POINT || feelsLike > MAX_VALID_DEW_POINT) {
                    if (hum != 1000 && hum >= 0 && hum <= 100) {
                        detailPanelTitle.setText(R.string.text_humidity);
                        detailPanelTitle.setVisibility(View.VISIBLE);
                        detailPanelValue.setText(hum + "%");
                    }
                } else {
                    detailPanelTitle.setText(R.string.text_dew_point);
                    detailPanelTitle.setVisibility(View.VISIBLE);
                    detailPanelValue.setText(cvrtr.formatTemperature(feelsLike));
                }
            } else {
                detailPanelTitle.setText(R.string.text_visibility);
                detailPanelTitle.setVisibility(View.VISIBLE);
                detailPanelValue.setText(cvrtr.formatDistanceWithUnits(vis, true));
            }
            float speed = data.getWindSpeed();
            boolean windDisplayed = true;
            ((TextView) findViewById(R.id.current_weather_detail3)).setVisibility(View.VISIBLE);
            GarminFontLabel windSpeedLabel = (GarminFontLabel) findViewById(R.id.current_weather_detail4);
            String windSpeedText = "--";
            // An invalid or marker speed keeps "--" and skips the direction. A valid speed is
            // scaled by 1000/3600, the km/h-to-m/s factor, so 36 becomes 10 before formatPace.
            if (speed == 1000.0f || ((double) speed) < MIN_VALID_SPEED || ((double) speed) > MAX_VALID_SPEED) {
                windDisplayed = false;
            } else {
                windSpeedText = cvrtr.formatPace((speed * 1000.0f) / 3600.0f);
            }
            windSpeedLabel.setText(windSpeedText);
            if (windDisplayed) {
                String direction = data.getWindDirection();
                TextView compassLabel = (TextView) findViewById(R.id.current_weather_compass);
                // Only the eight compass points are shown, and any other value such as "NNE"
                // blanks the label. getWindDirection must not return null on this path.
                if (direction.equals("N") || direction.equals("S") || direction.equals("E") || direction.equals("W") || direction.equals("NE") || direction.equals("NW") || direction.equals("SE") || direction.equals("SW")) {
                    compassLabel.setText(direction);
                } else {
                    compassLabel.setText("");
                }
            }
            // The observation time goes through IntentUtils.formatDateTime and is prefixed with
            // the "updated" label and a space.
            String updateTimeText = getString(R.string.text_weather_conditions_updated) + " " + IntentUtils.formatDateTime(data.getObservationTime(), getApplicationContext());
            TextView textView = (TextView) findViewById(R.id.current_weather_lastupdate);
            textView.setText(updateTimeText);
            // These are parallel id arrays for the six forecast slots, and forecast i fills slot
            // i.
            int[] dayNameIds = new int[]{R.id.current_weather_day_name1, R.id.current_weather_day_name2, R.id.current_weather_day_name3, R.id.current_weather_day_name4, R.id.current_weather_day_name5, R.id.current_weather_day_name6};
            int[] dayIconIds = new int[]{R.id.current_weather_day_icon1, R.id.current_weather_day_icon2, R.id.current_weather_day_icon3, R.id.current_weather_day_icon4, R.id.current_weather_day_icon5, R.id.current_weather_day_icon6};
            int[] dayTempIds = new int[]{R.id.current_weather_day_temperature1, R.id.current_weather_day_temperature2, R.id.current_weather_day_temperature3, R.id.current_weather_day_temperature4, R.id.current_weather_day_temperature5, R.id.current_weather_day_temperature6};
            findViewById(R.id.current_weather_forecast_day_row).setVisibility(View.VISIBLE);
            WeatherData.Forecast[] forecastDays = data.getForecasts();
            // The forecast array must hold at most six entries, each with a day of week from 1 to
            // 7, or the indexing runs past these arrays. A high of 1000 shows the unavailable
            // text, while the low is always formatted.
            for (int i = 0; i < forecastDays.length; i++) {
                ((TextView) findViewById(dayNameIds[i])).setText(conditionTextIds[forecastDays[i].getDayOfWeek() - 1]);
                ImageView dayConditionIcon = (ImageView) findViewById(dayIconIds[i]);
                int dayIconType = forecastDays[i].getIcon();
                if (dayIconType < 0 || dayIconType >= weatherIconIds.length) {
                    dayConditionIcon.setImageDrawable(null);
                } else {
                    dayConditionIcon.setImageResource(weatherIconIdsCompact[dayIconType]);
                }
                ((TextView) findViewById(dayTempIds[i])).setText(String.format(res.getString(R.string.format_weather_hi_lo_temps), new Object[]{forecastDays[i].getHighTemp() == 1000 ? getString(R.string.text_unavailable) : cvrtr.formatTemperature(forecastDays[i].getHighTemp()), cvrtr.formatTemperature(forecastDays[i].getLowTemp())}));
            }
            return;
        }
        // Reached only when data is null; duration 1 is Toast.LENGTH_LONG.
        Toast.makeText(this, R.string.text_conditions_unavailable, 1).show();
    }

    @Override
    protected void onTaskSuccess(WeatherProto.WeatherResponse response) {
        // Converts the response, falling back to the last known device location when no place was
        // set. With no place at all, the data is kept for onClick but nothing is displayed.
        weatherData = new WeatherData(response);
        Location location = LocationHelper.getLastKnownLocation(this);
        if (place == null && location != null) {
            place = new Place(location, Place.PlaceType.COORDINATE);
        }
        Place p = place;
        if (p != null) {
            // The forecast screen reads the place's coordinates back from these two slots.
            weatherData.setMinTemp(p.getLatitude());
            weatherData.setMaxTemp(place.getLongitude());
            showWeather(weatherData);
        }
    }

    @Override
    protected void onRestoreTaskState(Bundle savedInstanceState, TaskState state) {
        super.onRestoreTaskState(savedInstanceState, state);
        // Hides the action bar and shows a placeholder until showWeather inflates the real layout.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_placeholder);
        // The place comes from the launching intent when it has one, otherwise from the last known
        // location, and it may stay null.
        if (Place.hasPlaceExtra(getIntent())) {
            place = Place.getPlaceExtra(getIntent());
        } else {
            Location loc = LocationHelper.getLastKnownLocation(this);
            if (loc != null) {
                place = new Place(loc, Place.PlaceType.COORDINATE);
            }
        }
        if (this.place != null) {
            // Requests type 1 content for the place, passing its coordinates twice. A non-empty
            // list returned at once is shown immediately; later changes reach onContentUpdated
            // while the listener is registered.
            List<?> weatherList = PhoneLinkApp.getInstance().getLiveContentManager().requestContent(1, this.place.getLatitude(), this.place.getLongitude(), this.place.getLatitude(), this.place.getLongitude());
            if (weatherList.size() > 0) {
                onTaskSuccess((WeatherProto.WeatherResponse) weatherList.get(0));
            }
        } else {
            if (this.place == null) {
                Toast.makeText(this, R.string.text_no_location, Toast.LENGTH_SHORT).show();
            }
            // Without a place, only previously cached content can be shown.
            List<?> weatherList = PhoneLinkApp.getInstance().getLiveContentManager().getCachedContent(1);
            if (weatherList.size() > 0) {
                onTaskSuccess((WeatherProto.WeatherResponse) weatherList.get(0));
            }
        }
    }

    @Override
    public void onContentUpdated(int contentType) {
        // Ignores the notification's payload and reads the cache, showing its first entry.
        if (contentType == 1) {
            List<?> weatherList = PhoneLinkApp.getInstance().getLiveContentManager().getCachedContent(1);
            if (weatherList.size() > 0) {
                onTaskSuccess((WeatherProto.WeatherResponse) weatherList.get(0));
            }
            else {
                // An empty cache is reported under task id 1, the only id onContentError acts on.
                onContentError(1, new InvalidResponseException(0));
            }
        }
    }

    @Override
    public void onClick(View view) {
        Intent weatherIntent = new Intent(this, BasicWeatherForecastActivity.class);
        weatherIntent.setFlags(268435456); // FLAG_ACTIVITY_NEW_TASK
        // 10 is a no-day sentinel, so any view other than the six day views starts nothing. For
        // example, day3 maps to index 2.
        int day = 10;
        int id = view.getId();
        if (id == R.id.current_weather_day1) {
            day = 0;
        }
        else if (id == R.id.current_weather_day2) {
            day = 1;
        }
        else if (id == R.id.current_weather_day3) {
            day = 2;
        }
        else if (id == R.id.current_weather_day4) {
            day = 3;
        }
        else if (id == R.id.current_weather_day5) {
            day = 4;
        }
        else if (id == R.id.current_weather_day6) {
            day = 5;
        }
        if (day != 10) {
            // BasicWeatherForecastActivity reads both extras, and the coordinates it needs travel
            // inside the WeatherData's min/max temp slots.
            Bundle bundle = new Bundle();
            bundle.putInt(EXTRA_DAY_NUMBER, day);
            bundle.putParcelable(EXTRA_WEATHER_DATA, this.weatherData);
            startActivity(weatherIntent.putExtras(bundle));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Item id 1 is the refresh action that onOptionsItemSelected handles.
        menu.add(0, 1, 0, R.string.text_refresh);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == 1) {
            // Clears cached type 1 content, then re-requests it for the current place; with no
            // place the cache is only cleared.
            PhoneLinkApp.getInstance().getLiveContentManager().clearContent(1);
            if (this.place != null) {
                PhoneLinkApp.getInstance().getLiveContentManager().requestContent(1, place.getLatitude(), place.getLongitude(), place.getLatitude(), place.getLongitude());
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listener is registered only between onResume and onPause, so content updates and
        // errors are not delivered while the activity is paused.
        PhoneLinkApp.getInstance().getLiveContentManager().unregisterListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        PhoneLinkApp.getInstance().getLiveContentManager().registerListener(this, null);
    }

}
