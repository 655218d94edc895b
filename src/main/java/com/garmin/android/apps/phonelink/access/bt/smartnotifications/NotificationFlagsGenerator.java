/*
 * Computes the flags integer attached to each notification source that the listener builder
 * produces. The value comes from the notification's own flags, whether it is a service
 * notification, and whether it has group or sort keys.
 */
package com.garmin.android.apps.phonelink.access.bt.smartnotifications;

import android.content.Context;

import com.garmin.android.ancs.GNCSNotificationListenerBuilder;
import com.garmin.android.gncs.GNCSNotificationInfo;

public class NotificationFlagsGenerator implements GNCSNotificationListenerBuilder.FlagGenerator {
    public static final String TAG = "b";

    @Override
    public int generateFlags(Context context, GNCSNotificationInfo notificationInfo, boolean isServiceNotification) {
        // Generate flags used in the notification source
        int flags = 0x01;
        // The base value 0x01 becomes 0x02 only when bit 0x01 of the notification's flags is clear
        // and it is not a service notification. For example, flags 0, not a service notification,
        // group key "g" and no sort key give 0x02 | 0x08 = 0x0A.
        if ((notificationInfo.flags & 0x01) != 0x01) {
            if (!isServiceNotification) {
                flags = 0x02;
            }
        }

        String groupKey = notificationInfo.groupKey;
        // A null key and an empty key both leave this bit clear; the same rule holds for the sort
        // key below.
        if (groupKey != null && !groupKey.isEmpty()) {
            flags |= 0x08;
        }

        String sortKey = notificationInfo.sortKey;
        if (sortKey != null && !sortKey.isEmpty()) {
            flags |= 0x10;
        }

        StringBuilder sbTag = new StringBuilder();
        sbTag.append(" generateFlagsFromGNCSNotificationInfo(): ")
                .append("returning flags ")
                .append(flags);

        return flags;
    }
}
