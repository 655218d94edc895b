package com.garmin.android.ancs;

import com.garmin.android.gncs.GNCSNotificationInfo;

/**
 * Maps a {@link GNCSNotificationInfo.NotificationType} into a {@link ANCSMessageBase.CategoryID}
 */
public class NotificationCategoryMapper {


    /**
     * Maps a {@link GNCSNotificationInfo.NotificationType} into a {@link ANCSMessageBase.CategoryID}
     * by its position, so both enums must declare their values in the same order.
     */
    static public ANCSMessageBase.CategoryID toCategoryId(final GNCSNotificationInfo.NotificationType type) {
        // Relies on both enums declaring their values in the same order. An ordinal past the end
        // of CategoryID throws ArrayIndexOutOfBoundsException.
        return ANCSMessageBase.CategoryID.values()[type.ordinal()];
    }

}
