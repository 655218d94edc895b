/*
 * Holds the gncs library's process-wide runtime settings in a singleton created by init. init also
 * installs injector modules, opens the two databases and registers built-in data mappers,
 * notification filters and a matcher for specific packages. Boolean flags start at their field
 * defaults and change through setters, the settings screen, or JSON overrides taken from an
 * optional RemoteConfig. When that RemoteConfig notifies its observers, reloadRemoteConfig pulls
 * seven payloads and hands each to its own loader. The no-reply package list and the restricted
 * type list are copy-on-write lists that readers receive as copies, and getInstance throws until
 * init has run once.
 */
package com.garmin.android.gncs.settings;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.ancs.ANCSMessageManager;
import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.ActionUtils;
import com.garmin.android.gncs.ContactLookup;
import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.NotificationDispatcher;
import com.garmin.android.gncs.NotificationManager2;
import com.garmin.android.gncs.PhoneCallListener;
import com.garmin.android.gncs.datamappers.ConfigurableDataMapper;
import com.garmin.android.gncs.datamappers.DataMapper;
import com.garmin.android.gncs.datamappers.FullWidthColonDataMapper;
import com.garmin.android.gncs.datamappers.InboxStyleDataMapper;
import com.garmin.android.gncs.datamappers.NoActionDataMapper;
import com.garmin.android.gncs.datamappers.NoSubTextDataMapper;
import com.garmin.android.gncs.datamappers.ReplyAwareDataMapper;
import com.garmin.android.gncs.datamappers.SilentToNewDataMapper;
import com.garmin.android.gncs.datamappers.ThreeLineDataMapper;
import com.garmin.android.gncs.datamappers.TwoActionDataMapper;
import com.garmin.android.gncs.notificationmatcher.NotificationMatcher;
import com.garmin.android.gncs.notificationmatcher.WhenWindowMatcher;
import com.garmin.android.gncs.persistence.GNCSApplicationsDatabase;
import com.garmin.android.gncs.persistence.GNCSNotificationDatabase;
import com.garmin.android.gncs.persistence.NotificationCache;
import com.garmin.android.runtimeconfig.RemoteConfig;
import com.garmin.android.util.CallHandler;
import com.garmin.android.util.TraceLog;

import gncs.notification.filter.EmptyContentFilter;
import gncs.notification.filter.ForegroundServiceFilter;
import gncs.notification.filter.IncomingCallFilter;
import gncs.notification.filter.LocalOnlyFilter;
import gncs.notification.filter.MissedCallFilter;
import gncs.notification.filter.NotificationFilter;
import gncs.notification.filter.OngoingPriorityFilter;
import gncs.notification.filter.SuppressAllFilter;
import gncs.notification.filter.UserSettingsFilter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Internal runtime configuration (from remote config and defaults) used by the gncs library.
 */
public class GncsConfig {
    /**
     * Keys read by applyConfigOverrides, together with the two action keys further down; each
     * names one boolean field below, and maps given to mapToOverrideConfigJson must use these same
     * spellings for their values to take effect.
     */
    private static final String KEY_PERFORM_OPT_OUT_UPGRADE = "performOptOutUpgrade";
    private static final String KEY_PREFER_WEARABLE_ACTIONS = "preferWearableActions";
    private static final String KEY_ONLY_USE_WEARABLE_ACTIONS = "onlyUseWearableActions";
    private static final String KEY_DISPLAY_CALL_SETTINGS = "displayCallSettings";
    private static final String KEY_USE_SIMPLE_ACTIONS = "useSimpleActions";

    private static final String TAG = "GCNSConfig";
    /**
     * Keys of the string payloads fetched from RemoteConfig in reloadRemoteConfig; the package
     * overrides key is also read again in getPackageOverrides.
     */
    private static final String REMOTE_KEY_DATA_MAPPERS = "gncs_data_mappers";
    private static final String REMOTE_KEY_APP_HANDLERS = "gncs_app_handlers";
    private static final String REMOTE_KEY_NOTIFICATION_TYPES = "gncs_notification_types";
    private static final String REMOTE_KEY_DATA_MAPPER_CONFIG = "gncs_remote_data_mapper_config";

    private static final String REMOTE_KEY_CONFIG_OVERRIDES = "gncs_config_overrides";
    private static final String REMOTE_KEY_PACKAGE_OVERRIDES = "gncs_package_overrides";
    private static final String REMOTE_KEY_NO_REPLY_ACTION_PACKAGES = "gncs_no_reply_action_packages";
    public static final long ONE_MINUTE_MS = 60000;

    public static final String REMOTE_KEY_VERBOSE_LOGGING = "gncs_verbose_logging";
    private static final String KEY_ADD_DISMISS_APP_ACTION = "addDismissAppAction";
    private static final String KEY_ADD_BLOCK_APP_ACTION = "addBlockAppAction";

    /**
     * Set by the first init call and never cleared, so later init calls reuse the same object and
     * keep its current flag values.
     */
    private static GncsConfig instance;
    /**
     * Defaults used until a setter or applyConfigOverrides changes them; nothing in this class
     * persists them, so each process starts from these values.
     */
    private boolean addDismissAppAction = true;
    private boolean addBlockAppAction = true;
    private boolean performOptOutUpgrade = true;
    private boolean preferWearableActions = true;
    private boolean onlyUseWearableActions = false;
    private boolean displayCallSettings = false;
    private boolean useSimpleActions = false;
    private boolean verboseLogging = false;

    /**
     * Not among the override keys, so only setUseSharedSettings changes it.
     */
    private boolean useSharedSettings = false;

    private Context appContext = null;

    /**
     * Stays null when init receives no RemoteConfig, which turns reloadRemoteConfig into a no-op
     * and makes getPackageOverrides return null.
     */
    private RemoteConfig remoteConfig = null;

    /**
     * Copy-on-write lists let the getters iterate or copy while another thread adds or removes
     * entries, without a ConcurrentModificationException.
     */
    private List<GNCSNotificationInfo.NotificationType> restrictedTypes = new CopyOnWriteArrayList<GNCSNotificationInfo.NotificationType>();
    private List<String> noReplyActionPackages = new CopyOnWriteArrayList<String>();

    private GncsConfig() {
    }

    /**
     * Fails fast with IllegalStateException instead of returning null when init has not run yet.
     */
    public static GncsConfig getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Must call GNCSConfig.init() before obtaining an instance.");
        }
        return instance;
    }

    public static void init(@NonNull Context context, @Nullable RemoteConfig remoteConfig) {
        // Only the first call creates the instance; every call still reruns the module installs,
        // database inits and registrations below and, when remoteConfig is non-null, replaces the
        // stored RemoteConfig and adds another observer.
        if (instance == null) {
            instance = new GncsConfig();
        }

        // Run all the static module init.
        Injector.install(
                new NotificationManager2.NotificationManagerModule(),
                new NotificationCache.NotificationCacheModule(),
                new ANCSMessageManager.ANCSMessageManagerModule(),
                new NotificationDispatcher.NotificationDispatcherModule(),
                new ActionUtils.ActionUtilsModule(),
                new PackageSettingsImpl.PackageSettingsImplModule(),
                new CallHandler.CallHandlerModule(),
                new PhoneCallListener.PhoneCallListenerModule(),
                new ContactLookup.ContactLookupModule()
        );
        GNCSNotificationDatabase.init(context);
        GNCSApplicationsDatabase.init(context);

        // In memory data mappers
        DataMapper.registerMapper("com.google.android.music", 0, ThreeLineDataMapper.class);
        // Mappers, filters and matchers are separate per-package registries, so one package name
        // can receive a data mapper here and a filter below, as several do.
        DataMapper.registerMapper("com.facebook.orca", 0, FullWidthColonDataMapper.class);
        DataMapper.registerMapper("com.facebook.katana", 0, InboxStyleDataMapper.class);
        DataMapper.registerMapper("com.google.android.apps.magazines", 0, ReplyAwareDataMapper.class);
        DataMapper.registerMapper("com.google.android.gm", 0, NoSubTextDataMapper.class);
        DataMapper.registerMapper("com.yahoo.mobile.client.android.mail", 0, NoSubTextDataMapper.class);
        DataMapper.registerMapper("com.google.android.calendar", 0, NoActionDataMapper.class);
        DataMapper.registerMapper("com.skype.raider", 0, SilentToNewDataMapper.class);
        DataMapper.registerMapper("com.microsoft.office.lync15", 0, SilentToNewDataMapper.class);

        DataMapper.registerMapper("com.google.android.talk", 0, NoSubTextDataMapper.class);
        DataMapper.registerMapper("com.azure.authenticator", 0, TwoActionDataMapper.class);

        // In memory filters
        NotificationFilter.register("com.google.android.music", 0, SuppressAllFilter.class);
        // Filters are keyed by package name in the same way as the mappers above.
        NotificationFilter.register("com.amazon.mp3", 0, SuppressAllFilter.class);
        NotificationFilter.register("com.samsung.android.contacts", 0, IncomingCallFilter.class);
        NotificationFilter.register("com.samsung.android.incallui", 0, SuppressAllFilter.class);
        NotificationFilter.register("com.android.incallui", 0, MissedCallFilter.class);
        NotificationFilter.register("com.samsung.tmowfc.wfccontroller", 0, SuppressAllFilter.class);

        NotificationFilter.register("com.google.android.gms", 0, SuppressAllFilter.class);
        NotificationFilter.register("com.google.android.gm", 0, EmptyContentFilter.class);
        NotificationFilter.register("com.tencent.mm", 0, UserSettingsFilter.class);
        NotificationFilter.register("com.microsoft.office.outlook", 0, UserSettingsFilter.class);

        NotificationFilter.register("com.android.phone", 0, OngoingPriorityFilter.class);
        NotificationFilter.register("com.google.android.talk", 0, ForegroundServiceFilter.class);
        NotificationFilter.register("com.crash.air", 0, ForegroundServiceFilter.class);

        NotificationFilter.register("com.sec.android.app.sbrowser", 0, LocalOnlyFilter.class);

        // Matchers form a third registry, with a single built-in entry.
        NotificationMatcher.register("com.facebook.orca", 0, WhenWindowMatcher.class);

        // getAppContext returns this value, which reloadRemoteConfig later passes to package
        // override loading.
        instance.setAppContext(context.getApplicationContext());
        // Remote values are not applied here; they are pulled only when RemoteConfig notifies its
        // observers or a caller invokes reloadRemoteConfig.
        if (remoteConfig != null) {
            instance.remoteConfig = remoteConfig;
            remoteConfig.addObserver((observable, o) -> onRemoteConfigChanged(observable, o));
        }

        // Runs after every registration above; defaults are loaded and then immediately saved with
        // the caller's context on each init call.
        PackageSettings.getInstance().loadDefaults(context);
        PackageSettings.getInstance().saveSettings(context);
    }

    /**
     * Observer callback; it ignores its arguments and reloads everything through the singleton.
     */
    private static void onRemoteConfigChanged(Observable observable, Object o) {
        instance.reloadRemoteConfig();
    }

    /**
     * Create an override JSON string that works for use with #applyConfigOverrides
     * @param overridesPayload A payload of boolean getters on this class
     * @return A JSON string. Will be {} if the JSON could not be built.
     */
    public static String mapToOverrideConfigJson(@NonNull Map<String,Boolean> overridesPayload) {
        String result;
        try {
            JSONObject obj = new JSONObject();
            // Entries with null values are left out, so {useSimpleActions=true,
            // displayCallSettings=null} yields {"useSimpleActions":true}; keys are copied
            // unchecked, and applyConfigOverrides ignores any it does not know.
            for (String key : overridesPayload.keySet()) {
                Boolean value = overridesPayload.get(key);
                if (value != null) {
                    obj.put(key, value.booleanValue());
                } else {
                    new StringBuilder().append("mapToOverrideConfig: key [").append(key).append("]'s value is null");
                }
            }
            result = obj.toString();
        } catch (JSONException e) {
            // On JSONException the partly built object is dropped and the empty object is
            // returned, which applyConfigOverrides treats as no change.
            result = "{}";
        }

        return result;
    }

    public void setAddDismissAppAction(boolean addDismissAppAction) {
        this.addDismissAppAction = addDismissAppAction;
    }

    public void setAppContext(@NonNull Context appContext) {
        // Normalised to the application context, so an Activity passed in is not the object kept
        // by this singleton.
        this.appContext = appContext.getApplicationContext();
    }

    public void setDisplayCallSettings(boolean displayCallSettings) {
        this.displayCallSettings = displayCallSettings;
    }

    public void setOnlyUseWearableActions(boolean onlyUseWearableActions) {
        this.onlyUseWearableActions = onlyUseWearableActions;
    }

    public void setPerformOptOutUpgrade(boolean performOptOutUpgrade) {
        this.performOptOutUpgrade = performOptOutUpgrade;
    }

    public void setPreferWearableActions(boolean preferWearableActions) {
        this.preferWearableActions = preferWearableActions;
    }

    public void setUseSharedSettings(boolean useSharedSettings) {
        this.useSharedSettings = useSharedSettings;
    }

    public void setUseSimpleActions(boolean useSimpleActions) {
        this.useSimpleActions = useSimpleActions;
    }

    /**
     * Enable or disable verbose logging.
     *
     * @param verboseLoggingEnabled <tt>true</tt> to enable verbose logging,
     *                              otherwise <tt>false</tt>.
     */
    public void setVerboseLogging(boolean verboseLoggingEnabled) {
        this.verboseLogging = verboseLoggingEnabled;
    }

    public boolean isUseSimpleActions() {
        return useSimpleActions;
    }

    public void addNoReplyActionPackage(String packageName) {
        // Check-then-add keeps this list free of duplicates, unlike addRestrictedType, which
        // appends even when the type is already present.
        if (!noReplyActionPackages.contains(packageName)) {
            noReplyActionPackages.add(packageName);
        }
    }

    public void addRestrictedType(GNCSNotificationInfo.NotificationType type) {
        restrictedTypes.add(type);
    }

    public void parseNoReplyActionPackages(String payload) {
        try {
            // Expects a JSON array of objects with packageName and enabled, for example
            // [{"packageName":"a","enabled":true},{"packageName":"b","enabled":false}], which adds
            // a and removes b; packages not named in the payload keep their current state.
            JSONArray jsonRemoteApps = new JSONArray(payload);

            for (int i = 0; i < jsonRemoteApps.length(); i++) {
                // A missing field or malformed element throws out of the loop, so entries before
                // it stay applied and those after it are skipped.
                JSONObject jsonApp = jsonRemoteApps.getJSONObject(i);
                String packageName = jsonApp.getString("packageName");
                boolean enabled = jsonApp.getBoolean("enabled");
                if (enabled) {
                    addNoReplyActionPackage(packageName);
                } else {
                    removeNoReplyActionPackage(packageName);
                }
            }
        } catch (Throwable t) {
        }
    }

    /**
     * Set various configuration elements dynamically.
     * <p>
     * If you provide boolean values for the listed elements below they will be set on the <code>GNCSConfig</code> object.
     * The following elements are expected in this JSON object.
     * <ul>
     * <li><code>addDismissAppAction</code> (boolean).  See <code>setAddDismissAppAction()</code>.</li>
     * <li>A <code>addBlockAppAction</code> (boolean).  See <code>setAddBlockAppAction()</code>.</li>
     * <li><code>preferWearableActions</code> (boolean).  See <code>setPreferWearableActions()</code>.</li>
     * <li><code>onlyUseWearableActions</code> (boolean).  See <code>setOnlyUseWearableActions()</code>.</li>
     * </ul>
     *
     * If not present, the existing element will be left unchanged.
     *
     * @param configOverrides JSON object to use for overriding settings.
     */
    public void applyConfigOverrides(String configOverrides) {
        try {
            // A payload that is not a JSON object throws here before any setter runs, leaving
            // every flag unchanged; this is what happens to an empty string from
            // reloadRemoteConfig.
            JSONObject jsonOverrides = new JSONObject(configOverrides);

            // Each optBoolean falls back to the current field value, so {"useSimpleActions":true}
            // changes only useSimpleActions; these writes can replace values set earlier through
            // the setters or the settings screen.
            setAddDismissAppAction(jsonOverrides.optBoolean(KEY_ADD_DISMISS_APP_ACTION, addDismissAppAction));
            setAddBlockAppAction(jsonOverrides.optBoolean(KEY_ADD_BLOCK_APP_ACTION, addBlockAppAction));
            setPerformOptOutUpgrade(jsonOverrides.optBoolean(KEY_PERFORM_OPT_OUT_UPGRADE, performOptOutUpgrade));
            setPreferWearableActions(jsonOverrides.optBoolean(KEY_PREFER_WEARABLE_ACTIONS, preferWearableActions));
            setOnlyUseWearableActions(jsonOverrides.optBoolean(KEY_ONLY_USE_WEARABLE_ACTIONS, onlyUseWearableActions));
            setDisplayCallSettings(jsonOverrides.optBoolean(KEY_DISPLAY_CALL_SETTINGS, displayCallSettings));
            setUseSimpleActions(jsonOverrides.optBoolean(KEY_USE_SIMPLE_ACTIONS, useSimpleActions));
        } catch (Throwable t) {
        }
    }

    /**
     * Apply the currently configured remote configuration.
     */
    public void reloadRemoteConfig() {
        // Reads the singleton's fields rather than this, and calls configure() afresh for each
        // key.
        if (instance != null && instance.remoteConfig != null) {
            String payload = instance.remoteConfig.configure().getString(REMOTE_KEY_DATA_MAPPERS);
            // The first four payloads are skipped when null or empty, while the last three below
            // are passed on whenever they are non-null, even if empty.
            if (!TextUtils.isEmpty(payload)) {
                DataMapper.loadDynamicMappers(payload);
            }

            payload = instance.remoteConfig.configure().getString(REMOTE_KEY_APP_HANDLERS);
            if (!TextUtils.isEmpty(payload)) {
                NotificationFilter.loadDynamicHandlers(payload);
            }

            payload = instance.remoteConfig.configure().getString(REMOTE_KEY_NOTIFICATION_TYPES);
            if (!TextUtils.isEmpty(payload)) {
                PackageSettings.loadTypeOverrides(payload);
            }

            payload = instance.remoteConfig.configure().getString(REMOTE_KEY_DATA_MAPPER_CONFIG);
            if (!TextUtils.isEmpty(payload)) {
                ConfigurableDataMapper.setConfigJson(payload);
            }

            payload = instance.remoteConfig.configure().getString(REMOTE_KEY_CONFIG_OVERRIDES);
            // An empty string reaches applyConfigOverrides, whose parse fails and leaves the flags
            // as they were.
            if (payload != null) {
                instance.applyConfigOverrides(payload);
            }

            payload = instance.remoteConfig.configure().getString(REMOTE_KEY_PACKAGE_OVERRIDES);
            if (payload != null) {
                // Needs the application context stored by init.
                PackageSettings.loadEnabledOverrides(getAppContext(), payload);
            }

            payload = instance.remoteConfig.configure().getString(REMOTE_KEY_NO_REPLY_ACTION_PACKAGES);
            if (payload != null) {
                // Called on this rather than on instance; the observer path invokes this method on
                // instance, so both refer to the same list there.
                parseNoReplyActionPackages(payload);
            }
        }
    }

    public boolean isDisplayCallSettings() {
        return displayCallSettings;
    }

    public boolean isAddBlockAppAction() {
        return addBlockAppAction;
    }

    public boolean isAddDismissAppAction() {
        return addDismissAppAction;
    }

    public Context getAppContext() {
        return appContext;
    }

    /**
     * Return a copy of the list of packages which do not respond to replies.
     * <p>
     * The returned value is a copy of the current list, guaranteed to
     * not throw a ConcurrentModificationException.
     *
     * @return Copy of list of packages not responsive to replies.
     */
    public List<String> getNoReplyActionPackages() {
        return new ArrayList<String>(noReplyActionPackages);
    }

    /**
     * Return a list of packages overridden in the GNCS remote config file.
     *
     * @param override the enabled state of the override packages to return
     * @return List of overridden packages with that enabled state. Will be null if the <code>remoteConfig</code> is not set
     * or the overrides could not be read.
     */
    public List<String> getPackageOverrides(boolean override) {
        // No remote config.
        if (remoteConfig == null) {
            return null;
        }

        try {
            // Reads the same payload that reloadRemoteConfig passes to PackageSettings; a null or
            // non-array payload throws and ends in the catch below.
            String overrides = remoteConfig.configure().getString(REMOTE_KEY_PACKAGE_OVERRIDES);
            JSONArray jsonRemoteApps = new JSONArray(overrides);
            List<String> packages = new ArrayList<String>();
            for (int i = 0; i < jsonRemoteApps.length(); i++) {
                JSONObject jsonApp = jsonRemoteApps.getJSONObject(i);
                String packageName = jsonApp.getString("packageName");
                boolean enabled = jsonApp.getBoolean("enabled");

                // Keeps entries whose enabled flag equals the argument; for
                // [{"packageName":"a","enabled":true},{"packageName":"b","enabled":false}], true
                // gives [a] and false gives [b].
                if (enabled == override) {
                    packages.add(packageName);
                }
            }

            // An empty array gives an empty list, which differs from null: the opt-out fragment
            // treats null as having no override list at all.
            return packages;
        } catch (Exception e) {
            TraceLog.logDebug("Error loading dynamic GNCS package overrides.   You should check the remote config.");
            return null;
        }
    }

    public List<GNCSNotificationInfo.NotificationType> getRestrictedTypes() {
        // Returns a copy, so callers may modify the result without affecting the configuration.
        return new ArrayList<GNCSNotificationInfo.NotificationType>(restrictedTypes);
    }

    public boolean isNoReplyActionPackage(String packageName) {
        return noReplyActionPackages.contains(packageName);
    }

    public boolean isRestrictedType(GNCSNotificationInfo.NotificationType type) {
        // Compared with equals against the list, which may hold the same type more than once.
        return restrictedTypes.contains(type);
    }

    public boolean isUseSharedSettings() {
        return useSharedSettings;
    }

    /**
     * @return <tt>true</tt> if verbose logging is enabled, otherwise <tt>false</tt>.
     */
    public boolean isVerboseLogging() {
        return verboseLogging;
    }

    public boolean isOnlyUseWearableActions() {
        return onlyUseWearableActions;
    }

    public boolean isPerformOptOutUpgrade() {
        return performOptOutUpgrade;
    }

    public boolean isPreferWearableActions() {
        return preferWearableActions;
    }

    public void removeNoReplyActionPackage(String packageName) {
        noReplyActionPackages.remove(packageName);
    }

    public void setAddBlockAppAction(boolean addBlockAppAction) {
        this.addBlockAppAction = addBlockAppAction;
    }
}
