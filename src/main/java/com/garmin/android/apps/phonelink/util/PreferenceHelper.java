/*
 * Reads and writes a few flags, consent values and a device id in the app's default
 * SharedPreferences. Each getter is paired with a setter that uses the same key string. Setters
 * call apply(), so the in-memory value changes at once while the disk write happens in the
 * background.
 */
package com.garmin.android.apps.phonelink.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.garmin.android.apps.phonelink.activities.gdpr.model.ConsentStateType;

public class PreferenceHelper {

    public static boolean isStartWithBluetooth(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true, so starting with Bluetooth stays on until false is stored.
        return prefs.getBoolean("start.with.bluetooth", true);
    }
    public static boolean isEmailConsentGiven(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Consent counts as not given until it is explicitly stored.
        return prefs.getBoolean("email.consent.key", false);
    }
    public static boolean hasNewSharedRide(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The new shared ride flag is false until it is set.
        return prefs.getBoolean("has.new.shared.ride", false);
    }
    public static String getLiveTrackConsent(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Stored as text. Without a saved value, this returns the string form of
        // ConsentStateType.UNKNOWN.
        return prefs.getString("live.track.consent.key", ConsentStateType.UNKNOWN.toString());
    }
    public static String getLiveTrackConsentText(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString("live.track.consent.key.text", "");
    }
    /**
     * Returns -1 when no id has been stored.
     */
    public static long getDeviceId(Context context) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getLong("device.id", -1L);
    }
    /**
     * The key strings here must stay identical to those read above, or reads fall back to their
     * defaults.
     */
    public static void setStartWithBluetooth(Context context, boolean startWithBluetooth) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean("start.with.bluetooth", startWithBluetooth).apply();
    }
    public static void setEmailConsentGiven(Context context, boolean consentStatus) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean("email.consent.key", consentStatus).apply();
    }

    public static void setHasNewSharedRide(Context context, boolean hasNewSharedRide) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putBoolean("has.new.shared.ride", hasNewSharedRide).apply();
    }
    /**
     * Any string is accepted, and getLiveTrackConsent returns exactly what is stored here.
     */
    public static void setLiveTrackConsent(Context context, String consentStatus) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("live.track.consent.key", consentStatus).apply();
    }
    public static void setLiveTrackConsentText(Context context, String consentText) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putString("live.track.consent.key.text", consentText).apply();
    }
    /**
     * A key stored with one type must not be read as another, because SharedPreferences throws
     * ClassCastException on a type mismatch.
     */
    public static void setDeviceId(Context context, long deviceId) {
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit().putLong("device.id", deviceId).apply();
    }
}
