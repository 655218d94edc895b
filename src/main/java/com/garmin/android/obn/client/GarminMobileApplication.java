/*
 * Application class that builds process-wide managers in onCreate and exposes them through static
 * getters. Those getters return null until onCreate has run; only the context is set earlier, in
 * the constructor. onCreate loads the native map libraries before calling the native init, builds
 * the managers before super.onCreate, then starts storage monitoring. It then starts the simulated
 * GPS service if that preference is on, resets unexpected vehicle settings, and tags the main
 * thread's name. Low memory clears image and resource caches, and termination disconnects the
 * location and map-layer managers.
 */
package com.garmin.android.obn.client;

import resources.ResourceCache;

import app.place.attributes.PlaceCategory;
import app.place.attributes.PlaceTransitStopData;
import app.settings.PreferenceUtils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;

import com.garmin.android.obn.client.location.GarminLocationManager;
import com.garmin.android.obn.client.location.GpsSimulatorService;
import com.garmin.android.obn.client.mpm.pois.MapLayerManager;

/**
 * The {@code Application} subclass of the client.
 *
 */
public class GarminMobileApplication extends Application {

    // -----------------------------------------------------------------------
    // Private Variables
    // -----------------------------------------------------------------------
    private static Context sAppContext;

    private static ColorModeManager sDayNightManager;

    private static GarminLocationManager sLocationManager;

    private static MapLayerManager sMapLayerManager;

    private static StorageManager sStorageManager;

    public GarminMobileApplication() {
        // Set at construction, so getAppContext works even before onCreate, unlike the manager
        // getters.
        sAppContext = this;
    }

    /** Returns the application context. **/
    public static Context getAppContext() {
        return sAppContext;
    }

    public static ColorModeManager getDayNightManager() {
        return sDayNightManager;
    }

    public static GarminLocationManager getGarminLocationManager() {
        return sLocationManager;
    }

    public static MapLayerManager getMapLayerManager() {
        return sMapLayerManager;
    }

    public static StorageManager getStorageManager() {
        return sStorageManager;
    }

    // -----------------------------------------------------------------------
    // Private Methods
    // -----------------------------------------------------------------------
    private void logDisplayMetrics() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // Get the density.
        String densityValue;

        // Only the four listed buckets are named. For example densityDpi 480 produces "unknown
        // [480]".
        switch (displayMetrics.densityDpi) {
            case DisplayMetrics.DENSITY_HIGH:
                densityValue = "hdpi";
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                densityValue = "xhdpi";
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                densityValue = "mdpi";
                break;
            case DisplayMetrics.DENSITY_LOW:
                densityValue = "ldpi";
                break;
            default:
                densityValue = "unknown [" + displayMetrics.densityDpi + "]";
                break;
        }

        // Get the screen size.
        Configuration configuration = getResources().getConfiguration();
        String screenSizeValue;

        // The mask isolates the screen-size bits of screenLayout from the other layout flags.
        switch (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                screenSizeValue = "Small";
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                screenSizeValue = "Normal";
                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                screenSizeValue = "Large";
                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                screenSizeValue = "Xlarge";
                break;
            default:
                screenSizeValue = "unknown";
                break;
        }

        new StringBuilder().append("Screen size = ").append(screenSizeValue);

        new StringBuilder()
            .append("Screen density (")
            .append(displayMetrics.xdpi)
            .append(", ")
            .append(displayMetrics.density)
            .append(") = ")
            .append(densityValue);

        new StringBuilder()
            .append("Screen dimensions = (")
            .append(displayMetrics.widthPixels)
            .append(" x ")
            .append(displayMetrics.heightPixels)
            .append(")");
    }

    // -----------------------------------------------------------------------
    // Overrides
    // -----------------------------------------------------------------------
    @Override
    public void onCreate() {
        // getDir creates the private "vehicles" directory if it does not exist yet; the returned
        // File is not used.
        getDir("vehicles", Context.MODE_PRIVATE);

        String manufacturer = Build.MANUFACTURER;
        String device = Build.DEVICE;

        logDisplayMetrics();


        // Load the native map libraries
        System.loadLibrary("opengl-maps");
        // Both libraries must be loaded before the native initOpenGlMaps call below, or that call
        // fails with UnsatisfiedLinkError.
        System.loadLibrary("ogg-vct");

        float logicalDensity = getResources().getDisplayMetrics().density;
        // The logical density, such as 2.0 on an xhdpi screen, is passed to native code so map
        // rendering can scale to the display.
        initOpenGlMaps(/* debuggable = */ false,
                       logicalDensity);

        // Create day/night manager
        sDayNightManager = new ColorModeManager(this);

        sLocationManager = new GarminLocationManager(this);

        sMapLayerManager = new MapLayerManager(this);

        sStorageManager = new StorageManager(this);

        super.onCreate();

        // Monitoring starts only after super.onCreate has returned.
        sStorageManager.startMonitoring();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Start the simulated GPS service if enabled
        boolean enabled = prefs.getBoolean("gps_simulator", false);
        // The preference defaults to false, so the simulator service starts only if it is turned
        // on explicitly.
        if (enabled) {
            // Create location service
            Intent intent = new Intent(this, GpsSimulatorService.class);
            startService(intent);
        }

        int vehicle = PreferenceUtils.parseIntPreference(prefs, "vehicle", 0);

        // With 0 as the fallback, a missing value is left alone. Any other number is rewritten to
        // "2", so a stored "5" becomes "2", and "2" itself is rewritten on every start.
        if (vehicle != 0
                && vehicle != 1) {
            // Set the default
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("vehicle", String.valueOf(2));
            editor.commit();
        }

        final String threadName = Thread.currentThread().getName();
        // The suffix is appended to the main thread's existing name, so both names show up in
        // thread dumps.
        Thread.currentThread().setName(threadName + ":GarminMobileApplicationMainThread");
    }

    /**
     * Implemented by one of the libraries loaded in onCreate; calling it before they are loaded
     * throws UnsatisfiedLinkError.
     */
    private native void initOpenGlMaps(boolean isDebuggable, float logicalDensity);

    @Override
    public void onLowMemory() {
        super.onLowMemory();

        // Clears the shared resource cache plus place icon and transit bitmap caches so they can
        // be rebuilt when needed.
        ResourceCache.clear();

        PlaceCategory.clearIconCache();
        PlaceTransitStopData.clearBitmapCache();
    }

    @Override
    public void onTerminate() {
        // Uses the managers created in onCreate, so it assumes onCreate has already run.
        sLocationManager.disconnect(this);

        sMapLayerManager.unbind(this);

        super.onTerminate();
    }
}
