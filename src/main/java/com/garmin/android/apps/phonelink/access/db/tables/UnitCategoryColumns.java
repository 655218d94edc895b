/*
 * Column names and projection for rows linking a unit id to a category id, with the row id first.
 */
package com.garmin.android.apps.phonelink.access.db.tables;

import android.provider.BaseColumns;

public interface UnitCategoryColumns extends BaseColumns {
	
	String unitIdColumn = "unitId";
	String catIdColumn = "catId";
	
	String[] columns4 = new String[] {
			_ID, unitIdColumn, catIdColumn
	};
}
