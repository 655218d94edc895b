/*
 * Stores one subscription-info blob in a single-column SQLite table. Writing deletes every row and
 * then inserts the new blob; reading returns the first row's blob, or null when the table is
 * empty. Each call opens its own helper and closes it before returning, so no connection is kept
 * between calls.
 */
package com.garmin.android.obn.client.garminonline.subscription;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SubscriptionDBManager {

	private static final String DB_NAME = "subscription.db";
	/**
	 * Raising this number makes onUpgrade drop and recreate the table, which discards the stored
	 * blob.
	 */
	private static final int DB_VERSION = 1;
	private static final String TABLE_NAME = "sub_info";
	
	private static final String COLUMN_INFO = "info";

	private static class DatabaseHelper extends SQLiteOpenHelper {

		public DatabaseHelper(Context context) {
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			StringBuilder createTableSql = new StringBuilder();
			createTableSql.append("CREATE TABLE ").append(TABLE_NAME).append(" (");
			// Because the column is NOT NULL, writing a null blob fails the constraint, and insert
			// then reports -1.
			createTableSql.append(COLUMN_INFO + " BLOB NOT NULL);");

			db.execSQL(createTableSql.toString());
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			StringBuilder dropTableSql = new StringBuilder();
			dropTableSql.append("DROP TABLE IF EXISTS ").append(TABLE_NAME);
			db.execSQL(dropTableSql.toString());
			onCreate(db);
		}
	}

	public static byte[] readSubscriptionInfo(Context context) {
		
		DatabaseHelper helper = new DatabaseHelper(context);

		Cursor cursor = null;
		try {
			SQLiteDatabase db = helper.getReadableDatabase();
			cursor =
				db.query(TABLE_NAME, new String[] { COLUMN_INFO }, null, null,
						null, null, null);
			// An empty table yields null; callers must treat null as nothing stored yet.
			if (cursor.getCount() < 1) return null;
			
			cursor.moveToFirst();
			
			// Only the first row is read; writeSubscriptionInfo keeps at most one row.
			return cursor.getBlob(cursor.getColumnIndex(COLUMN_INFO));
			
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			helper.close();
		}
	}
	
	public static long writeSubscriptionInfo(Context context, byte[] info) {
		DatabaseHelper helper = new DatabaseHelper(context);

		// Stays -1 when insert fails; an exception from opening the database propagates instead.
		long row = -1;

		SQLiteDatabase database = null;
		try {
			database = helper.getWritableDatabase();
			ContentValues cv = new ContentValues();
			cv.put(COLUMN_INFO, info);
			// Deleting all rows first keeps the table at one blob.
			database.delete(TABLE_NAME, null, null);
			row = database.insert(TABLE_NAME, null, cv);
		} finally {
			if (database != null && database.isOpen()) {
				database.close();
			}
			helper.close();
		}

		return row;
	}
	
}
