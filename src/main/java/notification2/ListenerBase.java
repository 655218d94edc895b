/*
 * Base for notification listeners that hold a GNCSListenerService; each callback is an empty hook,
 * so a subclass overrides only the events it needs. The service is held weakly, so a listener does
 * not keep it alive.
 */
package notification2;

import android.content.Context;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.annotation.Nullable;

import com.garmin.android.gncs.GNCSListenerService;

import java.lang.ref.WeakReference;

public abstract class ListenerBase {

    private WeakReference<GNCSListenerService> service;

    public ListenerBase(GNCSListenerService service) {
        this.service = new WeakReference<>(service);
    }

    /**
     * Static: reports the service class's connection state, not this listener's.
     */
    public static boolean isListenerEnabled() {
        return GNCSListenerService.isConnected();
    }

    @Nullable
    public GNCSListenerService getService() {
        // Null when no reference was set or the service was collected.
        if (service != null && service.get() != null) {
            return this.service.get();
        }
        return null;
    }

    public void onCreate(Context context) {
    }

    public void onDestroy(Context context) {
    }

    public void onNotificationPosted(StatusBarNotification sbn) {
    }

    public void onNotificationPostedWithRanking(StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap) {
    }

    public void onRankingUpdate(NotificationListenerService.RankingMap rankingMap) {
    }

    public void onNotificationRemoved(StatusBarNotification sbn) {
    }

    public void onNotificationRemovedWithRanking(StatusBarNotification sbn, NotificationListenerService.RankingMap rankingMap) {
    }

    public void onConnect(Context context) {
    }

    public void onDisconnect(Context context) {
    }
}
