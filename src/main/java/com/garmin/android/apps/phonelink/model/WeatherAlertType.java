package com.garmin.android.apps.phonelink.model;

import com.garmin.android.apps.phonelink.R;

/**
 * Describes the different types of WeatherAlerts.
 *
 */
public enum WeatherAlertType {
    
    /**
     * Arguments are type value, text resource and color resource, in that order. Type values run 1
     * to 6 in declaration order. Each constant pairs its value with its own string and color
     * resource.
     */
    ALERT_WATCH(1, R.string.weather_alert_watch, R.color.weather_alert_watch),
    
    ALERT_STORM_WARN(2, R.string.weather_alert_storm_warning, R.color.weather_alert_storm_warning),
    
    ALERT_WIND_WARN(3, R.string.weather_alert_wind, R.color.weather_alert_wind),
    
    ALERT_FLOOD_WARN(4, R.string.weather_alert_flood_warning, R.color.weather_alert_flood_warning),
    
    ALERT_WINTER_WARN(5, R.string.weather_alert_winter_warning, R.color.weather_alert_winter_warning),
    
    ALERT_OTHER_WARN(6, R.string.weather_alert_other_warning, R.color.weather_alert_other_warning);
    
    /**
     * The identifier to retrieve the color for this type.
     */
    private final int mColorResId;
    
    /**
     * This type as a localized string.
     */
    private final int mTextResId;
    
    /**
     * Id value of type.
     */
    private final int mTypeValue; 

    /**
     * WeatherAlertType constructor.
     * 
     */
    private WeatherAlertType(final int typeValue, final int textId, final int colorId) {
        // Fields are assigned from the constructor arguments as given; none of the three is
        // validated.
        mTextResId = textId;
        mColorResId = colorId;
        mTypeValue = typeValue;
    }

    /**
     * @return The color resource ID.
     */
    public int getColorResId() {
        return mColorResId;
    }

    /**
     * @return The text resource ID.
     */
    public int getTextResId() {
        return mTextResId;
    }
    
    
}
