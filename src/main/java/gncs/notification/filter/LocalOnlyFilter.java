/*
 * Drops an allowed notification whose flags carry the local-only bit; an incoming false passes
 * through unchanged.
 */
package gncs.notification.filter;

import com.garmin.android.gncs.GNCSNotificationInfo;

public class LocalOnlyFilter extends NotificationFilter {
    @Override
    public boolean filter(GNCSNotificationInfo ni, boolean shouldNotify) {
        if(shouldNotify){
            if((ni.flags & android.app.Notification.FLAG_LOCAL_ONLY) != 0){
                return false;
            }
        }
        return shouldNotify;
    }
}
