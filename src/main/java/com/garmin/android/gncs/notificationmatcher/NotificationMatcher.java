package com.garmin.android.gncs.notificationmatcher;

import androidx.annotation.NonNull;

import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.util.TraceLog;

import java.util.HashMap;
import java.util.Map;

/***
 * Utility class to compare similar notification objects.
 * NotificationMatcher matches based on the matchText, matchTextAlt and matchTitle fields and,
 * if requested, on a time window. Package specific matchers can be registered under
 * package:version, or under package:0 for any version of that package.
 */
public class NotificationMatcher {
    /**
     * This is an inclusive bound in milliseconds. Times 5000 apart count as close; times 5001
     * apart do not.
     */
    protected static final int TIME_WINDOW_MS = 5000;
    /**
     * Keys have the form "package:version". Registering the same key again replaces the earlier
     * class.
     */
    private static Map<String, Class<? extends NotificationMatcher>> matchers = new HashMap<>();

    @NonNull
    /***
     * Retrieves NotificationMatcher associated with package:version.
     * If none and non-zero version is supplied, will attempt to retrieve one registered under
     * package:0. If none is found, will use default.
     */
    public static NotificationMatcher forPackage(@NonNull String packageName, int version) {
        Class<? extends NotificationMatcher> cls = null;
        // For version 3 of package p, the lookup tries "p:3" first, then "p:0".
        String key = packageName + ":" + version;
        String defKey = packageName + ":0";
        if (matchers.containsKey(key))
            cls = matchers.get(key);
        else if (matchers.containsKey(defKey))
            cls = matchers.get(defKey);
        if (cls != null) {
            try {
                // A new instance is built by reflection on every call, so a registered class needs
                // a public no-argument constructor. Any failure is logged and the default matcher
                // is returned instead.
                return cls.getConstructor().newInstance();
            } catch (Exception ex) {
                TraceLog.logException(ex);
            }
        }
        return defaultMatcher;
    }

    private static final NotificationMatcher defaultMatcher = new NotificationMatcher();

    /***
     * Compares 2 notifications using the matcher registered for the first notification's package.
     * The time window is only evaluated if compareWhen is set.
     */
    public static boolean matches(@NonNull GNCSNotificationInfo a, @NonNull GNCSNotificationInfo b, boolean compareWhen) {
        // The lookup always uses version 0, so only registrations under package:0 take effect
        // here. The matcher is chosen from a's package alone.
        return forPackage(a.packageName, 0).matchesDetails(a, b, compareWhen);
    }

    /***
     * Registers a specific version of a message matcher for a given package, or default
     * behaviour for any version of the same package.
     */
    public static void register(@NonNull String packageName, int version, @NonNull Class<? extends NotificationMatcher> cls) {
        matchers.put(packageName + ":" + version, cls);
    }

    /***
     * Derived classes can implement custom comparison logic for a specific package,
     * but can defer to superclass implementation to invoke this.
     */
    public boolean matchesDetails(@NonNull GNCSNotificationInfo a, @NonNull GNCSNotificationInfo b, boolean compareWhen) {
        if (compareWhen) {
            // This is computed before the text checks, so isWhenClose runs even when the texts
            // differ.
            boolean close = isWhenClose(a, b);
            // Each field matches when both sides are null or equal by equals(). One null and one
            // non-null never match.
            return ((a.matchText == null && b.matchText == null) || (a.matchText != null && a.matchText.equals(b.matchText)))
                    && ((a.matchTextAlt == null && b.matchTextAlt == null) || (a.matchTextAlt != null && a.matchTextAlt.equals(b.matchTextAlt)))
                    && ((a.matchTitle == null && b.matchTitle == null) || (a.matchTitle != null && a.matchTitle.equals(b.matchTitle)))
                    && close;
        }
        else {
            return ((a.matchText == null && b.matchText == null) || (a.matchText != null && a.matchText.equals(b.matchText)))
                    && ((a.matchTextAlt == null && b.matchTextAlt == null) || (a.matchTextAlt != null && a.matchTextAlt.equals(b.matchTextAlt)))
                    && ((a.matchTitle == null && b.matchTitle == null) || (a.matchTitle != null && a.matchTitle.equals(b.matchTitle)));
        }
    }

    /***
     * Derived classes can implement their own window comparison.
     */
    protected boolean isWhenClose(@NonNull GNCSNotificationInfo a, @NonNull GNCSNotificationInfo b) {
        // Note that we are comparing updateTime, not when.
        long delta = a.updateTime - b.updateTime;
        return (delta >= -TIME_WINDOW_MS && delta <= TIME_WINDOW_MS);
    }
}
