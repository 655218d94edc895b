/*
 * Receives notification-source packets from the notification transport and decides whether each
 * one is forwarded to the connected device. A packet is parsed, looked up against the cached
 * notification with the same id, and then passed through a category filter and a package filter.
 * Only then does SmartNotificationManager send it. The data-source callback only logs, and the
 * status callback does nothing.
 */
package com.garmin.android.apps.phonelink.access.bt.smartnotifications;

import com.garmin.android.ancs.ANCSMessageBase;
import com.garmin.android.ancs.ANCSNotificationSource;
import com.garmin.android.ancs.ANCSDataListener;
import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.NotificationManager2;
import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.util.TraceLog;

import java.util.Arrays;

public class AncsNotificationSourceListener implements ANCSDataListener {

    @Override
    public void onDataSent(byte[] data, long device) {
        TraceLog.logDebug("Sending notification source payload " + Arrays.toString(data));
        // Parses the raw bytes into the notification id, event, category and flags read below.
        ANCSNotificationSource gncsNotificationSource = new ANCSNotificationSource(data);

        GNCSNotificationInfo head = Injector.getSingleton(NotificationManager2.class).getCachedNotification(gncsNotificationSource.getNotificationId());
        // An "added" event is dropped when no cached notification exists for its id. Any other
        // event goes on even without a cache entry, in which case head stays null.
        if (head != null || !gncsNotificationSource.getEventId().equals(ANCSMessageBase.EventID.NotificationAdded)) {
            // The category must appear in the saved supported-category preference, matched by its
            // enum ordinal.
            if(SmartNotificationManager.isCategorySupported(GarminMobileApplication.getAppContext(), gncsNotificationSource.getCategoryId())) { //user has not checked this category, don't send it on
                // Notifications that isMessengerNotification reports as true are not forwarded.
                if (!SmartNotificationManager.isMessengerNotification(gncsNotificationSource.getNotificationId())) {
                    SmartNotificationManager.sendNotificationSource(gncsNotificationSource, head);
                }
            }
        }
    }

    @Override
    public void onDataReceived(byte[] bytes, long device) {
        // The payload is only logged here; nothing is forwarded.
        TraceLog.logDebug("Sending data source payload " + Arrays.toString(bytes));
    }

    @Override
    public void onStatusChanged(byte b, long device) {
    }
}
