/*
 * Always returns -1 from countLeadingSystemActions, the value that the generic label mapping
 * treats as having no user action to take a label from.
 */
package com.garmin.android.gncs.datamappers;

import androidx.annotation.NonNull;

import com.garmin.android.gncs.persistence.GNCSNotificationAction;

import java.util.List;

public class NoActionDataMapper extends ConfigurableDataMapper {
    @Override
    protected int countLeadingSystemActions( @NonNull List<GNCSNotificationAction> actions ) {
        return -1;
    }
}
