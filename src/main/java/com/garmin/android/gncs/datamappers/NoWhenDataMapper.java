/*
 * Calls mapStatusWithTime with checkWhenItems false, so the status rules stay the same and only
 * how matchesNotification compares the previous and new notifications changes.
 */
package com.garmin.android.gncs.datamappers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.gncs.GNCSNotificationInfo;

/**
 * Matches previous notifications without considering the notification's "when" timestamp.
 */
public class NoWhenDataMapper extends ConfigurableDataMapper {

    @Override
    protected void mapPrevious( @NonNull GNCSNotificationInfo info, @Nullable GNCSNotificationInfo previousInfo ) {
        mapStatusWithTime( info, previousInfo, false );
    }

}
