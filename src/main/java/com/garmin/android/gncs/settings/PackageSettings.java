package com.garmin.android.gncs.settings;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.Nullable;

import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.ActionUtils;
import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.GNCSNotificationInfo.NotificationType;
import com.garmin.android.gncs.NotificationAppInfo;
import com.garmin.android.util.TraceLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to handle persistence of notification settings for disabling applications and setting
 * types of notifications for applications.
 */
public abstract class PackageSettings {
    /**
     * The prefix for package settings preferences.
     */
    public static final String settingsPrefix = "gncs";

    /**
     * Key for the timestamp when the last notification was processed.
     */
    static final String lastNotifiedKey = "lastNotified";

    /**
     * Map of default package names to the notification types that we should assign to them.
     */
    static final Map<String,NotificationType> typeByPackage = new HashMap<>();

    /**
     * Flag for whether the package types have been loaded.
     */
    static boolean loaded = false;

    /**
     * Package name constants.
     */
    static final String connectPackage = "com.garmin.android.apps.connectmobile";
    static final String mmsPackage = "com.android.mms";
    static final String mmsServicePackage = "com.android.mms.service";

    /**
     * Facebook Messenger package name.
     */
    public static final String messengerPackage = "com.facebook.orca";

    // Static initialization builds the list of default packages we know about.
    static {
        // Runs once when the class loads. registerPackage, loadTypeOverrides and resetPackageTypes
        // may change these entries afterwards.
        typeByPackage.put("com.garmin.gncs.phone.incoming", NotificationType.INCOMING_CALL);
        typeByPackage.put("com.garmin.gncs.phone.missed", NotificationType.MISSED_CALL);
        typeByPackage.put("com.garmin.gncs.voicemail", NotificationType.VOICEMAIL);
        typeByPackage.put("com.garmin.gncs.sms", NotificationType.SMS);
        typeByPackage.put("com.garmin.gncs.calendar", NotificationType.SCHEDULE);
        typeByPackage.put("com.google.android.email", NotificationType.EMAIL);                      // Android mail
        typeByPackage.put("com.google.android.gm", NotificationType.EMAIL);                         // Gmail
        typeByPackage.put("com.yahoo.mobile.client.android.mail", NotificationType.EMAIL);          // Yahoo mail
        typeByPackage.put("com.fsck.k9", NotificationType.EMAIL);                                   // K9 mail
        typeByPackage.put("com.outlook.Z7", NotificationType.EMAIL);                                // Outlook.com mail
        typeByPackage.put("org.kman.AquaMail", NotificationType.EMAIL);                             // Aqua mail
        typeByPackage.put("com.maildroid", NotificationType.EMAIL);                                 // MailDroid
        typeByPackage.put("com.android.email", NotificationType.EMAIL);                             // Generic AOSP email
        typeByPackage.put("com.samsung.android.email.provider", NotificationType.EMAIL);            // Samsung Email App
        typeByPackage.put("com.microsoft.office.outlook", NotificationType.EMAIL);                  // Microsoft Outlook
        typeByPackage.put("com.google.android.calendar", NotificationType.SCHEDULE);                // Google calendar
        typeByPackage.put("com.android.calendar", NotificationType.SCHEDULE);                       // Generic AOSP calendar
        typeByPackage.put("com.samsung.android.calendar", NotificationType.SCHEDULE);               // Samsung Calendar App
        typeByPackage.put("com.htc.calendar", NotificationType.SCHEDULE);                           // HTC calendar
        typeByPackage.put("com.asus.calendar", NotificationType.SCHEDULE);                          // ASUS calendar

        typeByPackage.put("com.google.android.apps.plus", NotificationType.SOCIAL);
        typeByPackage.put("com.google.android.apps.fireball", NotificationType.SOCIAL);             // Google Allo
        typeByPackage.put("com.facebook.katana", NotificationType.SOCIAL);                          // Facebook
        // Same key as messengerPackage, so both names refer to a single map entry.
        typeByPackage.put("com.facebook.orca", NotificationType.SOCIAL);                            // Facebook Messenger
        typeByPackage.put("com.twitter.android", NotificationType.SOCIAL);                          // Twitter
        typeByPackage.put("com.whatsapp", NotificationType.SOCIAL);                                 // WhatsApp
        typeByPackage.put("com.linkedin.android", NotificationType.SOCIAL);                         // LinkedIn
        typeByPackage.put("jp.naver.line.android", NotificationType.SOCIAL);                        // LINE
        typeByPackage.put("com.tencent.mm", NotificationType.SOCIAL);                               // WeChat
        typeByPackage.put("com.tencent.mobileqq", NotificationType.SOCIAL);                         // QQ
        typeByPackage.put("com.immomo.momo", NotificationType.SOCIAL);                              // Momo
        typeByPackage.put("com.xiaomi.channel", NotificationType.SOCIAL);                           // Mi messenger

        typeByPackage.put("com.jb.gosms", NotificationType.SMS);                                    // GOSMS
        typeByPackage.put("de.shapeservices.impluslite", NotificationType.SMS);                     // Implus lite
        typeByPackage.put("de.shapeservices.implus", NotificationType.SMS);                         // Implus Pro
        typeByPackage.put("com.google.android.talk", NotificationType.SMS);                         // Hangouts SMS
        typeByPackage.put("com.google.android.apps.babel", NotificationType.SMS);                   // Google Hangouts
        typeByPackage.put("com.samsung.android.messaging", NotificationType.SMS);                   // Samsung Messages
        typeByPackage.put("com.google.android.apps.messaging", NotificationType.SMS);               // Google Messenger
        typeByPackage.put("com.p1.chompsms", NotificationType.SMS);                                 // Chomp SMS
        // Same keys as mmsServicePackage and mmsPackage.
        typeByPackage.put("com.android.mms.service", NotificationType.SMS);                         // Generic AOSP SMS
        typeByPackage.put("com.android.mms", NotificationType.SMS);                                 // AOSP MMS

        // Excluded from getDefaultPackageNames by its com.garmin prefix.
        typeByPackage.put(connectPackage, NotificationType.HEALTH_AND_FITNESS);                     // Garmin Connect

        typeByPackage.put("com.google.android.apps.magazines", NotificationType.NEWS);              // Google Play Newsstand

        typeByPackage.put("com.ubercab", NotificationType.OTHER);                                   // Uber app
        typeByPackage.put("me.lyft.android", NotificationType.OTHER);                               // Lyft app
        typeByPackage.put("com.google.android.googlequicksearchbox", NotificationType.OTHER);       // Google app

        // Installed in-call UI packages share the INCOMING_CALL type with the synthetic
        // com.garmin.gncs.phone.incoming entry.
        typeByPackage.put("com.samsung.android.incallui", NotificationType.INCOMING_CALL);
        typeByPackage.put("com.android.incallui", NotificationType.INCOMING_CALL);                  // Android phone

        typeByPackage.put("com.samsung.vvm", NotificationType.VOICEMAIL);                           // Samsung voice mail
    }

    protected PackageSettings() {}

    /**
     * Singleton getter
     * @return Default PackageSettings properties object
     */
    public static PackageSettings getInstance() {
        return Injector.getSingleton(PackageSettingsImpl.class);
    }

    /**
     * Adds a package name to the central list of default GNCS packages
     *
     * @param packageName The package name
     * @param type NotificationType this package is to be categorized by
     */
    public static void registerPackage( String packageName, NotificationType type ) {
        // The map is static and shared by every instance, so this changes lookups process-wide.
        typeByPackage.put( packageName, type );
    }

    /**
     * Loads the default settings.
     *
     * @param context Android context
     */
    abstract public void loadDefaults(Context context);

    /**
     * This method will parse an array of JSON objects corresponding to
     * notification types and apply them as enabled or disabled on the app list.  The
     * JSON in notificationTypes is assumed to correspond to NotificationAppInfo.  <p>The equivalent JSON
     * for enabling package 'com.foo.bar':
     * <code>
     *     [ { "packageName" : "com.foo.bar", "enabled" : "true" }]
     * </code>
     *
     * @param context The context to pass back to the enabled setter function
     * @param notificationTypes The JSON string from dynamic config.
     */
    public static void loadEnabledOverrides(Context context, String notificationTypes) {
        try {
            JSONArray packages = new JSONArray(notificationTypes);
            for( int i = 0; i < packages.length(); i++) {
                JSONObject packageObj = packages.getJSONObject(i);
                String packageName = packageObj.getString("packageName");
                // org.json getBoolean accepts both a JSON boolean and the strings "true" or
                // "false", so the quoted form in the example above parses.
                boolean enabled = packageObj.getBoolean("enabled");

                // The inner try keeps one failing setEnabled from stopping the remaining entries.
                // A missing "packageName" or "enabled" field still throws from the outer loop and
                // skips every entry after it.
                try {
                    // The setting goes to the instance from getInstance, not to a caller-supplied
                    // object.
                    PackageSettings.getInstance().setEnabled(context, packageName, enabled);
                    TraceLog.logDebug( "Setting package " + packageName + " as enabled " + enabled);
                } catch (Exception e) {
                    TraceLog.logError( "Exception applying package overrides", e );
                }
            }
        } catch (Exception e) {
            TraceLog.logDebug( "Error loading dynamic GNCS package overrides.   You should check the remote config." );
        }
    }

    /**
     * Get the default package names, excluding Garmin's own, that are mapped to the given type.
     *
     * @param type The notification type to look for
     *
     * @return List of matching package names
     */
    public static List<String> getDefaultPackageNames(NotificationType type) {
        List<String> packageNames = new ArrayList<>();
        for (String packageName : typeByPackage.keySet()) {
            // The prefix test drops both the synthetic com.garmin.gncs entries and the Connect
            // app. Result order follows HashMap iteration, not registration order.
            if (packageName.startsWith("com.garmin") || typeByPackage.get(packageName) != type) {
                continue;
            }
            packageNames.add(packageName);
        }
        return packageNames;
    }

    /**
     * This method will parse an array of JSON objects corresponding to
     * new notification types and add them to the list of package types.  The
     * JSON in notificationTypes is assumed to correspond to NotificationAppInfo.  <p>The JSON for
     * defining package 'com.foo.bar' to category 'SOCIAL':
     * <code>
     *     [ { "packageName" : "com.foo.bar", "notificationType" : "SOCIAL" }]
     * </code>
     *
     * @param notificationTypes The JSON string from dynamic config.
     *
     */
    public static void loadTypeOverrides(String notificationTypes) {
        try {
            JSONArray packages = new JSONArray(notificationTypes);
            for( int i = 0; i < packages.length(); i++) {
                JSONObject packageObj = packages.getJSONObject(i);
                String packageName = packageObj.getString("packageName");
                String typeString = packageObj.getString("notificationType");

                try {
                    // valueOf is case sensitive. An unknown or lower-case name throws
                    // IllegalArgumentException, and that entry is dropped without a log line while
                    // later entries continue.
                    NotificationType type = NotificationType.valueOf(typeString);
                    // The override replaces any existing mapping, including a built-in default,
                    // and a later entry for the same package wins.
                    PackageSettings.registerPackage(packageName, type);
                    TraceLog.logDebug( "Adding package " + packageName + " with type " + typeString);
                } catch (Exception ignored)  {}
            }
        } catch (Exception e) {
            TraceLog.logDebug( "Error loading dynamic GNCS notification types.   You should check the remote config." );
        }
    }

    /**
     * This method will replace the notification type map with the given values.
     *
     */
    public static void resetPackageTypes(@Nullable Map<String,NotificationType> packageTypes) {
        // This discards the static defaults too. With a null argument the map stays empty, so
        // getNotificationType returns OTHER for every package, and core packages get a null type
        // in createApplicationInfo.
        typeByPackage.clear();
        if (null != packageTypes) {
            for (String packageName : packageTypes.keySet()) {
                typeByPackage.put(packageName, packageTypes.get(packageName));
            }
        }
        // Set even when packageTypes is null, so an empty map still counts as loaded.
        loaded = true;
    }

    /**
     * Generates the persistent list storage for the blocked app list.
     * This mechanism encodes the notification category as its ordinal value in an int to reduce size.
     *
     * @param apps Map of string packages to GNCSApplicationInfo objects.
     * @return String representing a serialized mapping of packages to notification types and state
     */
    public static String serializeApplications(Map<String, NotificationAppInfo> apps) {
        JSONArray packages = new JSONArray();

        for (String packageName : apps.keySet()) {
            NotificationAppInfo appInfo = apps.get(packageName);
            // Entries with a null value are not written, so they are gone after the next load.
            if (null == appInfo) {
                TraceLog.logDebug("Found null GNCSApplicationInfo object for package " + packageName + " while attempting to save." );
                continue;
            }
            JSONObject packageObj = new JSONObject();

            try {
                packageObj.put("packageName", packageName);
                // A null type is saved as OTHER, so after a save and load such an app reads back
                // as OTHER rather than null.
                final NotificationType type = appInfo.notificationType != null ? appInfo.notificationType : NotificationType.OTHER;
                // Ordinal encoding keeps the stored string small but ties the saved format to the
                // declaration order of NotificationType; loadApplications reads it back by the
                // same index.
                packageObj.put("type", type.ordinal());
                packageObj.put("enabled", appInfo.enabled);
            } catch (JSONException ignored) {
            }
            packages.put(packageObj);
        }
        // An empty map serializes to "[]", which loadApplications reads back as an empty map.
        return packages.toString();
    }

    /**
     * Write all settings.
     *
     * @param context Android context
     */
    abstract public void saveSettings(Context context);

    /**
     * Reads the blocked app list into memory to allow filtering.
     *
     * @param context Android context
     * @param persisted The persisted value to extract to an application list
     *
     * @return Map of package names to blocked application info objects.
     */
    public Map<String, NotificationAppInfo> loadApplications(Context context, String persisted ) {
        // Also the value returned when persisted holds an empty array.
        Map<String,NotificationAppInfo> applications = new HashMap<>();

        try {
            JSONArray packages = new JSONArray(persisted);
            for( int i = 0; i < packages.length(); i++ ) {
                JSONObject packageObj = packages.getJSONObject(i);
                String packageName    = packageObj.getString("packageName");
                int typeInt           = packageObj.getInt("type");
                // The type is stored as its enum ordinal, so reordering or inserting
                // NotificationType constants silently changes the meaning of saved settings. An
                // index outside values() is read as OTHER.
                NotificationType[] types = NotificationType.values();
                NotificationType type = (typeInt >= 0 && typeInt < types.length) ? types[typeInt] : NotificationType.OTHER;
                boolean enabled       = packageObj.getBoolean("enabled");

                // If the persisted array repeats a package name, the later entry replaces the
                // earlier one.
                applications.put( packageName, new NotificationAppInfo( packageName, Injector.getSingleton(ActionUtils.class).getApplicationName(context, packageName), type, enabled ) );
            }
        } catch( JSONException ex ) {
            TraceLog.logError( "Error reading blocked app list. ", ex );
        }

        return applications;
    }

    /**
     * Get an application's notification type according to package name.  Uses all GNCS package names
     * to pull in a configured notification type and defaults to other.
     *
     * @param packageName The Android package name to get the notification type for
     *
     * @return The notification type, or NotificationType.OTHER if not found
     */
    public NotificationType getNotificationType(String packageName) {
        // A package registered with a null type passes containsKey and returns null here instead
        // of OTHER.
        if (PackageSettings.typeByPackage.containsKey(packageName)) {
            return PackageSettings.typeByPackage.get(packageName);
        } else {
            return NotificationType.OTHER;
        }
    }

    /**
     * Get all packages with any of the passed-in notification types.
     *
     * @param types List of all notification types to get package names for
     *
     * @return List of all packages of the passed-in types
     */
    public List<NotificationAppInfo> getApplicationsForTypes(List<NotificationType> types) {
        List<NotificationAppInfo> notificationApps = new ArrayList<>();

        // An app whose type appears more than once in types is added once per occurrence. An empty
        // list gives an empty result.
        for (NotificationType type : types) {
            notificationApps.addAll(getApplicationsOfType(type));
        }
        return notificationApps;
    }

    /**
     * Get the list of all known package names.
     *
     * @return List of all string package names
     */
    public abstract List<String> getPackageNames();

    /**
     * Returns a notification type for the associated notification.
     *
     * @param context Android context
     * @param packageName Android package name
     * @param id The Android notification id
     *
     * @return GNCS notification type
     */
    public abstract NotificationType resolveNotificationType(Context context, String packageName, String id);

    /**
     * Retrieves a list of GNCSApplicationInfo objects by type.
     *
     * @param type The type to search for
     *
     * @return List of GNCSApplicationInfo objects
     */
    public abstract List<NotificationAppInfo> getApplicationsOfType(NotificationType type);

    /**
     * Is the notification type or category enabled
     *
     * @param notificationType The notification type
     *
     * @return true if the notification type is enabled, otherwise false
     */
    public abstract boolean isTypeEnabled(NotificationType notificationType);

    /**
     * Is package enabled
     *
     * @param packageName  Package name
     *
     * @return {@code true} if the package is enabled; {@code false} if the package is blocked
     */
    public abstract boolean isEnabled(String packageName);

    /**
     * Whether the user may switch the package's notifications on and off: a core package or an
     * installed one.
     *
     * @param packageName  Package name
     */
    public abstract boolean isPackageEnabled(String packageName);

    /**
     * Whether the package name is one of the built-in GNCS phone, voicemail, SMS or calendar packages.
     */
    public boolean isCoreNotificationPackage(String packageName) {
        // These five names must match the com.garmin.gncs keys in the static block. A null
        // packageName throws NullPointerException.
        return (packageName.equals("com.garmin.gncs.phone.incoming") ||
                packageName.equals("com.garmin.gncs.phone.missed") ||
                packageName.equals("com.garmin.gncs.voicemail") ||
                packageName.equals("com.garmin.gncs.sms") ||
                packageName.equals("com.garmin.gncs.calendar"));
    }

    /**
     * Builds the application info for a package, or returns null if a non-core package is not installed.
     */
    protected NotificationAppInfo createApplicationInfo(Context context, String packageName, PackageManager pm, boolean isEnabled) {
        // Core packages are synthetic names with no installed package behind them, so they skip
        // the PackageManager check. Their type comes straight from the map and is null if the map
        // was reset without them.
        if (isCoreNotificationPackage(packageName)) {
            return new NotificationAppInfo(
                    packageName, Injector.getSingleton(ActionUtils.class).getApplicationName(context, packageName),
                    PackageSettings.typeByPackage.get(packageName), isEnabled);
        } else {
            try {
                // Flags 0 request no extra package details. The call is used only for the
                // NameNotFoundException it throws when the package is absent.
                pm.getPackageInfo(packageName, 0);  // Throw if package doesn't exist!

                // Installed packages with no registered type fall back to OTHER, which matches
                // getNotificationType.
                NotificationType type = PackageSettings.typeByPackage.get(packageName);
                if (null == type) {
                    type = NotificationType.OTHER;
                }
                return new NotificationAppInfo(packageName, Injector.getSingleton(ActionUtils.class).getApplicationName(context, packageName), type, isEnabled);
            } catch (PackageManager.NameNotFoundException e) {
                return null;
            }
        }
    }

    /**
     * Is package blocked
     *
     * @param packageName  Package name
     *
     * @return {@code true} if the package is blocked; {@code false} if the package is enabled
     */
    public abstract boolean isBlocked(String packageName);

    /**
     * Saves the application info of a new application.
     *
     * @param appInfo The application info in question
     */
    public abstract void saveApplication(NotificationAppInfo appInfo);

    /**
     * Set enabled state for a package name.
     *
     * @param context Android context
     * @param packageName Android package name
     * @param isEnabled Whether this package's notifications should be processed or not
     */
    public abstract void setEnabled(Context context, String packageName, boolean isEnabled);

    /**
     * Adds a new blocked application to the app list.
     *
     * @param context Android context
     * @param applicationInfo The specific blocked application info to add to the list of blocked apps
     */
    public abstract void addApplication(Context context, NotificationAppInfo applicationInfo);

    /**
     * Removes a blocked application.
     * @param applicationInfo The blocked application info to remove.
     */
    public abstract void removeApplication( Context context, NotificationAppInfo applicationInfo );

    /**
     * Test whether a notification should be processed.
     *
     * @param notif The GNCSNotificationInfo object to test.
     *
     * @return true if the notification should be processed, otherwise false
     */
    public abstract boolean shouldNotify(GNCSNotificationInfo notif);

    /**
     * Retrieve the timestamp for the last notification we know we processed.
     *
     * @param context Android context
     *
     * @return Long timestamp of last notification processed in the system time
     */
    public abstract long getLastNotified(Context context);

    /**
     * Set the timestamp for the last notification we know we processed.
     *
     * @param context Android context
     * @param lastTimeStamp The last notification's time we know we processed
     */
    public abstract void setLastNotified(Context context, long lastTimeStamp);
}
