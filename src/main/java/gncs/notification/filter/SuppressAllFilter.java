/*
 * Discards every notification, whatever its content or the incoming decision.
 */
package gncs.notification.filter;

import com.garmin.android.gncs.GNCSNotificationInfo;

public class SuppressAllFilter extends NotificationFilter {
    @Override
    public boolean filter(GNCSNotificationInfo ni, boolean shouldNotify) {
        return false;
    }
}
