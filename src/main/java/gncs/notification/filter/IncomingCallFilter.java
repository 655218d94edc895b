package gncs.notification.filter;

import com.garmin.android.gncs.GNCSNotificationInfo;

public class IncomingCallFilter extends NotificationFilter {
    @Override
    public boolean filter(GNCSNotificationInfo ni, boolean shouldNotify) {
        // The null test comes first, so a missing type is dropped rather than compared. A false
        // input always stays false.
        if (shouldNotify && (null == ni.type || ni.type == GNCSNotificationInfo.NotificationType.INCOMING_CALL)) {
            // Notifications without a type or for incoming calls are dropped.
            shouldNotify = false;
        }
        return shouldNotify;
    }
}
