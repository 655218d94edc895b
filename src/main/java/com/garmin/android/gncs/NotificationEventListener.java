package com.garmin.android.gncs;

import android.service.notification.StatusBarNotification;

/**
 * Notification event listener
 */
public interface NotificationEventListener {
    /**
     * Called when a notification is posted to the data source
     *
     * @param sbn   {@link StatusBarNotification} that was posted
     */
    void onNotificationPosted(StatusBarNotification sbn);

    /**
     * Called when a notification is removed from the data source
     *
     * @param sbn   {@link StatusBarNotification} that was removed
     */
    void onNotificationRemoved(StatusBarNotification sbn);
}
