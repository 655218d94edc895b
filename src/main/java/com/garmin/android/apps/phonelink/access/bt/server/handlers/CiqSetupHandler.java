/*
 * Prompts the user to set up ConnectIQ when the device asks for it. If the app has a visible
 * activity, the setup screen is started at once. Otherwise a high-priority notification is posted
 * whose tap opens that screen; it uses a notification channel on Android O and later and the
 * compat builder before that. The reply is always 200 OK, whichever path is taken.
 */
package com.garmin.android.apps.phonelink.access.bt.server.handlers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garmin.android.api.btlink.request.HttpRequest;
import com.garmin.android.api.btlink.request.RequestHandler2;
import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.activities.ConnectIQSetupActivity;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class CiqSetupHandler implements RequestHandler2 {
    private static final String TAG = CiqSetupHandler.class.getSimpleName();

    @Override
    public InputStream handle(final Context context, HttpRequest request) throws Exception {
        final Intent setupIntent = new Intent(context, ConnectIQSetupActivity.class);
        // Starting an activity from a context that is not an activity requires
        // FLAG_ACTIVITY_NEW_TASK; the same intent is reused for the notification's PendingIntent.
        setupIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        int sdkInt = Build.VERSION.SDK_INT;
        if (PhoneLinkApp.getInstance().hasVisibleActivity()) {
            context.startActivity(setupIntent);
        } else {
            Notification notification;
            final NotificationManager n = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (sdkInt >= Build.VERSION_CODES.O) {
                // From Android O every notification needs a channel; creating one with an id that
                // already exists does not add a second channel, so repeating this on every request
                // is fine.
                NotificationChannel channel = new NotificationChannel(String.valueOf(81133), context.getString(R.string.AC_ACTION_BAR_MESSAGES), NotificationManager.IMPORTANCE_HIGH);
                n.createNotificationChannel(channel);
                // The id given to setChannelId must match the channel just created, and
                // FLAG_UPDATE_CURRENT with request code 0 lets each new PendingIntent replace the
                // previous one's extras.
                notification = new Notification.Builder(context)
                        .setContentTitle(context.getString(R.string.CNS_SETUP_CONNECTIQ_TITLE))
                        .setContentText(context.getString(R.string.CNS_SETUP_CONNECTIQ_TEXT, context.getString(R.string.GARMIN_CONNECTIQ)))
                        .setPriority(Notification.PRIORITY_MAX)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                        .setContentIntent(PendingIntent.getActivity(context, 0, setupIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                        .setChannelId(String.valueOf(81133)).build();
            } else {
                // Before O there are no channels, so priority and defaults alone decide how the
                // notification is presented.
                final NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
                notification = builder.setContentTitle(context.getString(R.string.CNS_SETUP_CONNECTIQ_TITLE))
                        .setContentText(context.getString(R.string.CNS_SETUP_CONNECTIQ_TEXT, context.getString(R.string.GARMIN_CONNECTIQ)))
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setSmallIcon(R.drawable.ic_notification)
                        .setDefaults(NotificationCompat.DEFAULT_VIBRATE | NotificationCompat.DEFAULT_LIGHTS)
                        .setContentIntent(PendingIntent.getActivity(context, 0, setupIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                        .build();
            }
            // A fixed notification id means a repeated request replaces the earlier notification
            // instead of adding another.
            n.notify(6465165, notification);
        }

        String response = ResponseBuilder.buildResponse(200, "OK");
        return new ByteArrayInputStream(response.getBytes());
    }
}
