/*
 * With simple actions off and at least two visible actions, labels come from the first two titles:
 * the first becomes sortKey with rankingTier 0, the second becomes groupKey with rankingPosition
 * 1. Otherwise, including a null or shorter list, the inherited label mapping runs.
 */
package com.garmin.android.gncs.datamappers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;
import com.garmin.android.gncs.settings.GncsConfig;

import java.util.List;

public class TwoActionDataMapper extends ConfigurableDataMapper {

    @Override
    protected void mapActionLabels( @NonNull Context context, @NonNull GNCSNotificationInfo info ) {
        List<GNCSNotificationAction> actions = info.getVisibleActions();

        if ( GncsConfig.getInstance().isUseSimpleActions() || actions == null || actions.size() < 2 ) {
            super.mapActionLabels( context, info );
            return;
        }

        info.sortKey = actions.get( 0 ).title;
        info.rankingTier = 0;
        info.groupKey = actions.get( 1 ).title;
        info.rankingPosition = 1;
    }

}
