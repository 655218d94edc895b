/*
 * A notification filter that can only upgrade a discard into an allow. An incoming true is
 * returned unchanged, while false becomes true once PackageSettings reports the package as enabled
 * and GncsConfig does not restrict the notification type.
 */
package gncs.notification.filter;

import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.settings.GncsConfig;
import com.garmin.android.gncs.settings.PackageSettings;
import com.garmin.android.util.TraceLog;

/**
 * Default implementation of a NotificationFilter that takes users preferences into account.
 */
public class UserSettingsFilter extends NotificationFilter {
    @Override
    public boolean filter(GNCSNotificationInfo ni, boolean shouldNotify) {
        if (!shouldNotify) {
            // The package check runs first, so a disabled package is logged as disabled even if
            // its type is also restricted, and the type check runs only for enabled packages.
            if (!PackageSettings.getInstance().isEnabled(ni.packageName)) {
                TraceLog.logDebug("Not sending notification for package " + ni.packageName
                        + " because the user has disabled it");
            } else if (GncsConfig.getInstance().isRestrictedType(ni.type)) {
                TraceLog.logDebug("Not sending notification for type " + ni.type.name() + " because it is restricted in the configuration.");
            } else {
                // For example, an enabled package whose type is unrestricted turns false into
                // true, while a disabled package stays false.
                shouldNotify = true;
            }
        }

        return shouldNotify;
    }
}
