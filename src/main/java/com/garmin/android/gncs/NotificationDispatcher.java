/*
 * Relays each posted or removed status bar notification to every listener registered with it.
 * Because it implements NotificationEventListener itself, one dispatcher can be handed to a
 * notification source and share each event with many consumers. The nested module binds a single
 * provider-built instance, so callers share one listener set.
 */
package com.garmin.android.gncs;

import android.service.notification.StatusBarNotification;

import com.garmin.android.framework.util.inject.InjectModule;

import java.util.HashSet;

import javax.inject.Provider;

/**
 * Notification Dispatcher
 */
public class NotificationDispatcher implements NotificationEventListener {
    /**
     * A set, so adding the same listener twice delivers each event to it once, and the delivery
     * order is unspecified.
     */
    private HashSet<NotificationEventListener> listeners;

    /**
     * Protected, so code outside the package or subclasses obtains the instance through the
     * injection module.
     */
    protected NotificationDispatcher() {
        listeners = new HashSet<>();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        for (NotificationEventListener listener: listeners) {
            listener.onNotificationPosted(sbn);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        for (NotificationEventListener listener: listeners) {
            listener.onNotificationRemoved(sbn);
        }
    }

    public void addListener(NotificationEventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(NotificationEventListener listener) {
        listeners.remove(listener);
    }


    /**
     * Registers a singleton provider, so every injection lookup gets the same dispatcher and
     * listeners added through one lookup see the events sent through another.
     */
    public static class NotificationDispatcherModule extends InjectModule {

        @Override
        public void configure() {

            bindSingletonProvider(
                    NotificationDispatcher.class,
                    new Provider<NotificationDispatcher>() {
                        @Override
                        public NotificationDispatcher get() {
                            return new NotificationDispatcher();
                        }
                    });
        }
    }

}
