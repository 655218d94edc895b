/*
 * Runs one authentication per start intent on the IntentService worker thread, driven by
 * startAuth. It reads the last known location. If there is one, it optionally schedules the
 * periodic task and then authenticates with the dialog flag true. If there is none, it broadcasts
 * a no-position event. The outcome is kept in the static authSucceeded.
 */
package com.garmin.android.apps.phonelink.bussiness.auth;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import com.garmin.android.apps.phonelink.util.LocationHelper;

public class MobileAppAuthService extends IntentService {

    private static final String workerName = MobileAppAuthService.class.getSimpleName();

    /**
     * Outcome of the most recent handled intent. It stays false until a run finishes.
     */
    public static boolean authSucceeded = false;

    public MobileAppAuthService() {
        super(workerName);

    }

    public static void startAuth(Context context) {
        Intent authServiceIntent =
                new Intent(context, MobileAppAuthService.class);
        context.startService(authServiceIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Location location = LocationHelper.getLastKnownLocation(this);
        if (location != null) {
            final SharedPreferences prefs =
                    PreferenceManager.getDefaultSharedPreferences(this
                    );
            // The preference defaults to true, so the periodic task is scheduled when the key has
            // never been set.
            if (prefs.getBoolean("automatic.service.availability", true)) {
                // Scheduling happens before authenticating, so the periodic task gets this
                // location even if authentication fails.
                MobileAppAuthGcmTaskService.schedule(this, location);
            }
            // authenticate
            authSucceeded = MobileAppAuthenticator.authenticate(this, true, location);
        } else {
            // Reset so that a success from an earlier run is not reported while no location is
            // available.
            authSucceeded = false;
            this.sendBroadcast(new Intent("com.garmin.android.private.EVENT_NO_GPS_POSITION"));
        }
    }
}
