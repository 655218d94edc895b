/*
 * Shared helpers for the smart-notification library. Static checks decide which notifications to
 * skip or always alert on. An injected instance checks and requests notification access, resolves
 * application labels and phone keys, and shows toasts and an access prompt.
 * checkNotificationAccess returns early when access is granted; otherwise, if asked, it opens
 * either GNCSNotificationAccessActivity or the system settings screen. The only instance state is
 * the prompt icon, so setIconResource must run before showNotificationAccessPrompt for the new
 * icon to take effect.
 */
package com.garmin.android.gncs;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.StatusBarNotification;
import android.telecom.TelecomManager;
import android.telephony.PhoneNumberUtils;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;

import com.garmin.android.framework.util.inject.InjectModule;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;
import com.garmin.android.gncs.settings.GNCSNotificationAccessActivity;
import com.garmin.android.gncs.settings.GncsConfig;
import com.garmin.android.gncs.settings.PackageSettings;
import com.garmin.android.util.TraceLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Provider;

/**
 * Helpers around notification access, application names and notification actions.
 */
public class ActionUtils {
    /**
     * Channel used for the access prompt on Android 8 and later.
     */
    private static final String CHANNEL_ID = "gncs";
    /**
     * A fixed notification id, so posting the prompt again replaces the earlier one instead of
     * adding another.
     */
    private static final int ACCESS_PROMPT_ID = 0x6E6373;

    /** Small icon of the notifications this class posts; the app sets it. */
    private int iconResource = android.R.drawable.stat_notify_error;

    /**
     * Binds ActionUtils through bindSingletonProvider, with a provider that calls the protected
     * constructor.
     */
    public static class ActionUtilsModule extends InjectModule {
        @Override
        public void configure() {
            bindSingletonProvider(ActionUtils.class, new Provider<ActionUtils>() {
                @Override
                public ActionUtils get() {
                    return new ActionUtils();
                }
            });
        }
    }

    protected ActionUtils() {
    }

    /** Copies of the actions, so the copies can be changed without touching the originals. */
    public static List<GNCSNotificationAction> copyActions(List<GNCSNotificationAction> actions) {
        // Each action is rebuilt from its five fields; the fields' own objects, such as the title,
        // are shared with the originals. A null list throws NullPointerException.
        List<GNCSNotificationAction> copies = new ArrayList<>(actions.size());
        for (GNCSNotificationAction action : actions) {
            copies.add(new GNCSNotificationAction(action.id, action.title, action.requiresInput, action.type, action.dismissAction));
        }
        return copies;
    }

    /** The app's own notifications are never handled. */
    public static boolean shouldIgnore(GNCSNotificationInfo info) {
        // With no application context configured this returns false, so nothing is skipped.
        Context context = GncsConfig.getInstance().getAppContext();
        return context != null && context.getPackageName().equals(info.packageName);
    }

    public static void logNotification(StatusBarNotification sbn, GNCSNotificationInfo info, String tag) {
        // The message is only built when verbose logging is on, so the string concatenation costs
        // nothing otherwise.
        if (GncsConfig.getInstance().isVerboseLogging()) {
            TraceLog.logDebug(tag + " [" + sbn.getPackageName() + "] id " + sbn.getId() + ", key " + sbn.getKey()
                    + ", type " + info.type + ", status " + info.status + ", flags " + info.flags
                    + ", title [" + info.matchText + "], subtitle [" + info.matchTextAlt + "], message [" + info.matchTitle + "]");
        }
    }

    /** Calls and the synthetic phone notifications alert even while their app is in the foreground. */
    public static boolean isForegroundCheckExempt(Context context, String packageName) {
        // Packages under the library's own prefix are matched by startsWith, so any sub-package
        // counts too.
        return packageName.startsWith("com.garmin.gncs") || isDialerPackage(context, packageName);
    }

    /** The default dialer, or a package whose notifications are incoming calls. */
    public static boolean isDialerPackage(Context context, String packageName) {
        // The telecom service can be unavailable and getDefaultDialerPackage can return null;
        // either way the check falls through to the configured notification type.
        TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
        if (telecomManager != null && packageName.equals(telecomManager.getDefaultDialerPackage())) {
            return true;
        }
        return PackageSettings.getInstance().getNotificationType(packageName) == GNCSNotificationInfo.NotificationType.INCOMING_CALL;
    }

    /** Whether the user has granted this app notification access. */
    public boolean isNotificationAccessEnabled(Context context) {
        // Reads the system's list of packages with enabled listeners, so it reflects the user's
        // grant even before the listener service connects, unlike isNotificationAccessAllowed.
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    /** Whether the notification listener is connected, so that notifications can be read. */
    public boolean isNotificationAccessAllowed() {
        return GNCSListenerService.isInitialized();
    }

    /** The label of an installed application, otherwise its package name. */
    public String getApplicationName(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Flags 0 asks for no extra metadata; an uninstalled package throws
            // NameNotFoundException and its name is returned instead.
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
        } catch (PackageManager.NameNotFoundException e) {
            return packageName;
        }
    }

    /** The number in national form (without the country code) when it belongs to this phone's country. */
    public String lookupPhoneKey(Context context, String phoneNumber) {
        // The country comes from the default locale, not from the SIM.
        String country = Locale.getDefault().getCountry();
        // formatNumber returns null for a number it cannot format, and the raw input then serves
        // as the key.
        String national = PhoneNumberUtils.formatNumber(phoneNumber, country);
        return national != null ? national : phoneNumber;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    /** Shown from the main thread: callers such as the link's request handlers run on their own. */
    public void showToast(int resId) {
        // A new Handler on the main looper is made on each call. post returns at once, so the
        // toast appears later and uses the configured application context, not the caller's.
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(GncsConfig.getInstance().getAppContext(), resId, Toast.LENGTH_LONG).show());
    }

    /** Opens the system screen where the user grants notification access. */
    public void requestNotificationAccess(Context context) {
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as a service or the
        // application, start the screen.
        context.startActivity(GNCSListenerService.getNotificationSettingsIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Posts a notification that opens the notification access screen when tapped. */
    public void showNotificationAccessPrompt(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        Notification.Builder builder;
        // Notification channels exist only from Android 8; creating an existing channel again only
        // updates its name, so repeated calls keep one channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        // Request code 0 with FLAG_IMMUTABLE: whoever fires the pending intent cannot change the
        // settings intent inside it.
        PendingIntent settings = PendingIntent.getActivity(context, 0, GNCSListenerService.getNotificationSettingsIntent(), PendingIntent.FLAG_IMMUTABLE);
        // Auto-cancel removes the prompt once it is tapped.
        builder.setSmallIcon(iconResource)
                .setContentTitle(title)
                .setContentText(context.getString(R.string.summary_unavailable_notifications_disabled))
                .setContentIntent(settings)
                .setAutoCancel(true);
        notificationManager.notify(ACCESS_PROMPT_ID, builder.build());
    }

    /**
     * Returns whether notification access is granted. Without it, and when asked to, requests it
     * through the companion device (when the app has an associated device) or the settings screen.
     */
    public boolean checkNotificationAccess(Activity activity, boolean requestAccess, boolean useCompanionDevice) {
        if (isNotificationAccessEnabled(activity)) {
            return true;
        }
        if (requestAccess) {
            // The flag alone picks the path; nothing here checks for an associated device.
            if (useCompanionDevice) {
                activity.startActivity(new Intent(activity, GNCSNotificationAccessActivity.class));
            } else {
                requestNotificationAccess(activity);
            }
        }
        // False is returned even when a request was just started, because the grant, if any,
        // happens later on another screen.
        return false;
    }
}
