/*
 * Stores per-application notification choices for the library. The applications map, keyed by
 * package name, is loaded from and written back to one preference string, and any package not in
 * it counts as enabled. shouldNotify combines that map with type restrictions from GncsConfig, the
 * ongoing flag and any per-package NotificationFilter. Methods touching the map are synchronized
 * on the instance. setEnabled, addApplication and removeApplication persist at once, while
 * saveApplication alone changes only memory. loadDefaults must run before saved choices are
 * visible, since the map starts empty.
 */
package com.garmin.android.gncs.settings;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;

import com.garmin.android.framework.util.inject.InjectModule;
import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.GNCSNotificationInfo.NotificationType;
import com.garmin.android.gncs.NotificationAppInfo;

import gncs.notification.filter.NotificationFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Package settings kept in the "gncs" preferences: the applications the user has switched on or
 * off (every other application is on) and the time of the last processed notification.
 */
public class PackageSettingsImpl extends PackageSettings {
    /**
     * Preference key of the serialized applications list, inside the settingsPrefix preferences
     * file.
     */
    static final String applicationsKey = "applications";

    /**
     * Guarded by this object's monitor; loadDefaults replaces the whole map rather than merging
     * into it.
     */
    private Map<String, NotificationAppInfo> applications = new HashMap<>();

    public static class PackageSettingsImplModule extends InjectModule {
        @Override
        public void configure() {
            bindSingletonProvider(PackageSettingsImpl.class, new Provider<PackageSettingsImpl>() {
                @Override
                public PackageSettingsImpl get() {
                    return new PackageSettingsImpl();
                }
            });
        }
    }

    protected PackageSettingsImpl() {
    }

    private static SharedPreferences preferences(Context context) {
        // Private mode, named by the inherited settingsPrefix; every read and write in this class
        // goes through this one file.
        return context.getSharedPreferences(settingsPrefix, Context.MODE_PRIVATE);
    }

    @Override
    public synchronized void loadDefaults(Context context) {
        // Without a stored value the string "[]" is parsed, giving an empty map, so every package
        // is enabled.
        applications = loadApplications(context, preferences(context).getString(applicationsKey, "[]"));
    }

    @Override
    public synchronized void saveSettings(Context context) {
        // apply writes asynchronously, so the call returns before the value reaches disk; the
        // whole map is serialized each time.
        preferences(context).edit().putString(applicationsKey, serializeApplications(applications)).apply();
    }

    @Override
    public synchronized List<String> getPackageNames() {
        // LinkedHashSet keeps insertion order and drops duplicates: packages with a configured
        // type come first, then saved packages not already listed.
        Set<String> names = new LinkedHashSet<>(typeByPackage.keySet());
        names.addAll(applications.keySet());
        return new ArrayList<>(names);
    }

    /**
     * A known package keeps its type; any other package is typed by the notification's category.
     */
    @Override
    public NotificationType resolveNotificationType(Context context, String packageName, String id) {
        // id is treated as a notification category. Example: an unknown package with
        // CATEGORY_REMINDER gives SCHEDULE, and one with "progress" gives OTHER; a null category
        // defers to getNotificationType.
        if (typeByPackage.containsKey(packageName) || id == null) {
            return getNotificationType(packageName);
        }
        switch (id) {
            case Notification.CATEGORY_CALL:
                return NotificationType.INCOMING_CALL;
            case Notification.CATEGORY_MISSED_CALL:
                return NotificationType.MISSED_CALL;
            case Notification.CATEGORY_MESSAGE:
                return NotificationType.SMS;
            case Notification.CATEGORY_EMAIL:
                return NotificationType.EMAIL;
            case Notification.CATEGORY_EVENT:
            case Notification.CATEGORY_REMINDER:
                return NotificationType.SCHEDULE;
            case Notification.CATEGORY_SOCIAL:
                return NotificationType.SOCIAL;
            case Notification.CATEGORY_NAVIGATION:
                return NotificationType.LOCATION;
            default:
                return NotificationType.OTHER;
        }
    }

    @Override
    public synchronized List<NotificationAppInfo> getApplicationsOfType(NotificationType type) {
        List<NotificationAppInfo> result = new ArrayList<>();
        for (NotificationAppInfo info : applications.values()) {
            if (info.notificationType == type) {
                result.add(info);
            }
        }
        return result;
    }

    @Override
    public boolean isTypeEnabled(NotificationType notificationType) {
        // A type is on unless GncsConfig restricts it; there is no per-user switch for types here.
        return !GncsConfig.getInstance().isRestrictedType(notificationType);
    }

    @Override
    public synchronized boolean isEnabled(String packageName) {
        NotificationAppInfo info = applications.get(packageName);
        // No entry means the user never changed the package, so it counts as enabled.
        return info == null || info.enabled;
    }

    @Override
    public boolean isPackageEnabled(String packageName) {
        Context context = GncsConfig.getInstance().getAppContext();
        // Reports whether createApplicationInfo can describe the package, passing enabled true; it
        // does not read the saved map.
        return createApplicationInfo(context, packageName, context.getPackageManager(), true) != null;
    }

    @Override
    public boolean isBlocked(String packageName) {
        return !isEnabled(packageName);
    }

    @Override
    public synchronized void saveApplication(NotificationAppInfo appInfo) {
        // Replaces any earlier entry for the package, in memory only; callers that need the change
        // kept must call saveSettings.
        applications.put(appInfo.packageName, appInfo);
    }

    @Override
    public void setEnabled(Context context, String packageName, boolean isEnabled) {
        // A fresh info with the wanted state replaces the stored one; when createApplicationInfo
        // returns null, nothing is stored or saved.
        NotificationAppInfo info = createApplicationInfo(context, packageName, context.getPackageManager(), isEnabled);
        if (info != null) {
            removeApplication(context, info);
        }
    }

    @Override
    public void addApplication(Context context, NotificationAppInfo applicationInfo) {
        // The caller's object is changed, and adding an application always records it as blocked.
        applicationInfo.enabled = false;
        removeApplication(context, applicationInfo);
    }

    /**
     * Stores the application's state: blocked when it is not enabled, unblocked otherwise.
     */
    @Override
    public void removeApplication(Context context, NotificationAppInfo applicationInfo) {
        // Stores the entry, then rewrites the whole preference string.
        saveApplication(applicationInfo);
        saveSettings(context);
    }

    /**
     * Enabled packages and types pass, except for ongoing notifications; the filter registered for
     * the package has the last word.
     */
    @Override
    public boolean shouldNotify(GNCSNotificationInfo notif) {
        // Example: an enabled app whose notification has FLAG_ONGOING_EVENT set gets false here,
        // before any filter runs.
        boolean shouldNotify = isEnabled(notif.packageName) && isTypeEnabled(notif.type)
                && (notif.flags & Notification.FLAG_ONGOING_EVENT) == 0;
        // A filter receives that preliminary answer and may turn it either way; without a filter
        // the answer stands.
        NotificationFilter filter = NotificationFilter.forPackage(notif.packageName, 0);
        return filter != null ? filter.filter(notif, shouldNotify) : shouldNotify;
    }

    @Override
    public long getLastNotified(Context context) {
        // Returns 0 until setLastNotified has stored a time.
        return preferences(context).getLong(lastNotifiedKey, 0);
    }

    @Override
    public void setLastNotified(Context context, long lastTimeStamp) {
        // Written with apply, so later reads see the value at once while it reaches disk
        // asynchronously.
        preferences(context).edit().putLong(lastNotifiedKey, lastTimeStamp).apply();
    }
}
