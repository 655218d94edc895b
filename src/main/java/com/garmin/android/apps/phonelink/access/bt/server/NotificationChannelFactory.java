/*
 * Wraps the NotificationChannel constructor, building a channel from a given id, name and
 * importance.
 */
package com.garmin.android.apps.phonelink.access.bt.server;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {
    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
