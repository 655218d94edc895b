/*
 * Posts a status-bar notification about subscriptions that expire soon, at most once a day.
 * showExpiryNotification reads the expiring entries through getExpiringSubscriptions and checks a
 * timestamp kept in default shared preferences. It then builds the text, either a count or a named
 * product with its days left, and posts through the platform builder or the compat builder
 * depending on API level. Tapping the notification opens PremiumServicesListActivity.
 */
package com.garmin.android.apps.phonelink.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.bt.server.ForegroundHelper;
import com.garmin.android.apps.phonelink.access.bt.server.NotificationChannelFactory;
import com.garmin.android.apps.phonelink.access.db.tables.PremiumServiceTable;
import com.garmin.android.apps.phonelink.access.db.tables.SubscriptionTable;
import com.garmin.android.apps.phonelink.activities.PremiumServicesListActivity;
import com.garmin.android.apps.phonelink.model.ExpiringValue;
import com.garmin.android.apps.phonelink.model.ServiceSubscription;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;

import java.util.Date;
import java.util.List;

public class SubscriptionNotifier {
    /**
     * Minimum gap between two notifications.
     */
    private static final long ONE_DAY_MILLIS = 86400000;
    /**
     * Preference key holding the time the last notification was posted.
     */
    private static final String LAST_NOTIFICATION_TS_KEY = "last.sub.notification.ts";
    private static final String LOG_TAG = "A";

    /**
     * daysBefore is the look-ahead window passed to the subscription table. Nothing is posted when
     * no subscription qualifies or when a notification went out less than a day ago.
     */
    public static void showExpiryNotification(Context context, long daysBefore) {
        String contentText;
        List<ExpiringValue> expSubs = getExpiringSubscriptions(context, daysBefore);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        int subCount = expSubs.size();
        if (subCount > 0) {
            for (ExpiringValue expiringValue : expSubs) {
                String.format("%s: expDate=%s", expiringValue.getKey(), new Date(expiringValue.getExpiryTime()));
            }
            // The list's hashCode is both the notification id and the activity's
            // extra.notification.id; posting with an id that is already showing replaces that
            // notification.
            int notificationId = expSubs.hashCode();
            long now = System.currentTimeMillis();
            // A missing timestamp reads as 0, so the first call always passes the one-day check.
            long lastNotifyTimestamp = prefs.getLong(LAST_NOTIFICATION_TS_KEY, 0);
            if (now - lastNotifyTimestamp > ONE_DAY_MILLIS) {
                NotificationManager nMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Intent i = new Intent(context, PremiumServicesListActivity.class);
                i.putExtra("extra.notification.id", notificationId);
                // FLAG_UPDATE_CURRENT refreshes the extra on an existing pending intent with
                // request code 0, and FLAG_IMMUTABLE keeps the receiver from altering it.
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // The count text is the default; a single subscription whose product has a
                // description gets a more specific text.
                contentText = context.getString(R.string.notifyManySubscriptionExpiringSoon, Integer.valueOf(subCount));
                if (subCount == 1) {
                    ExpiringValue expiringValue2 = expSubs.get(0);
                    // The table registered for ServiceSubscriptionDetails looks up the product
                    // whose id equals the entry's key.
                    ServiceSubscription match = ((PremiumServiceTable) PhoneLinkApp.getInstance().getDatabase().getTable(ServiceSubscriptionDetails.class)).findByProductId(expiringValue2.getKey());
                    if (match != null) {
                        String description = match.getDescription();
                        if (description != null) {
                            // Counts whole days, rounded down, between now and the expiry in
                            // either direction. An expiry 2.5 days away gives 216000 seconds /
                            // 86400 = 2 and the multi-day text; 1.9 days gives 1 and the one-day
                            // text.
                            long daysLeft = (Math.abs(expiringValue2.getExpiryTime() - now) / 1000) / 86400;
                            contentText = daysLeft > 1 ? context.getString(R.string.notifySingleSubscriptionExpiringSoonMulti, description, Long.valueOf(daysLeft)) : context.getString(R.string.notifySingleSubscriptionExpiringSoonOne, description);
                        }
                    }
                }
                Notification notify = null;
                // From API 26 a notification must name a channel, so the channel is created before
                // building; creating a channel whose id already exists does not add a second one.
                if (Build.VERSION.SDK_INT >= 26) {
                    ForegroundHelper.prepare();
                    String channelId = String.valueOf(81133);
                    ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(NotificationChannelFactory.createChannel(channelId, context.getString(R.string.notifyAppTicker), NotificationManager.IMPORTANCE_HIGH));
                    Notification.Builder builder = new Notification.Builder(context);
                    builder.setContentTitle(context.getString(R.string.notifySubscriptionExpirationTicker)).setContentText(contentText).setSmallIcon(R.drawable.ic_stat_email).setTicker(context.getString(R.string.notifySubscriptionExpirationTicker)).setWhen(System.currentTimeMillis()).setContentIntent(contentIntent).setChannelId(channelId);
                    notify = builder.build();
                }

                // The two SDK checks together cover every level, so one of the builders always
                // sets notify before it is used.
                if (Build.VERSION.SDK_INT < 26) {
                    NotificationCompat.Builder builder2 = new NotificationCompat.Builder(context);
                    builder2.setContentTitle(context.getString(R.string.notifySubscriptionExpirationTicker)).setContentText(contentText).setSmallIcon(R.drawable.ic_stat_email).setTicker(context.getString(R.string.notifySubscriptionExpirationTicker)).setWhen(System.currentTimeMillis()).setContentIntent(contentIntent);
                    notify = builder2.build();
                }

                // number shows the subscription count on the notification.
                notify.number = subCount;
                // The timestamp is saved before posting, and apply writes it asynchronously.
                prefs.edit().putLong(LAST_NOTIFICATION_TS_KEY, now).apply();
                nMgr.notify(notificationId, notify);
            }
        }
    }

    /**
     * Delegates to the table registered for ExpiringValue; the cast requires that table to be a
     * SubscriptionTable.
     */
    public static List<ExpiringValue> getExpiringSubscriptions(Context context, long daysBefore) {
        return ((SubscriptionTable) PhoneLinkApp.getInstance().getDatabase().getTable(ExpiringValue.class)).getSubscriptionsExpiringWithin(daysBefore);
    }
}
