package com.garmin.android.gncs.datamappers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garmin.android.gncs.AppResources;
import com.garmin.android.gncs.GNCSNotificationInfo;
import com.garmin.android.gncs.NotificationResult;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;

import java.util.List;

public class ActionDataMapper extends ConfigurableDataMapper {
	
	/**
	 * Safety utility for handling the case where we might get a notification
	 * with less than 2 or 3 buttons.  It checks the array bounds and returns
	 * a -1 if there is no valid action for the default or stacking location.
	 * Positive flag must be false when retrieving an action intended to be stacked.
	 */
	public static int pickActionIndex(boolean isPositive, int buttonCount) {
		if (buttonCount <= 0) {
			return -1;
		} else if (buttonCount == 1) {
			// If they want a positive / default action, return it
			if (isPositive) {
				return 0;
			} else {
				return -1;
			}
		} else if (buttonCount >= 2) {
			// If they want a stacking action, and it exists, return it
			if (isPositive) {
				return 1;
			} else {
				return 0;
			}
		}
		return -1;
	}

	@Override
	protected void mapActions(@NonNull NotificationResult result,
							  @NonNull GNCSNotificationInfo info,
							  @NonNull Context context) {

		super.mapActions(result, info, context);

		// If incoming call, remove the middle action if there are exactly three actions
		if (info.type == GNCSNotificationInfo.NotificationType.INCOMING_CALL) {
			if (null != info.actions) {
				if (info.actions.size() == 3) {
					// Example: [a, b, c] becomes [a, c]. Other counts are left unchanged.
					info.actions.remove(1);
				}
			}
		}
	}
	
	@Override
	public void mapActionLabels(@NonNull Context context, @NonNull GNCSNotificationInfo info) {
		
		// Indexes below are positions in this visible list.
		List<GNCSNotificationAction> visibleActions = info.getVisibleActions();
		
		if (visibleActions == null || visibleActions.size() <= 0) {
			return;
		}

		int nActionCount = visibleActions.size();

		if (nActionCount == 1) {
			// With a single action, use the default label for the negative slot
			info.sortKey = context.getString(AppResources.StringIds.default_negative_label);

            // With one action this is always 0, so the get calls below stay in range.
            int nPrimaryActionIndex = pickActionIndex(true, nActionCount);

			// Actions with id 99 keep their title and grouping
			if (visibleActions.get(nPrimaryActionIndex).id != 99) {

				// Stack up the main action always if we got one
				info.groupKey = visibleActions.get(nPrimaryActionIndex).title;
				info.rankingPosition = nPrimaryActionIndex;
                visibleActions.get(nPrimaryActionIndex).type = GNCSNotificationAction.ActionType.POSITIVE;
			}
		} else if (nActionCount >= 2) {

			// Stack up the main action always if we got one
			info.groupKey = visibleActions.get(info.rankingPosition = pickActionIndex(true, nActionCount)).title;
            visibleActions.get(info.rankingPosition).type = GNCSNotificationAction.ActionType.POSITIVE;

			// The first action becomes the negative one
			info.sortKey = visibleActions.get(info.rankingTier = pickActionIndex(false, nActionCount)).title;
            visibleActions.get(info.rankingTier).type = GNCSNotificationAction.ActionType.NEGATIVE;
		}
	}
}
