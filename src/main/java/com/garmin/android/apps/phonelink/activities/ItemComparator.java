/*
 * Orders service subscription details by their description strings using String.compareTo, so the
 * order is case-sensitive and lexicographic; a null description on either side throws
 * NullPointerException.
 */
package com.garmin.android.apps.phonelink.activities;

import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;

import java.util.Comparator;

class ItemComparator
    implements Comparator<ServiceSubscriptionDetails>
{
    ItemComparator (final ServiceListCallback cbToUse)
    {
        super ();

        callback = cbToUse;
    }

    final ServiceListCallback callback;

    @Override
    public int compare (final ServiceSubscriptionDetails lhs, final ServiceSubscriptionDetails rhs)
    {
        return
            lhs.getDescription ().compareTo (rhs.getDescription ())
                ;
    }
}
