/*
 * Creates a notification listener that turns each posted, updated or removed notification into an
 * ANCSNotificationSource message and queues it on ANCSMessageManager. Notification details are
 * looked up by UID in NotificationManager2, and the count comes from NotificationCache's per-type
 * sum. A FlagGenerator decides whether an event is silent or important; DefaultFlagGenerator is
 * used unless setFlagGenerator supplies another before build is called. Each built listener
 * remembers the last Google Now and WeChat notifications so that matching repeats are sent silent.
 */
package com.garmin.android.ancs;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.ActionUtils;
import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.GNCSNotificationListener;
import com.garmin.android.gncs.NotificationManager2;
import com.garmin.android.gncs.persistence.NotificationCache;
import com.garmin.android.util.TraceLog;

import java.util.List;

/**
 * Class used to build an implementation of {@link GNCSNotificationListener} with given flag generator.<br/>
 */
public class GNCSNotificationListenerBuilder {
    private static final String TAG = "GNCSNotificationListenerBuilder: ";
    /**
     * Shared with every listener built here and handed to the flag generator as its context.
     */
    private Context context;

    /**
     * Flag generating interface.
     */
    public interface FlagGenerator {
        /**
         * Generates flags from raw {@link GNCSNotificationInfo} object.
         * @param context
         *      application context
         * @param gncsNotificationInfo
         *      object containing raw notification data
         * @param forceSilent
         *      whether the notification has to be sent as silent
         * @return
         *      generated event flags
         */
        int generateFlags(Context context, GNCSNotificationInfo gncsNotificationInfo, boolean forceSilent);
    }

    /**
     * Starts from 1 (silent) and switches to 2 (important) unless something forces silence. It
     * then ORs in 8 when a group key is present and 0x10 when a sort key is present. For example,
     * an important notification with both keys gives 2 | 8 | 0x10 = 26, and a silent one with only
     * a group key gives 9.
     */
    private class DefaultFlagGenerator implements FlagGenerator {
        @Override
        public int generateFlags(Context context, GNCSNotificationInfo gncsNotificationInfo, boolean forceSilent) {
            // 1: silent event, 2: important event
            int eventFlags = 1;

            TraceLog.logDebug(TAG + "generateFlagsFromGNCSNotificationInfo -> using DEFAULT flag generator");

            // 0x1: 'EventFlagSilent', 0x4: 'EventFlagPreExisting'
            if ((gncsNotificationInfo.visibility & 1) != 0
                    || (gncsNotificationInfo.visibility & 4) != 0) {
                // Either visibility bit forces silence, whatever value the caller passed in.
                TraceLog.logDebug(TAG + "generateFlagsFromGNCSNotificationInfo -> setting 'forceSilent' flag due to " +
                        "notification 'EventFlagSilent' or 'EventFlagPreExisting' being set");
                forceSilent = true;
            }

            // The foreground lookup runs only when silence is not yet forced, the package is not
            // exempt according to ActionUtils, and the notification is not from this app itself.
            if (!ActionUtils.isForegroundCheckExempt(context, gncsNotificationInfo.packageName) && !forceSilent
                    && !TextUtils.equals(gncsNotificationInfo.packageName, context.getPackageName())) {
                // Check if the notification is coming from an app in foreground
                ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
                // A null or empty process list leaves forceSilent false here, so the event stays
                // important.
                List<ActivityManager.RunningAppProcessInfo> appProcessList = activityManager.getRunningAppProcesses();
                if (appProcessList != null && appProcessList.size() > 0) {
                    outer_loop:
                    for (ActivityManager.RunningAppProcessInfo processInfo : appProcessList) {
                        for (String pkg : processInfo.pkgList) {
                            // Package names are compared ignoring case, and only a process at
                            // IMPORTANCE_FOREGROUND counts; the labelled break stops both loops at
                            // the first match.
                            if (pkg.equalsIgnoreCase(gncsNotificationInfo.packageName)
                                    && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                                // Set silent flag if belonging to an application in foreground
                                TraceLog.logDebug(TAG + "generateFlagsFromGNCSNotificationInfo -> app in foreground, setting 'forceSilent' flag to true");
                                forceSilent = true;
                                break outer_loop;
                            }
                        }
                    }
                }
            }

            // At this point the value is exactly 1 or 2, and bit 2 is what the listener later
            // reads to log the event as important.
            if (forceSilent) {
                TraceLog.logDebug(TAG + "generateFlagsFromGNCSNotificationInfo -> setting notification event as silent " +
                        "because 'forceSilent' flag is true");
            } else {
                eventFlags = 2;
            }

            // Null and empty keys are treated the same and add no bit.
            if (gncsNotificationInfo.groupKey != null && !gncsNotificationInfo.groupKey.isEmpty())
                eventFlags = eventFlags | 8;

            if (gncsNotificationInfo.sortKey != null && !gncsNotificationInfo.sortKey.isEmpty())
                eventFlags = eventFlags | 0x10;

            TraceLog.logDebug(TAG + "generateFlagsFromGNCSNotificationInfo -> eventFlags " + eventFlags);
            return eventFlags;
        }
    }

    /**
     * The generator handed to each listener at build time; later setFlagGenerator calls do not
     * affect listeners already built.
     */
    private FlagGenerator flagGenerator;

    private class NotificationListenerImpl extends GNCSNotificationListener {
        private static final String WECHAT_PACKAGE = "com.tencent.mm";
        private FlagGenerator flagGenerator;
        /**
         * The most recent notification sent for each of these two apps; a new notification that
         * matches it is sent silent as a repeat.
         */
        private GNCSNotificationInfo lastGoogleNowNotification = null;
        private GNCSNotificationInfo lastWeChatNotification = null;

        public NotificationListenerImpl(Context context, FlagGenerator flagGenerator) {
            super(context);
            this.flagGenerator = flagGenerator;
        }

        /**
         * Forces repeated Google Now and WeChat notifications and notifications with priority
         * lower than default to be silent.
         */
        @SuppressLint("NewApi")
        private int determineEventTypeFlag(GNCSNotificationInfo gncsNotificationInfo) {
            // The checks are exclusive and tried in order: a Google Now repeat, a WeChat repeat,
            // then a progress value below Notification.PRIORITY_DEFAULT. The result is only a
            // starting value that the generator may still turn silent.
            boolean forceSilentNotification = false;

            if (lastGoogleNowNotification != null
                    && gncsNotificationInfo.packageName.equals("com.google.android.googlequicksearchbox")
                    && lastGoogleNowNotification.matchesNotification(gncsNotificationInfo, false)) {
                TraceLog.logDebug(TAG + "ANCSNotificationListener.determineEventTypeFlag -> set 'forceSilient' to TRUE for 'Google Now' notification");
                forceSilentNotification = true;
            } else if (lastWeChatNotification != null
                    && isWeChatNotification(gncsNotificationInfo)
                    && lastWeChatNotification.matchesNotification(gncsNotificationInfo, false)) {
                TraceLog.logDebug(TAG + "ANCSNotificationListener.determineEventTypeFlag -> set 'forceSilient' to TRUE for 'WeChat' notification");
                forceSilentNotification = true;
            } else if (gncsNotificationInfo.progress < android.app.Notification.PRIORITY_DEFAULT) {
                TraceLog.logDebug(TAG + "ANCSNotificationListener.determineEventTypeFlag -> set 'forceSilient' to TRUE for notification with priority lower than DEFAULT");
                forceSilentNotification = true;
            }

            return flagGenerator.generateFlags(context, gncsNotificationInfo, forceSilentNotification);
        }

        /**
         * Checks if the notification was posted by WeChat app.
         */
        private boolean isWeChatNotification(GNCSNotificationInfo gncsNotificationInfo) {
            // A notification counts as WeChat only for the WeChat package with null extras and a
            // persistent notification; no other WeChat notification is remembered or compared.
            return gncsNotificationInfo != null
                    && gncsNotificationInfo.packageName.equals(WECHAT_PACKAGE)
                    && gncsNotificationInfo.extras == null
                    && gncsNotificationInfo.isPersistent();
        }

        @Override
        public void onNotificationPosted(long notificationUid) {
            NotificationManager2 notificationManager = Injector.getSingleton(NotificationManager2.class);
            GNCSNotificationInfo gncsNotificationInfo = notificationManager.getCachedNotification(notificationUid);
            // A UID no longer in the cache produces no message at all.
            if (gncsNotificationInfo != null) {
                // The notification's color field fills the extras slot of the message.
                ANCSNotificationSource notificationSource = new ANCSNotificationSource(ANCSMessageBase.EventID.NotificationAdded, determineEventTypeFlag(gncsNotificationInfo),
                        NotificationCategoryMapper.toCategoryId(gncsNotificationInfo.type),
                        Injector.getSingleton(NotificationCache.class).sumCountByType(gncsNotificationInfo.type), notificationUid, gncsNotificationInfo.color);
                // 2: important event flag
                String result = (notificationSource.getFlags() & 2) == 2 ? "important" : "silent";
                TraceLog.logDebug(TAG + "ANCSNotificationListener.onNotificationPosted -> sending new notification source message for package [" + gncsNotificationInfo.packageName + "] as " + result);
                Injector.getSingleton(ANCSMessageManager.class).enqueueNotificationSource(notificationSource);
                // The remembered notification is replaced only after the flags are computed, so
                // the first of two matching notifications can go out important while the second
                // goes out silent.
                if (gncsNotificationInfo.packageName.equals("com.google.android.googlequicksearchbox")) {
                    lastGoogleNowNotification = gncsNotificationInfo;
                } else if (isWeChatNotification(gncsNotificationInfo)) {
                    lastWeChatNotification = gncsNotificationInfo;
                }
            }
        }

        @Override
        public void onNotificationRemoved(GNCSNotificationInfo gncsNotificationInfo) {
            if (gncsNotificationInfo != null) {
                // 1: silent event flag
                ANCSNotificationSource notificationSource = new ANCSNotificationSource(ANCSMessageBase.EventID.NotificationRemoved,
                        1, NotificationCategoryMapper.toCategoryId(gncsNotificationInfo.type),
                        Injector.getSingleton(NotificationCache.class).sumCountByType(gncsNotificationInfo.type), gncsNotificationInfo.cacheId, gncsNotificationInfo.color);
                // The UID sent is the info's cacheId, because removal receives the info object
                // rather than a UID.
                TraceLog.logDebug(TAG + "ANCSNotificationListener.onNotificationRemoved -> sending removed notification source message for package [" + gncsNotificationInfo.packageName + "]");
                Injector.getSingleton(ANCSMessageManager.class).enqueueNotificationSource(notificationSource);

                // Forgetting the removed WeChat notification means the next matching one is no
                // longer treated as a repeat.
                if ( lastWeChatNotification != null
                     && isWeChatNotification( gncsNotificationInfo )
                     && lastWeChatNotification.matchesNotification( gncsNotificationInfo, false ) ) {
                    lastWeChatNotification = null;
                }
            }
        }

        @Override
        public void onNotificationUpdated(long notificationUid) {
            NotificationManager2 notificationManager = Injector.getSingleton(NotificationManager2.class);
            GNCSNotificationInfo gncsNotificationInfo = notificationManager.getCachedNotification( notificationUid );
            // As with posting, a UID missing from the cache sends nothing.
            if (gncsNotificationInfo != null) {
                TraceLog.logDebug( "Updating notification for package: " + gncsNotificationInfo.packageName );
                ANCSNotificationSource notificationSource = new ANCSNotificationSource(ANCSMessageBase.EventID.NotificationModified,
                        determineEventTypeFlag(gncsNotificationInfo),
                        NotificationCategoryMapper.toCategoryId(gncsNotificationInfo.type),
                        Injector.getSingleton(NotificationCache.class).sumCountByType(gncsNotificationInfo.type), notificationUid,
                        gncsNotificationInfo.color);
                // 2: important event flag
                String result = (notificationSource.getFlags() & 2) == 2 ? "important" : "silent";
                TraceLog.logDebug(TAG + "ANCSNotificationListener.onNotificationUpdated -> sending updated notification source message for package [" + gncsNotificationInfo.packageName + "] as " + result);
                Injector.getSingleton(ANCSMessageManager.class).enqueueNotificationSource(notificationSource);
                // Updates refresh only the Google Now record, so a WeChat update is still compared
                // against the last posted WeChat notification that has not been removed.
                if (gncsNotificationInfo.packageName.equals("com.google.android.googlequicksearchbox")) {
                    lastGoogleNowNotification = gncsNotificationInfo;
                }
            }
        }
    }

    /**
     * Starts with the default generator, so build works without a call to setFlagGenerator.
     */
    public GNCSNotificationListenerBuilder(Context context) {
        this.context = context;
        this.flagGenerator = new DefaultFlagGenerator();
    }

    /**
     * Sets a custom flag generator; a null generator is ignored.
     */
    public GNCSNotificationListenerBuilder setFlagGenerator(FlagGenerator flagGenerator) {
        if (flagGenerator != null) {
            this.flagGenerator = flagGenerator;
        }
        return this;
    }

    public GNCSNotificationListener build() {
        // Each call makes a new listener with its own empty repeat-tracking state.
        return new NotificationListenerImpl(context, flagGenerator);
    }

}
