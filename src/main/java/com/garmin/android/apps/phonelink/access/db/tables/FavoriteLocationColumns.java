/*
 * Column names for the PndLocation table, plus the projection array FavoriteLocationTable reads by
 * position.
 */
package com.garmin.android.apps.phonelink.access.db.tables;

import android.provider.BaseColumns;

public interface FavoriteLocationColumns extends BaseColumns {

	String locTypeColumn = "locType";
	String nameColumn = "name";
	String latColumn = "lat";
	String lonColumn = "lon";
	String categoryColumn = "category";
	String addrColumn = "addr";
	String phoneColumn = "phone";
	String orderReceivedColumn = "orderReceived";
	String isPendingRouteColumn = "isPendingRoute";
	String thoroughfareColumn = "thoroughfare";
	String postalCodeColumn = "postalCode";
	String localityColumn = "locality";
	String adminAreaColumn = "adminArea";
	String countryColumn = "country";

	/**
	 * The order here sets the cursor indexes 0 to 14 that FavoriteLocationTable.fromCursor reads.
	 * A column inserted or moved in this array must be matched there and in the table's properties
	 * SQL, or fields load into the wrong setters.
	 */
	String[] columns3 = new String[] { _ID, locTypeColumn, nameColumn, latColumn, lonColumn, categoryColumn, addrColumn,
			phoneColumn, orderReceivedColumn, isPendingRouteColumn, thoroughfareColumn, postalCodeColumn, localityColumn,
			adminAreaColumn, countryColumn };
}
