/*
 * A notification filter that can only turn an allow into a discard, which it does when the
 * foreground-service bit is set in the notification flags.
 */
package gncs.notification.filter;

import android.app.Notification;

import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.util.TraceLog;

/**
 * A {@link NotificationFilter} that discards notifications flagged as being associated with foreground services.
 */
public class ForegroundServiceFilter extends NotificationFilter {
    @Override
    public boolean filter(GNCSNotificationInfo ni, boolean shouldNotify) {
        if (shouldNotify) {
            // Only this one bit of the mask is tested, so other flags set alongside it do not
            // matter; with flags equal to 0, the incoming decision passes unchanged.
            if ((ni.flags & Notification.FLAG_FOREGROUND_SERVICE) != 0) {
                TraceLog.logDebug("Not sending notification for package " + ni.packageName + " because it for a foreground service");
                shouldNotify = false;
            }
        }

        return shouldNotify;
    }
}
