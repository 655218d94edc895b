/*
 * Keeps saved, recent and other favorite locations in the PndLocation table, using each
 * FavoriteLocation's timestamp field as its row id. Place objects become records by copying their
 * coordinates as strings, their contact and label, and their address parts through applyAddress.
 * toContentValues and fromCursor share the column order of columns3. The record's rank is stored
 * as the isPendingRoute flag, which several methods clear by row id or by name. Most public
 * writers open a transaction on the shared database around their queries and inserts, so helpers
 * they call, such as renumberDuplicates, run in a nested transaction and commit or roll back with
 * the caller.
 */
package com.garmin.android.apps.phonelink.access.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.location.Address;

import com.garmin.android.apps.phonelink.model.FavoriteLocation;
import com.garmin.android.apps.phonelink.model.IdNamePair;
import com.garmin.android.apps.phonelink.model.PndLocationItem;
import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.location.Place;
import app.place.attributes.PlaceAddressAttributes;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class FavoriteLocationTable extends PhonelinkTable<FavoriteLocation> implements FavoriteLocationColumns {

	private static final String tableName3 = "PndLocation";
	private static final String propertiesFile = "db/PndLocationTable.properties";
	/**
	 * The %d takes a type ordinal. The result has one row per distinct category, sorted by name.
	 */
	private static final String CATEGORIES_QUERY = "select distinct category as cat from PndLocation where locType = %d order by cat";
	private static final String MAX_ORDER_QUERY = "select max(orderReceived) as orderReceived from PndLocation";

	public FavoriteLocationTable() {
		super(tableName3, columns3);
	}

	@Override
	protected String getPropertiesPath() {
		return propertiesFile;
	}

	/**
	 * The record's timestamp is its row id, so this clears the pending flag on exactly that row.
	 */
	private void clearPendingRoute(FavoriteLocation recent) {
		database.beginTransaction();
		try {
			ContentValues cv = new ContentValues();
			cv.put(isPendingRouteColumn, 0);
			database.update(tableName, cv, String.format("%s = %s", _ID, recent.getTimestamp()), null);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * The order text is appended after orderReceived: "desc" lists the highest orderReceived
	 * first, and "" leaves SQLite's default ascending order. A null type returns an empty list
	 * without querying.
	 */
	private List<FavoriteLocation> findByTypeSorted(FavoriteLocation.Type locationType, String order) {
		final List<FavoriteLocation> locations = new ArrayList<FavoriteLocation>();

		if (locationType != null) {

			// Locale.US keeps the ordinal in ASCII digits whatever the device locale is.
			Cursor cursor = queryRows(String.format(Locale.US, "%s = %d", locTypeColumn, locationType.ordinal()),
					null, null, null, String.format("%s " + order, orderReceivedColumn));

			forEachObject(cursor, new ObjectCallback<FavoriteLocation>() {
				@Override
				protected boolean onObject(FavoriteLocation object) {

					if (object != null) {
						locations.add(object);
					}
					return object != null;
				}
			});
		}

		return locations;
	}

	/**
	 * Address parts are stored in generic FavoriteLocation fields: thoroughfare in notes, postal
	 * code in label, locality in extraInfo, admin area in contact and country in tag.
	 * toContentValues writes these to the matching address columns. A null part leaves the field
	 * as it was, and a place without an Address changes nothing.
	 */
	private void applyAddress(Place place, final FavoriteLocation rec) {

		Address address = PlaceAddressAttributes.getAddress(place);

		if (address != null) {
			if (address.getThoroughfare() != null) {
				rec.setNotes(address.getThoroughfare());
			}
			if (address.getPostalCode() != null) {
				rec.setLabel(address.getPostalCode());
			}
			if (address.getLocality() != null) {
				rec.setExtraInfo(address.getLocality());
			}
			if (address.getAdminArea() != null) {
				rec.setContact(address.getAdminArea());
			}
			if (address.getCountryName() != null) {
				rec.setTag(address.getCountryName());
			}
		}

	}

	/**
	 * Saves a place as a LocalSavedLocation and numbers records that share the title. The lookup
	 * and the insert share one transaction, so the count used for naming matches what gets
	 * written.
	 */
	public void insertSavedLocation(Place place) {

		database.beginTransaction();

		// the list is used to check if other locations with same name exist
		ArrayList<FavoriteLocation> duplicates =
				findByPrefixAndField(nameColumn, locTypeColumn, place.getTitle(),
						String.valueOf(FavoriteLocation.Type.LocalSavedLocation.ordinal()));

		try {

			// keep only the exact title and its numbered variants such as "Home(2)"
			for (Iterator<FavoriteLocation> it = duplicates.iterator(); it.hasNext();) {
				String name = it.next().getName();
				if (name == null || !(name.equals(place.getTitle())
						|| name.matches(Pattern.quote(place.getTitle()) + "\\(\\d+\\)"))) {
					it.remove();
				}
			}

			FavoriteLocation freshRec = new FavoriteLocation();
			applyAddress(place, freshRec);

			// The name chosen here only lasts until renumberDuplicates runs whenever the list
			// holds more than one record. Example: with Home and Home(1) already stored, the new
			// record is first named Home(3), and then the three records are renamed Home, Home(1)
			// and Home(2) in list order.
			if (duplicates.size() > 1) {
				freshRec.setName(place.getTitle() + "(" + (duplicates.size() + 1) + ")");
			} else {
				freshRec.setName(place.getTitle());
			}
			freshRec.setRank(0);
			freshRec.setLatitude(String.valueOf(place.getLatitudeDegrees()));
			freshRec.setLongitude(String.valueOf(place.getLongitudeDegrees()));
			freshRec.setType(FavoriteLocation.Type.LocalSavedLocation);
			// Address falls back from the place description, to its label, to the PndLocationItem
			// address. A place that fits none of these keeps no address.
			if (place.getDescription2(GarminMobileApplication.getAppContext()) != null)
				freshRec.setAddress(place.getDescription2(GarminMobileApplication.getAppContext()));
			else if (place.getLabel() != null)
				freshRec.setAddress(place.getLabel());
			else if (place instanceof PndLocationItem)
				freshRec.setAddress(((PndLocationItem) place).getAddress());
			freshRec.setPhone(place.getContactLabel());
			duplicates.add(freshRec);
			// The new record joins the list before insert, so renumbering covers it too. Insert
			// runs first so that its row exists when renumberDuplicates updates each entry.
			insert(freshRec);

			if (duplicates.size() > 1) {
				renumberDuplicates(duplicates, place.getTitle());
			}

			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Adds the place as a LocalRecent record only if no row of any type already uses its title. It
	 * returns the inserted record, or null when the name is taken. pending true stores rank 1,
	 * which toContentValues writes as isPendingRoute 1.
	 */
	public FavoriteLocation addRecentLocation(Place place, boolean pending) {

		if (!existsByName(place.getTitle())) {
			FavoriteLocation freshRec = new FavoriteLocation();

			// keep PndLocationItem stuff when possible
			if (place instanceof PndLocationItem) {
				freshRec.setTimestamp(((PndLocationItem) place).getTimestamp());
			}
			freshRec.setLongitude(String.valueOf(place.getLongitudeDegrees()));
			freshRec.setLatitude(String.valueOf(place.getLatitudeDegrees()));
			freshRec.setType(FavoriteLocation.Type.LocalRecent);
			freshRec.setPhone(place.getContactLabel());
			freshRec.setAddress(place.getLabel());
			freshRec.setName(place.getTitle());

			freshRec.setRank(pending ? 1 : 0);

			applyAddress(place, freshRec);
			return insert(freshRec);
		}
		return null;
	}

	/**
	 * Unlike addRecentLocation, this only skips places whose title already exists as a LocalRecent
	 * row. A saved location with the same name does not stop the insert.
	 */
	public void saveRecentLocation(Place place, int index) {

		if (!existsRecent(place)) {
			FavoriteLocation freshRec = new FavoriteLocation();

			// keep PndLocationItem stuff when possible
			if (place instanceof PndLocationItem) {
				freshRec.setTimestamp(((PndLocationItem) place).getTimestamp());
				freshRec.setAddress(((PndLocationItem) place).getAddress());
			}
			freshRec.setLongitude(String.valueOf(place.getLongitudeDegrees()));
			freshRec.setLatitude(String.valueOf(place.getLatitudeDegrees()));
			freshRec.setType(FavoriteLocation.Type.LocalRecent);
			freshRec.setPhone(place.getContactLabel());
			freshRec.setAddress(place.getLabel());
			freshRec.setName(place.getTitle());

			freshRec.setRank(0);

			applyAddress(place, freshRec);

			insert(freshRec);
		}
	}

	/**
	 * Inserts every favorite with the batch SQL from the properties file, reusing one compiled
	 * statement. Bind positions 1 to 13 must match the placeholder order in that SQL. Name,
	 * latitude and longitude are bound with bindString, which rejects null, while the optional
	 * text fields are bound as NULL when missing. Each new row id is written back into the
	 * favorite's timestamp. An exception rolls back every row of the batch, because
	 * setTransactionSuccessful is never reached.
	 */
	public void insertAll(Iterable<FavoriteLocation> favorites) throws Exception {
		SQLiteStatement statement =
				database.compileStatement(loadAssetProperty(context, propertiesFile, BATCH_INSERT_KEY));

		database.beginTransaction();
		try {
			for (FavoriteLocation favorite : favorites) {
				statement.bindLong(1, favorite.getType().ordinal());
				statement.bindString(2, favorite.getName());
				statement.bindString(3, favorite.getLatitude());
				statement.bindString(4, favorite.getLongitude());
				if (favorite.getCategory() != null)
					statement.bindString(5, favorite.getCategory());
				else
					statement.bindNull(5);
				if (favorite.getAddress() != null)
					statement.bindString(6, favorite.getAddress());
				else
					statement.bindNull(6);
				if (favorite.getPhone() != null)
					statement.bindString(7, favorite.getPhone());
				else
					statement.bindNull(7);
				statement.bindLong(8, favorite.getIndex());
				if (favorite.getNotes() != null)
					statement.bindString(9, favorite.getNotes());
				else
					statement.bindNull(9);
				if (favorite.getLabel() != null)
					statement.bindString(10, favorite.getLabel());
				else
					statement.bindNull(10);
				if (favorite.getExtraInfo() != null)
					statement.bindString(11, favorite.getExtraInfo());
				else
					statement.bindNull(11);
				if (favorite.getContact() != null)
					statement.bindString(12, favorite.getContact());
				else
					statement.bindNull(12);
				if (favorite.getTag() != null)
					statement.bindString(13, favorite.getTag());
				else
					statement.bindNull(13);
				favorite.setTimestamp(statement.executeInsert());
			}
			database.setTransactionSuccessful();
		} finally {
			// The statement is closed before the transaction ends, on both the success path and
			// the failure path.
			statement.close();
			database.endTransaction();
		}
	}

	/**
	 * Sets isPendingRoute to 0 on one row. An id that matches no row updates nothing and throws
	 * nothing.
	 */
	public void clearPendingRouteById(long id) {
		database.beginTransaction();
		try {
			ContentValues cv = new ContentValues();
			cv.put(isPendingRouteColumn, 0);
			database.update(tableName, cv, String.format("%s = %s", _ID, id), null);
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * A PndLocationItem is cleared by its row id. Any other place is cleared by its title.
	 */
	public void clearPendingRouteFor(Place place) {

		if (place instanceof PndLocationItem) {
			clearPendingRouteById(((PndLocationItem) place).getTimestamp());
		} else {
			clearPendingRouteByName(place.getTitle());
		}
	}

	/**
	 * Scans the rows that are currently pending and clears only the first one whose name matches.
	 * Other pending rows with the same name stay pending.
	 */
	public void clearPendingRouteByName(CharSequence name) {
		database.beginTransaction();
		try {
			ContentValues cv = new ContentValues();
			cv.put(isPendingRouteColumn, 0);

			ArrayList<FavoriteLocation> pendings = (ArrayList<FavoriteLocation>) findByPendingRoute(true);

			String whereClause;

			for (FavoriteLocation recent : pendings) {
				if (recent.getName().equals(name)) {
					whereClause = String.format("%s = %s", _ID, recent.getTimestamp());

					database.update(tableName, cv, whereClause, null);
					break;
				}

			}

			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}

	}

	/**
	 * Each item is cleared in its own transaction, so a failure partway keeps the earlier items
	 * cleared.
	 */
	public void clearPendingRoutes(List<FavoriteLocation> items) {

		for (FavoriteLocation recent : items) {

			clearPendingRoute(recent);

		}
	}

	/**
	 * Removes every row of the type directly, with no transaction of its own.
	 */
	public void deleteByType(FavoriteLocation.Type type) {
		database.delete(tableName3, String.format(Locale.US, "%s = %d", locTypeColumn, type.ordinal()), null);
	}

	/**
	 * The name is bound as a parameter, so quotes in it need no escaping. Every type is searched,
	 * and the result is true when at least one row matches.
	 */
	public boolean existsByName(String name) {
		int count = 0;
		database.beginTransaction();
		try {

			final String query = String.format("%s = %s", nameColumn, "?");
			final String[] whereArgs = { name };
			Cursor cursorResult = database.query(tableName, null, query, whereArgs, null, null, null);

			database.setTransactionSuccessful();
			count = cursorResult.getCount();
			cursorResult.close();
		} finally {
			database.endTransaction();
		}
		return (count > 0);
	}

	public boolean existsRecent(Place place) {
		int count = 0;
		database.beginTransaction();
		try {

			// Only the title is bound as a parameter. The LocalRecent ordinal is appended as a
			// number.
			final String query = nameColumn + "=? AND " + locTypeColumn + " = "
					+ FavoriteLocation.Type.LocalRecent.ordinal();
			final String[] whereArgs = { place.getTitle() };
			Cursor cursorResult = database.query(tableName, null, query, whereArgs, null, null, null);

			database.setTransactionSuccessful();
			count = cursorResult.getCount();
			cursorResult.close();
		} finally {
			database.endTransaction();
		}
		return (count > 0);
	}

	/**
	 * Ids are 1-based positions among the non-blank categories in sorted order, not row ids. For
	 * the rows null, " ", Food and Parks the result is (1, Food) and (2, Parks). Any exception
	 * returns the pairs collected so far, which may be none.
	 */
	public List<IdNamePair> getCategories(FavoriteLocation.Type type) {

		List<IdNamePair> result = new ArrayList<IdNamePair>();

		try {
			final String sql =
					String.format(Locale.US, CATEGORIES_QUERY, type.ordinal());

			final Cursor cursor = database.rawQuery(sql, null);

			try {
				long count = 0;
				if (cursor.moveToFirst()) {
					do {
						String category = cursor.getString(0);

						if (category != null && category.trim().length() > 0) {
							result.add(new IdNamePair(++count, category));
						}

					} while (cursor.moveToNext());
				}
			} finally {
				cursor.close();
			}
		} catch (Exception ex) {
			ex.getMessage();
		}
		return result;

	}

	/**
	 * true selects rows whose isPendingRoute is 1, and false selects rows whose flag is 0. SQLite
	 * treats == the same as =.
	 */
	public List<FavoriteLocation> findByPendingRoute(boolean rank) {

		final List<FavoriteLocation> locations = new ArrayList<FavoriteLocation>();

		Cursor cursor = queryRows(String.format(Locale.US, "%s == %d", isPendingRouteColumn, rank ? 1 : 0), null,
				null, null, null);

		forEachObject(cursor, new ObjectCallback<FavoriteLocation>() {
			@Override
			protected boolean onObject(FavoriteLocation object) {

				if (object != null) {
					locations.add(object);
				}
				return object != null;
			}
		});

		return locations;
	}

	/**
	 * Only Recent is listed newest-first by orderReceived. Every other type, LocalRecent included,
	 * is listed in ascending order.
	 */
	public List<FavoriteLocation> getLocationsByType(FavoriteLocation.Type type) {
		if (FavoriteLocation.Type.Recent.equals(type)) {
			return findByTypeSorted(type, "desc");
		} else {
			return findByTypeSorted(type, "");
		}
	}

	public List<FavoriteLocation> findByTypeAndCategory(FavoriteLocation.Type locationType, String category) {
		final List<FavoriteLocation> favoritesLst = new ArrayList<FavoriteLocation>();

		// quotes are doubled so the category stays a single SQL literal
		Cursor cursor =
				queryRows(
						String.format(Locale.US, "%s = %d and %s = '%s'", locTypeColumn, locationType.ordinal(),
								categoryColumn, String.valueOf(category).replace("'", "''")), null,
						null, null, String.format("%s", orderReceivedColumn));

		forEachObject(cursor, new ObjectCallback<FavoriteLocation>() {
			@Override
			protected boolean onObject(FavoriteLocation object) {

				if (object != null) {
					favoritesLst.add(object);
				}
				return object != null;
			}
		});

		return favoritesLst;
	}

	/**
	 * The max query returns a single aggregate row, so the loop reads one value. Any exception
	 * leaves the result at 0.
	 */
	public int getMaxOrderReceived() {

		int maxCount = 0;

		try {
			final String sql = String.format(Locale.US, MAX_ORDER_QUERY);

			final Cursor cursor = database.rawQuery(sql, null);

			try {
				if (cursor.moveToFirst()) {
					do {
						maxCount = cursor.getInt(cursor.getColumnIndex(orderReceivedColumn));
					} while (cursor.moveToNext());
				}
			} finally {
				cursor.close();
			}
		} catch (Exception ex) {
			ex.getMessage();
		}
		return maxCount;

	}

	/**
	 * The timestamp field doubles as the row id used by the base table.
	 */
	@Override
	protected long getId(FavoriteLocation object) {
		return object.getTimestamp();
	}

	@Override
	protected FavoriteLocation createEntity() {
		return new FavoriteLocation();
	}

	@Override
	protected FavoriteLocation withId(FavoriteLocation object, long id) {
		object.setTimestamp(id);
		return object;
	}

	@Override
	protected boolean canDelete(FavoriteLocation object) {
		return true;
	}

	@Override
	protected boolean canUpdate(FavoriteLocation object) {
		return true;
	}

	/**
	 * The rank field is stored as isPendingRoute and the index field as orderReceived. The address
	 * parts set by applyAddress go to the thoroughfare through country columns.
	 */
	@Override
	public ContentValues toContentValues(ContentValues values, FavoriteLocation object) {
		values.put(locTypeColumn, FavoriteLocation.Type.toOrdinal(object.getType()));
		values.put(nameColumn, object.getName());
		values.put(latColumn, object.getLatitude());
		values.put(lonColumn, object.getLongitude());
		values.put(categoryColumn, object.getCategory());
		values.put(addrColumn, object.getAddress());
		values.put(phoneColumn, object.getPhone());
		values.put(orderReceivedColumn, object.getIndex());
		values.put(isPendingRouteColumn, object.getRank());
		values.put(thoroughfareColumn, object.getNotes());
		values.put(postalCodeColumn, object.getLabel());
		values.put(localityColumn, object.getExtraInfo());
		values.put(adminAreaColumn, object.getContact());
		values.put(countryColumn, object.getTag());
		return values;
	}

	@Override
	public FavoriteLocation fromCursor(FavoriteLocation result, Cursor cursor) {
		// The indexes 0 to 14 follow columns3, so the cursor must project exactly that array in
		// that order.
		result.setTimestamp(cursor.getLong(0));
		result.setType(FavoriteLocation.Type.fromOrdinal(cursor.getInt(1)));
		result.setName(cursor.getString(2));
		result.setLatitude(cursor.getString(3));
		result.setLongitude(cursor.getString(4));
		result.setCategory(cursor.getString(5));
		result.setAddress(cursor.getString(6));
		result.setPhone(cursor.getString(7));
		result.setIndex(cursor.getInt(8));
		result.setRank(cursor.getInt(9));
		result.setNotes(cursor.getString(10));
		result.setLabel(cursor.getString(11));
		result.setExtraInfo(cursor.getString(12));
		result.setContact(cursor.getString(13));
		result.setTag(cursor.getString(14));
		return result;
	}

	/**
	 * The delete and the lookup share a transaction, so the returned rows, found by findByPrefix
	 * on the deleted record's name, no longer include the deleted one.
	 */
	public ArrayList<FavoriteLocation> deleteAndFindByName(FavoriteLocation favorite) {

		ArrayList<FavoriteLocation> result;

		database.beginTransaction();

		try {
			delete(favorite);
			result = findByPrefix(nameColumn, favorite.getName());
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}

		return result;
	}

	/**
	 * Sets the pending flag on an existing row for the place. If no row is updated, it inserts a
	 * new LocalRecent record instead.
	 */
	public void upsertPlace(Place place, boolean pendingRoute) {
		database.beginTransaction();
		try {

			long rowId = 0;
			int count;
			ContentValues cv = new ContentValues();
			cv.put(isPendingRouteColumn, pendingRoute ? 1 : 0);

			if (place.getTitle().length() > 0) {

				ArrayList<FavoriteLocation> matches = (ArrayList<FavoriteLocation>) findByPrefix(nameColumn,
						place.getTitle());

				// coordinates are compared to five decimal places
				long placeLat = Math.round(place.getLatitudeDegrees() * 100000);
				long placeLon = Math.round(place.getLongitudeDegrees() * 100000);
				long recLat = 0;
				long recLon = 0;

				for (FavoriteLocation rec : matches) {
					recLat = Math.round(Double.valueOf(rec.getLatitude()) * 100000);
					recLon = Math.round(Double.valueOf(rec.getLongitude()) * 100000);

					if (placeLat == recLat && placeLon == recLon) {
						rowId = rec.getTimestamp();
						break;
					}
				}

				// If no match is found, rowId stays 0, and the update then only hits a row stored
				// with id 0.
				count = database.update(tableName, cv, String.format("%s = %s", _ID, rowId), null);
			} else {
				// a single place may not have a name, just in case, grab an SQL quote here to :(
				count = database.update(tableName, cv, String.format("%s = %s", nameColumn, "\"" + place.getTitle()
						+ "\""), null);
			}

			// A newly inserted record always gets rank 1, so it is stored as pending whatever
			// pendingRoute was.
			if (count == 0) {
				FavoriteLocation freshRec = new FavoriteLocation();

				// An empty title is replaced by the place description, which also changes the
				// caller's Place object.
				if (place.getTitle().length() == 0)
					place.setName(place.getDescription2(context));

				freshRec.setName(place.getTitle());

				freshRec.setRank(1);

				freshRec.setLatitude(String.valueOf(place.getLatitudeDegrees()));
				freshRec.setLongitude(String.valueOf(place.getLongitudeDegrees()));
				freshRec.setType(FavoriteLocation.Type.LocalRecent);
				freshRec.setAddress(place.getLabel());
				freshRec.setPhone(place.getContactLabel());

				applyAddress(place, freshRec);

				insert(freshRec);
			}

			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Always inserts a new LocalRecent record with rank 1, without the lookup upsertPlace does. An
	 * empty title is first filled from the description on the caller's Place.
	 */
	public void insertPlace(Place place, boolean pendingRoute, boolean duplicate) {
		database.beginTransaction();

		try {
			ContentValues cv = new ContentValues();
			cv.put(isPendingRouteColumn, pendingRoute ? 1 : 0);

			FavoriteLocation freshRec = new FavoriteLocation();

			if (place.getTitle().length() == 0)
				place.setName(place.getDescription2(context));

			freshRec.setName(place.getTitle());
			freshRec.setRank(1);
			freshRec.setLatitude(String.valueOf(place.getLatitudeDegrees()));
			freshRec.setLongitude(String.valueOf(place.getLongitudeDegrees()));
			freshRec.setType(FavoriteLocation.Type.LocalRecent);
			freshRec.setAddress(place.getLabel());
			freshRec.setPhone(place.getContactLabel());

			applyAddress(place, freshRec);

			insert(freshRec);

			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}
	}

	/**
	 * Index 0 gets the bare base name and index i gets base(i), so three entries become base,
	 * base(1) and base(2). All names are set in memory first, then each record is saved with
	 * update in one transaction.
	 */
	public void renumberDuplicates(ArrayList<FavoriteLocation> favorites, final String base) {

		for (int i = 0; i < favorites.size(); i++) {
			if (i != 0) {
				favorites.get(i).setName(base + "(" + i + ")");
			} else {
				favorites.get(i).setName(base);
			}
		}
		database.beginTransaction();
		try {

			for (FavoriteLocation recent : favorites) {
				update(recent);
			}
			database.setTransactionSuccessful();
		} finally {
			database.endTransaction();
		}

	}
}
