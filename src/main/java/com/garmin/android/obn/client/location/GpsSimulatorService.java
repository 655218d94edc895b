/*
 * Feeds mocked positions into the platform LocationManager by installing network and GPS test
 * providers and pushing Location objects from a dedicated HandlerThread. onStart installs and
 * enables the providers, then queues a location built from the LAST_KNOWN_LAT/LON preferences.
 * handleMessage sends each location to the GPS test provider, posts the same position again after
 * DELAY_MS so the provider keeps reporting it, and saves it back to those preferences.
 * simulateLocation injects a position through the static handler, which is set only between
 * onCreate and onDestroy. If mock providers are refused, onStart opens a settings screen, turns
 * the gps_simulator preference off and stops the service.
 */
package com.garmin.android.obn.client.location;

import app.math.GeoUtils;
import app.settings.PreferenceUtils;

import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.Toast;

import com.garmin.android.obn.client.nav.Point2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class GpsSimulatorService extends Service implements Handler.Callback {

    /**
     * SIMULATED_LOCATION and RESTART_DELAY drop the queued repeat before publishing,
     * UPDATE_LOCATION is the repeat itself, and SET_ROUTE takes a separate path that publishes
     * nothing.
     */
    private static final int MSG_SIMULATED_LOCATION = 11;
    private static final int MSG_RESTART_DELAY = 12;
    private static final int MSG_UPDATE_LOCATION = 13;
    private static final int MSG_SET_ROUTE = 14;
    /**
     * UPDATE_INTERVAL_MS only sets timestamps two intervals (2000 ms) ahead; DELAY_MS (3000 ms) is
     * the re-post period.
     */
    private static final int UPDATE_INTERVAL_MS = 1 * 1000;
    private static final int DELAY_MS = 3 * 1000;
    private static final int PROVIDER_PRIORITY = 1;
    /**
     * Static so simulateLocation can reach the running instance; null before onCreate and after
     * onDestroy.
     */
    private static Handler handler;
    private LocationManager locationManager;
    private int delay;
    private AtomicBoolean simulating = new AtomicBoolean(false);

    @Override
    public void onCreate() {
        super.onCreate();
        locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);

        // create a handler thread to handle callbacks
        HandlerThread thread = new HandlerThread("GpsSimulatorService");
        thread.start();
        Looper looper = thread.getLooper();
        // Every message, including the repeating update, is handled on this thread, so the
        // test-provider calls stay off the main thread.
        handler = new Handler(looper, this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Shut down the thread
        handler.getLooper().quit();
        handler = null;

        // Remove the mock location providers.
        try {
            // Each provider is cleared in the order enabled flag, status, removal, all inside one
            // try, so a SecurityException on the network provider skips the GPS cleanup.
            locationManager.clearTestProviderEnabled(LocationManager.NETWORK_PROVIDER);
            locationManager.clearTestProviderStatus(LocationManager.NETWORK_PROVIDER);
            locationManager.removeTestProvider(LocationManager.NETWORK_PROVIDER);

            locationManager.clearTestProviderEnabled(LocationManager.GPS_PROVIDER);
            locationManager.clearTestProviderStatus(LocationManager.GPS_PROVIDER);
            locationManager.removeTestProvider(LocationManager.GPS_PROVIDER);
        }
        catch (SecurityException e) {
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        try {
            // Arguments follow addTestProvider's order: requiresNetwork, requiresSatellite,
            // requiresCell, hasMonetaryCost, supportsAltitude, supportsSpeed, supportsBearing,
            // power, accuracy. The network provider requires network, and the GPS provider
            // supports speed and bearing.
            locationManager.addTestProvider(LocationManager.NETWORK_PROVIDER, true, false, false, false,
                    false, false, false, PROVIDER_PRIORITY, Criteria.ACCURACY_COARSE);
            locationManager.addTestProvider(LocationManager.GPS_PROVIDER, false, false, false, false,
                    false, true, true, PROVIDER_PRIORITY, Criteria.ACCURACY_FINE);
        }
        catch (IllegalStateException e) {
        }
        catch (IllegalArgumentException e) {
            // the test providers already exist from an earlier start
        }
        catch (SecurityException securityException) {
            try {
                // A SecurityException means mock locations are not permitted, so the user is sent
                // to developer settings to allow them.
                Intent developmentSettingsIntent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
                developmentSettingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(developmentSettingsIntent);
            }
            catch (ActivityNotFoundException activityNotFoundException) {
                // fall back to the general application settings
                try {
                    Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_SETTINGS);
                    settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(settingsIntent);
                }
                catch (ActivityNotFoundException notFoundException) {
                    // No settings found, display a toast
                    Toast.makeText(
                            this,
                            "Mock locations are not allowed.  Change in settings",
                            Toast.LENGTH_LONG).show();
                }
            }

            // turn off the simulator preference
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
            editor.putBoolean("gps_simulator", false);
            // Commit writes synchronously before the service stops itself.
            editor.commit();

            // Returning right away means no provider is enabled and no location is posted.
            stopSelf();
            return;
        }

        locationManager.setTestProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locationManager.setTestProviderStatus(LocationManager.NETWORK_PROVIDER, LocationProvider.AVAILABLE, null, 1000L);

        locationManager.setTestProviderEnabled(LocationManager.GPS_PROVIDER, true);
        locationManager.setTestProviderStatus(LocationManager.GPS_PROVIDER, LocationProvider.AVAILABLE, null, 1000L);

        // fake a location update so there's something there to start from
        int latFixed = PreferenceManager.getDefaultSharedPreferences(this).getInt("LAST_KNOWN_LAT", 0);
        int lonFixed = PreferenceManager.getDefaultSharedPreferences(this).getInt("LAST_KNOWN_LON", 0);
        this.delay = DELAY_MS;
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(GeoUtils.fixedToDegrees(latFixed));
        location.setLongitude(GeoUtils.fixedToDegrees(lonFixed));
        // Timestamped 2 × 1000 = 2000 ms in the future.
        location.setTime(System.currentTimeMillis() + 2 * UPDATE_INTERVAL_MS);
        location.setSpeed(0);
        location.setBearing(0);
        Message msg = Message.obtain();
        msg.what = MSG_UPDATE_LOCATION;
        msg.obj = location;
        // Sent without delay; handleMessage publishes it and starts the three-second repeat.
        handler.sendMessage(msg);
    }

    // drops the queued location update and posts the given position as a simulated location
    public static void simulateLocation(int latFixed, int lonFixed) {
        
        // "gps" is the value of LocationManager.GPS_PROVIDER, so this matches the provider
        // handleMessage publishes on.
        Location simulated = new Location("gps");
        simulated.setLatitude(GeoUtils.fixedToDegrees(latFixed));
        simulated.setLongitude(GeoUtils.fixedToDegrees(lonFixed));
        simulated.setTime(System.currentTimeMillis() + 2 * UPDATE_INTERVAL_MS);
        simulated.setSpeed(0);
        simulated.setBearing(0);
        
        // Dropping the queued repeat first keeps the old position from being published after the
        // new one; handleMessage removes it again in case one was queued in between.
        handler.removeMessages(MSG_UPDATE_LOCATION);
        Message msg = Message.obtain();
        msg.what = MSG_SIMULATED_LOCATION;
        msg.obj = simulated;

        // Requires a running service, since handler is set only between onCreate and onDestroy.
        handler.sendMessage(msg);
    }

    public void onPlaceArrived(Place place) {
    }

    public void onPlaceDeparted(Place next) {
    }

    public void onRouteStarted() {
    }

    public void onRouteProgress(int direction) {
    }

    public void onRouteEnded() {
    }

    public void onSpeedChanged(int speedKmh) {
    }

    public void onSimulationResumed() {
    }

    public void onSimulationPaused() {
    }

    public void onHeadingChanged(int heading) {
    }

    public void onAltitudeChanged(int altitude) {
    }

    public void onAccuracyChanged(int accuracy) {
    }

    public void onLocationUpdated(Location location) {
    }

    /**
     * SIMULATED_LOCATION and RESTART_DELAY fall through to drop the queued repeat and then share
     * the publishing path below with UPDATE_LOCATION; SET_ROUTE returns early and unknown codes
     * return false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
        case MSG_SIMULATED_LOCATION:
        case MSG_RESTART_DELAY:
            handler.removeMessages(MSG_UPDATE_LOCATION);
            break;
        case MSG_UPDATE_LOCATION:
            break;
        // Clears simulating, reads two integer preferences and builds a starting Place from the
        // Point2 in msg.obj; it returns without publishing a location.
        case MSG_SET_ROUTE:
            simulating.set(false);
            int vehicleType = PreferenceUtils.getIntPreference(this, "vehicle", 0);
            int routingPreference = PreferenceUtils.getIntPreference(this, "route_preference", 0);
            Point2 startPos = (Point2) msg.obj;
            Place first = new Place(Place.PlaceType.UNKNOWN, startPos.xPos, startPos.yPos);
            first.setName(null);

            ArrayList<Place> list = new ArrayList<Place>();
            return true;
        default:
            return false;
        }

        // msg.obj must be a Location for the three codes that reach this point.
        Location location = (Location) msg.obj;
        // The host refuses a test location without an accuracy and an elapsed-realtime stamp.
        if (!location.hasAccuracy()) {
            location.setAccuracy(26);
        }
        // Stamped at handling time, not when the message was created.
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Only the GPS test provider receives locations; the network test provider gets none.
        locationManager.setTestProviderLocation(LocationManager.GPS_PROVIDER, location);

        // re-post the same position so the provider keeps reporting it
        Location restart = new Location(LocationManager.GPS_PROVIDER);
        // Example: a message handled at time T posts a copy with the same latitude and longitude,
        // speed and bearing 0, due at T+3000 ms. Handling that copy posts another, so the position
        // repeats every three seconds until a new location replaces it or the looper quits.
        this.delay = DELAY_MS;
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        restart.setLatitude(lat);
        restart.setLongitude(lon);
        restart.setSpeed(0);
        restart.setBearing(0);
        restart.setTime(System.currentTimeMillis() + delay);
        restart.setAccuracy(26);
        Message nextMsg = Message.obtain();
        nextMsg.what = MSG_UPDATE_LOCATION;
        nextMsg.obj = restart;
        handler.sendMessageDelayed(nextMsg, delay);

        // remember the latest location
        int latFixed = GeoUtils.degreesToFixed(location.getLatitude());
        int lonFixed = GeoUtils.degreesToFixed(location.getLongitude());

        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putInt("LAST_KNOWN_LAT", latFixed);
        editor.putInt("LAST_KNOWN_LON", lonFixed);
        // Commit runs synchronously on the handler thread on every publish, including each repeat.
        editor.commit();

        return true;
    }

    /**
     * Started, not bound; returning null refuses binding.
     */
    @Override
    public IBinder onBind(Intent i) {
        return null;
    }

    public void stopSimulation() {
        simulating.set(true);
    }
}
