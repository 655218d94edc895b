/*
 * Base class for one table that maps its rows to entities of type T. Subclasses supply the create
 * and upgrade SQL, the row-to-entity conversion (createEntity plus fromCursor), the
 * entity-to-values conversion (toContentValues) and id handling (getId, withId). BtDatabaseHelper
 * injects the database, helper, entity class and context through the chained setters, and every
 * query and write here needs the database set first. Writes run in their own transaction, and the
 * finders iterate through forEachCursorRow, which closes the cursor and stops when a callback
 * returns false. exportTo and importTable move rows as tab-separated text under a header line of
 * column names, the format the helper zips for backups.
 */
package com.garmin.android.api.btlink.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.provider.BaseColumns;

import com.garmin.android.api.btlink.util.TextFormatter;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;

/**
 * Database table helper methods.
 */

public abstract class DatabaseTable<T> {

    /**
     * Set through setDatabaseHelper; delete and deleteAll ask it whether every registered table
     * supports the item.
     */
    protected BtDatabaseHelper databaseHelper;
    protected Context context;
    protected final String tag = getClass().getSimpleName();

    /**
     * Return true to go on to the next row, or false to stop the iteration.
     */
    public abstract static class ObjectCallback<T> {
        protected abstract boolean onObject(final T item);
    }

    /**
     * Same contract as ObjectCallback. The cursor is positioned on the current row, and
     * forEachCursorRow closes it afterwards.
     */
    public abstract static class CursorRowCallback {
        protected abstract boolean onRow(final Cursor cursor);
    }

    protected final String tableName;
    /**
     * Projection used by queryRows and findById; exportTo and the prefix finders select every
     * column instead.
     */
    protected final String[] columns;
    protected SQLiteDatabase database;
    protected Class<T> entityClass;
    /**
     * False unless a subclass sets it. Only export-enabled tables take part in export and in the
     * upgrade backup.
     */
    protected boolean exportEnabled;

    public DatabaseTable(final String tableName, final String[] columns) {
        this.tableName = tableName;
        this.columns = columns;
    }

    /**
     * Called for each table in onUpgrade() after its upgrade statements have been executed.
     * @param oldVersion
     * @param newVersion
     */
    public void onUpgraded(final Context context, final int oldVersion, final int newVersion) throws Exception {
    }

    public void onDowngrade(final Context context, final int oldVersion, final int newVersion) throws Exception {
    }

    public void onCreated(Context context) throws Exception {
    }

    protected boolean isClassSupported(final Class<?> klass) {
        return true;
    }

    protected boolean isObjectSupported(final Object obj) {
        return true;
    }

    protected T postDelete(final T item) {
        return item;
    }

    protected boolean canInsert(final T item) { return true; }

    /**
     * Returns an open cursor over a single column, which the caller must close.
     */
    public Cursor queryColumn(final String columnName, final String selection, final String[] args, final String groupBy, final String having, final String orderBy) {
        return queryTable(tableName, new String[]{columnName}, selection, args, groupBy, having, orderBy, null);
    }

    /**
     * Returns an open cursor over the configured columns, which the caller must close.
     */
    public Cursor queryRows(final String selection, final String[] args, final String groupBy, final String having, final String orderBy) {
        return queryTable(tableName, columns, selection, args, groupBy, having, orderBy, null);
    }

    /**
     * Every caller here passes a null limit, and a null columns array selects every column.
     */
    private Cursor queryTable(final String tablename,
            final String[] columns,
            final String selection,
            final String[] args,
            final String groupBy,
            final String having,
            final String orderBy,
            final String limit)
    {
        return database.query(tablename, columns, selection, args, groupBy, having, orderBy, limit);
    }

    public DatabaseTable<T> setDatabaseHelper(final BtDatabaseHelper databaseHelper) {
        this.databaseHelper = databaseHelper;
        return this;
    }

    public DatabaseTable<T> setContext(final Context context) {
        this.context = context;
        return this;
    }

    public DatabaseTable<T> setDatabase(final SQLiteDatabase database) {
        this.database = database;
        return this;
    }

    /**
     * The cast is unchecked; the helper passes the registry key, which registerTable ties to T.
     */
    public DatabaseTable<T> setEntityClass(final Class<?> entityClass) {
        this.entityClass = (Class<T>)entityClass;
        return this;
    }

    /**
     * Returns the specified row as a single string (tab separated values)
     * @param c
     * @param columnNames
     * @return
     */
    protected String rowToString(final Cursor c, final String[] columnNames) {
        // Reads each column as text, writes NULL as an empty string, and joins the columns with
        // tabs with no trailing tab. For values 7, null and "x" the result is "7\t\tx".
        final StringBuilder sb = new StringBuilder();
        final int colCount = c.getColumnCount();
        for (int i = 0; i < colCount - 1; i++) {
            String text = c.getString(i);
            if (text == null)
                text = "";
            sb.append(text)
              .append("\t");
        }
        String text = c.getString(colCount - 1);
        if (text == null)
            text = "";
        sb.append(text);
        return sb.toString();
    }

    /**
     * Creates a ContentValues object for inserting item values.
     * @param values Should be added to and returned from this function
     * @param item Contains the values to add to values
     * @return
     */
    public abstract ContentValues toContentValues(final ContentValues values, final T item);

    /**
     * canUpdate gates the write, the row is matched by the _id from getId, and a null
     * ContentValues skips the update. The transaction is committed whether or not a row changed,
     * and the same item is returned.
     */
    public T update(final T item) {
        database.beginTransaction();
        try {
            if (canUpdate(item)) {
                ContentValues values = new ContentValues();
                values = toContentValues(values, item);
               if (values != null) {
                    final long rowId = getId(item);
                    // Formatted with Locale.US so the id is written in ASCII digits whatever the
                    // device locale, for example "_id = 42".
                    String whereClause = String.format(Locale.US, "%s = %d", BaseColumns._ID, rowId);
                    database.update(tableName, values, whereClause, null);
               }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return item;
    }

    protected abstract boolean canUpdate(final T item);

    protected void onClose() {
    }

    /**
     * count(_id) counts the rows whose _id is not NULL. The result is 0 when the query yields no
     * cursor or no row.
     */
    public long count2() throws SQLException {
        final String sql = String.format("select count(%s) as sz from %s", BaseColumns._ID, tableName);
        Cursor countCursor = database.rawQuery(sql, null);
        long size = 0;
        try {
            if (countCursor != null && countCursor.moveToNext())
                size = countCursor.getLong(0);
        } finally {
            if (countCursor != null)
                countCursor.close();
        }

        return size;
    }

    /**
     * The row is deleted only when every registered table supports the item and canDelete agrees.
     * postDelete may then replace the item that is returned; otherwise the argument comes back as
     * it was passed.
     */
    public T delete(T item) {
        database.beginTransaction();
        try {
            if (databaseHelper.isSupportedObject(item) && canDelete(item)) {
                final long rowId = getId(item);
                String whereClause = String.format(Locale.US, "%s = %d", BaseColumns._ID, rowId);
                database.delete(tableName, whereClause, null);
                item = postDelete(item);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return item;
    }

    protected boolean canDelete(T item) { return true; }

    /**
     * Every row is deleted only when all registered tables support entityClass. Success is marked
     * only inside that branch, so otherwise the transaction ends without success and nothing
     * changes.
     */
    public void deleteAll() {
        database.beginTransaction();
        try {
            if (databaseHelper.isSupportedClass(this.entityClass)) {
                database.delete(tableName, null, null);
                database.setTransactionSuccessful();
            }
        } finally {
            database.endTransaction();
        }
    }

    /**
     * For each version step from oldVersion up to newVersion, collects keys
     * table.upgrade.FROM.TO.INDEX from index 0 up to the first missing index. For example,
     * oldVersion 2 and newVersion 4 read table.upgrade.2.3.0, table.upgrade.2.3.1 and so on, then
     * table.upgrade.3.4.0 and so on; a gap in the numbering ends that step. When oldVersion is not
     * below newVersion the result is empty.
     */
    protected String[] loadUpgradeStatements(final Context context, final String assetFilename, final int oldVersion, final int newVersion) throws IOException {
        final Properties properties = loadAssetProperties(context, assetFilename);
        final ArrayList<String> upgradeSql = new ArrayList<String>();
        for (int version = oldVersion; version < newVersion; version++) {
            int index = 0;
            do {
                final String key = String.format(Locale.US, "table.upgrade.%d.%d.%d", version, version + 1, index++);
                final String sql = properties.getProperty(key);
                if (sql == null)
                    break;
                upgradeSql.add(sql);
            } while (true);
        }
        if (upgradeSql.size() > 0)
            return upgradeSql.toArray(new String[upgradeSql.size()]);

        return new String[0];
    }

    protected static Properties loadAssetProperties(final Context context, final String assetFilename) throws IOException {
        // The asset stream is closed even when loading fails.
        final InputStream is = context.getAssets().open(assetFilename);
        try {
            final Properties properties = new Properties();
            properties.load(is);
            return properties;
        } finally {
            is.close();
        }
    }

    /**
     * Returns null when the key is missing; each call loads the whole asset file again.
     */
    protected static String loadAssetProperty(final Context context, final String assetFilename, final String propertyKey) throws IOException {
        final Properties properties = loadAssetProperties(context, assetFilename);
        return properties.getProperty(propertyKey);
    }

    /**
     * Keys without a value are skipped, so the result can be shorter than propertyKeys and its
     * positions need not line up with them.
     */
    protected static String[] loadAssetPropertyValues(final Context context, final String assetFilename, final String[] propertyKeys) throws IOException {
        final ArrayList<String> propertyValues = new ArrayList<String>();
        final Properties properties = loadAssetProperties(context, assetFilename);
        for (final String key : propertyKeys) {
            final String value = properties.getProperty(key);
            if (value != null)
                propertyValues.add(value);
        }
        return propertyValues.toArray(new String[propertyValues.size()]);
    }

    protected abstract String[] getCreateStatements(Context context) throws Exception;

    protected abstract String[] getUpgradeStatements(Context context, int oldVersion, int newVersion) throws Exception;

    /**
     * Writes a header line of the cursor's column names joined by tabs, then one rowToString line
     * per row in getOrderBy order, encoded with the platform default charset. Returns true even
     * when there is no cursor; an IOException on a row stops the remaining rows.
     */
    public boolean exportTo(final OutputStream os, final boolean filterByVersion, final int oldVersion, final int newVersion) throws Exception {
        final String orderBy = getOrderBy();
        // The null projection selects every column, so the header can name columns beyond the
        // configured ones.
        final Cursor cursor = queryTable(getTableName(), null, null, null, null, null, orderBy, null);
        if (cursor != null) {
            final int colCount = cursor.getColumnCount();
            final String[] columnNames = new String[colCount];
            for (int i = 0; i < colCount; i++) {
                columnNames[i] = cursor.getColumnName(i);
            }
            final String columnHeaders = TextFormatter.joinArray(columnNames, '\t');
            final String message = String.format("Exporting columns: %s", columnHeaders);
            os.write(columnHeaders.getBytes());
            os.write("\n".getBytes());
            try {
                forEachCursorRow(cursor, new CursorRowCallback() {
                    protected boolean onRow(final Cursor cursor) {
                      try {
                          final String rowString = rowToString(cursor, columnNames);
                          os.write(rowString.getBytes());
                          os.write("\n".getBytes());
                          return true;
                      } catch (final IOException e) {
                          final String message = e.getMessage();
                          return false;
                      }
                    }
                });
            } finally {
                cursor.close();
            }
        }
        return true;
    }

    /**
     * Iteration stops at the first row for which fromCursor returns null, so rows after it are
     * left out of the result.
     */
    public ArrayList<T> findAll() throws SQLException {
        final ArrayList<T> allItems = new ArrayList<T>();
        final Cursor cursor = queryRows(null, null, null, null, getOrderBy());
        forEachObject(cursor, new ObjectCallback<T>() {
            @Override
            protected boolean onObject(final T item) {
                final boolean valid = item != null;
                if (valid)
                    allItems.add(item);
                return valid;
            }
        });
        return allItems;
    }

    /**
     * The column name goes into the SQL text as given, while the prefix is bound. A % or _ in the
     * prefix acts as a LIKE wildcard, and SQLite's LIKE ignores case for ASCII letters, so prefix
     * "ab" matches "abc" and "ABx".
     */
    public ArrayList<T> findByPrefix(final String columnName, final String prefix) throws SQLException {
        final ArrayList<T> allItems = new ArrayList<T>();
        final String selection = columnName + " LIKE ?";
        final String[] selectionArgs = { prefix + "%" };
        final Cursor cursor = queryTable(tableName, null, selection, selectionArgs, null, null, null, null);
        if (cursor != null) {
            forEachObject(cursor, new ObjectCallback<T>() {
                @Override
                protected boolean onObject(final T item) {
                    final boolean valid = item != null;
                    if (valid)
                        allItems.add(item);
                    return valid;
                }
            });
        }

        return allItems;
    }

    /**
     * Works like findByPrefix plus an equality test of fieldName against the bound value; both
     * names go into the SQL text as given.
     */
    public ArrayList<T> findByPrefixAndField(final String columnName,
            final String fieldName,
            final String prefix,
            final String value) throws SQLException {
        final ArrayList<T> allItems = new ArrayList<T>();
        final String selection = columnName + " LIKE ? AND " + fieldName + " = ?";
        final String[] selectionArgs = { prefix + "%", value };
        final Cursor cursor = queryTable(tableName, null, selection, selectionArgs, null, null, null, null);
        if (cursor != null) {
            forEachObject(cursor, new ObjectCallback<T>() {
                @Override
                protected boolean onObject(final T item) {
                    final boolean valid = item != null;
                    if (valid)
                        allItems.add(item);
                    return valid;
                }
            });
        }

        return allItems;
    }

    /**
     * Returns null when no row has the id. Only the first matching row is converted, reading the
     * configured columns.
     */
    public T findById(final long id) throws SQLException {

        new StringBuilder().append("findById(): id=").append(id);

        T item = null;
        final String selection = String.format(Locale.US, "%s = %d", BaseColumns._ID, id);
        final Cursor cursor = queryTable(tableName, columns, selection, null, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // createEntity supplies a fresh instance, which fromCursor fills and returns.
                item = fromCursor(createEntity(), cursor);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return item;
    }

    /**
     * Helper method for iterating over a data set contained in a cursor. Note that the callback
     * will be invoked on all rows in the result set, starting at the first row (ignoring the current row).
     * The supplied cursor will be closed when this method returns.
     * @param cursor
     * @param callback
     */
    public void forEachObject(final Cursor cursor, final ObjectCallback<T> callback) {
        // A new entity is created for every row before fromCursor fills it.
        forEachCursorRow(cursor, new CursorRowCallback() {
            @SuppressWarnings("unchecked")
            protected boolean onRow(final Cursor cursor) {
                final T row = fromCursor(createEntity(), cursor);
                return callback.onObject(row);
            }
        });
    }


    /**
     * Public helper method for iterating over a cursor. Note that the callback
     * will be invoked on all rows in the result set, starting at the first row (ignoring the current row).
     * The supplied cursor will be closed when this method returns.
     * @param cursor
     * @param callback
     */
    public void forEachCursorRow(final Cursor cursor, final CursorRowCallback callback) {
        // A null cursor is ignored. An empty one never calls the callback but is still closed.
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        if (!callback.onRow(cursor))
                            break;
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        }
    }

    public String[] getColumns() {
        return columns;
    }

    /**
     * Returns "*" whatever start and length are.
     */
    public String[] getSelectColumns(int start, int length) {
        return new String[]{"*"};
    }

    /**
     * null leaves findAll and exportTo with SQLite's unspecified row order.
     */
    protected String getOrderBy() {
        return null;
    }

    public String getTableName() {
        return tableName;
    }

    /**
     * Must return a new instance on each call, because every row is filled into its own entity and
     * findAll keeps them all.
     */
    protected abstract T createEntity();

    public abstract T fromCursor(T item, Cursor cursor);

    /**
     * Reads the format exportTo writes. The first line names the columns and becomes one compiled
     * insert: header "_id\tname" gives "insert into t(_id,name) values(?,?)". Each later line
     * binds its fields as strings in order, so a NULL that was exported as an empty string comes
     * back as an empty string. Empty input inserts nothing. The stream is not closed here, and the
     * method returns true unless an insert throws.
     */
    public boolean importTable(final InputStream is, final boolean filterByVersion, final int oldVersion, final int newVersion) throws Exception {
        // Read the header row into a prepared statement to use for the insert
        SQLiteStatement forstmt = null;
        final BufferedReader br = new BufferedReader(new InputStreamReader(is));
        String line = br.readLine();
        String[] columnNames = null;
        while (line != null) {
            if (columnNames == null) {
                columnNames = line.split("\t");
                final StringBuilder sbColumnNames = new StringBuilder();
                final int colCount = columnNames.length;
                final StringBuilder sbQuestionMarks = new StringBuilder();
                for (int i = 0; i < colCount - 1; i++) {
                    sbColumnNames.append(columnNames[i]).append(",");
                    sbQuestionMarks.append("?,");
                }
                sbColumnNames.append(columnNames[colCount - 1]);
                sbQuestionMarks.append("?");
                final String sql = String.format("insert into %s(%s) values(%s)", getTableName(), sbColumnNames.toString(), sbQuestionMarks.toString());
                forstmt = database.compileStatement(sql);
            } else {
                if (forstmt != null) {
                    // Trailing empty fields are kept, and any parameter a short row leaves
                    // unbound is NULL.
                    forstmt.clearBindings();
                    String[] splits = line.split("\t", -1);
                    final int colCount = splits.length;
                    for (int i = 0; i < colCount; i++) {
                        forstmt.bindString(i + 1, splits[i]);
                    }
                    forstmt.executeInsert();
                }
            }
            line = br.readLine();
        }
        return true;
    }

    /**
     * canInsert gates the insert, and a null ContentValues skips it. Otherwise withId receives the
     * new row id, which SQLiteDatabase.insert gives as -1 when the insert fails. The caller gets
     * whatever withId returns, and the transaction is committed in every case.
     */
    public T insert(T item) {
        database.beginTransaction();
        try {
            if (canInsert(item)) {
                final ContentValues values = toContentValues(new ContentValues(), item);
                if (values != null) {
                    final long rowId = database.insert(tableName, null, values);
                    item = withId(item, rowId);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return item;
    }

    /**
     * Gives back the item carrying the row id assigned by insert; this return value is what insert
     * hands to its caller.
     */
    protected abstract T withId(final T item, final long id);

    /**
     * True if the exportTo() method should be called for a particular database table
     * @return
     */
    public final boolean isExportEnabled() {
        return this.exportEnabled;
    }

    /**
     * The row id matched against _id in update, delete and BtDatabaseHelper.exists.
     */
    protected abstract long getId(final T item);
}
