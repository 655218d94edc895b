/*
 * Keeps the base text matching, but when both updateTime values are zero it checks the time window
 * on postTime instead.
 */
package com.garmin.android.gncs.notificationmatcher;

import androidx.annotation.NonNull;

import com.garmin.android.gncs.GNCSNotificationInfo;

public class WhenWindowMatcher extends NotificationMatcher {
    @Override
    protected boolean isWhenClose(@NonNull GNCSNotificationInfo first, @NonNull GNCSNotificationInfo second) {
        if (first.updateTime == 0 && second.updateTime == 0) {
            // Example: postTime 10000 and 14000 give delta -4000, within ±TIME_WINDOW_MS, so they
            // count as close.
            long delta = first.postTime - second.postTime;
            return (delta >= -TIME_WINDOW_MS && delta <= TIME_WINDOW_MS);
        } else
            return super.isWhenClose(first, second);
    }
}
