/*
 * Holds current conditions plus a day-by-day forecast array, filled from a protobuf weather
 * response, through setters, or from a Parcel. Integer readings that were never supplied keep the
 * sentinel UNSET, strings keep an empty string, and the observation time starts at Long.MAX_VALUE;
 * minTemp and maxTemp start at 0 instead. forecastCount mirrors the forecast array length and is
 * written to the Parcel ahead of the array, so the reading constructor can allocate an array of
 * the right size before filling it. The nested Forecast type follows the same pattern for one
 * forecast day.
 */
package com.garmin.android.apps.phonelink.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.android.obn.client.util.text.MeasurementConversion;

import java.util.List;

public class WeatherData implements Parcelable {
    static final String TAG = "WeatherData";

    // Used with the getXXX methods when the value is considered unset
    public static final int UNSET = 1000;

    /**
     * Long.MAX_VALUE marks a time that was never set; setObservationTime and setUpdateTime both
     * overwrite it.
     */
    private long observationTime = Long.MAX_VALUE;
    private String location = "";
    private String windDirection = "";
    private String description = "";
    private int icon = UNSET;
    private int temperature = UNSET;
    private int humidity = UNSET;
    private int windSpeed = UNSET;
    private int feelsLike = UNSET;
    private int dayOfWeek = UNSET;
    private int visibility = UNSET;
    private int pressure = UNSET;
    private Forecast[] forecasts;
    /**
     * Kept equal to the forecasts length, or 0 when forecasts is null; writeToParcel and the
     * Parcel constructor rely on this.
     */
    private int forecastCount;
    /**
     * Defaults to 0 rather than UNSET, so an unset minimum or maximum cannot be told apart from a
     * real reading of 0.
     */
    private int minTemp = 0;
    private int maxTemp = 0;
    private String currentProvider = "";

    public void setWindDirection(String value) {
        windDirection = value;
    }

    public void setWindSpeed(int value) {
        windSpeed = value;
    }

    public void setDayOfWeek(int value) {
        dayOfWeek = value;
    }

    public void setForecasts(Forecast[] value) {
        forecasts = value;
        // Keeping the count in step here matters because the Parcel reader sizes its array from
        // it.
        forecastCount = (value != null) ? value.length : 0;
    }

    public void setVisibility(int value) {
        visibility = value;
    }

    public void setObservationTime(long value) {
        observationTime = value;
    }

    /**
     * Stores the update time; it shares the observation time field.
     */
    public void setUpdateTime(long value) {
        observationTime = value;
    }

    public void setMinTemp(int value) {
        minTemp = value;
    }

    public void setMaxTemp(int value) {
        maxTemp = value;
    }

    public void setCurrentProvider(String value) {
        currentProvider = value;
    }

    public void setPressure(int value) {
        pressure = value;
    }

    public String formatSummary(Context ctx) {
        MeasurementConversion tempConversion = new MeasurementConversion(ctx);
        // The result is the description, a newline, then the temperature formatted by
        // MeasurementConversion; an unset temperature is handed over as the raw UNSET value.
        StringBuilder buffer = new StringBuilder(getDescription());
        buffer.append("\n");
        buffer.append(tempConversion.formatTemperature(getTemperature()));
        return buffer.toString();
    }

    public String getDescription() {
        return description;
    }

    public int getFeelsLike() {
        return feelsLike;
    }

    public int getVisibility() {
        return visibility;
    }

    public int getHumidity() {
        return humidity;
    }

    public int getIcon() {
        return icon;
    }

    public String getLocation() {
        return location;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getPressure() {
        return pressure;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public int getWindSpeed() {
        return windSpeed;
    }

    public int getDayOfWeek() {
        return dayOfWeek;
    }

    public Forecast[] getForecasts() {
        return forecasts;
    }

    public Forecast getForecast(int day) {
        // Negative or out-of-range days, and a missing array, give null; with three forecasts, day
        // 3 returns null.
        if ((forecasts != null) && (day >= 0) && (day < forecasts.length)) {
            return forecasts[day];
        } else {
            return null;
        }
    }

    /**
     * Returns the same raw field as getVisibility; no level mapping is applied.
     */
    public int getVisibilityLevel() {
        return visibility;
    }

    public long getObservationTime() {
        return observationTime;
    }

    public int getMinTemp() {
        return minTemp;
    }

    public int getMaxTemp() {
        return maxTemp;
    }

    public String getCurrentProvider() {
        return currentProvider;
    }

    /**
     * Returns the same raw value as getPressure.
     */
    public int getPressureLevel() {
        return pressure;
    }

    public long getUpdateTime() {
        // shares the observation time field, see setUpdateTime
        return observationTime;
    }

    public void setDescription(String value) {
        description = value;
    }

    public void setFeelsLike(int value) {
        feelsLike = value;
    }

    public void setHumidity(int value) {
        humidity = value;
    }

    public void setIcon(int value) {
        icon = value;
    }

    public void setLocation(String value) {
        location = value;
    }

    public void setTemperature(int value) {
        temperature = value;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(observationTime);
        dest.writeString(location);
        dest.writeString(windDirection);
        dest.writeString(description);
        dest.writeInt(icon);
        dest.writeInt(temperature);
        dest.writeInt(humidity);
        dest.writeInt(windSpeed);
        dest.writeInt(feelsLike);
        dest.writeInt(dayOfWeek);
        dest.writeInt(visibility);
        dest.writeInt(pressure);
        dest.writeInt(minTemp);
        dest.writeInt(maxTemp);
        dest.writeString(currentProvider);
        // The count precedes the array so the reader can allocate forecasts before readTypedArray,
        // which expects an array of exactly the written length.
        dest.writeInt(forecastCount);
        // A null array is written as an empty one, matching the count of 0 that setForecasts or
        // the constructors leave in that case.
        dest.writeTypedArray((forecasts != null) ? forecasts : new Forecast[0], 0);
    }


    /**
     * Fields the response lacks keep their defaults: with no conditions at all, forecasts stays
     * null and forecastCount 0; with conditions but no current weather, only the forecasts are
     * filled. Visibility, pressure, min and max temperature and observation time are never read
     * from the response.
     */
    public WeatherData(com.garmin.proto.generated.WeatherProto.WeatherResponse weatherResponse) {
        if(weatherResponse.hasConditions()){
            com.garmin.proto.generated.WeatherProto.ConditionsResponse conditions = weatherResponse.getConditions();
            if(conditions.hasCurrent()){
                com.garmin.proto.generated.WeatherProto.ConditionsResponse.CurrentWeather currentWeather = conditions.getCurrent();
                if(currentWeather.hasLocation()){
                    location = currentWeather.getLocation();
                }
                if(currentWeather.hasWindDir()){
                    windDirection = currentWeather.getWindDir();
                }
                if(currentWeather.hasDescription()){
                    description = currentWeather.getDescription();
                }
                if(currentWeather.hasIcon()){
                    icon = currentWeather.getIcon().getNumber();
                }
                if(currentWeather.hasCurrentTemp()){
                    temperature = currentWeather.getCurrentTemp();
                }
                if(currentWeather.hasRelativeHum()){
                    humidity = currentWeather.getRelativeHum();
                }
                if(currentWeather.hasWindSpeed()){
                    windSpeed = currentWeather.getWindSpeed();
                }
                if(currentWeather.hasFeelsLike()){
                    feelsLike = currentWeather.getFeelsLike();
                }
                if(currentWeather.hasDayOfWeek()){
                    dayOfWeek = currentWeather.getDayOfWeek().getNumber();
                }
                if(currentWeather.hasCurrentProvider()){
                    // Stores only the provider's name, not the whole provider message.
                    currentProvider = currentWeather.getCurrentProvider().getProvideName();
                }
            }

            // The loop relies on getForecastList holding forecastCount entries; for a count of 2,
            // entries 0 and 1 are converted in list order.
            forecastCount = conditions.getForecastCount();
            forecasts = new Forecast[forecastCount];
            List<com.garmin.proto.generated.WeatherProto.ConditionsResponse.ForecastWeather> forecastWeatherList= conditions.getForecastList();

            for (int idx = 0; idx < forecastCount; idx++) {
                forecasts[idx] = new Forecast(forecastWeatherList.get(idx));
            }
        }

    }

    private WeatherData(Parcel parcel) {
        // Reads mirror writeToParcel field for field; reordering either side shifts every later
        // value.
        observationTime = parcel.readLong();
        location = parcel.readString();
        windDirection = parcel.readString();
        description = parcel.readString();
        icon = parcel.readInt();
        temperature = parcel.readInt();
        humidity = parcel.readInt();
        windSpeed = parcel.readInt();
        feelsLike = parcel.readInt();
        dayOfWeek = parcel.readInt();
        visibility = parcel.readInt();
        pressure = parcel.readInt();
        minTemp = parcel.readInt();
        maxTemp = parcel.readInt();
        currentProvider = parcel.readString();
        forecastCount = parcel.readInt();
        // Allocated at the written count so readTypedArray can fill it in place; a count of 0
        // yields an empty array, not null.
        forecasts = new Forecast[forecastCount];
        parcel.readTypedArray(forecasts, Forecast.CREATOR);

    }

    /**
     * Android looks up this static CREATOR field to rebuild WeatherData from a Parcel through the
     * private constructor.
     */
    public static final Creator<WeatherData> CREATOR = new Creator<WeatherData>() {
        @Override
        public WeatherData createFromParcel(Parcel source) {
            return new WeatherData(source);
        }

        @Override
        public WeatherData[] newArray(int size) {
            return new WeatherData[size];
        }
    };

    /**
     * One forecast day; the proto constructor leaves each numeric field at UNSET when the message
     * lacks it, and the label is always set to an empty string there since it is not read from the
     * forecast message.
     */
    public static class Forecast implements Parcelable{

        private String label;
        private String summary;
        private int dayOfWeek;
        private int icon;
        private int highTemp;
        private int lowTemp;
        private int precipProb;

        public Forecast(com.garmin.proto.generated.WeatherProto.ConditionsResponse.ForecastWeather forecastWeather){
            label = "";
            summary = forecastWeather.hasSummary() ? forecastWeather.getSummary() : "";
            dayOfWeek = UNSET;
            if(forecastWeather.hasDayOfWeek()){
                dayOfWeek = forecastWeather.getDayOfWeek().getNumber();
            }
            icon = UNSET;
            if(forecastWeather.hasIcon()){
                icon = forecastWeather.getIcon().getNumber();
            }
            highTemp = UNSET;
            if(forecastWeather.hasHighTemp()){
                highTemp = forecastWeather.getHighTemp();
            }
            lowTemp = UNSET;
            if(forecastWeather.hasLowTemp()){
                lowTemp = forecastWeather.getLowTemp();
            }
            precipProb = UNSET;
            if(forecastWeather.hasPrecipProb()){
                precipProb = forecastWeather.getPrecipProb();
            }
        }

        private Forecast(Parcel parcel) {
            label = parcel.readString();
            summary = parcel.readString();
            // These UNSET assignments are overwritten by the reads just below, so every field ends
            // up with the parcelled value.
            dayOfWeek = UNSET;
            icon = UNSET;
            highTemp = UNSET;
            lowTemp = UNSET;
            precipProb = UNSET;

            dayOfWeek = parcel.readInt();
            icon = parcel.readInt();
            // Low temperature is read before high, matching the order in writeToParcel rather than
            // the field declarations.
            lowTemp = parcel.readInt();
            highTemp = parcel.readInt();
            precipProb = parcel.readInt();
        }

        public int getDayOfWeek() {
            return dayOfWeek;
        }

        public int getHighTemp() {
            return highTemp;
        }

        public int getIcon() {
            return icon;
        }

        public String getLabel() {
            return label;
        }

        public int getLowTemp() {
            return lowTemp;
        }

        public int getPrecipProb() {
            return precipProb;
        }

        public String getSummary() {
            return summary;
        }

        public void setDayOfWeek(int value) {
            dayOfWeek = value;
        }

        public void setHighTemp(int value) {
            highTemp = value;
        }

        public void setIcon(int value) {
            icon = value;
        }

        public void setLabel(String value) {
            label = value;
        }

        public void setLowTemp(int value) {
            lowTemp = value;
        }

        public void setPrecipProb(int value) {
            precipProb = value;
        }

        public void setSummary(String value) {
            summary = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here, label, summary, day, icon, low, high, precipitation, is the
            // order the Parcel constructor reads back.
            dest.writeString(label);
            dest.writeString(summary);
            dest.writeInt(dayOfWeek);
            dest.writeInt(icon);
            dest.writeInt(lowTemp);
            dest.writeInt(highTemp);
            dest.writeInt(precipProb);
        }


        /**
         * Used by readTypedArray in the outer WeatherData Parcel constructor to rebuild each
         * forecast.
         */
        public static final Creator<Forecast> CREATOR = new Creator<Forecast>() {
            @Override
            public Forecast createFromParcel(Parcel source) {
                return new Forecast(source);
            }

            @Override
            public Forecast[] newArray(int size) {
                return new Forecast[size];
            }
        };
    }

}
