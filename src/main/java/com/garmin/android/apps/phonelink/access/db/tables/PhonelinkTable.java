/*
 * Base class for the app's tables. The SQL for create, drop and batch insert is read from a
 * properties asset whose path each subclass supplies, using the keys defined here. Creating a
 * table runs its table.create statement. Upgrading from any version below 33 sets exportEnabled,
 * then drops and recreates the table. Newer versions load step-by-step upgrade statements from the
 * same file.
 */
package com.garmin.android.apps.phonelink.access.db.tables;

import android.content.Context;

import com.garmin.android.api.btlink.db.DatabaseTable;

public abstract class PhonelinkTable<T> extends DatabaseTable<T> {

	public static final String TABLE_CREATE_KEY = "table.create";
	public static final String TABLE_DROP_KEY = "table.drop";
	public static final String BATCH_INSERT_KEY = "batch.insert.sql";

	public static final int SCHEMA_VERSION = 33;

	public PhonelinkTable(String name, String[] columns) {
		super(name, columns);
	}

	@Override
	protected String[] getCreateStatements(Context context) throws Exception {
		return new String[] { loadAssetProperty(context, getPropertiesPath(), TABLE_CREATE_KEY) };
	}

	@Override
	protected String[] getUpgradeStatements(Context context, int fromVersion, int toVersion) throws Exception {
		if (fromVersion < SCHEMA_VERSION) {
			exportEnabled = true;
			// Drop is listed before create, so the fresh table replaces the old one instead of
			// clashing with it.
			return loadAssetPropertyValues(context, getPropertiesPath(), new String[] { TABLE_DROP_KEY, TABLE_CREATE_KEY });
		}

		return loadUpgradeStatements(context, getPropertiesPath(), fromVersion, toVersion);
	}

	protected abstract String getPropertiesPath();

}
