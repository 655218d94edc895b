// Stand-in for the GCM network manager (play-services-gcm), which no registry serves. Google
// Play services is not rebuilt: a periodic task is scheduled with the platform's AlarmManager,
// which starts the task's service with the task's tag when each period is up.
package com.google.android.gms.gcm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

public class GcmNetworkManager {
    static final String EXTRA_TAG = "tag";

    private final Context context;

    private GcmNetworkManager(Context context) {
        this.context = context;
    }

    public static GcmNetworkManager getInstance(Context context) {
        return new GcmNetworkManager(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public void schedule(Task task) {
        Intent intent = new Intent().setComponent(new ComponentName(context, task.getServiceName()))
                .putExtra(EXTRA_TAG, task.getTag());
        PendingIntent operation = PendingIntent.getService(context, task.getTag().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Only a PeriodicTask can be scheduled here, and its network requirement is not applied,
        // while the real manager schedules through Google Play services.
        long periodMillis = ((PeriodicTask) task).getPeriod() * 1000L;
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarms.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + periodMillis,
                periodMillis, operation);
    }
}
