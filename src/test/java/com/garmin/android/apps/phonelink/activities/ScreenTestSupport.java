/*
 * Prepares the Robolectric phone that the screen tests run on, and lets those tests wait for
 * asynchronous work. startPhone must run before a screen is built. It binds MapCacheService so
 * that bindService gets a binder, grants fine location, and feeds one GPS fix at LAT/LON to both
 * the shadow LocationManager and LocationHelper. It then points GcsUtil.defaultServerUrl at a
 * freshly started GcsServer and returns that server to the caller. waitFor drives the main looper
 * between polls, so results posted back to the main thread reach the condition.
 */
package com.garmin.android.apps.phonelink.activities;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.garmin.android.apps.phonelink.util.LocationHelper;
import com.garmin.android.framework.garminonline.query.GcsUtil;
import com.garmin.android.obn.client.service.cache.MapCacheService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import standin.GcsServer;

/** The phone around the screens: the app's local services, a location fix and the server stand-in. */
final class ScreenTestSupport {
    /**
     * The coordinates every simulated fix carries, so tests can compare results against them.
     */
    static final double LAT = 41.8830, LON = -87.6250;

    private ScreenTestSupport() {
    }

    static GcsServer startPhone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without this registration, a bindService call for MapCacheService would find no service
        // under Robolectric; the binder comes from a service instance that has been created.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MapCacheService.class),
                Robolectric.buildService(MapCacheService.class).create().get().onBind(new Intent(app, MapCacheService.class)));
        // A GPS fix at the phone.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(LAT);
        fix.setLongitude(LON);
        fix.setTime(System.currentTimeMillis());
        shadowOf(locationManager).simulateLocation(fix);
        // LocationHelper is set directly as well, so code that reads its last location sees the
        // fix without waiting for a listener callback.
        LocationHelper.setLastLocation(fix);
        GcsServer server = GcsServer.start();
        // This changes static state: every later query through GcsUtil's default URL goes to this
        // server.
        GcsUtil.defaultServerUrl = server.getUrl();
        return server;
    }

    /** Runs the main looper until the condition holds, while background queries finish. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls at most 500 times with 10 ms sleeps, roughly five seconds plus looper time, before
        // failing.
        for (int i = 0; i < 500; i++) {
            // Idling first runs posted callbacks, so a result delivered to the main thread is
            // visible to the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }
}
