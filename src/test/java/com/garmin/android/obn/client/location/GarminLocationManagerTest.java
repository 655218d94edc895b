/*
 * Exercises GarminLocationManager backed by a bound TrackingLocationService. The service that
 * Robolectric builds is registered as the binder for its component. A manager is then created with
 * a listener that collects fixes, and a GPS fix simulated on the platform LocationManager shadow
 * must pass through the service and the manager into that list. Delivery crosses handler threads
 * and the main looper, so each step idles every looper. The tests cover delivery with the fine
 * location permission, no delivery without it, and the GPS simulator service, whose test-provider
 * calls a custom shadow turns into simulated locations.
 */
package com.garmin.android.obn.client.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import app.math.GeoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GarminLocationManagerTest {
    private Application app;
    /**
     * Every location the listener receives is appended here in arrival order; the tests assert on
     * its size and contents.
     */
    private final List<Location> fixes = new ArrayList<>();
    private final LocationListener listener = fixes::add;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The GPS provider is enabled for all tests so simulated GPS fixes can be delivered; the
        // location permission is granted per test so that one test can omit it.
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Registers what the created service's onBind returns for the service's ComponentName, so a
     * bindService call for that component connects to this instance. The tests call this before
     * creating the manager.
     */
    private void bindService() {
        ServiceController<TrackingLocationService> controller = Robolectric.buildService(TrackingLocationService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, TrackingLocationService.class), controller.get().onBind(null));
    }

    private void sendGpsFix(double lat, double lon) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        idleLoopers();
    }

    private static void idleLoopers() {
        // the service dispatches on its own handler thread, the manager re-posts to the main looper
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idle();
        }
        // The main looper is idled once more at the end, because the loop above may have run
        // handler threads that posted new messages to it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The phone's test providers (Robolectric keeps none): a complete location set on one reaches its listeners. */
    @Implements(LocationManager.class)
    public static class ShadowTestProviders extends ShadowLocationManager {
        @Implementation
        protected void setTestProviderLocation(String provider, Location location) {
            // Keeps the platform rule that a location lacking a timestamp or accuracy is rejected,
            // so positions fed in through a test provider must have both filled in.
            if (!location.isComplete()) {
                throw new IllegalArgumentException("incomplete location object, missing timestamp or accuracy?");
            }
            simulateLocation(location);
        }
    }

    /**
     * Two fixes are expected: the simulator's replay of the last known position and the chosen
     * one. The chosen one is given in GeoUtils fixed-point units, so its latitude is compared with
     * a 1e-5 tolerance rather than the 1e-9 used for a direct GPS fix.
     */
    @Test
    @Config(shadows = ShadowTestProviders.class)
    public void theGpsSimulatorHandsItsPositionsToTheListeners() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        bindService();
        GarminLocationManager manager = new GarminLocationManager(app);
        manager.requestLocationUpdates(listener);
        shadowOf(Looper.getMainLooper()).idle();

        // The simulator (the gps_simulator setting) plays the last known position, then a chosen one.
        Robolectric.buildService(GpsSimulatorService.class).create().startCommand(0, 1);
        idleLoopers();
        // Advancing the clock by one second gives the chosen position a later time than the
        // replayed one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        GpsSimulatorService.simulateLocation(GeoUtils.degreesToFixed(48.1), GeoUtils.degreesToFixed(11.6));
        idleLoopers();

        assertEquals(2, fixes.size());
        assertEquals(48.1, fixes.get(1).getLatitude(), 1e-5);
    }

    @Test
    public void gpsFixReachesListenerRegisteredBeforeBind() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        bindService();
        GarminLocationManager manager = new GarminLocationManager(app);
        manager.requestLocationUpdates(listener);
        shadowOf(Looper.getMainLooper()).idle();

        sendGpsFix(48.1, 11.6);

        assertEquals(1, fixes.size());
        assertEquals(48.1, fixes.get(0).getLatitude(), 1e-9);
        // getLastLocation keeps the fix most recently delivered to listeners.
        assertEquals(48.1, manager.getLastLocation().getLatitude(), 1e-9);
    }

    /**
     * No permission is granted here, so neither the listener nor getLastLocation sees the
     * simulated fix.
     */
    @Test
    public void withoutLocationPermissionNoFixIsDelivered() {
        bindService();
        GarminLocationManager manager = new GarminLocationManager(app);
        manager.requestLocationUpdates(listener);
        shadowOf(Looper.getMainLooper()).idle();

        sendGpsFix(48.1, 11.6);

        assertEquals(0, fixes.size());
        assertNull(manager.getLastLocation());
    }
}
