/*
 * Base for notification callbacks, where posted and updated events carry a numeric id and removal
 * carries the full info; the constructor keeps the context and takes the shared
 * NotificationManager2 from the Injector as cache.
 */
package com.garmin.android.gncs;

import android.content.Context;

import com.garmin.android.framework.util.inject.Injector;

public abstract class GNCSNotificationListener {
    protected Context context;
    protected NotificationManager2 cache;

    public abstract void onNotificationPosted(long notificationId);

    public abstract void onNotificationRemoved(GNCSNotificationInfo notificationInfo);

    public abstract void onNotificationUpdated(long notificationId);

    public GNCSNotificationListener(Context context) {
        this.context = context;
        this.cache = Injector.getSingleton(NotificationManager2.class);
    }
}
