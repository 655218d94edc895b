/*
 * Reads settings from the application's default SharedPreferences, turning saved strings into ints
 * and resolving saved file paths. Each method fetches the preferences from the Context on every
 * call and keeps no state. The path getters fall back to a default file in an internal storage
 * directory when the saved path does not exist.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garmin.android.obn.client.AppResources;
import com.garmin.android.obn.client.GarminMobileApplication;

import java.io.File;

public class PreferenceUtils {

    public static int getDistanceUnits(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The resource default is used only when the key is absent; Integer.parseInt throws
        // NumberFormatException when the saved or default text is not a number.
        return Integer.parseInt(prefs.getString(PreferenceKeys.DISTANCE_UNITS, context.getString(AppResources.StringIds.DEFAULT_DISTANCE_UNITS)));
    }

    public static int getPoiOnMap(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        int poiOnMap;

        // getInt throws ClassCastException if a string was saved, which switches to parsing: a
        // saved "3" yields 3, and an absent key yields 0.
        try {
            poiOnMap = prefs.getInt(PreferenceKeys.POI_ON_MAP, 0);
        } catch (ClassCastException e) {
            poiOnMap = Integer.parseInt(prefs.getString(PreferenceKeys.POI_ON_MAP, "0"));
        }

        return poiOnMap;
    }

    public static int getTemperatureUnits(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return Integer.parseInt(prefs.getString(PreferenceKeys.TEMPERATURE_UNITS, "0"));
    }

    public static int getIntPreference(Context context, String prefKey, int defValue) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return parseIntPreference(prefs, prefKey, defValue);
    }

    public static int parseIntPreference(SharedPreferences prefs, String key, int defaultValue) {
        String strValue = prefs.getString(key, String.valueOf(defaultValue));
        int value;
        try {
            // An absent key yields String.valueOf(defaultValue), which parses back to
            // defaultValue, and non-numeric text such as "abc" also returns defaultValue; a value
            // saved as an int makes getString throw ClassCastException, which is not caught here.
            value = Integer.parseInt(strValue);
        } catch (NumberFormatException nfe) {
            value = defaultValue;
        }
        return value;
    }

    public static String getVehicleIconPath(Context context, int vehicleType) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String path = vehicleType == PreferenceKeys.VEHICLE_TYPE_1 ?
                prefs.getString(PreferenceKeys.VEHICLE_ICON_PED, PreferenceKeys.PEDESTRIAN_ICON_FILE) :
                prefs.getString(PreferenceKeys.VEHICLE_ICON_AUTO, PreferenceKeys.CAR_ICON_FILE);
        // A relative name, such as the default, is resolved against the process working directory.
        // If nothing exists at the path, the saved name is ignored and the default file for the
        // same vehicle type in the internal vehicles directory is returned.
        File file = new File(path);
        if (file.exists()) {
            return path;
        } else {
            return new File(GarminMobileApplication.getStorageManager().getInternalVehiclesDir(context),
                    vehicleType == PreferenceKeys.VEHICLE_TYPE_1 ?
                            PreferenceKeys.PEDESTRIAN_ICON_FILE :
                            PreferenceKeys.CAR_ICON_FILE)
                    .getAbsolutePath();
        }
    }

    public static String getVoicePath(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String voicePath = prefs.getString(PreferenceKeys.VOICE_PATH, PreferenceKeys.DEFAULT_VOICE_PATH);
        File file = new File(voicePath);
        // Same fallback as getVehicleIconPath: a missing file, even a custom one, is replaced by
        // DEFAULT_VOICE_PATH inside the internal voices directory.
        if (file.exists()) {
            return voicePath;
        } else {
            return new File(GarminMobileApplication.getStorageManager().getInternalVoicesDir(context),
                    PreferenceKeys.DEFAULT_VOICE_PATH).getAbsolutePath();
        }
    }

    public static int getVoicePersonality(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Non-numeric text throws NumberFormatException here, whereas parseIntPreference would
        // return a default.
        return Integer.parseInt(prefs.getString(PreferenceKeys.VOICE_PERSONALITY, "0"));
    }

    public static boolean isPaidSubscription(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads false (unpaid) when the key has never been written.
        return prefs.getBoolean(PreferenceKeys.PAID_SUBSCRIPTION, false);
    }
}
