/*
 * Names the Subscription table's columns: the _ID inherited from BaseColumns plus productId and
 * expirationDate, gathered into the array SubscriptionTable hands to its base class.
 */
package com.garmin.android.apps.phonelink.access.db.tables;

import android.provider.BaseColumns;

public interface SubscriptionColumns extends BaseColumns
{
    String productIdColumn = "productId";
    String expirationDateColumn = "expirationDate";

    /**
     * Order fixes the cursor indexes that SubscriptionTable.fromCursor reads: 0, 1, 2.
     */
    String[] columns5 = new String[]
    {
        _ID,
        productIdColumn,
        expirationDateColumn
    };
}
