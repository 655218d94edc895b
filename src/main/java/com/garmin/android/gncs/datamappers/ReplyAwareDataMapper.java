/*
 * Moves the user-action index one past the first non-system action that the parent finds. It
 * returns -1 when that next index is out of range or holds the block action (id 99); for example,
 * ids [98, 5, 6] give 2.
 */
package com.garmin.android.gncs.datamappers;

import com.garmin.android.gncs.persistence.GNCSNotificationAction;

import java.util.List;

public class ReplyAwareDataMapper extends ConfigurableDataMapper {

    @Override
    public int countLeadingSystemActions( List<GNCSNotificationAction> actions ) {
        int ret = super.countLeadingSystemActions( actions );
        if ( ret >= 0 ) {
            ret++;
            if ( ret >= 0 && ret < actions.size() ) {
                if ( actions.get( ret ).id != 99 ) {
                    return ret;
                }

                return -1;
            }
        }

        return -1;
    }
}
