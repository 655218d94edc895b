/*
 * Column names for stored account tokens, plus the projection array whose order fixes the cursor
 * indexes used when a row is read back.
 */
package com.garmin.android.apps.phonelink.access.db.tables;

import android.provider.BaseColumns;

public interface AccountTokenColumns extends BaseColumns {

	String accountTypeColumn = "accountType";
	String accountNameColumn = "accountName";
	String tokenValueColumn = "tokenValue";

	String[] columns2 = new String[] { _ID, accountTypeColumn, accountNameColumn, tokenValueColumn };

}
