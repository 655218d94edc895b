/*
 * A notification filter that can only turn an allow into a discard. A notification that arrives
 * already discarded stays discarded, and an allowed one is dropped when both matchTextAlt and
 * matchTitle are empty.
 */
package gncs.notification.filter;

import android.text.TextUtils;

import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.util.TraceLog;

/**
 * A {@link NotificationFilter} that discards notifications that contain neither a subtitle
 * nor a message.
 */
public class EmptyContentFilter extends NotificationFilter {
    @Override
    public boolean filter(GNCSNotificationInfo ni, boolean shouldNotify) {
        if (shouldNotify) {
            // TextUtils.isEmpty treats null as empty, so fields that are missing also drop the
            // notification.
            if (TextUtils.isEmpty(ni.matchTextAlt) && TextUtils.isEmpty(ni.matchTitle)) {
                TraceLog.logDebug("Not sending notification for package " + ni.packageName + " because there is no subTitle or message");
                shouldNotify = false;
            }
        }

        return shouldNotify;
    }
}
