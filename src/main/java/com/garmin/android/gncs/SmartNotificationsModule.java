/*
 * Mirrors the notifications Android reports to the listener service into a notification cache and
 * runs the actions that arrive back as broadcasts. Posted and removed notifications queue
 * PostNotificationRunnable or RemoveNotificationRunnable on a single background HandlerThread, and
 * they also tell NotificationDispatcher right away. SynchronizeRunnable compares the whole cache
 * with the active notification list and reconciles the two. ActionReceiver turns incoming
 * broadcasts into syncs, per-package reposts or removals, and actions such as replies, call
 * control, dismissal and blocking. onConnect must run before any of this, because it creates the
 * handler and registers both receivers; onDisconnect tears them down.
 */
package com.garmin.android.gncs;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;
import com.garmin.android.gncs.persistence.NotificationCache;
import com.garmin.android.gncs.settings.GncsConfig;
import com.garmin.android.gncs.settings.PackageSettings;
import com.garmin.android.util.CallHandler;
import com.garmin.android.util.TraceLog;

import notification2.ListenerBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handles notifications posted and removed by Android, keeps the notification cache in sync with
 * the active notifications and executes the actions requested for notifications.
 */
public class SmartNotificationsModule extends ListenerBase {
    /**
     * These ids live in the same value space as EXTRA_ACTION in executeAndroidAction, where a
     * notification's own action index also travels. Any value that equals one of these ids is
     * intercepted before the notification's action list is consulted, so an action at that index
     * cannot be reached through that path.
     */
    public static final int DISMISS_NOTIFICATION_ACTION_ID = 98;
    public static final int BLOCK_APPLICATION_ACTION_ID = 99;

    // data scheme for package broadcasts
    private static final String PACKAGE_SCHEME = "package";

    // local actions
    private static final String NOTIFICATION_REQUIRES_PERMISSION_ACTION   = "com.garmin.android.gncs.NOTIFICATION_REQUIRES_PERMISSION";
    /**
     * Besides being a public action string, this constant is used as the extra name under which
     * sendPermissionsNeededBroadcast stores the list of missing permissions.
     */
    public static final  String PERMISSIONS_NEEDED_ACTION               = "com.garmin.android.gncs.PERMISSIONS_NEEDED";
    public static final  String NOTIFICATION_FOR_PACKAGE_ENABLED_ACTION = "com.garmin.android.gncs.NOTIFICATION_FOR_PACKAGE_ENABLED";
    public static final  String NOTIFICATION_FOR_PACKAGE_DISABLED_ACTION = "com.garmin.android.gncs.NOTIFICATION_FOR_PACKAGE_DISABLED";
    public static final  String NOTIFICATIONS_ENABLE_STATE_CHANGED_ACTION = "com.garmin.android.gncs.ACTION_NOTIFICATIONS_ENABLE_STATE_CHANGED";
    /**
     * Received from outside, this action queues a full synchronization. synchronizeNotifications
     * also sends it through LocalBroadcastManager when it finishes. ActionReceiver is registered
     * with Context.registerReceiver rather than with LocalBroadcastManager, so that local
     * broadcast does not come back to it and start another sync.
     */
    public static final  String LOAD_NOTIFICATIONS_ACTION               = "com.garmin.android.gncs.ACTION_LOAD_NOTIFICATIONS";
    /**
     * The positive and negative actions both go to executeStandardAction. There the cached entry's
     * rankingPosition (positive) or rankingTier (negative) picks which of its stored actions runs.
     */
    public static final  String POSITIVE_NOTIFICATION_ACTION            = "com.garmin.android.gncs.ACTION_HANDLE_POSITIVE_NOTIFICATION_ACTION";
    public static final  String NEGATIVE_NOTIFICATION_ACTION            = "com.garmin.android.gncs.ACTION_HANDLE_NEGATIVE_NOTIFICATION_ACTION";
    /**
     * Handled by executeAndroidAction, which reads the action id or action index from
     * EXTRA_ACTION.
     */
    public static final  String HANDLE_ANDROID_ACTION                   = "com.garmin.android.gncs.ACTION_HANDLE_ANDROID_ACTION";
    public static final  String NOTIFICATIONS_NOT_ENABLED_ACTION        = "com.garmin.android.gncs.NOTIFICATIONS_NOT_ENABLED";

    /** Name of the Intent extra containing the package name extra name for the notification. */
    public static final String EXTRA_PACKAGE_NAME           = "packageName";

    /** Name of the Intent extra containing the tag extra name for the notification. */
    public static final String EXTRA_TAG                    = "tag";

    /** Name of the Intent extra containing the id extra name for the notification. */
    public static final String EXTRA_NOTIFICATION_UID       = "notificationUID";

    /** Name of the Intent extra containing the ID for the notification cache entry. */
    public static final String EXTRA_NOTIFICATION_CACHE_ID  = "notificationCacheID";

    /** Name of the Intent extra containing the key extra name for the notification. */
    public static final String EXTRA_KEY                    = "key";

    /** Name of the Intent extra containing the index of the triggered action for the notification. */
    public static final String EXTRA_ACTION                 = "action";

    /** Name of the Intent extra containing the text reply for the notification. */
    public static final String EXTRA_TEXT_REPLY             = "textReply";

    // Android actions
    public static final int REPLY_TEXT_MESSAGE_ACTION_ID = 94;
    /**
     * The two incoming-call ids chain together: executeAndroidAction sends the text reply for
     * REPLY_INCOMING_CALL_ACTION_ID, then switches to REJECT_INCOMING_CALL_ACTION_ID to end the
     * call.
     */
    public static final int REPLY_INCOMING_CALL_ACTION_ID = 95;
    public static final int ACCEPT_INCOMING_CALL_ACTION_ID = 96;
    public static final int REJECT_INCOMING_CALL_ACTION_ID = 97;

    // background execution objects
    private Handler handler;
    /**
     * Created in onConnect and quit in onDisconnect. Every runnable posted to handler runs one at
     * a time on this thread, in posting order, so synchronizations, posts and removals never
     * overlap each other. While handler is null, a post throws and the caller's catch (if it has
     * one) logs the error.
     */
    private HandlerThread handlerThread;

    // Receivers to listen for actions and package changes:
    private ActionReceiver actionReceiver;
    /**
     * Both receivers are registered in onConnect and unregistered in onDisconnect. They must be
     * non-null when onDisconnect runs.
     */
    private PackageUpdateReceiver packageUpdateReceiver;

    // action string to use in permission check:
    public static String getRequiresPermissionAction(Context context) {
        // Prefixes the action with the app's package name and a slash, so for a package "a.b" the
        // result is "a.b/" followed by the permission action string. Any listener must build its
        // filter with this same method to match.
        return context.getPackageName() + "/" + NOTIFICATION_REQUIRES_PERMISSION_ACTION;
    }

    /**
     * Hands the listener service to ListenerBase; getService() later returns it, or null when it
     * is unavailable.
     */
    public SmartNotificationsModule(GNCSListenerService service) {
        super(service);
    }

    @Nullable
    private StatusBarNotification findNotificationById(long id, @NonNull String packageName) {
        try {
            for (StatusBarNotification activeNotification : getActiveNotifications()) {
                if ((activeNotification.getId() == id) && activeNotification.getPackageName().equals(packageName)) {
                    return activeNotification;
                }
            }
        } catch (Exception e) {
        }

        return null;
    }

    @Nullable
    private StatusBarNotification findNotificationByKey(String key, @NonNull String packageName) {
        try {
            // getActiveNotifications(String[]) accepts only an array, so the single key is wrapped
            // in a one-element array.
            String[] keys = new String[1];
            keys[0] = key;
            StatusBarNotification[] results = getActiveNotificationsByKeys(keys);
            if (results.length == 0) {
                logDebug("getStatusBarNotification", "[" + packageName + "], attempting to run action on non-existent notification");
                return null;
            }

            for (StatusBarNotification activeNotification : results) {
                if (activeNotification.getPackageName().equals(packageName)) {
                    return activeNotification;
                }
            }
        } catch (Exception e) {
            logError("getStatusBarNotification", "[" + packageName + "]", e);
        }
        return null;
    }

    private void handlePostedNotification(StatusBarNotification notification) {
        // Null notifications from the callbacks are dropped here before any work is queued.
        if (notification == null) return; // nothing to do

        // The cache work is only queued on the handler thread, while the dispatcher is told
        // synchronously on the calling thread. The dispatcher therefore sees the notification
        // before PostNotificationRunnable has updated the cache.
        try {
            logDebug("handlePostedNotification", notification.getPackageName());

            // post runnable to handle the notification:
            handler.post(new PostNotificationRunnable(notification));

            // notify the dispatcher:
            Injector.getSingleton(NotificationDispatcher.class).onNotificationPosted(notification);
        } catch (Exception e) {
            if (notification.getPackageName() != null) logError("handlePostedNotification", notification.getPackageName(), e);
        }
    }

    /**
     * Queues the cache removal, tells the dispatcher, and then decides whether the missed-call
     * notifications should go. They are removed when PhoneCallListener counts zero new missed
     * calls. They are also removed when no active notification is clearable.
     */
    private void handleRemovedNotification(Context context, StatusBarNotification notification) {
        // post runnable to handle the notification:
        try {
            handler.post(new RemoveNotificationRunnable(notification));

            // notify the dispatcher:
            Injector.getSingleton(NotificationDispatcher.class).onNotificationRemoved(notification);
        } catch (Exception e) {
            if ((notification != null) && (notification.getPackageName() != null)) logError("handleRemovedNotification", notification.getPackageName(), e);
        }

        // remove missed call notification as well if there are no more calls:
        if (PhoneCallListener.countNewMissedCalls(context) == 0) {
            Injector.getSingleton(NotificationManager2.class).removeMissedCallNotifications();
            return;
        }

        // keep the missed call notification while any clearable notification is still active:
        try {
            // With missed calls still counted, the missed-call entry stays while at least one
            // clearable notification is active. An empty active list, or one where nothing is
            // clearable, falls through to removal. So does an exception while reading the list,
            // because it is only logged.
            StatusBarNotification[] activeNotifications = getActiveNotifications();
            for (StatusBarNotification item : activeNotifications) {
                if (item.isClearable()) {
                    return;
                }
            }
        } catch (Exception e) {
            logError("handleRemovedNotification", null, e);
        }

        // remove missed call notification:
        Injector.getSingleton(NotificationManager2.class).removeMissedCallNotifications();
    }

    /**
     * Queues a full synchronization and then one PostNotificationRunnable per active notification
     * of the package. Because the handler runs tasks in order, the sync finishes before any of
     * these posts runs.
     */
    private void repostNotificationsForPackage(String packageName) {
        // need to synchronize first to handle the changes
        handler.post(new SynchronizeRunnable());

        try {
            // Without notification access nothing is reposted, but the sync queued above still
            // runs. synchronizeNotifications then returns at its own access check.
            if (!Injector.getSingleton(ActionUtils.class).isNotificationAccessAllowed()) return;

            StatusBarNotification[] activeNotifications = getActiveNotifications();
            for (StatusBarNotification notification : activeNotifications) {
                if (notification.getPackageName().equals(packageName)) {
                    // post runnable to handle the notification:
                    handler.post(new PostNotificationRunnable(notification));
                }
            }
        } catch (Exception e) {
            logError("getStatusBarNotification", "[" + packageName + "]", e);
        }
    }

    /**
     * Repost notifications that have been removed
     */
    private void repostRemovedNotifications() {
        // Takes every cache entry reported by getRemoved and passes each one to
        // NotificationManager2.removeFromListeners. It runs before every post and after every
        // removal on the handler thread.
        logDebug("repostRemovedNotifications", null);

        NotificationCache cache = Injector.getSingleton(NotificationCache.class);
        List<GNCSNotificationInfo> removedNotificationsForRepost = cache.getRemoved();
        for (GNCSNotificationInfo removedNotification : removedNotificationsForRepost) {
            Injector.getSingleton(NotificationManager2.class).removeFromListeners(removedNotification);
        }
    }

    /**
     * Broadcasts the list built by getRequiredPermissions under an action made by
     * getRequiresPermissionAction. onCreate calls it when allRequiredPermissionsGranted returns
     * false.
     */
    private void sendPermissionsNeededBroadcast(Context context) {
        // send 'NOTIFICATION_REQUIRES_PERMISSION_ACTION' with the list of missing permissions:
        Intent intent = new Intent(getRequiresPermissionAction(context));
        intent.putExtra(PERMISSIONS_NEEDED_ACTION, getRequiredPermissions(context));
        // Sent as a normal broadcast through the application context, not through
        // LocalBroadcastManager, so receivers registered in other components can see it.
        context.getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Runs on the handler thread through SynchronizeRunnable. It returns without doing anything
     * when notification access is not allowed or the service is null, and in those cases no
     * LOAD_NOTIFICATIONS_ACTION broadcast is sent. Otherwise it runs three passes: stale cache
     * entries are removed, new active notifications are posted and known ones updated, and ongoing
     * group summaries in crowded groups are marked dismissed.
     */
    private void synchronizeNotifications() {
        if (!Injector.getSingleton(ActionUtils.class).isNotificationAccessAllowed()) return;

        // try to get the service; we need it
        GNCSListenerService service = getService();
        if (service != null) {
            PhoneCallListener phoneCallListener = Injector.getSingleton(PhoneCallListener.class);
            // Turns the phone listener on here, in case READ_PHONE_STATE was granted after
            // onCreate or onConnect ran and the listener is therefore still off.
            if (!phoneCallListener.isPhoneListenerEnabled() && (ContextCompat.checkSelfPermission(service, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) && (getService() != null)) {
                // initialize phone call listener:
                phoneCallListener.enablePhoneListener(service);
            }

            // Marks the start time; the END log line reports the elapsed milliseconds.
            long start = System.currentTimeMillis();
            logDebug("synchronizeNotifications", "BEGIN");
            try {
                // Compare the notifications in the cache with the notifications that are currently
                // active; cached notifications that are no longer active are removed, new active
                // notifications are posted and known ones are updated in the cache.
                Map<String, NotificationResult> newNotificationResults = new HashMap<String, NotificationResult>();
                // The cache snapshot is taken before any change, so the stale pass below compares
                // against the cache as it was when the sync began.
                List<GNCSNotificationInfo> oldNotificationInfos = Injector.getSingleton(NotificationCache.class).getAll();
                StatusBarNotification[] activeNotifications = service.getActiveNotifications();
                for (StatusBarNotification notification : activeNotifications) {
                    try {
                        // buildNotificationResult pairs the parsed info with existingInfo, the
                        // matching cache entry or null. Results are keyed by info.key, so if two
                        // active notifications produce the same key, only the one seen last is
                        // kept. A notification that fails to parse is logged and skipped, and the
                        // rest are still processed.
                        NotificationResult result = Injector.getSingleton(NotificationManager2.class).buildNotificationResult(service, notification);
                        // Entries that ActionUtils.shouldIgnore rejects never enter the map.
                        // Cached entries with those keys therefore count as no longer active in
                        // the stale pass.
                        if (!ActionUtils.shouldIgnore(result.info)) {
                            newNotificationResults.put(result.info.key, result);
                        }
                    } catch (Exception e) {
                        logError("synchronizeNotifications", "skipping notification that could not be parsed for [" + notification.getPackageName() + "]", e);
                    }
                }

                // Stale pass: looks at cached entries whose key is missing from the active
                // results, skipping package names that start with the prefix checked here. SMS
                // entries, with bit 0 of color set, are removed unless an active result is a
                // duplicate SMS. Active entries are removed at once. Removed entries are kept for
                // one minute. Any other status is removed.
                for (GNCSNotificationInfo info : oldNotificationInfos) {
                    if (!info.packageName.startsWith("com.garmin.gncs") && !newNotificationResults.containsKey(info.key)) {

                        // check for SMS
                        if ((info.color & 1) != 0) {
                            // isDuplicate becomes true if any active result reports isDuplicateSms
                            // against this entry. The loop does not stop at the first match, but
                            // the outcome is the same.
                            boolean isDuplicate = false;

                            // loop through new notification results to see if notification is a duplicate:
                            for (String key : newNotificationResults.keySet()) {
                                // get notification result from key:
                                NotificationResult result = newNotificationResults.get(key);
                                if (result == null) continue;

                                // get info from result:
                                GNCSNotificationInfo discoveredNotification = result.info;
                                if (discoveredNotification == null) continue;

                                // The identity check skips the object itself. isDuplicateSms
                                // decides whether two entries stand for the same message.
                                if ((discoveredNotification != info) && discoveredNotification.isDuplicateSms(info)) {
                                    // found a duplicate notification:
                                    isDuplicate = true;
                                }
                            }

                            // remove the notification from managers:
                            if (!isDuplicate) {
                                Injector.getSingleton(NotificationManager2.class).removeNotification(info);
                            }
                        } else if (info.isActive()) {
                            // remove the notification from managers:
                            Injector.getSingleton(NotificationManager2.class).removeNotification(info);
                        }
                        // removed notifications are kept in the cache for a minute before they are removed
                        else if (info.isRemoved()) {
                            // notificationId holds a millisecond timestamp for removed entries;
                            // executeStandardAction and the summary pass below set it to the
                            // current time. For example, with now at 1,000,000 ms the threshold is
                            // 940,000. An entry stamped 930,000 is removed, and one stamped
                            // 950,000 waits for a later sync.
                            long dateThreshold = System.currentTimeMillis() - 1000*60;
                            if (info.notificationId < dateThreshold) {
                                // remove the notification from managers:
                                Injector.getSingleton(NotificationManager2.class).removeNotification(info);
                            }
                        } else {
                            // remove the notification from managers:
                            Injector.getSingleton(NotificationManager2.class).removeNotification(info);
                        }
                    }
                }

                // loop through new notification results:
                for (String key : newNotificationResults.keySet()) {
                    // get notification result from key:
                    NotificationResult result = newNotificationResults.get(key);
                    // A null check on a value that comes from the map's own key set.
                    if (result == null) continue;

                    // if no existing info, then a new notification has appeared:
                    if (result.existingInfo == null) {
                        // A null existingInfo means the cache had no entry for this key, so the
                        // item goes through postNotification as new. existingInfo is passed along,
                        // and it is null here.
                        Injector.getSingleton(NotificationManager2.class).postNotification(result.info, result.existingInfo);
                    } else {
                        // Known notifications are only refreshed in the cache and are not
                        // reposted, so listeners are not notified again for them.
                        Injector.getSingleton(NotificationCache.class).update(result.info);
                    }
                }

                // mark ongoing group summaries with more than one notification in their group as dismissed:
                List<GNCSNotificationInfo> possiblyStackedNotifications = Injector.getSingleton(NotificationCache.class).getAll();
                // The cache is read again, so entries posted or removed above are included. An
                // ongoing notification flagged FLAG_GROUP_SUMMARY is set to DISMISSED and stamped
                // with the current time when countByGroup reports more than one entry for its
                // category. With two entries in that category the summary is dismissed; with one
                // it is left as is.
                for (GNCSNotificationInfo info : possiblyStackedNotifications)
                {
                    if (info.ongoing && ((info.flags & Notification.FLAG_GROUP_SUMMARY) != 0) &&
                            Injector.getSingleton(NotificationCache.class).countByGroup(info.category) > 1) {
                        info.status = GNCSNotificationInfo.NotificationStatus.DISMISSED;
                        info.notificationId = System.currentTimeMillis();
                        Injector.getSingleton(NotificationCache.class).update(info);
                    }
                }
            } catch (OutOfMemoryError message) {
                // ignored
            } catch (Exception e) {
                // Errors anywhere in the passes are logged, and OutOfMemoryError is swallowed. In
                // both cases control still reaches the timing log and the
                // LOAD_NOTIFICATIONS_ACTION broadcast below.
                TraceLog.logException(e);
            }

            long end = System.currentTimeMillis();
            logDebug("synchronizeNotifications", "END, " + (end - start) + " milliseconds");
            // Announces through LocalBroadcastManager that a sync has finished, so in-process
            // listeners registered with it can reload from the cache.
            Intent broadcast = new Intent(LOAD_NOTIFICATIONS_ACTION);
            LocalBroadcastManager.getInstance(service.getApplicationContext()).sendBroadcast(broadcast);
        }
    }

    /**
     * Prefixes every line with the module tag, and appends " -> " and the message only when the
     * message is non-empty. For example, ("onCreate", null) logs "GNCSSmartNotifsModule:
     * onCreate".
     */
    private void logDebug(@NonNull final String methodName, @Nullable final String logMsg) {
        String traceMsg;

        if (TextUtils.isEmpty(logMsg)) {
            traceMsg = "GNCSSmartNotifsModule: " + methodName;
        } else {
            traceMsg = "GNCSSmartNotifsModule: " + methodName + " -> " + logMsg;
        }
        TraceLog.logDebug(traceMsg);
    }

    /**
     * Formats the message the same way as logDebug and hands the exception to TraceLog.logError.
     */
    private void logError(@NonNull final String methodName, @Nullable final String logMsg, @NonNull final Exception e) {
        String traceMsg;

        if (TextUtils.isEmpty(logMsg)) {
            traceMsg = "GNCSSmartNotifsModule: " + methodName;
        } else {
            traceMsg = "GNCSSmartNotifsModule: " + methodName + " -> " + logMsg;
        }
        TraceLog.logError(traceMsg, e);
    }

    /**
     * Registered in onConnect with a null scheduler handler, so onReceive runs on the app's main
     * thread. Actions are therefore executed on that thread, while synchronizations are handed to
     * the background handler.
     */
    private class ActionReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Intents without an action are dropped before settings are saved.
            if (TextUtils.isEmpty(action)) {
                return; // nothing to do
            }

            // save settings:
            PackageSettings.getInstance().saveSettings(context);

            // Every non-empty action first saves package settings, including the power events in
            // the filter, which match no case below.
            switch (action) {
                case LOAD_NOTIFICATIONS_ACTION:
                    handler.post(new SynchronizeRunnable());
                    break;
                // A missing extras bundle skips the repost. A bundle without EXTRA_PACKAGE_NAME
                // yields a null package name, which is passed on unchanged.
                case NOTIFICATION_FOR_PACKAGE_ENABLED_ACTION: {
                    Bundle extras = intent.getExtras();
                    if (extras != null)
                    {
                        // get the package name:
                        String packageName = extras.getString(EXTRA_PACKAGE_NAME);
                        logDebug("GNCSListenerServiceReceiver", "notifications enabled for package [" + packageName + "]");

                        // enable notifications for package by reposting notifications:
                        repostNotificationsForPackage(packageName);
                    }
                } break;
                // Removes every cached notification of the package through
                // NotificationManager2.removeByPackage. Reposting happens only through the enabled
                // action or the state-changed action.
                case NOTIFICATION_FOR_PACKAGE_DISABLED_ACTION: {
                    Bundle extras = intent.getExtras();
                    if (extras != null) {
                        // get the package name:
                        String packageName = extras.getString(EXTRA_PACKAGE_NAME);
                        logDebug("GNCSListenerServiceReceiver", "notifications disabled for package [" + packageName + "]");

                        // remove all notifications for the package:
                        Injector.getSingleton(NotificationManager2.class).removeByPackage(packageName);
                    }
                } break;
                // Checks each active notification's package against PackageSettings.isEnabled. For
                // an enabled package, repostNotificationsForPackage queues one sync and scans the
                // full active list again for every active notification of that package. Three
                // active notifications from one enabled package therefore queue three syncs and
                // nine posts.
                case NOTIFICATIONS_ENABLE_STATE_CHANGED_ACTION: {
                    // for each active notification, repost or remove it depending on its package setting:
                    StatusBarNotification[] activeNotifications = getActiveNotifications();
                    for (StatusBarNotification notification : activeNotifications) {
                        String packageName = notification.getPackageName();
                        if (PackageSettings.getInstance().isEnabled(packageName))
                        {
                            // enabled:
                            logDebug("GNCSListenerServiceReceiver", "notifications enabled for package [" + packageName + "]");

                            // enable notifications for package by reposting notifications:
                            repostNotificationsForPackage(packageName);
                        } else {
                            // disabled:
                            logDebug("GNCSListenerServiceReceiver", "notifications disabled for package [" + packageName + "] ");

                            // remove all notifications for the package:
                            Injector.getSingleton(NotificationManager2.class).removeByPackage(packageName);
                        }
                    }
                } break;
                // Both actions share one handler; executeStandardAction reads intent.getAction()
                // again to tell them apart.
                case NEGATIVE_NOTIFICATION_ACTION:
                case POSITIVE_NOTIFICATION_ACTION:
                    // execute standard notification action:
                    executeStandardAction(context, intent);
                    break;
                // The intent must carry EXTRA_ACTION. EXTRA_KEY, EXTRA_PACKAGE_NAME,
                // EXTRA_NOTIFICATION_CACHE_ID and EXTRA_TEXT_REPLY are read depending on the
                // action.
                case HANDLE_ANDROID_ACTION:
                    // execute android action
                    executeAndroidAction(context, intent);
                    break;
            }
        }
    }

    /**
     * Executes the Android action given by 'EXTRA_ACTION': replies by text message, accepts,
     * rejects or replies to incoming calls, dismisses the notification, blocks the application,
     * or runs the notification's own action at that index.
     *
     * @param context
     * @param intent
     */
    @SuppressLint("ObsoleteSdkInt")
    private void executeAndroidAction(Context context, Intent intent) {
        // Without the listener service nothing can be cancelled or looked up, so the action is
        // logged and dropped.
        NotificationListenerService listenerService = getService();
        if (listenerService == null) {
            logDebug("executeAndroidAction", "not executed, 'GNCSListenerService' not available");
            return;
        }

        // A missing extra defaults to -1 and stops here. Values from 94 to 99 select the special
        // actions handled next, and other values are treated as an index into the notification's
        // own actions.
        int action = intent.getIntExtra(EXTRA_ACTION, -1);
        if (action < 0) {
            logDebug("executeAndroidAction", "not executed, EXTRA_ACTION is missing");
            return;
        }

        // find the active notification by its key:
        String packageName = intent.getStringExtra(EXTRA_PACKAGE_NAME);
        String notificationKey = intent.getStringExtra(EXTRA_KEY);
        StatusBarNotification notification = null;
        // Looked up before the action is examined, because the reject path and the generic action
        // path both use it. The result is null when the key is missing, inactive or belongs to
        // another package.
        notification = findNotificationByKey(notificationKey, packageName);

        // check if a text message was sent:
        String textReply;
        // Text-message reply: the cache entry given by EXTRA_NOTIFICATION_CACHE_ID must exist, and
        // its channelId must pass isGlobalPhoneNumber. Otherwise the method returns without
        // replying or dismissing. After a send attempt, action becomes
        // DISMISS_NOTIFICATION_ACTION_ID, so the dismiss block further down also runs.
        if (action == REPLY_TEXT_MESSAGE_ACTION_ID) {
            // try to get the notification information from the id provided via 'EXTRA_NOTIFICATION_CACHE_ID'
            long notificationCacheId = intent.getLongExtra(EXTRA_NOTIFICATION_CACHE_ID, -1);
            if (notificationCacheId == -1) {
                logDebug("executeAndroidAction", "REPLY_TEXT_MESSAGE_ACTION_ID, not executed, invalid 'notificationCacheId'");
                return;
            }

            // attempt to get notification info from the database; it needs a phone number:
            GNCSNotificationInfo info = Injector.getSingleton(NotificationCache.class).findById(notificationCacheId);
            // channelId is the field used as the reply address for this action.
            if ((info == null) || TextUtils.isEmpty(info.channelId) || !PhoneNumberUtils.isGlobalPhoneNumber(info.channelId)) {
                return;
            }
            String phoneNumber = info.channelId;

            // got a phone number, now get the reply string from 'EXTRA_TEXT_REPLY':
            textReply = intent.getStringExtra(EXTRA_TEXT_REPLY);
            if (TextUtils.isEmpty(phoneNumber)) {
                logDebug("executeAndroidAction", "REPLY_TEXT_MESSAGE_ACTION_ID, cannot reply to text message, phone number empty");
            } else if (TextUtils.isEmpty(textReply)) {
                logDebug("executeAndroidAction", "REPLY_TEXT_MESSAGE_ACTION_ID, cannot reply to text message, message empty");
            } else {
                logDebug("executeAndroidAction", "REPLY_TEXT_MESSAGE_ACTION_ID, sending text message to phone number [" + phoneNumber + "], message [" + textReply + "]");
                // Sends only when both the phone number and the reply text are non-empty; either
                // way the flow continues to dismissal.
                SmsNotificationSender.sendTextResponse(context, phoneNumber, textReply);
            }

            // after replying, dismiss the notification:
            action = DISMISS_NOTIFICATION_ACTION_ID;
        }

        // check if a call is to be accepted/answered
        if (action == ACCEPT_INCOMING_CALL_ACTION_ID) {
            // Accepting a call needs no notification or cache entry, so the key lookup above is
            // not used on this path.
            logDebug("executeAndroidAction", "ACCEPT_INCOMING_CALL_ACTION_ID");

            // answer the call:
            Injector.getSingleton(CallHandler.class).answerCall(context);
            return; // nothing more to do
        }

        // check if an incoming call is to be answered by text message
        if (action == REPLY_INCOMING_CALL_ACTION_ID)
        {
            // Replying to an incoming call takes the phone number from the first INCOMING_CALL
            // cache entry that is active and has a non-empty channelId. If there is none,
            // phoneNumber stays "", only a log line is written, and the call is still rejected
            // below.
            logDebug("executeAndroidAction", "REPLY_INCOMING_CALL_ACTION_ID");

            // look for the phone number of the first active incoming call
            List<GNCSNotificationInfo> infos = Injector.getSingleton(NotificationCache.class).getByType(GNCSNotificationInfo.NotificationType.INCOMING_CALL);
            String phoneNumber = "";
            if ((infos != null) && (infos.size() > 0))
            {
                for (GNCSNotificationInfo info : infos)
                {
                    if (info.isActive() && !TextUtils.isEmpty(info.channelId))
                    {
                        phoneNumber = info.channelId;
                        break;
                    }
                }
            }

            // got a phone number, now get the reply string from 'EXTRA_TEXT_REPLY':
            textReply = intent.getStringExtra(EXTRA_TEXT_REPLY);
            if (TextUtils.isEmpty(phoneNumber)) {
                logDebug("executeAndroidAction", "REPLY_INCOMING_CALL_ACTION_ID, cannot reply to incoming call, phone number empty");
            } else if (TextUtils.isEmpty(textReply)) {
                logDebug("executeAndroidAction", "REPLY_INCOMING_CALL_ACTION_ID, cannot reply to incoming call, message empty");
            } else {
                logDebug("executeAndroidAction", "REPLY_TEXT_MESSAGE_ACTION_ID, sending text message to phone number [" + phoneNumber + "], message [" + textReply + "]");
                SmsNotificationSender.sendTextResponse(context, phoneNumber, textReply);
            }

            // switch the action to 'REJECT_INCOMING_CALL_ACTION_ID' to actually handle the
            // logic to disconnect the call
            action = REJECT_INCOMING_CALL_ACTION_ID;
        }

        // check if a call is to be rejected/cleared
        if (action == REJECT_INCOMING_CALL_ACTION_ID) {
            // Both a direct reject and the reply path end here. The notification may be null if
            // the key lookup failed, and it is passed through to
            // CallHandler.endCallWithNotification as is.
            logDebug("executeAndroidAction", "REJECT_INCOMING_CALL_ACTION_ID");

            // end the call:
            Injector.getSingleton(CallHandler.class).endCallWithNotification(context, notification);
            return;
        }

        // Dismisses by EXTRA_KEY. When the cache entry named by EXTRA_NOTIFICATION_CACHE_ID is a
        // group summary and the cache holds a summary for its category, that summary's displayName
        // is cancelled as well. A missing cache id defaults to -1.
        if (action == DISMISS_NOTIFICATION_ACTION_ID) {
            GNCSNotificationInfo summary = null;
            boolean isGroupSummary = false;

            logDebug("executeAndroidAction", "DISMISS_NOTIFICATION_ACTION_ID");
            long notificationCacheId = intent.getLongExtra(EXTRA_NOTIFICATION_CACHE_ID, -1);
            // When findById returns null the group step is skipped, but the key is still cancelled
            // below.
            GNCSNotificationInfo info = Injector.getSingleton(NotificationCache.class).findById(notificationCacheId);
            if (info != null)
            {
                isGroupSummary = Injector.getSingleton(NotificationManager2.class).isGroupSummary(info);
                summary = Injector.getSingleton(NotificationCache.class).findGroupSummary(info.category);
            }

            // Cancels through the listener service using the key from the intent. Unlike
            // executeStandardAction, this path does not mark the cache entry as removed; the entry
            // changes when Android reports the removal.
            listenerService.cancelNotification(intent.getStringExtra(EXTRA_KEY));

            // clear the group notification
            if (isGroupSummary && (summary != null))
            {
                // displayName is the value this class passes to cancelNotification as a summary's
                // key, here and in executeStandardAction.
                listenerService.cancelNotification(summary.displayName);
            }

            return;
        }

        // Blocking removes the package from PackageSettings, using its current notification type.
        // Active notifications are not cancelled here.
        if (action == BLOCK_APPLICATION_ACTION_ID) {
            // block the package:
            logDebug("executeAndroidAction", "BLOCK_APPLICATION [" + packageName + "]");

            // Only the package name and current type are taken from existing settings; the other
            // two constructor arguments are fixed values.
            NotificationAppInfo appInfo = new NotificationAppInfo(packageName, "",
                    PackageSettings.getInstance().getNotificationType(packageName),
                    false);
            PackageSettings.getInstance().removeApplication(context, appInfo);
            return; // we are done...
        }

        // Generic path: action is treated as an index into the notification's own actions, chosen
        // from the regular list or the WearableExtender list according to GncsConfig. If none is
        // found, nothing happens.
        Notification.Action notificationAction = null;
        if (notification != null) {
            Notification androidNotification = notification.getNotification();
            if (androidNotification != null) {
                // The two flags select three modes: wearable actions only; wearable first, then
                // regular; or regular first, then wearable. onlyWearableActions wins when both are
                // set.
                boolean onlyWearableActions = GncsConfig.getInstance().isOnlyUseWearableActions();
                boolean preferWearableActions = GncsConfig.getInstance().isPreferWearableActions();

                List<Notification.Action> actions = null;
                // In this mode no regular actions are used, even if the wearable list is empty.
                // Throwables from reading the wearable extender leave actions null.
                if (onlyWearableActions) {
                    try {
                        Notification.WearableExtender wearableExtender = new Notification.WearableExtender(notification.getNotification());
                        if (wearableExtender.getActions() != null) {
                            actions = wearableExtender.getActions();
                        }
                    } catch (Throwable htt) {
                        // nothing to do
                    }
                } else if (preferWearableActions) {
                    // An empty or unreadable wearable list falls back to Notification.actions.
                    try {
                        // try to get wearable actions first:
                        Notification.WearableExtender wearableExtender = new Notification.WearableExtender(notification.getNotification());
                        if (wearableExtender.getActions() != null) {
                            actions = wearableExtender.getActions();
                        }
                    } catch (Throwable htt) {
                        // nothing to do
                    }

                    // otherwise fall back to the regular actions:
                    if ((actions == null) || (actions.size() == 0)) {
                        if (androidNotification.actions != null) {
                            actions = Arrays.asList(androidNotification.actions);
                        }
                    }
                } else {
                    // use the regular and then wearable actions list:
                    if (androidNotification.actions != null) {
                        actions = Arrays.asList(androidNotification.actions);
                    }
                    // The regular list is used when it has entries; only when it is null or empty
                    // are wearable actions read.
                    if ((actions == null) || (actions.size() == 0)) {
                        try {
                            Notification.WearableExtender wearableExtender = new Notification.WearableExtender(notification.getNotification());
                            if (wearableExtender.getActions() != null) {
                                actions = wearableExtender.getActions();
                            }
                        } catch (Throwable htt) {
                            // ignore
                        }
                    }
                }

                // Bounds check on the index. With two actions, index 1 runs the second one, while
                // index 2 leaves notificationAction null and the method ends without sending
                // anything.
                if ((actions != null) && (actions.size() > action)) {
                    notificationAction = actions.get(action);
                }
            }
        }

        // attempt to run the notification action
        if (notificationAction != null) {
            // check if we need to build remote inputs:
            Intent remoteInputIntent = null;
            // Each free-form RemoteInput gets the EXTRA_TEXT_REPLY text under its result key,
            // added to a new fill-in intent. When several inputs allow free-form text, the intent
            // built in the last iteration is the one sent. With no such input, the fill-in intent
            // stays null.
            if (notificationAction.getRemoteInputs() != null) {
                RemoteInput[] remoteInputs = notificationAction.getRemoteInputs();
                for (RemoteInput remoteInput : remoteInputs) {
                    if (remoteInput.getAllowFreeFormInput()) {
                        textReply = intent.getStringExtra(EXTRA_TEXT_REPLY);
                        Bundle localResult = new Bundle();
                        localResult.putString(remoteInput.getResultKey(), textReply);
                        remoteInputIntent = new Intent();
                        RemoteInput.addResultsToIntent(remoteInputs, remoteInputIntent, localResult);
                    }
                }
            }

            try {
                if (notificationAction.actionIntent != null) {
                    // Sends the action's PendingIntent with the remote-input results as fill-in
                    // data. A cancelled PendingIntent is ignored, and a null actionIntent sends
                    // nothing.
                    notificationAction.actionIntent.send(context.getApplicationContext(), 0, remoteInputIntent);
                }
            } catch (PendingIntent.CanceledException e) {
                // ignore...
            }
        }
    }

    /**
     * Executes the positive or negative action of the cached notification given by
     * 'EXTRA_NOTIFICATION_CACHE_ID'. If that action maps to an Android action, it is passed on to
     * 'executeAndroidAction'; otherwise the notification is cancelled and marked as removed.
     */
    @SuppressLint("ObsoleteSdkInt")
    private void executeStandardAction(Context context, Intent intent) {
        // Requires the service and a non-negative EXTRA_NOTIFICATION_CACHE_ID, and the cache entry
        // must exist. The entry's stored action at rankingPosition (positive) or rankingTier
        // (negative) is forwarded when it has an Android id. Otherwise the notification is
        // cancelled, marked REMOVED, and its group summary handled.
        NotificationListenerService listenerService = getService();
        if (listenerService == null) {
            logDebug("executeStandardAction", "not executed, 'GNCSListenerService' not available");
            return;
        }

        // The presence check and the negative check are separate: a missing extra and an explicit
        // negative id are logged differently.
        if (!intent.hasExtra(EXTRA_NOTIFICATION_CACHE_ID)) {
            logDebug("executeStandardAction", "not executed, EXTRA_NOTIFICATION_CACHE_ID missing");
            return;
        }

        long cacheId = intent.getLongExtra(EXTRA_NOTIFICATION_CACHE_ID, -1);
        if (cacheId < 0) {
            logDebug("executeStandardAction", "not executed, invalid EXTRA_NOTIFICATION_CACHE_ID (" + cacheId + ")");
            return;
        }

        try {
            // Everything below runs inside one try; any exception is logged and the remaining
            // steps are skipped.
            GNCSNotificationInfo notification = Injector.getSingleton(NotificationCache.class).findById(cacheId);
            if (notification == null) {
                logDebug("executeStandardAction", "notification ID " + cacheId + " not found in database");
                return; // this notification was not found
            }

            // The number of actions we have to play with:
            List<GNCSNotificationAction> actions = notification.actions;
            // With no stored actions, or an empty intent action, the method goes straight to the
            // cancel-and-mark path.
            int actionCount = actions.size();
            if (actionCount >= 1) {
                GNCSNotificationAction action = null;

                String intentAction = intent.getAction();
                if (!TextUtils.isEmpty(intentAction)) {
                    int actionIndex;
                    boolean positiveAction = false;
                    // Any action other than the positive one, which in practice means
                    // NEGATIVE_NOTIFICATION_ACTION, uses rankingTier.
                    if (intentAction.equals(POSITIVE_NOTIFICATION_ACTION)) {
                        actionIndex = notification.rankingPosition;
                        positiveAction = true;
                    } else {
                        actionIndex = notification.rankingTier;
                    }

                    // is the index valid?
                    if ((actionIndex >= 0) && (actionIndex < actionCount)) {
                        // An out-of-range index, or an action whose id is -1, falls through to
                        // cancelling the notification instead of running anything.
                        action = actions.get(actionIndex);

                        // if the Android ID is available, execute the android action:
                        if (action.id != -1) {
                            // Forwards the stored id through EXTRA_ACTION. For example,
                            // rankingPosition 0 pointing at an action with id 96 makes
                            // executeAndroidAction answer the incoming call; an ordinary index
                            // runs the notification's own action at that position.
                            intent.putExtra(EXTRA_ACTION, action.id);

                            // execute the android action:
                            logDebug("executeStandardAction", "calling 'executeAndroidAction' with action ID [" + action.id + "], positiveAction " + positiveAction + "...");
                            // executeAndroidAction reads the same intent, so EXTRA_KEY,
                            // EXTRA_PACKAGE_NAME and EXTRA_NOTIFICATION_CACHE_ID must already be
                            // present from the sender.
                            executeAndroidAction(context, intent);
                            return;
                        }
                    }
                }
            }

            // for an SMS notification, remove it and act on a matching notification that is not an SMS instead:
            if ((notification.color & 1) != 0) {
                // For an entry with bit 0 of color set, the entry itself is removed. The first
                // cached entry without that bit that isDuplicateSms matches then becomes the
                // target. EXTRA_KEY is rewritten to its displayName, and the notification variable
                // is switched to it, so the cancel and the REMOVED mark below apply to it.
                Injector.getSingleton(NotificationManager2.class).removeNotification(notification);

                List<GNCSNotificationInfo> otherNotifications = Injector.getSingleton(NotificationCache.class).getAll();
                for (GNCSNotificationInfo current : otherNotifications) {
                    if (current == null) continue;

                    // If no such entry exists, the cancel below still uses the original EXTRA_KEY
                    // and marks the original entry.
                    if (((current.color & 1) == 0) && notification.isDuplicateSms(current)) {
                        intent.putExtra(EXTRA_KEY, current.displayName);
                        intent.putExtra(EXTRA_NOTIFICATION_UID, current.cacheId);
                        notification = current;
                        break;
                    }
                }
            }

            // cancel the notification using the displayed notification
            listenerService.cancelNotification(intent.getStringExtra(EXTRA_KEY));

            // mark the notification as removed
            notification.status = GNCSNotificationInfo.NotificationStatus.REMOVED;
            // Stamps the time of removal in notificationId; prune and the one-minute rule in
            // synchronizeNotifications compare against this value.
            notification.notificationId = System.currentTimeMillis();
            Injector.getSingleton(NotificationCache.class).update(notification);

            // check if we have to also remove the group summary
            boolean isGroupSummary = Injector.getSingleton(NotificationManager2.class).isGroupSummary(notification);
            GNCSNotificationInfo summary = Injector.getSingleton(NotificationCache.class).findGroupSummary(notification.category);
            if (isGroupSummary && summary != null) {
                listenerService.cancelNotification(summary.displayName);
                summary.status = GNCSNotificationInfo.NotificationStatus.REMOVED;
                summary.notificationId = System.currentTimeMillis();
                Injector.getSingleton(NotificationCache.class).update(summary);
            }
        } catch (Exception e) {
            TraceLog.logException(e);
        }
    }

    /**
     * Returns an empty array when the service is unavailable, so callers' loops simply do nothing
     * instead of needing a null check.
     */
    private StatusBarNotification[] getActiveNotifications() {
        NotificationListenerService listenerService = getService();
        if (listenerService != null) {
            return listenerService.getActiveNotifications();
        }
        return new StatusBarNotification[0];
    }

    @TargetApi(21)
    private StatusBarNotification[] getActiveNotificationsByKeys(String[] keys) {
        NotificationListenerService listenerService = getService();
        if (listenerService != null) {
            return listenerService.getActiveNotifications(keys);
        }
        return new StatusBarNotification[0];
    }

    /**
     * Run synchronization on a separate thread; this will attempt to take the list of notifications
     * we think are active and compare them to the current list of notifications that Android is
     * providing. The notifications that we see, but are no longer active, will be removed, posted
     * or updated as required.
     */
    private class SynchronizeRunnable implements Runnable {
        /**
         * Posted from onCreate, the load action, per-package reposts and the repost step, and
         * always runs on the handler thread.
         */
        @Override
        public void run() {
            synchronizeNotifications();
        }
    }

    /**
     * Saves package settings and logs package installs and removals; neither case changes the
     * cache.
     */
    private class PackageUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return; // ignore unknown
            }

            logDebug("GNCSListenerServicePackageUpdateReceiver:onReceive", "Reloading packages ");

            PackageSettings.getInstance().saveSettings(context);

            Uri data = intent.getData();
            String packageName = null;
            if (data != null) {
                // Package broadcasts carry a "package:" URI, and its scheme-specific part is the
                // package name; without data the name stays null in the logs.
                packageName = data.getSchemeSpecificPart();
            }

            switch (action) {
                case Intent.ACTION_PACKAGE_ADDED:
                    logDebug("GNCSListenerServicePackageUpdateReceiver", "New package added [" + packageName + "]");
                    break;
                case Intent.ACTION_PACKAGE_REMOVED:
                    logDebug("GNCSListenerServicePackageUpdateReceiver", "Package removed [" + packageName + "]");
                    break;
            }
        }
    }

    /**
     * Holds one notification from a posted callback or repost and processes it on the handler
     * thread.
     */
    private class PostNotificationRunnable implements Runnable {
        private StatusBarNotification notification;

        PostNotificationRunnable(StatusBarNotification notification) {
            this.notification = notification;
        }

        @Override
        public void run() {
            // Order per run: pass removed entries to removeFromListeners, prune cache entries
            // older than one minute, then parse and post this notification. With now at 1,000,000
            // ms, prune receives 940,000.
            repostRemovedNotifications();

            // clean up notifications older than a minute:
            Injector.getSingleton(NotificationCache.class).prune(System.currentTimeMillis() - (1000 * 60));

            // try to get the service; we need it
            GNCSListenerService service = getService();
            // Skips the notification when the service is gone or the notification is null; the
            // cleanup above has already run.
            if ((service != null) && (notification != null)) {
                try {
                    NotificationResult result = Injector.getSingleton(NotificationManager2.class).buildNotificationResult(service, notification);
                    // Entries with null info or that shouldIgnore rejects are neither logged nor
                    // posted.
                    if ((result.info != null) && !ActionUtils.shouldIgnore(result.info)) {
                        logDebug("PostNotificationRunnable", "Android posted notification for [" + result.info.packageName + "]");

                        ActionUtils.logNotification(notification, result.info, "GNCSSmartNotifsModule:PostNotificationRunnable");

                        // post or update the notification; 'existingInfo' is null for a new item
                        Injector.getSingleton(NotificationManager2.class).postNotification(result.info, result.existingInfo);
                    }
                } catch (Exception e) {
                    logError("PostNotificationRunnable", "failed for [" + notification.getPackageName() + "]", e);
                }
            }
        }
    }

    /**
     * Processes one removed notification on the handler thread: it finds the cache entry by the
     * built key and removes it, or, for an OTHER classification whose sourceCategory holds a phone
     * number, clears missed-call notifications instead. Then the same cleanup as posting runs.
     */
    private class RemoveNotificationRunnable implements Runnable {
        private StatusBarNotification notification;

        RemoveNotificationRunnable(StatusBarNotification notification) {
            this.notification = notification;
        }

        @Override
        @SuppressLint("ObsoleteSdkInt")
        public void run() {
            // The notification's category is fed into resolveNotificationType together with the
            // package name to get the classification tested below.
            String category = notification.getNotification().category;

            // now, determine what type of notification to assign:
            GNCSNotificationInfo.NotificationType classification = PackageSettings.getInstance().resolveNotificationType(
                    getService(),
                    notification.getPackageName(),
                    category
            );
            logDebug("RemoveNotificationRunnable", "Android removed notification for [" + notification.getPackageName() + "]");

            // get the cache key for the item:
            String key = notification.getKey();
            // The cache key is rebuilt from id, system key and package through
            // GNCSNotificationInfo.buildKey; findByKey finds the entry only if it was stored under
            // a key built the same way.
            String id = GNCSNotificationInfo.buildKey(notification.getId(), key, notification.getPackageName());

            GNCSNotificationInfo info = Injector.getSingleton(NotificationCache.class).findByKey(id);
            if (info != null) {
                // In that case containsPhoneNumber decides: a phone number in sourceCategory
                // clears missed-call notifications and leaves this entry in the cache; otherwise
                // the entry is removed as usual.
                if ((classification == GNCSNotificationInfo.NotificationType.OTHER) && !TextUtils.isEmpty(info.sourceCategory)) {
                    if (Injector.getSingleton(NotificationManager2.class).containsPhoneNumber(info.sourceCategory)) {
                        Injector.getSingleton(NotificationManager2.class).removeMissedCallNotifications();
                    } else {
                        Injector.getSingleton(NotificationManager2.class).removeNotification(info);
                    }
                } else {
                    Injector.getSingleton(NotificationManager2.class).removeNotification(info);
                }
            } else {
                logDebug("RemoveNotificationRunnable", "'GNCSNotificationInfo' not found in database");
            }

            // Cleanup runs whether or not the entry was found.
            repostRemovedNotifications();

            // clean up notifications older than a minute:
            Injector.getSingleton(NotificationCache.class).prune(System.currentTimeMillis() - (1000 * 60));
        }
    }

    /**
     * Both posted callbacks route to handlePostedNotification; the ranking map is not used.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification notification) {
        if (notification != null) {
            try {
                logDebug("onNotificationPosted", notification.getPackageName());
                handlePostedNotification(notification);
            } catch (Exception e) {
                logError("onNotificationPosted", notification.getPackageName(), e);
            }
        }
    }

    /**
     * Same path as onNotificationPosted; rankingMap is ignored.
     */
    @Override
    public void onNotificationPostedWithRanking(StatusBarNotification notification, NotificationListenerService.RankingMap rankingMap) {
        if (notification != null) {
            try {
                logDebug("onNotificationPosted (with ranking map)", notification.getPackageName());
                handlePostedNotification(notification);
            } catch (Exception e) {
                logError("onNotificationPosted (with ranking map)", notification.getPackageName(), e);
            }
        }
    }

    @Override
    public void onRankingUpdate(NotificationListenerService.RankingMap rankingMap) {
        // Ranking changes are only logged; no cache or dispatcher work happens.
        logDebug("onNotificationRankingUpdate", null);
    }

    /**
     * Requires both a notification and a live service, which is also the context
     * handleRemovedNotification uses for PhoneCallListener.
     */
    @Override
    public void onNotificationRemoved(StatusBarNotification notification) {
        try {
            if ((notification != null) && (getService() != null)) {
                logDebug("onNotificationRemoved", notification.getPackageName());

                handleRemovedNotification(getService(), notification);
            }
        } catch (Exception e) {
            logError("onNotificationRemoved", notification.getPackageName(), e);
        }
    }

    /**
     * Same path as onNotificationRemoved; rankingMap is ignored.
     */
    @Override
    public void onNotificationRemovedWithRanking(StatusBarNotification notification, NotificationListenerService.RankingMap rankingMap) {
        try {
            if ((notification != null) && (getService() != null)) {
                logDebug("onNotificationRemoved (with ranking map)", notification.getPackageName());

                handleRemovedNotification(getService(), notification);
            }
        } catch (Exception e) {
            logError("onNotificationRemoved (with ranking map)", notification.getPackageName(), e);
        }
    }

    /**
     * handler is null until onConnect has run, in which case no sync is queued here; onConnect
     * itself does not queue one.
     */
    @Override
    public void onCreate(Context context) {
        // start the synchronize runnable if the handler exists
        if (handler != null)
            handler.post(new SynchronizeRunnable());
        // The phone listener is started only with READ_PHONE_STATE; onConnect tries again without
        // this check and logs a failure.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            Injector.getSingleton(PhoneCallListener.class).enablePhoneListener(context);
        }

        // see if we have access to all the phone permissions we need:
        if (!allRequiredPermissionsGranted(context)) {
            // Asks for permissions only when allRequiredPermissionsGranted reports a gap.
            sendPermissionsNeededBroadcast(context);
        }
    }

    /**
     * Checks READ_PHONE_STATE, CALL_PHONE, READ_CALL_LOG and, from Android O on,
     * ANSWER_PHONE_CALLS; below O that one counts as granted. SEND_SMS is not checked here, so a
     * missing SEND_SMS alone does not trigger the broadcast, although getRequiredPermissions lists
     * it when the broadcast is sent.
     */
    private boolean allRequiredPermissionsGranted(Context context) {
        boolean retVal = true;
        boolean phoneStatePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
        boolean callPhonePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        boolean answerPhonePermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            answerPhonePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) == PackageManager.PERMISSION_GRANTED;
        } else {
            answerPhonePermission = true;
        }
        boolean readCallLogPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED;

        if (!phoneStatePermission || !callPhonePermission || !answerPhonePermission || !readCallLogPermission) {
            retVal = false;
        }

        // log the permission:
        logDebug("allRequiredPermissionsGranted", Boolean.toString(retVal));

        // send the results
        return retVal;
    }

    /**
     * Returns only the permissions currently not granted, at most five; the list is empty when all
     * are granted.
     */
    static public ArrayList<String> getRequiredPermissions(Context context) {
        // gather up all the permissions we need:
        ArrayList<String> permissionsNeeded = new ArrayList<>(5);
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.CALL_PHONE);
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CALL_LOG) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.READ_CALL_LOG);
        }

        // ANSWER_PHONE_CALLS exists only from Android O, so older versions never list it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add(Manifest.permission.ANSWER_PHONE_CALLS);
            }
        }

        if (ContextCompat.checkSelfPermission(context, Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
            permissionsNeeded.add(Manifest.permission.SEND_SMS);
        }

        return permissionsNeeded;
    }

    /**
     * Mirrors onCreate: the phone listener is disabled only under the same READ_PHONE_STATE
     * condition.
     */
    @Override
    public void onDestroy(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            Injector.getSingleton(PhoneCallListener.class).disablePhoneListener(context);
        }
    }

    /**
     * Must run before any callback that posts to handler. It starts the background thread, binds
     * the handler to its looper, starts the phone listener, registers both receivers, and clears
     * cached INCOMING_CALL entries so no call entries from before the connection survive.
     */
    @Override
    public void onConnect(Context context) {
        handlerThread = new HandlerThread("GNCSSmartNotifsModule");
        // start the thread:
        handlerThread.start();

        // create a handler:
        handler = new Handler(handlerThread.getLooper());

        // make sure the PhoneCallListener is attached and listening at this point:
        try {
            // A failure here only disables phone monitoring; registration continues.
            Injector.getSingleton(PhoneCallListener.class).enablePhoneListener(context);
        } catch (Exception e) {
            logDebug("onServiceCreated", "unable to create phone call listener, cannot monitor phone activity");
        }

        // Context.RECEIVER_NOT_EXPORTED
        int receiverFlags = 4;

        // The flag value above is passed only to this registration; the package receiver below
        // uses the overload without flags.
        actionReceiver = new ActionReceiver();
        IntentFilter actionIntentFilter = new IntentFilter();
        actionIntentFilter.addAction(SmartNotificationsModule.LOAD_NOTIFICATIONS_ACTION);
        actionIntentFilter.addAction(SmartNotificationsModule.NOTIFICATION_FOR_PACKAGE_ENABLED_ACTION);
        actionIntentFilter.addAction(SmartNotificationsModule.NOTIFICATION_FOR_PACKAGE_DISABLED_ACTION);
        actionIntentFilter.addAction(SmartNotificationsModule.NOTIFICATIONS_ENABLE_STATE_CHANGED_ACTION);
        actionIntentFilter.addAction(SmartNotificationsModule.NEGATIVE_NOTIFICATION_ACTION);
        actionIntentFilter.addAction(SmartNotificationsModule.POSITIVE_NOTIFICATION_ACTION);
        actionIntentFilter.addAction(SmartNotificationsModule.HANDLE_ANDROID_ACTION);
        // Power events pass the filter but match no case in ActionReceiver, so they only trigger
        // the settings save.
        actionIntentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        actionIntentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // Senders must hold the permission returned by TraceLog.getPermission; the null scheduler
        // makes onReceive run on the main thread.
        context.registerReceiver(actionReceiver, actionIntentFilter, TraceLog.getPermission(context), null, receiverFlags);

        // register as broadcast listener for package adds/removals
        packageUpdateReceiver = new PackageUpdateReceiver();
        IntentFilter packageFilter = new IntentFilter();
        packageFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        packageFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, and the filter matches them only with this
        // scheme added.
        packageFilter.addDataScheme(PACKAGE_SCHEME);
        context.registerReceiver(packageUpdateReceiver, packageFilter, TraceLog.getPermission(context), null);

        // clear cached incoming call notifications:
        Injector.getSingleton(NotificationCache.class).deleteByType(GNCSNotificationInfo.NotificationType.INCOMING_CALL);
    }

    /**
     * Unregisters both receivers first, so no new action can queue work, then stops the background
     * thread.
     */
    @Override
    public void onDisconnect(Context context) {
        // unregister broadcast receiver:
        context.unregisterReceiver(actionReceiver);

        // unregister package add/remove listener:
        context.unregisterReceiver(packageUpdateReceiver);

        if (handler != null){
            // cleanup the handler objects:
            handler.removeCallbacksAndMessages(null);
            handler = null;

            handlerThread.quit();
            handlerThread = null;
        }
    }
}
