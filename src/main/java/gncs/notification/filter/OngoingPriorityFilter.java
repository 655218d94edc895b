package gncs.notification.filter;

import android.app.Notification;

import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.util.TraceLog;

/**
 * This {@link NotificationFilter} analyzes the notification's {@code ongoing} flag and
 * {@code priority}.
 * When <code>shouldNotify</code> is {@code false} the notification is still allowed if it is both
 * ongoing and of default or lower priority.
 */
public class OngoingPriorityFilter extends NotificationFilter {
    @Override
    public boolean filter(GNCSNotificationInfo ni, boolean shouldNotify) {
        // A true input is never reversed; this filter can only revive.
        if (shouldNotify) {
            return true;
        }

        // Android priorities run from PRIORITY_MIN (-2) to PRIORITY_MAX (2), with DEFAULT at 0. So
        // ongoing notifications at -2, -1 or 0 are revived, while ongoing HIGH or MAX ones stay
        // discarded.
        if ((ni.flags & Notification.FLAG_ONGOING_EVENT) != 0 && ni.progress <= Notification.PRIORITY_DEFAULT) {
            TraceLog.logDebug("Overriding ongoing flag with low priority for package " + ni.packageName);
            return true;
        }

        return shouldNotify;
    }

}
