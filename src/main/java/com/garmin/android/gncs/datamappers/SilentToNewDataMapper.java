/*
 * Runs the inherited previous-status mapping, then promotes any NEW_SILENT result to NEW, so such
 * notifications are announced; every other status passes through unchanged.
 */
package com.garmin.android.gncs.datamappers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.gncs.GNCSNotificationInfo;

public class SilentToNewDataMapper extends ConfigurableDataMapper {

    @Override
    protected void mapPrevious( @NonNull GNCSNotificationInfo info, @Nullable GNCSNotificationInfo previousInfo ) {
        super.mapPrevious( info, previousInfo );

        if ( info.status == GNCSNotificationInfo.NotificationStatus.NEW_SILENT ) {
            info.status = GNCSNotificationInfo.NotificationStatus.NEW;
        }
    }

}
