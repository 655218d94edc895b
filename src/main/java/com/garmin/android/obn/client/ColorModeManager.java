/*
 * Keeps the app's current style id, day or night, chosen by the "color_mode" preference: "0" fixes
 * day, "1" fixes night, and the automatic value picks a mode from the current time and the last
 * known location. The mode lives in an AtomicInteger, so a background computation can publish it
 * while any caller reads it. Preference changes, periodic polls and listener notifications all
 * pass through one Handler, which runs on the looper of the thread that builds the manager.
 * Location work runs on a short-lived thread, which posts a notify message back to that handler
 * only when the mode actually changed.
 */
package com.garmin.android.obn.client;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;

import app.math.GeoUtils;

import com.garmin.android.obn.client.util.SunriseSunsetCalculator;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class ColorModeManager implements SharedPreferences.OnSharedPreferenceChangeListener, Handler.Callback {

    static final int MSG_PREFERENCE_CHANGED = 13;
    static final int MSG_POLL_LOCATION = 14;
    static final int MSG_NOTIFY_LISTENERS = 15;

    /**
     * 60,000 ms, so automatic mode re-checks the location and time once a minute.
     */
    private static int POLL_INTERVAL_MS = 1000 * 60;

    private final Context context;
    private final Handler handler;
    /**
     * Written by the handler thread and by polling threads, and read by any caller through the
     * getters.
     */
    private final AtomicInteger colorMode = new AtomicInteger();
    private final ArrayList<ColorModeListener> listeners;

    /**
     * After construction it is read and written only on the handler thread, and it decides whether
     * a poll message queues the next one.
     */
    private boolean autoMode;
    private String colorModePref;

    ColorModeManager(final Context context) {
        this.context = context;
        handler = new Handler(this);
        listeners = new ArrayList<ColorModeListener>();

        final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A missing preference reads as "0" (day) here, while handleMessage reads a missing key as
        // "2"; in this constructor any value other than "0" or "1" turns on auto mode.
        colorModePref = sharedPrefs.getString("color_mode", "0");
        if ("1".equals(colorModePref)) {
            colorMode.set(AppResources.StyleIds.NIGHT);
        } else if ("0".equals(colorModePref)) {
            colorMode.set(AppResources.StyleIds.DAY);
        } else {
            autoMode = true;
            // The first automatic mode is computed synchronously on the constructing thread, and
            // the first poll follows one full interval later.
            colorMode.set(computeColorMode());
            Message msg = Message.obtain();
            msg.what = MSG_POLL_LOCATION;
            handler.sendMessageDelayed(msg, POLL_INTERVAL_MS);
        }
        sharedPrefs.registerOnSharedPreferenceChangeListener(this);
    }

    private void notifyListeners() {
        for (final ColorModeListener listener : listeners) {
            listener.onColorModeChanged();
        }
    }


    /**
     * Prefers the GPS provider's last fix and falls back to the network provider only when that
     * provider exists. With no fix at all the result is day. Otherwise the latitude and longitude
     * go through GeoUtils.degreesToFixed and, with the current time, into the calculator, whose
     * two-element result isDaytime tests.
     */
    private int computeColorMode() {
        final LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);

        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null && locationManager.getProvider(LocationManager.NETWORK_PROVIDER) != null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }

        if (location == null) {
            return AppResources.StyleIds.DAY;
        }

        final long[] sunsetSunrise = SunriseSunsetCalculator.computeSunriseSunset(
                GeoUtils.degreesToFixed(location.getLatitude()),
                GeoUtils.degreesToFixed(location.getLongitude()),
                System.currentTimeMillis());

        if (!isDaytime(sunsetSunrise)) {
            return AppResources.StyleIds.NIGHT;
        } else {
            return AppResources.StyleIds.DAY;
        }
    }

    /**
     * Daytime means the current time is strictly between element 0 and element 1, so a time equal
     * to either bound counts as night.
     */
    private boolean isDaytime(long[] sunsetSunrise) {
        long current = System.currentTimeMillis();
        return (current > sunsetSunrise[0] && current < sunsetSunrise[1]);
    }

    public int readColorMode(Context context) {
        return colorMode.get();
    }

    public int getColorMode() {
        return colorMode.get();
    }

    /**
     * @return true if mode is the day style, false if mode is the night style
     */
    public boolean isDayMode() {
        return colorMode.get() == AppResources.StyleIds.DAY;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_PREFERENCE_CHANGED: {
                String newMode = PreferenceManager.getDefaultSharedPreferences(context)
                        .getString("color_mode", "2");
                // Here a missing key means auto. A value other than "0", "1" or "2" clears
                // autoMode without changing the mode, and the next queued poll then stops
                // rescheduling itself.
                autoMode = newMode.equals("2");

                if (newMode.equals("0")) {
                    colorMode.set(AppResources.StyleIds.DAY);
                    notifyListeners();
                    // Dropping the queued poll means no new background computation starts after
                    // the mode is fixed.
                    handler.removeMessages(MSG_POLL_LOCATION);
                } else if (newMode.equals("1")) {
                    colorMode.set(AppResources.StyleIds.NIGHT);
                    notifyListeners();
                    handler.removeMessages(MSG_POLL_LOCATION);
                } else if (autoMode) {
                    // Removing any queued poll before posting one at once keeps a single
                    // self-rescheduling poll chain instead of two running side by side.
                    handler.removeMessages(MSG_POLL_LOCATION);
                    Message msg2 = Message.obtain();
                    msg2.what = MSG_POLL_LOCATION;
                    handler.sendMessage(msg2);
                }
                return true;
            }
            case MSG_POLL_LOCATION: {
                if (autoMode) {
                    new Thread(new Runnable() {

                        @Override
                        public void run() {
                            // Runs off the handler thread because it queries LocationManager and
                            // runs the sun calculation.
                            int newColorMode = computeColorMode();

                            // getAndSet publishes the new mode and returns the old one in one
                            // step, so listeners hear only about a real change such as DAY to
                            // NIGHT, not a repeated NIGHT.
                            if (colorMode.getAndSet(newColorMode) != newColorMode) {
                                handler.obtainMessage(MSG_NOTIFY_LISTENERS).sendToTarget();
                            }
                        }
                    }).start();

                    // The next poll is queued at once, without waiting for the background thread
                    // to finish.
                    Message nextMsg = Message.obtain();
                    nextMsg.what = MSG_POLL_LOCATION;
                    handler.sendMessageDelayed(nextMsg, POLL_INTERVAL_MS);
                }

                return true;
            }
            case MSG_NOTIFY_LISTENERS: {
                // Called on the handler thread, because the background thread only posts this
                // message.
                notifyListeners();
                return true;
            }
        }

        return false;
    }

    public void removeListener(ColorModeListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void addListener(ColorModeListener listener) {
        synchronized (listeners) {
            listeners.add(listener);
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Other keys are ignored, and the change is posted so that it runs on the handler thread
        // rather than inside the preference callback.
        if ("color_mode".equals(key)) {
            Message msg = Message.obtain();
            msg.what = MSG_PREFERENCE_CHANGED;
            msg.obj = key;
            handler.sendMessage(msg);
        }
    }

    public interface ColorModeListener {
        public void onColorModeChanged();
    }

}
