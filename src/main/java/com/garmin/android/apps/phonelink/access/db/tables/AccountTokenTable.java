/*
 * Stores Account2 objects in the AccountToken table: one row per account, holding its type, its
 * name and all of its auth tokens packed into one JSON text column. toContentValues builds the
 * JSON object on write, and fromCursor parses it back into the same map on read. Lookups by
 * account type go through queryRows and forEachObject, and each row arrives already mapped by
 * fromCursor. Create and upgrade SQL come from the properties asset named here, through
 * PhonelinkTable.
 */
package com.garmin.android.apps.phonelink.access.db.tables;

import android.content.ContentValues;
import android.database.Cursor;

import com.garmin.android.apps.phonelink.model.Account2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class AccountTokenTable extends PhonelinkTable<Account2> implements
		AccountTokenColumns {

	private static final String tableName2 = "AccountToken";

	private static final String propertiesFile = "db/AccountToken.properties";

	public AccountTokenTable() {
		super(tableName2, columns2);
	}

	@Override
	protected String getPropertiesPath() {
		return propertiesFile;
	}

	/**
	 * Returns every account of the given type and an empty list when none match. A null type
	 * becomes the text null through String.valueOf, so it matches only rows whose type is that
	 * word, never SQL NULL.
	 */
	public List<Account2> findByAccountType(String accountType) {

		final List<Account2> accounts = new ArrayList<Account2>();

		// quotes are doubled so the value stays a single SQL literal
		Cursor cursor = queryRows(String.format("%s = '%s'", accountTypeColumn,
				String.valueOf(accountType).replace("'", "''")), null, null,
				null, null);

		forEachObject(cursor, new ObjectCallback<Account2>() {
			@Override
			protected boolean onObject(Account2 object) {
				if (object != null) {
					accounts.add(object);
				}
				return object != null;
			}
		});

		return accounts;
	}

	public Account2 findFirstByAccountType(String accountType) {

		List<Account2> accounts = this.findByAccountType(accountType);

		// Only the first row found is returned. Any other rows of the same type are ignored, and
		// null means no match.
		return (accounts.size() > 0) ? accounts.get(0) : null;
	}

	@Override
	protected long getId(Account2 object) {
		return object.getId();
	}

	@Override
	protected Account2 createEntity() {
		return new Account2();
	}

	@Override
	protected Account2 withId(Account2 object, long id) {
		object.setId(id);
		return object;
	}

	@Override
	protected boolean canDelete(Account2 object) {
		return true;
	}

	@Override
	protected boolean canUpdate(Account2 object) {
		return true;
	}

	/**
	 * Each token name becomes a JSON key with its token as the value, so two accounts with tokens
	 * a and b store {"a":...,"b":...}. If building the JSON throws, the column is written as an
	 * empty string. Reading that back makes the JSONObject constructor throw, so the account loads
	 * with no tokens.
	 */
	@Override
	public ContentValues toContentValues(ContentValues values, Account2 object) {
		values.put(accountTypeColumn, object.getAccountType());
		values.put(accountNameColumn, object.getAccountName());
		try {
			JSONObject authTokens = new JSONObject();
			for (String tokenName : object.getAuthTokens().keySet()) {
				authTokens.put(tokenName, object.getAuthToken(tokenName));
			}
			values.put(tokenValueColumn, authTokens.toString());
		} catch (Exception e) {
			e.getMessage();
			values.put(tokenValueColumn, "");
		}
		return values;
	}

	/**
	 * The indexes 0 to 3 follow the order of columns2, so they only hold for queries that project
	 * exactly that array.
	 */
	@Override
	public Account2 fromCursor(Account2 result, Cursor cursor) {
		result.setId(cursor.getLong(0));
		result.setAccountType(cursor.getString(1));
		result.setAccountName(cursor.getString(2));

		String tokens = cursor.getString(3);

		// Tokens are added to whatever the result already holds. A parse failure keeps the id,
		// type and name that were already set and adds no tokens.
		try {
			JSONObject authTokens = new JSONObject(tokens);
			Iterator<String> iter = authTokens.keys();
			while (iter.hasNext()) {
				String tokenKey = iter.next();
				if (tokenKey != null)
					result.putAuthToken(tokenKey, authTokens.optString(tokenKey));
			}
		} catch (Exception e) {
			e.getMessage();
		}
		return result;
	}
}
