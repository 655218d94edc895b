/*
 * A broadcast receiver that picks a branch by the intent action to run the notification-forwarding
 * lifecycle. Control-point payloads are validated and handed to the ANCSMessageManager singleton.
 * Subscribe and unsubscribe actions register or drop the shared AncsNotificationSourceListener
 * under the fixed value 1024. Changes in notification access and SPP client connects and
 * disconnects lead to handshake, disabled or unsubscribe calls on SmartNotificationManager. Any
 * other action is ignored.
 */
package com.garmin.android.apps.phonelink.access.bt.smartnotifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.garmin.android.ancs.ANCSMessageBase;
import com.garmin.android.ancs.ANCSMessageManager;
import com.garmin.android.ancs.GNCSNotificationListenerBuilder;
import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.ActionUtils;
import com.garmin.android.util.TraceLog;

public class TransportMessageReceiver extends BroadcastReceiver {
    /**
     * Static, so one listener instance is reused across every subscribe broadcast even if a new
     * receiver object is created for each broadcast.
     */
    private static AncsNotificationSourceListener ancsListener;

    public TransportMessageReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        TraceLog.logDebug("Received action: " + intent.getAction());

        if (intent.getAction().equals("com.garmin.android.apps.phonelink.access.bt.GNCS_CONTROL_POINT_MESSAGE_RECEIVED")) {
            try {
                byte[] payload = intent.getByteArrayExtra("EXTRA_ANCS_PAYLOAD");

                // Only payloads that validate to NO_ERROR are handled. 1024L is the same value
                // used by the subscribe and unsubscribe calls below, and any exception from
                // validating or handling is caught and logged.
                if (Injector.getSingleton(ANCSMessageManager.class).validateMessage(payload)
                        == ANCSMessageBase.AncsError.NO_ERROR.getValue()) {
                    Injector.getSingleton(ANCSMessageManager.class).handleMessage(context, payload, 1024L);
                } else {
                    TraceLog.logDebug("Error : Invalid ancs Control Message");
                }
            } catch (Exception e) {
                TraceLog.logDebug("Exception handling incoming ANCS message" + e.getMessage());
            }
        } else if (intent.getAction().equals("com.garmin.android.apps.phonelink.access.bt.ACTION_NOTIFICATION_SERVICE_SUBSCRIBE")) {
            TraceLog.logDebug("TransportMessageReceiver --> (AppConstants.GNCS_NOTIFICATION_SUBSCRIBE, Subscribing with ANCSMessageManager");
            intent.getExtras().getString("EXTRA_NAME_REMOTE_DEVICE_MAC_ADDRESS");
            if (ancsListener == null) {
                ancsListener = new AncsNotificationSourceListener();
            }
            // A fresh builder is made on each subscribe, so the flags on sources always follow
            // NotificationFlagsGenerator.
            GNCSNotificationListenerBuilder anclistener = new GNCSNotificationListenerBuilder(context);
            anclistener.setFlagGenerator(new NotificationFlagsGenerator());

            Injector.getSingleton(ANCSMessageManager.class).subscribeWithListener(context, 1024L, false, anclistener.build(), ancsListener);
            // Without notification access, the user is asked to grant it, and the later
            // NOTIFICATION_ACCESS_ENABLED broadcast sets the toggle and sends the handshake. With
            // access, a broadcast asks for current notifications to be loaded, limited to
            // receivers that hold the permission from TraceLog.getPermission.
            if (!Injector.getSingleton(ActionUtils.class).isNotificationAccessEnabled(context)) {
                Injector.getSingleton(ActionUtils.class).requestNotificationAccess(context);
            } else {
                String ACTION_LOAD_NOTIFICATIONS = "com.garmin.android.gncs.ACTION_LOAD_NOTIFICATIONS";
                Intent loadNotifications = new Intent(ACTION_LOAD_NOTIFICATIONS);
                context.sendBroadcast(loadNotifications, TraceLog.getPermission(context));
            }
        } else if (intent.getAction().equals("com.garmin.android.apps.phonelink.access.bt.ACTION_NOTIFICATION_SERVICE_UNSUBSCRIBE")) {
            intent.getExtras().getString("EXTRA_NAME_REMOTE_DEVICE_MAC_ADDRESS");

            Injector.getSingleton(ANCSMessageManager.class).unsubscribe(context, 1024L);
        } else if (intent.getAction().equals("com.garmin.android.gncs.NOTIFICATION_ACCESS_ENABLED")) {
            TraceLog.logDebug("TransportMessageReceiver --> GNCSListenerService.NOTIFICATION_ACCESS_ENABLED, send Handshake");
            // The toggle is saved before the handshake, so a later saveSupportedCategories sees it
            // set and broadcasts the subscribe action.
            PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("key_notifications_toggle", true).apply();
            SmartNotificationManager.sendHandshake();
        } else if (intent.getAction().equals("com.garmin.android.gncs.NOTIFICATION_ACCESS_DISABLED")) {
            TraceLog.logDebug("TransportMessageReceiver --> GNCSListenerService.NOTIFICATION_ACCESS_DISABLED, send disable");
            SmartNotificationManager.sendNotificationsDisabled();
        } else if (intent.getAction().equals("com.garmin.android.private.action.SPP_CLIENT_DISCONNECTED")) {
            // On disconnect, pending handshake resends are cleared and the listener is
            // unsubscribed.
            SmartNotificationManager.unsubscribeNotifications(context);
        } else if (intent.getAction().equals("com.garmin.android.private.action.SPP_CLIENT_CONNECTED")) {
            // On connect, the handshake is sent only if access is already granted; otherwise it
            // waits for the access-enabled broadcast.
            if (Injector.getSingleton(ActionUtils.class).isNotificationAccessEnabled(context)) {
                SmartNotificationManager.sendHandshake();
            }
        } else if (intent.getAction().equals("com.garmin.android.apps.phonelink.access.bt.ACTION_MESSAGE_TO_ENABLE_NOTIFICATIONS")) {
            TraceLog.logDebug("TransportMessageReceiver --> AppConstants.ACTION_MESSAGE_TO_ENABLE_NOTIFICATIONS, requesting settings change to enable notif");
            // Only asks for access; no handshake is sent here, because that happens when the
            // access-enabled broadcast arrives.
            if (!Injector.getSingleton(ActionUtils.class).isNotificationAccessEnabled(context)) {
                Injector.getSingleton(ActionUtils.class).requestNotificationAccess(context);
            }
        }
    }
}
