package gncs.notification.filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.util.TraceLog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This is the class used in order to filter whether a notification should be sent.
 */
public abstract class NotificationFilter {

    /**
     * Keys are "packageName:version", and version 0 is the any-version entry. The map holds
     * classes rather than instances, so each lookup builds a new filter object. The map is static
     * and shared by every caller.
     */
    private static Map<String, Class<? extends NotificationFilter>> handlers =
            new HashMap<String, Class<? extends NotificationFilter>>();
    /**
     * Starts as null, so forPackage returns null until setFallbackHandler is called with an
     * instance.
     */
    private static NotificationFilter fallbackHandler = null;

    /**
     * This is the method that filters out the notifications and is thus the only API that developers need to implement in order to add support for new filters.
     *
     * @param ni The GNCSNotificationInfo object with the information about the notification.
     * @param shouldNotify true if the notification can be proceeded, false if it needs to be discarded.
     * @return true if the notification can be proceeded, false if it needs to be discarded.
     * @see com.garmin.android.gncs.GNCSNotificationInfo
     */
    public abstract boolean filter(GNCSNotificationInfo ni, boolean shouldNotify);

    /**
     * Retrieve the filter for a specific version of an app by the package.
     * If no filter handler was installed for this specific version of the app, the empty version is searched.
     *
     * @param packageName The package name of the application being queried
     * @param version The version of the application being queried
     * @return the Filter to be used for this package, or the fallback handler (possibly 'null') if not available
     */
    public static @Nullable NotificationFilter forPackage(@NonNull String packageName, int version) {

        Class<? extends NotificationFilter> handler = null;
        // For "com.example.app" at version 1234 this is "com.example.app:1234", and the
        // any-version key is "com.example.app:0". When version is 0, both keys are the same.
        String key = packageName + ":" + version;
        String anyVersionKey = packageName + ":0";

        // An exact-version entry wins over the any-version entry for the same package.
        if (handlers.containsKey(key)) {
            handler = handlers.get(key);
        } else if (handlers.containsKey(anyVersionKey)) {
            handler = handlers.get(anyVersionKey);
        }

        if (handler != null) {
            // The class needs a public no-argument constructor. If a constructor is missing, or
            // construction throws, the error is logged and the fallback is returned instead.
            try {
                // Instantiate the handler to process this notification
                return handler.getConstructor().newInstance();
            } catch (Exception e) {
                TraceLog.logException(e);
            }
        }

        // The same fallback instance is returned on every call, unlike registered classes, which
        // give a new instance each time.
        return fallbackHandler;
    }

    /**
     * Loads (or reloads) the dynamic handlers from the supplied JSON accepted list.
     * Existing handlers for the applications listed in the JSON are replaced with the new handlers,
     * however any handlers loaded prior that are no longer specified in the JSON are not removed.
     *
     * @param acceptedApplications The JSON representing the updated list of applications
     */
    @SuppressWarnings("unchecked")
    public static void loadDynamicHandlers(String acceptedApplications) {

        // This expects JSON in the following format:
        // [
        //   {
        //     "packageName": "com.example.app",
        //     "appVersion": 1234,          // Optional
        //     "className": "com.example.app.AppFilter"
        //   },
        // ]
        //
        // Note that each entry in the JSON results in a separate handler.

        try {
            // Malformed JSON, a non-object element, or a missing packageName or className throws
            // and ends the whole load in the outer catch. Entries registered before the bad one
            // stay registered.
            JSONArray array = new JSONArray(acceptedApplications);
            for (int i = 0; i < array.length(); i++) {
                JSONObject obj = array.getJSONObject(i);

                String packageName = obj.getString("packageName");
                // A missing appVersion gives 0, which registers the handler for every version of
                // the package.
                int appVersion = obj.optInt("appVersion", 0);
                String className = obj.getString("className");

                try {
                    // Class.forName initializes the class now, so its static initialisers run
                    // while the JSON loads, not at the first notification.
                    Class<?> handlerClass = Class.forName(className);
                    // The class is registered without checking that it extends NotificationFilter
                    register(packageName, appVersion, (Class<? extends NotificationFilter>) handlerClass);
                    TraceLog.logDebug("Dynamically added " + packageName + " with class " + handlerClass.getName());
                } catch (ClassNotFoundException e) {
                    // If the class specified is not valid, move on to the next entry in the JSON.
                    continue;
                }
            }
        } catch (Throwable e) {
            // Any error while reading the JSON stops the loading
            TraceLog.logDebug("Error loading dynamic GNCS application handlers.   You should check the remote config.");
        }
    }

    /**
     * Registers the handler with this specific package and version
     *
     * @param packageName The package name of the application for which we're registering a handler
     * @param version The version of the application for which we're registering a handler
     * @param handler The filter (i.e., handler) to be used for this package
     */
    public static void register(@NonNull String packageName, int version,
                                @NonNull Class<? extends NotificationFilter> handler) {
        // A second registration for the same package and version replaces the first.
        handlers.put(packageName + ":" + version, handler);
    }

    /**
     * Sets the 'fallback' handler to use by default when a specific handler hasn't been installed
     *
     * @param handler The default handler to use when a specific one hasn't been setup
     */
    public static void setFallbackHandler(@Nullable NotificationFilter handler) {
        // Passing null is allowed; unmatched packages then get null from forPackage.
        NotificationFilter.fallbackHandler = handler;
    }
}
