/*
 * Runs as the system notification listener and passes every listener lifecycle event and
 * notification callback to a list of optional modules, which are built by reflection in onCreate.
 * The static flags (initialized, connected, rebinding) and the static instance are shared across
 * the process, so other code can query state or trigger an unbind or rebind without holding a
 * service reference. initService and shutDownService bracket each connect cycle, and each of the
 * access-enabled and access-disabled broadcasts is sent once per cycle. rebind marks the rebinding
 * flag, announces it locally, unbinds the live instance and asks the system to bind again; the
 * next initService then announces that the rebind finished.
 */
package com.garmin.android.gncs;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.android.util.TraceLog;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import notification2.ListenerBase;

public class GNCSListenerService extends NotificationListenerService {

    /**
     * These are local broadcasts that bracket a rebind: rebind sends START, and the next
     * initService that sees the rebinding flag sends FINISH.
     */
    public static final String ACTION_NOTIFICATIONS_START_REBINDING = "com.garmin.android.gncs.NOTIFICATIONS_START_REBINDING";
    public static final String ACTION_NOTIFICATIONS_FINISH_REBINDING = "com.garmin.android.gncs.NOTIFICATIONS_FINISH_REBINDING";
    /**
     * These are sent with sendBroadcast and the permission from TraceLog.getPermission, so only
     * receivers holding that permission get them.
     */
    public static final String ACTION_NOTIFICATION_ACCESS_ENABLED = "com.garmin.android.gncs.NOTIFICATION_ACCESS_ENABLED";
    public static final String ACTION_NOTIFICATION_ACCESS_DISABLED = "com.garmin.android.gncs.NOTIFICATION_ACCESS_DISABLED";
    /**
     * The static getters read this state; initialized guards the ENABLED/DISABLED pair so each is
     * broadcast once per cycle, even though shutDownService is reached from both
     * onListenerDisconnected and onUnbind.
     */
    private static boolean initialized;
    private static boolean rebinding;
    private static boolean connected;
    @SuppressLint({"StaticFieldLeak"})
    private static NotificationListenerService instance;
    /**
     * Modules receive callbacks in list order: the smart-notifications module first, then the
     * music module, each only if its construction succeeded.
     */
    private List<ListenerBase> modules;

    /**
     * Opens the system screen where the user grants or revokes notification-listener access.
     */
    public static Intent getNotificationSettingsIntent() {
        return new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
    }

    /**
     * This method and shutDownService are both synchronized on the service object, so the flag
     * checks and broadcasts of one do not interleave with the other.
     */
    private synchronized void initService() {
        try {
            if (rebinding) {
                rebinding = false;
                LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(new Intent(ACTION_NOTIFICATIONS_FINISH_REBINDING));
            }
            if (!initialized) {
                initialized = true;
                sendBroadcast(new Intent(ACTION_NOTIFICATION_ACCESS_ENABLED), TraceLog.getPermission(this));
                logInfo("initService");
            }
            // Set on every connect, even when already initialized, so unbind always targets the
            // newest instance.
            instance = this;
        } catch (Exception e) {
            // Failures are only logged; the listener still connects and modules still get onCreate
            // afterwards.
            logError("initService", e);
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isConnected() {
        return connected;
    }

    public static boolean isRebinding() {
        return rebinding;
    }

    public static void rebind(Context context) {
        // Order matters: rebinding is set before the unbind so that the next initService sends
        // FINISH, and requestRebind then asks the system to bind this component again.
        rebinding = true;
        LocalBroadcastManager.getInstance(context.getApplicationContext()).sendBroadcast(new Intent(ACTION_NOTIFICATIONS_START_REBINDING));
        unbind(context);
        NotificationListenerService.requestRebind(new ComponentName(context, GNCSListenerService.class));
    }

    public static void unbind(Context context) {
        // Copied to a local so that a concurrent shutDownService clearing the field cannot null it
        // between the check and the call; with no instance, nothing happens.
        NotificationListenerService service = instance;
        if (service != null) {
            logInfo("requesting unbind");
            service.requestUnbind();
        }
    }

    private synchronized void shutDownService() {
        if (initialized) {
            initialized = false;
            sendBroadcast(new Intent(ACTION_NOTIFICATION_ACCESS_DISABLED), TraceLog.getPermission(this));
            logInfo("shutDownService");
            instance = null;
        }
    }

    private static void logInfo(@NonNull String message) {
        TraceLog.logDebug("GNCSListenerService: " + message);
    }

    private static void logError(@NonNull String message, @NonNull Exception e) {
        TraceLog.logError("GNCSListenerService: " + message, e);
    }

    @Override
    @SuppressLint({"ObsoleteSdkInt"})
    public IBinder onBind(Intent intent) {
        logInfo("onBind");
        // Marked connected as soon as the system binds, before onListenerConnected runs.
        connected = true;
        return super.onBind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.modules = new ArrayList<>(2);
        try {
            // lets the catch below name ClassNotFoundException
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Each module is built through a constructor that takes this service; any reflection
            // failure skips that module and leaves the list shorter, so the loops below simply see
            // fewer modules.
            this.modules.add((ListenerBase) SmartNotificationsModule.class.getConstructor(new Class[]{GNCSListenerService.class}).newInstance(new Object[]{this}));
            logInfo("enabling [com.garmin.android.gncs.GNCSSmartNotificationsModule]");
        } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException | InstantiationException e) {
            logInfo("NOT enabling [com.garmin.android.gncs.GNCSSmartNotificationsModule]");
        }
        try {
            // Looked up by name, so if the class is absent, the ClassNotFoundException leaves
            // music control out.
            this.modules.add((ListenerBase) Class.forName("com.garmin.android.music.AdvancedMusicControlModule").getConstructor(new Class[]{GNCSListenerService.class}).newInstance(new Object[]{this}));
            logInfo("enabling [com.garmin.android.music.AdvancedMusicControlModule]");
        } catch (ClassNotFoundException | IllegalAccessException | NoSuchMethodException | InvocationTargetException | InstantiationException e) {
            logInfo("NOT enabling [com.garmin.android.music.AdvancedMusicControlModule]");
        }
        // This is the modules' counterpart to the service's onCreate; module onCreate comes later,
        // when the listener connects.
        for (ListenerBase module : this.modules) {
            module.onConnect(this);
        }
    }

    @Override
    public void onDestroy() {
        // Modules are told first, and the platform teardown runs after them.
        for (ListenerBase module : this.modules) {
            module.onDisconnect(this);
        }
        super.onDestroy();
    }

    @Override
    public void onListenerConnected() {
        // initService runs first so that instance and the ENABLED broadcast are in place before
        // modules start; connected is set only after every module's onCreate returns.
        initService();
        for (ListenerBase module : this.modules) {
            module.onCreate(this);
        }
        connected = true;
    }

    @Override
    public void onListenerDisconnected() {
        connected = false;
        for (ListenerBase module : this.modules) {
            module.onDestroy(this);
        }
        logInfo("onListenerDisconnected");
        // Runs after the modules are torn down; its initialized guard keeps a later onUnbind from
        // broadcasting DISABLED a second time.
        shutDownService();
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        for (ListenerBase module : this.modules) {
            module.onNotificationPosted(sbn);
        }
    }

    @Override
    public void onNotificationRankingUpdate(RankingMap rankingMap) {
        for (ListenerBase module : this.modules) {
            module.onRankingUpdate(rankingMap);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {
        for (ListenerBase module : this.modules) {
            module.onNotificationRemoved(sbn);
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        logInfo("onUnbind");
        connected = false;
        for (ListenerBase module : this.modules) {
            module.onDestroy(this);
        }
        // The platform result is kept and returned after shutDownService has broadcast DISABLED
        // and cleared instance.
        boolean result = super.onUnbind(intent);
        shutDownService();
        return result;
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        // The ranked variants forward to their own module methods, which are separate from the
        // unranked ones above.
        for (ListenerBase module : this.modules) {
            module.onNotificationPostedWithRanking(sbn, rankingMap);
        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
        for (ListenerBase module : this.modules) {
            module.onNotificationRemovedWithRanking(sbn, rankingMap);
        }
    }
}
