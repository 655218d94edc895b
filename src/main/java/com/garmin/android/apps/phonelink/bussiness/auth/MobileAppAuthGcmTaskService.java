/*
 * Schedules and runs a persisted periodic background task through Google Play services'
 * GcmNetworkManager that repeats the app authentication. schedule stores the location in a static
 * field, and onRunTask later passes it to MobileAppAuthenticator.authenticate with the dialog flag
 * false. If the process starts fresh before schedule is called, lastLocation is null when the task
 * runs.
 */
package com.garmin.android.apps.phonelink.bussiness.auth;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.TaskParams;

public class MobileAppAuthGcmTaskService extends GcmTaskService {

    private static final String dailyAuthTag = "daily_auth";

    private static final String logTag = MobileAppAuthGcmTaskService.class.getSimpleName();

    /**
     * Task need to run every 24 days
     */
    private static final long periodSeconds = 24 * 24 * 60 * 60;

    private static Location lastLocation;

    public MobileAppAuthGcmTaskService() {
        super();
    }

    public static void schedule(Context context, Location location) {
        lastLocation = location;
        // setUpdateCurrent(true) with the fixed tag replaces an already scheduled task instead of
        // adding a second one, and setPersisted(true) keeps it across device reboots.
        GcmNetworkManager.getInstance(context).schedule(new PeriodicTask.Builder()
                .setService(MobileAppAuthGcmTaskService.class)
                .setPersisted(true)
                .setUpdateCurrent(true)
                .setPeriod(periodSeconds)
                .setRequiredNetwork(0)
                .setTag(dailyAuthTag)
                .build());

    }

    @Override
    public int onRunTask(TaskParams taskParams) {
        if (MobileAppAuthenticator.authenticate(this, false, lastLocation) == false) {
            // non-zero result: authentication failed
            return 1;
        } else {
            // Returning 0 reports success to GcmNetworkManager.
            return 0;
        }
    }
}
