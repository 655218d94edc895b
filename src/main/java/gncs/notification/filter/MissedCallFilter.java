/*
 * Decides afresh, ignoring the incoming decision: only a notification whose category equals
 * MissedCallNotifier passes, and it is retagged as a missed call.
 */
package gncs.notification.filter;

import android.text.TextUtils;

import com.garmin.android.gncs.GNCSNotificationInfo;

public class MissedCallFilter extends NotificationFilter {
    @Override
    public boolean filter(GNCSNotificationInfo ni, boolean shouldNotify) {
        // Only missed call notifications pass this filter
        if (!TextUtils.isEmpty(ni.category) && ni.category.equals("MissedCallNotifier")) {
            // Changes the caller's info object in place, so its type stays MISSED_CALL after this
            // method returns.
            ni.type = GNCSNotificationInfo.NotificationType.MISSED_CALL;
            shouldNotify = true;
        } else {
            shouldNotify = false;
        }
        return shouldNotify;
    }
}
