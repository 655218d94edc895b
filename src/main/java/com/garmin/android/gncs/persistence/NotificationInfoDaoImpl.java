/*
 * Stores GNCSNotificationInfo records in the notification_info table of a RoomDatabase and reads
 * them back for NotificationDao. The constructor builds an insert adapter, a delete adapter, an
 * update adapter and three reusable delete statements once, and later calls on the same database
 * reuse them. Each write runs between beginTransaction and a finally-guarded endTransaction and is
 * marked successful only after its statement returns, so an exception rolls it back. Each read
 * runs a pooled RoomSQLiteQuery, maps columns by name into fresh objects, converts status, type
 * and actions through NotificationConverters, and closes the cursor and releases the query in
 * finally.
 */
package com.garmin.android.gncs.persistence;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.garmin.android.gncs.GNCSNotificationInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every field is final and set in the constructor, and the class keeps no copy of any row, so each
 * find call reads the table afresh and hands back newly built objects that share nothing with
 * earlier results or with each other.
 */
public final class NotificationInfoDaoImpl implements NotificationDao {
  /**
   * The single database that every adapter, shared statement and ad hoc query here is tied to; the
   * transactions opened on it in the write methods are what group each statement into one commit
   * or rollback.
   */
  private final RoomDatabase database;

  /**
   * Writes all 31 columns with INSERT OR REPLACE, so an entity that collides with an existing row
   * on a unique or primary key constraint replaces that row instead of making the insert fail.
   */
  private final EntityInsertionAdapter<GNCSNotificationInfo> insertionAdapter;

  /**
   * Deletes by cacheKey alone; no other field of the passed entity takes part, so any object
   * carrying the stored cacheKey removes that row.
   */
  private final EntityDeletionOrUpdateAdapter<GNCSNotificationInfo> deletionAdapter;

  /**
   * Rewrites every column of the row whose cacheKey equals the entity's cacheKey; the OR ABORT
   * conflict clause undoes this statement's own change and throws when a constraint is violated.
   */
  private final EntityDeletionOrUpdateAdapter<GNCSNotificationInfo> updateAdapter;

  /**
   * Removes every row with one stored type string, whatever its status; the single argument is
   * rebound on each acquire, since the statement object is reused across calls.
   */
  private final SharedSQLiteStatement deleteByTypeStatement;

  /**
   * Empties the whole table in one statement and has no arguments, so it is run exactly as
   * acquired.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Deletes rows whose status is REMOVED or DNS and whose statusTimestamp is strictly below the
   * bound cutoff; rows in any other status are untouched at every age.
   */
  private final SharedSQLiteStatement deleteOlderThanStatement;

  /**
   * Only builds the statement objects; none of them touches the database yet, because each SQL
   * string is compiled when its statement is first acquired, not when the adapter is created.
   */
  public NotificationInfoDaoImpl(@NonNull final RoomDatabase db) {
    this.database = db;
    // Bind positions 1 to 31 follow the column list in the INSERT text one for one: status is 1,
    // cacheKey 9, type 17, isGroup 29, actions 31. Adding or reordering a column means changing
    // the SQL and every index below together, or values land in the wrong columns.
    this.insertionAdapter = new EntityInsertionAdapter<GNCSNotificationInfo>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every name is backquoted, which keeps when, an SQL keyword, usable as a column name; the
        // 31 question marks must stay equal in number to the 31 listed columns.
        return "INSERT OR REPLACE INTO `notification_info` (`status`,`statusTimestamp`,`title`,`subTitle`,`message`,`positiveAction`,`negativeAction`,`phoneNumber`,`cacheKey`,`cacheId`,`notificationId`,`notificationKey`,`packageName`,`tag`,`groupKey`,`overrideGroupKey`,`type`,`postTime`,`when`,`visibility`,`positiveActionIndex`,`negativeActionIndex`,`notificationFlags`,`eventFlags`,`extraFlags`,`category`,`priority`,`numEvents`,`isGroup`,`tickerText`,`actions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final GNCSNotificationInfo entity) {
        // Status is stored as the text the converter returns, not as a number; a null result
        // becomes SQL NULL, and every read feeds the stored text back through parseStatus, so the
        // two converter methods must agree on the strings.
        final String _tmp = NotificationConverters.statusName(entity.status);
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        // Primitive fields such as this timestamp have no null case and go straight into bindLong;
        // the timestamp is also the value pruneRemoved compares with its cutoff.
        statement.bindLong(2, entity.statusTimestamp);
        // Each nullable string gets its own null test because bindString does not accept null;
        // bindNull is the way a slot is set to SQL NULL, and the read side turns that back into a
        // Java null.
        if (entity.title == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.title);
        }
        if (entity.subTitle == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.subTitle);
        }
        if (entity.message == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.message);
        }
        if (entity.positiveAction == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.positiveAction);
        }
        if (entity.negativeAction == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.negativeAction);
        }
        if (entity.phoneNumber == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.phoneNumber);
        }
        if (entity.cacheKey == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.cacheKey);
        }
        // cacheId and notificationId both go in through bindLong; notificationId is read back with
        // getInt, so a value that started as an int comes back unchanged.
        statement.bindLong(10, entity.cacheId);
        statement.bindLong(11, entity.notificationId);
        if (entity.notificationKey == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.notificationKey);
        }
        if (entity.packageName == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.packageName);
        }
        if (entity.tag == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.tag);
        }
        if (entity.groupKey == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.groupKey);
        }
        if (entity.overrideGroupKey == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.overrideGroupKey);
        }
        // Type, like status, is stored as the converter's text; deleteByType, findByType,
        // findActiveByType and countActiveByType compare their string argument with this stored
        // text, so callers must pass it in the same form.
        final String _tmp_1 = NotificationConverters.typeName(entity.type);
        if (_tmp_1 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_1);
        }
        // postTime and when are stored as raw longs with no conversion, so whatever unit the
        // entity uses for them is kept as is in the table.
        statement.bindLong(18, entity.postTime);
        statement.bindLong(19, entity.when);
        // Positions 20 to 25 hold visibility, the two action indexes and the three flag fields;
        // widening each int to a long for binding loses nothing, and the reads narrow them back
        // with getInt.
        statement.bindLong(20, entity.visibility);
        statement.bindLong(21, entity.positiveActionIndex);
        statement.bindLong(22, entity.negativeActionIndex);
        statement.bindLong(23, entity.notificationFlags);
        statement.bindLong(24, entity.eventFlags);
        statement.bindLong(25, entity.extraFlags);
        if (entity.category == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.category);
        }
        // priority and numEvents follow the same int-to-long widening as the flag fields just
        // above, at positions 27 and 28.
        statement.bindLong(27, entity.priority);
        statement.bindLong(28, entity.numEvents);
        // The boolean is stored as 1 or 0; every read turns any nonzero value back into true, so
        // rows written here always round-trip to the original flag.
        final int _tmp_2 = entity.isGroup ? 1 : 0;
        statement.bindLong(29, _tmp_2);
        if (entity.tickerText == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.tickerText);
        }
        // The actions collection becomes one JSON text column through the converter; a null result
        // leaves the column NULL, and parseActions rebuilds the field on each read, which is why
        // the two converter methods must stay in agreement.
        final String _tmp_3 = NotificationConverters.actionsToJson(entity.actions);
        if (_tmp_3 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_3);
        }
      }
    };
    // Binds one argument, the entity's cacheKey; when that key is null the WHERE compares with
    // NULL, which SQL never treats as equal, so nothing is deleted and no error is raised.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<GNCSNotificationInfo>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matching only on cacheKey means any other column of the stored row may differ from the
        // passed entity and the row is still removed.
        return "DELETE FROM `notification_info` WHERE `cacheKey` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final GNCSNotificationInfo entity) {
        if (entity.cacheKey == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.cacheKey);
        }
      }
    };
    // Reuses the insert adapter's field-to-position mapping for positions 1 to 31 and adds the
    // entity's cacheKey once more at 32 for the WHERE clause.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<GNCSNotificationInfo>(db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The SET list has the same column order as the INSERT list, so position n here names the
        // same column as position n there; only the trailing WHERE placeholder is extra.
        return "UPDATE OR ABORT `notification_info` SET `status` = ?,`statusTimestamp` = ?,`title` = ?,`subTitle` = ?,`message` = ?,`positiveAction` = ?,`negativeAction` = ?,`phoneNumber` = ?,`cacheKey` = ?,`cacheId` = ?,`notificationId` = ?,`notificationKey` = ?,`packageName` = ?,`tag` = ?,`groupKey` = ?,`overrideGroupKey` = ?,`type` = ?,`postTime` = ?,`when` = ?,`visibility` = ?,`positiveActionIndex` = ?,`negativeActionIndex` = ?,`notificationFlags` = ?,`eventFlags` = ?,`extraFlags` = ?,`category` = ?,`priority` = ?,`numEvents` = ?,`isGroup` = ?,`tickerText` = ?,`actions` = ? WHERE `cacheKey` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final GNCSNotificationInfo entity) {
        // From here the binding copies the insert adapter's position for position, so when the
        // entity gains or loses a field both adapters have to be edited in step with their SQL
        // text.
        final String _tmp = NotificationConverters.statusName(entity.status);
        if (_tmp == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, _tmp);
        }
        statement.bindLong(2, entity.statusTimestamp);
        if (entity.title == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.title);
        }
        if (entity.subTitle == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.subTitle);
        }
        if (entity.message == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.message);
        }
        if (entity.positiveAction == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.positiveAction);
        }
        if (entity.negativeAction == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.negativeAction);
        }
        if (entity.phoneNumber == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.phoneNumber);
        }
        // cacheKey is written to SET at position 9 and to WHERE at position 32 from the same
        // field, so an update always keeps the key it searched with and cannot move a row to a new
        // key.
        if (entity.cacheKey == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.cacheKey);
        }
        statement.bindLong(10, entity.cacheId);
        statement.bindLong(11, entity.notificationId);
        if (entity.notificationKey == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.notificationKey);
        }
        if (entity.packageName == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.packageName);
        }
        if (entity.tag == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.tag);
        }
        if (entity.groupKey == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.groupKey);
        }
        if (entity.overrideGroupKey == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.overrideGroupKey);
        }
        final String _tmp_1 = NotificationConverters.typeName(entity.type);
        if (_tmp_1 == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, _tmp_1);
        }
        statement.bindLong(18, entity.postTime);
        statement.bindLong(19, entity.when);
        statement.bindLong(20, entity.visibility);
        statement.bindLong(21, entity.positiveActionIndex);
        statement.bindLong(22, entity.negativeActionIndex);
        statement.bindLong(23, entity.notificationFlags);
        statement.bindLong(24, entity.eventFlags);
        statement.bindLong(25, entity.extraFlags);
        if (entity.category == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.category);
        }
        statement.bindLong(27, entity.priority);
        statement.bindLong(28, entity.numEvents);
        final int _tmp_2 = entity.isGroup ? 1 : 0;
        statement.bindLong(29, _tmp_2);
        if (entity.tickerText == null) {
          statement.bindNull(30);
        } else {
          statement.bindString(30, entity.tickerText);
        }
        final String _tmp_3 = NotificationConverters.actionsToJson(entity.actions);
        if (_tmp_3 == null) {
          statement.bindNull(31);
        } else {
          statement.bindString(31, _tmp_3);
        }
        // The WHERE argument; for an entity whose cacheKey is null no row can match, so the update
        // changes nothing and throws nothing.
        if (entity.cacheKey == null) {
          statement.bindNull(32);
        } else {
          statement.bindString(32, entity.cacheKey);
        }
      }
    };
    // Shared statements are compiled once and handed out by acquire; a caller that finds the
    // cached statement already in use gets a freshly compiled one instead of waiting.
    this.deleteByTypeStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM notification_info WHERE type = ?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM notification_info";
        return _query;
      }
    };
    // Its one placeholder is the cutoff that pruneRemoved binds before each run.
    this.deleteOlderThanStatement = new SharedSQLiteStatement(db) {
      @Override
      @NonNull
      public String createQuery() {
        // REMOVED and DNS are literal strings and must match what statusName writes for those
        // states; if the converter's text changed, matching rows would silently stop being pruned.
        final String _query = "DELETE FROM notification_info WHERE status IN ('REMOVED', 'DNS') AND statusTimestamp < ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list because the conversion helpers here are called statically, so no
   * converter instances have to be supplied to the database builder for this DAO.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Wraps the single insert in its own transaction; if the calling thread already has a
   * transaction open on this database, this one nests inside it and the row only becomes permanent
   * when the outermost transaction commits.
   */
  @Override
  public void insert(final GNCSNotificationInfo info) {
    // Room's check that this blocking call is not made from a coroutine context inherited from a
    // suspending transaction; in that case it throws rather than running the statement.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The adapter acquires its compiled statement, binds the entity and releases the statement
      // itself; this form of insert gives no row id back, so the caller learns nothing about the
      // row written.
      this.insertionAdapter.insert(info);
      // Reached only after insert returned; if it threw, this step is skipped and endTransaction
      // rolls the insert back.
      this.database.setTransactionSuccessful();
    } finally {
      // Runs on every path, committing when the transaction was marked successful and rolling back
      // otherwise, so no transaction is left open on this thread.
      this.database.endTransaction();
    }
  }

  /**
   * Update notification in database
   */
  @Override
  public void update(final GNCSNotificationInfo info) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle reports how many rows changed, but the count is dropped, so updating an entity
      // whose cacheKey has no stored row is a silent no-op rather than an error.
      this.updateAdapter.handle(info);
      // Reached only when handle returned normally; a constraint violation under OR ABORT throws
      // past this line, so the transaction ends unmarked and rolls back.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Delete notification from database
   */
  @Override
  public void delete(final GNCSNotificationInfo info) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Removes every row whose cacheKey matches the entity's; an entity with no stored
      // counterpart changes nothing and raises no error, and the affected-row count is not passed
      // back.
      this.deletionAdapter.handle(info);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns the first matching row as a new object, or null when nothing matches; a null cacheKey
   * is bound as NULL, and since NULL never equals anything in SQL, that also yields null.
   */
  @Override
  public GNCSNotificationInfo findByCacheKey(final String cacheKey) {
    // SELECT * returns the table's columns in the table's own order, which is why each position is
    // looked up by name below instead of being assumed.
    final String _sql = "SELECT * FROM notification_info WHERE cacheKey = ?";
    // Takes a pooled query object sized for one argument; the release in the finally below returns
    // it to the shared pool for the next query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cacheKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cacheKey);
    }
    this.database.assertNotSuspendingTransaction();
    // Runs the query with no cursor copy and no cancellation signal; the cursor is read fully and
    // closed before this method returns, so nothing outlives the call.
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // Each column's position is resolved once by name before any row is read; a name missing
      // from the result makes getColumnIndexOrThrow throw, so a mismatch between the table and
      // these names fails here rather than producing half-filled objects.
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTimestamp");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfPositiveAction = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveAction");
      final int _cursorIndexOfNegativeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeAction");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
      final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
      final int _cursorIndexOfOverrideGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideGroupKey");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
      final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfPositiveActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveActionIndex");
      final int _cursorIndexOfNegativeActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeActionIndex");
      final int _cursorIndexOfNotificationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlags");
      final int _cursorIndexOfEventFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFlags");
      final int _cursorIndexOfExtraFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlags");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfNumEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "numEvents");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfTickerText = CursorUtil.getColumnIndexOrThrow(_cursor, "tickerText");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      // Declared final and assigned on exactly one branch, so every path either fills a new object
      // or yields null.
      final GNCSNotificationInfo _result;
      // Only the first row is read; should several rows share this cacheKey, the rest are ignored.
      if (_cursor.moveToFirst()) {
        // The object is created only once a row is known to exist, so a miss allocates nothing.
        _result = new GNCSNotificationInfo();
        final String _tmp;
        // The explicit isNull test hands parseStatus a Java null for a NULL column, which is the
        // same value statusName's null result was stored as.
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.status = NotificationConverters.parseStatus(_tmp);
        // Numeric columns are read without an isNull test, so a NULL there yields whatever the
        // cursor returns for a null integer rather than a Java null.
        _result.statusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _result.subTitle = null;
        } else {
          _result.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _result.message = null;
        } else {
          _result.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfPositiveAction)) {
          _result.positiveAction = null;
        } else {
          _result.positiveAction = _cursor.getString(_cursorIndexOfPositiveAction);
        }
        if (_cursor.isNull(_cursorIndexOfNegativeAction)) {
          _result.negativeAction = null;
        } else {
          _result.negativeAction = _cursor.getString(_cursorIndexOfNegativeAction);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _result.phoneNumber = null;
        } else {
          _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        // cacheKey is copied back even though it equals the argument, so the returned object can
        // be passed straight to update or delete, which both locate the row by this field.
        if (_cursor.isNull(_cursorIndexOfCacheKey)) {
          _result.cacheKey = null;
        } else {
          _result.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
        }
        // cacheId is read with getLong while notificationId uses getInt, although both were bound
        // as longs on write.
        _result.cacheId = _cursor.getLong(_cursorIndexOfCacheId);
        _result.notificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
          _result.notificationKey = null;
        } else {
          _result.notificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
        }
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _result.packageName = null;
        } else {
          _result.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _result.tag = null;
        } else {
          _result.tag = _cursor.getString(_cursorIndexOfTag);
        }
        if (_cursor.isNull(_cursorIndexOfGroupKey)) {
          _result.groupKey = null;
        } else {
          _result.groupKey = _cursor.getString(_cursorIndexOfGroupKey);
        }
        if (_cursor.isNull(_cursorIndexOfOverrideGroupKey)) {
          _result.overrideGroupKey = null;
        } else {
          _result.overrideGroupKey = _cursor.getString(_cursorIndexOfOverrideGroupKey);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        // parseType receives the stored text, or null for a NULL column, mirroring what typeName
        // produced when the row was written.
        _result.type = NotificationConverters.parseType(_tmp_1);
        _result.postTime = _cursor.getLong(_cursorIndexOfPostTime);
        _result.when = _cursor.getLong(_cursorIndexOfWhen);
        _result.visibility = _cursor.getInt(_cursorIndexOfVisibility);
        _result.positiveActionIndex = _cursor.getInt(_cursorIndexOfPositiveActionIndex);
        _result.negativeActionIndex = _cursor.getInt(_cursorIndexOfNegativeActionIndex);
        _result.notificationFlags = _cursor.getInt(_cursorIndexOfNotificationFlags);
        _result.eventFlags = _cursor.getInt(_cursorIndexOfEventFlags);
        _result.extraFlags = _cursor.getInt(_cursorIndexOfExtraFlags);
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _result.category = null;
        } else {
          _result.category = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.numEvents = _cursor.getInt(_cursorIndexOfNumEvents);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
        // Any nonzero integer counts as true, so rows written as 1 read back as true and rows
        // written as 0 as false.
        _result.isGroup = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfTickerText)) {
          _result.tickerText = null;
        } else {
          _result.tickerText = _cursor.getString(_cursorIndexOfTickerText);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfActions);
        }
        // Reversing actionsToJson here is what lets an entity keep its actions across an insert
        // and a later read, provided both converter methods stay in agreement.
        _result.actions = NotificationConverters.parseActions(_tmp_3);
      } else {
        // No row means a null result rather than an empty object, so callers must check for null
        // before using the return value.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query released even when mapping a column throws, so neither
      // the cursor nor the pooled query object leaks on error.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks the row up by its numeric cacheId instead of its key and maps it exactly as the cacheKey
   * lookup does; returns the first matching row or null.
   */
  @Override
  public GNCSNotificationInfo findById(final long cacheId) {
    // cacheId is compared as an integer, so only rows holding this exact numeric id can match.
    final String _sql = "SELECT * FROM notification_info WHERE cacheId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is a primitive long, so unlike the string lookups there is no null branch when
    // binding.
    _statement.bindLong(_argIndex, cacheId);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTimestamp");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfPositiveAction = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveAction");
      final int _cursorIndexOfNegativeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeAction");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
      final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
      final int _cursorIndexOfOverrideGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideGroupKey");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
      final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfPositiveActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveActionIndex");
      final int _cursorIndexOfNegativeActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeActionIndex");
      final int _cursorIndexOfNotificationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlags");
      final int _cursorIndexOfEventFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFlags");
      final int _cursorIndexOfExtraFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlags");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfNumEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "numEvents");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfTickerText = CursorUtil.getColumnIndexOrThrow(_cursor, "tickerText");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final GNCSNotificationInfo _result;
      if (_cursor.moveToFirst()) {
        _result = new GNCSNotificationInfo();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        _result.status = NotificationConverters.parseStatus(_tmp);
        _result.statusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _result.title = null;
        } else {
          _result.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _result.subTitle = null;
        } else {
          _result.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _result.message = null;
        } else {
          _result.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfPositiveAction)) {
          _result.positiveAction = null;
        } else {
          _result.positiveAction = _cursor.getString(_cursorIndexOfPositiveAction);
        }
        if (_cursor.isNull(_cursorIndexOfNegativeAction)) {
          _result.negativeAction = null;
        } else {
          _result.negativeAction = _cursor.getString(_cursorIndexOfNegativeAction);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _result.phoneNumber = null;
        } else {
          _result.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        // Here the key comes only from the row, so this is how a caller holding just a cacheId
        // learns the cacheKey that update and delete need.
        if (_cursor.isNull(_cursorIndexOfCacheKey)) {
          _result.cacheKey = null;
        } else {
          _result.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
        }
        _result.cacheId = _cursor.getLong(_cursorIndexOfCacheId);
        _result.notificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
          _result.notificationKey = null;
        } else {
          _result.notificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
        }
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _result.packageName = null;
        } else {
          _result.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _result.tag = null;
        } else {
          _result.tag = _cursor.getString(_cursorIndexOfTag);
        }
        if (_cursor.isNull(_cursorIndexOfGroupKey)) {
          _result.groupKey = null;
        } else {
          _result.groupKey = _cursor.getString(_cursorIndexOfGroupKey);
        }
        if (_cursor.isNull(_cursorIndexOfOverrideGroupKey)) {
          _result.overrideGroupKey = null;
        } else {
          _result.overrideGroupKey = _cursor.getString(_cursorIndexOfOverrideGroupKey);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        _result.type = NotificationConverters.parseType(_tmp_1);
        _result.postTime = _cursor.getLong(_cursorIndexOfPostTime);
        _result.when = _cursor.getLong(_cursorIndexOfWhen);
        _result.visibility = _cursor.getInt(_cursorIndexOfVisibility);
        _result.positiveActionIndex = _cursor.getInt(_cursorIndexOfPositiveActionIndex);
        _result.negativeActionIndex = _cursor.getInt(_cursorIndexOfNegativeActionIndex);
        _result.notificationFlags = _cursor.getInt(_cursorIndexOfNotificationFlags);
        _result.eventFlags = _cursor.getInt(_cursorIndexOfEventFlags);
        _result.extraFlags = _cursor.getInt(_cursorIndexOfExtraFlags);
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _result.category = null;
        } else {
          _result.category = _cursor.getString(_cursorIndexOfCategory);
        }
        _result.priority = _cursor.getInt(_cursorIndexOfPriority);
        _result.numEvents = _cursor.getInt(_cursorIndexOfNumEvents);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
        _result.isGroup = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfTickerText)) {
          _result.tickerText = null;
        } else {
          _result.tickerText = _cursor.getString(_cursorIndexOfTickerText);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfActions);
        }
        _result.actions = NotificationConverters.parseActions(_tmp_3);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row in whatever order SQLite yields them, since the query has no ORDER BY; an
   * empty table gives an empty list, never null.
   */
  @Override
  public List<GNCSNotificationInfo> findAll() {
    final String _sql = "SELECT * FROM notification_info";
    // Acquired with zero arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      // All 31 positions are resolved even for an empty table, so a schema mismatch throws here
      // rather than waiting for the first row.
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTimestamp");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfPositiveAction = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveAction");
      final int _cursorIndexOfNegativeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeAction");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
      final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
      final int _cursorIndexOfOverrideGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideGroupKey");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
      final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfPositiveActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveActionIndex");
      final int _cursorIndexOfNegativeActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeActionIndex");
      final int _cursorIndexOfNotificationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlags");
      final int _cursorIndexOfEventFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFlags");
      final int _cursorIndexOfExtraFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlags");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfNumEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "numEvents");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfTickerText = CursorUtil.getColumnIndexOrThrow(_cursor, "tickerText");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      // Presizing from getCount avoids regrowing the list while rows are appended one by one.
      final List<GNCSNotificationInfo> _result = new ArrayList<GNCSNotificationInfo>(_cursor.getCount());
      // A fresh cursor sits before its first row, so moveToNext both advances and detects the end;
      // with zero rows the loop body never runs.
      while (_cursor.moveToNext()) {
        final GNCSNotificationInfo _item;
        // Each row gets its own new object, so no two list entries share state.
        _item = new GNCSNotificationInfo();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.status = NotificationConverters.parseStatus(_tmp);
        _item.statusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _item.subTitle = null;
        } else {
          _item.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item.message = null;
        } else {
          _item.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfPositiveAction)) {
          _item.positiveAction = null;
        } else {
          _item.positiveAction = _cursor.getString(_cursorIndexOfPositiveAction);
        }
        if (_cursor.isNull(_cursorIndexOfNegativeAction)) {
          _item.negativeAction = null;
        } else {
          _item.negativeAction = _cursor.getString(_cursorIndexOfNegativeAction);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _item.phoneNumber = null;
        } else {
          _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfCacheKey)) {
          _item.cacheKey = null;
        } else {
          _item.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
        }
        _item.cacheId = _cursor.getLong(_cursorIndexOfCacheId);
        _item.notificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
          _item.notificationKey = null;
        } else {
          _item.notificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
        }
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.packageName = null;
        } else {
          _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _item.tag = null;
        } else {
          _item.tag = _cursor.getString(_cursorIndexOfTag);
        }
        if (_cursor.isNull(_cursorIndexOfGroupKey)) {
          _item.groupKey = null;
        } else {
          _item.groupKey = _cursor.getString(_cursorIndexOfGroupKey);
        }
        if (_cursor.isNull(_cursorIndexOfOverrideGroupKey)) {
          _item.overrideGroupKey = null;
        } else {
          _item.overrideGroupKey = _cursor.getString(_cursorIndexOfOverrideGroupKey);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        _item.type = NotificationConverters.parseType(_tmp_1);
        _item.postTime = _cursor.getLong(_cursorIndexOfPostTime);
        _item.when = _cursor.getLong(_cursorIndexOfWhen);
        _item.visibility = _cursor.getInt(_cursorIndexOfVisibility);
        _item.positiveActionIndex = _cursor.getInt(_cursorIndexOfPositiveActionIndex);
        _item.negativeActionIndex = _cursor.getInt(_cursorIndexOfNegativeActionIndex);
        _item.notificationFlags = _cursor.getInt(_cursorIndexOfNotificationFlags);
        _item.eventFlags = _cursor.getInt(_cursorIndexOfEventFlags);
        _item.extraFlags = _cursor.getInt(_cursorIndexOfExtraFlags);
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.numEvents = _cursor.getInt(_cursorIndexOfNumEvents);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
        _item.isGroup = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfTickerText)) {
          _item.tickerText = null;
        } else {
          _item.tickerText = _cursor.getString(_cursorIndexOfTickerText);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfActions);
        }
        _item.actions = NotificationConverters.parseActions(_tmp_3);
        // Rows are appended in cursor order, which is also the order of the returned list.
        _result.add(_item);
      }
      // The result is a new ArrayList, so callers may change it without affecting the table or the
      // result of any other call.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row whose stored type text equals the argument exactly, so the argument must use
   * the same form typeName writes; a null argument binds NULL and matches no rows.
   */
  @Override
  public List<GNCSNotificationInfo> findByType(final String notificationType) {
    // A plain equality filter with no status condition, so REMOVED and DNS rows of the type are
    // included along with active ones.
    final String _sql = "SELECT * FROM notification_info WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (notificationType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationType);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTimestamp");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfPositiveAction = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveAction");
      final int _cursorIndexOfNegativeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeAction");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
      final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
      final int _cursorIndexOfOverrideGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideGroupKey");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
      final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfPositiveActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveActionIndex");
      final int _cursorIndexOfNegativeActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeActionIndex");
      final int _cursorIndexOfNotificationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlags");
      final int _cursorIndexOfEventFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFlags");
      final int _cursorIndexOfExtraFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlags");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfNumEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "numEvents");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfTickerText = CursorUtil.getColumnIndexOrThrow(_cursor, "tickerText");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final List<GNCSNotificationInfo> _result = new ArrayList<GNCSNotificationInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GNCSNotificationInfo _item;
        _item = new GNCSNotificationInfo();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.status = NotificationConverters.parseStatus(_tmp);
        _item.statusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _item.subTitle = null;
        } else {
          _item.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item.message = null;
        } else {
          _item.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfPositiveAction)) {
          _item.positiveAction = null;
        } else {
          _item.positiveAction = _cursor.getString(_cursorIndexOfPositiveAction);
        }
        if (_cursor.isNull(_cursorIndexOfNegativeAction)) {
          _item.negativeAction = null;
        } else {
          _item.negativeAction = _cursor.getString(_cursorIndexOfNegativeAction);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _item.phoneNumber = null;
        } else {
          _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfCacheKey)) {
          _item.cacheKey = null;
        } else {
          _item.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
        }
        _item.cacheId = _cursor.getLong(_cursorIndexOfCacheId);
        _item.notificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
          _item.notificationKey = null;
        } else {
          _item.notificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
        }
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.packageName = null;
        } else {
          _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _item.tag = null;
        } else {
          _item.tag = _cursor.getString(_cursorIndexOfTag);
        }
        if (_cursor.isNull(_cursorIndexOfGroupKey)) {
          _item.groupKey = null;
        } else {
          _item.groupKey = _cursor.getString(_cursorIndexOfGroupKey);
        }
        if (_cursor.isNull(_cursorIndexOfOverrideGroupKey)) {
          _item.overrideGroupKey = null;
        } else {
          _item.overrideGroupKey = _cursor.getString(_cursorIndexOfOverrideGroupKey);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        // Since rows are selected on type, each item's type here is parsed from the same stored
        // string, the one given as the argument.
        _item.type = NotificationConverters.parseType(_tmp_1);
        _item.postTime = _cursor.getLong(_cursorIndexOfPostTime);
        _item.when = _cursor.getLong(_cursorIndexOfWhen);
        _item.visibility = _cursor.getInt(_cursorIndexOfVisibility);
        _item.positiveActionIndex = _cursor.getInt(_cursorIndexOfPositiveActionIndex);
        _item.negativeActionIndex = _cursor.getInt(_cursorIndexOfNegativeActionIndex);
        _item.notificationFlags = _cursor.getInt(_cursorIndexOfNotificationFlags);
        _item.eventFlags = _cursor.getInt(_cursorIndexOfEventFlags);
        _item.extraFlags = _cursor.getInt(_cursorIndexOfExtraFlags);
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.numEvents = _cursor.getInt(_cursorIndexOfNumEvents);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
        _item.isGroup = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfTickerText)) {
          _item.tickerText = null;
        } else {
          _item.tickerText = _cursor.getString(_cursorIndexOfTickerText);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfActions);
        }
        _item.actions = NotificationConverters.parseActions(_tmp_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Adds the active-status filter to the type filter, so rows of the type whose status is REMOVED,
   * DNS or any other value are left out.
   */
  @Override
  public List<GNCSNotificationInfo> findActiveByType(final String notificationType) {
    // The three status literals must equal what statusName writes for the active states; if that
    // text changed, matching rows would silently vanish from this result and from findActive and
    // countActiveByType, which use the same literals.
    final String _sql = "SELECT * FROM notification_info WHERE type = ? AND status IN ('NEW', 'NEW_SILENT', 'UPDATED')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (notificationType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationType);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTimestamp");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfPositiveAction = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveAction");
      final int _cursorIndexOfNegativeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeAction");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
      final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
      final int _cursorIndexOfOverrideGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideGroupKey");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
      final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfPositiveActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveActionIndex");
      final int _cursorIndexOfNegativeActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeActionIndex");
      final int _cursorIndexOfNotificationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlags");
      final int _cursorIndexOfEventFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFlags");
      final int _cursorIndexOfExtraFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlags");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfNumEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "numEvents");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfTickerText = CursorUtil.getColumnIndexOrThrow(_cursor, "tickerText");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final List<GNCSNotificationInfo> _result = new ArrayList<GNCSNotificationInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GNCSNotificationInfo _item;
        _item = new GNCSNotificationInfo();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        // Because of the IN filter, the text parsed here is always one of NEW, NEW_SILENT or
        // UPDATED.
        _item.status = NotificationConverters.parseStatus(_tmp);
        _item.statusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _item.subTitle = null;
        } else {
          _item.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item.message = null;
        } else {
          _item.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfPositiveAction)) {
          _item.positiveAction = null;
        } else {
          _item.positiveAction = _cursor.getString(_cursorIndexOfPositiveAction);
        }
        if (_cursor.isNull(_cursorIndexOfNegativeAction)) {
          _item.negativeAction = null;
        } else {
          _item.negativeAction = _cursor.getString(_cursorIndexOfNegativeAction);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _item.phoneNumber = null;
        } else {
          _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfCacheKey)) {
          _item.cacheKey = null;
        } else {
          _item.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
        }
        _item.cacheId = _cursor.getLong(_cursorIndexOfCacheId);
        _item.notificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
          _item.notificationKey = null;
        } else {
          _item.notificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
        }
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.packageName = null;
        } else {
          _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _item.tag = null;
        } else {
          _item.tag = _cursor.getString(_cursorIndexOfTag);
        }
        if (_cursor.isNull(_cursorIndexOfGroupKey)) {
          _item.groupKey = null;
        } else {
          _item.groupKey = _cursor.getString(_cursorIndexOfGroupKey);
        }
        if (_cursor.isNull(_cursorIndexOfOverrideGroupKey)) {
          _item.overrideGroupKey = null;
        } else {
          _item.overrideGroupKey = _cursor.getString(_cursorIndexOfOverrideGroupKey);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        _item.type = NotificationConverters.parseType(_tmp_1);
        _item.postTime = _cursor.getLong(_cursorIndexOfPostTime);
        _item.when = _cursor.getLong(_cursorIndexOfWhen);
        _item.visibility = _cursor.getInt(_cursorIndexOfVisibility);
        _item.positiveActionIndex = _cursor.getInt(_cursorIndexOfPositiveActionIndex);
        _item.negativeActionIndex = _cursor.getInt(_cursorIndexOfNegativeActionIndex);
        _item.notificationFlags = _cursor.getInt(_cursorIndexOfNotificationFlags);
        _item.eventFlags = _cursor.getInt(_cursorIndexOfEventFlags);
        _item.extraFlags = _cursor.getInt(_cursorIndexOfExtraFlags);
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.numEvents = _cursor.getInt(_cursorIndexOfNumEvents);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
        _item.isGroup = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfTickerText)) {
          _item.tickerText = null;
        } else {
          _item.tickerText = _cursor.getString(_cursorIndexOfTickerText);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfActions);
        }
        _item.actions = NotificationConverters.parseActions(_tmp_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every row in one group; a null groupKey matches nothing because groupKey = NULL is
   * never true, so rows stored with a NULL groupKey cannot be fetched this way.
   */
  @Override
  public List<GNCSNotificationInfo> findByGroupKey(final String groupKey) {
    // Filters on groupKey alone, with no status condition, so rows of any status in the group are
    // included.
    final String _sql = "SELECT * FROM notification_info WHERE groupKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupKey);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTimestamp");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfPositiveAction = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveAction");
      final int _cursorIndexOfNegativeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeAction");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
      final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
      final int _cursorIndexOfOverrideGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideGroupKey");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
      final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfPositiveActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveActionIndex");
      final int _cursorIndexOfNegativeActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeActionIndex");
      final int _cursorIndexOfNotificationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlags");
      final int _cursorIndexOfEventFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFlags");
      final int _cursorIndexOfExtraFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlags");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfNumEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "numEvents");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfTickerText = CursorUtil.getColumnIndexOrThrow(_cursor, "tickerText");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final List<GNCSNotificationInfo> _result = new ArrayList<GNCSNotificationInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GNCSNotificationInfo _item;
        _item = new GNCSNotificationInfo();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.status = NotificationConverters.parseStatus(_tmp);
        _item.statusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _item.subTitle = null;
        } else {
          _item.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item.message = null;
        } else {
          _item.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfPositiveAction)) {
          _item.positiveAction = null;
        } else {
          _item.positiveAction = _cursor.getString(_cursorIndexOfPositiveAction);
        }
        if (_cursor.isNull(_cursorIndexOfNegativeAction)) {
          _item.negativeAction = null;
        } else {
          _item.negativeAction = _cursor.getString(_cursorIndexOfNegativeAction);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _item.phoneNumber = null;
        } else {
          _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfCacheKey)) {
          _item.cacheKey = null;
        } else {
          _item.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
        }
        _item.cacheId = _cursor.getLong(_cursorIndexOfCacheId);
        _item.notificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
          _item.notificationKey = null;
        } else {
          _item.notificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
        }
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.packageName = null;
        } else {
          _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _item.tag = null;
        } else {
          _item.tag = _cursor.getString(_cursorIndexOfTag);
        }
        // Each item's groupKey equals the argument, since that is what the rows were selected on.
        if (_cursor.isNull(_cursorIndexOfGroupKey)) {
          _item.groupKey = null;
        } else {
          _item.groupKey = _cursor.getString(_cursorIndexOfGroupKey);
        }
        // overrideGroupKey takes no part in the filter, so a row linked to the group only through
        // this column is not returned.
        if (_cursor.isNull(_cursorIndexOfOverrideGroupKey)) {
          _item.overrideGroupKey = null;
        } else {
          _item.overrideGroupKey = _cursor.getString(_cursorIndexOfOverrideGroupKey);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        _item.type = NotificationConverters.parseType(_tmp_1);
        _item.postTime = _cursor.getLong(_cursorIndexOfPostTime);
        _item.when = _cursor.getLong(_cursorIndexOfWhen);
        _item.visibility = _cursor.getInt(_cursorIndexOfVisibility);
        _item.positiveActionIndex = _cursor.getInt(_cursorIndexOfPositiveActionIndex);
        _item.negativeActionIndex = _cursor.getInt(_cursorIndexOfNegativeActionIndex);
        _item.notificationFlags = _cursor.getInt(_cursorIndexOfNotificationFlags);
        _item.eventFlags = _cursor.getInt(_cursorIndexOfEventFlags);
        _item.extraFlags = _cursor.getInt(_cursorIndexOfExtraFlags);
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.numEvents = _cursor.getInt(_cursorIndexOfNumEvents);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
        _item.isGroup = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfTickerText)) {
          _item.tickerText = null;
        } else {
          _item.tickerText = _cursor.getString(_cursorIndexOfTickerText);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfActions);
        }
        _item.actions = NotificationConverters.parseActions(_tmp_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Active rows of every type; the status literals are the same three as in findActiveByType and
   * countActiveByType and have to change together with them.
   */
  @Override
  public List<GNCSNotificationInfo> findActive() {
    final String _sql = "SELECT * FROM notification_info WHERE status IN ('NEW', 'NEW_SILENT', 'UPDATED')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTimestamp");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfPositiveAction = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveAction");
      final int _cursorIndexOfNegativeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeAction");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
      final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
      final int _cursorIndexOfOverrideGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideGroupKey");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
      final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfPositiveActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveActionIndex");
      final int _cursorIndexOfNegativeActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeActionIndex");
      final int _cursorIndexOfNotificationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlags");
      final int _cursorIndexOfEventFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFlags");
      final int _cursorIndexOfExtraFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlags");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfNumEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "numEvents");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfTickerText = CursorUtil.getColumnIndexOrThrow(_cursor, "tickerText");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final List<GNCSNotificationInfo> _result = new ArrayList<GNCSNotificationInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GNCSNotificationInfo _item;
        _item = new GNCSNotificationInfo();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.status = NotificationConverters.parseStatus(_tmp);
        _item.statusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _item.subTitle = null;
        } else {
          _item.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item.message = null;
        } else {
          _item.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfPositiveAction)) {
          _item.positiveAction = null;
        } else {
          _item.positiveAction = _cursor.getString(_cursorIndexOfPositiveAction);
        }
        if (_cursor.isNull(_cursorIndexOfNegativeAction)) {
          _item.negativeAction = null;
        } else {
          _item.negativeAction = _cursor.getString(_cursorIndexOfNegativeAction);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _item.phoneNumber = null;
        } else {
          _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfCacheKey)) {
          _item.cacheKey = null;
        } else {
          _item.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
        }
        _item.cacheId = _cursor.getLong(_cursorIndexOfCacheId);
        _item.notificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
          _item.notificationKey = null;
        } else {
          _item.notificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
        }
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.packageName = null;
        } else {
          _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _item.tag = null;
        } else {
          _item.tag = _cursor.getString(_cursorIndexOfTag);
        }
        if (_cursor.isNull(_cursorIndexOfGroupKey)) {
          _item.groupKey = null;
        } else {
          _item.groupKey = _cursor.getString(_cursorIndexOfGroupKey);
        }
        if (_cursor.isNull(_cursorIndexOfOverrideGroupKey)) {
          _item.overrideGroupKey = null;
        } else {
          _item.overrideGroupKey = _cursor.getString(_cursorIndexOfOverrideGroupKey);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        _item.type = NotificationConverters.parseType(_tmp_1);
        _item.postTime = _cursor.getLong(_cursorIndexOfPostTime);
        _item.when = _cursor.getLong(_cursorIndexOfWhen);
        _item.visibility = _cursor.getInt(_cursorIndexOfVisibility);
        _item.positiveActionIndex = _cursor.getInt(_cursorIndexOfPositiveActionIndex);
        _item.negativeActionIndex = _cursor.getInt(_cursorIndexOfNegativeActionIndex);
        _item.notificationFlags = _cursor.getInt(_cursorIndexOfNotificationFlags);
        _item.eventFlags = _cursor.getInt(_cursorIndexOfEventFlags);
        _item.extraFlags = _cursor.getInt(_cursorIndexOfExtraFlags);
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.numEvents = _cursor.getInt(_cursorIndexOfNumEvents);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
        _item.isGroup = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfTickerText)) {
          _item.tickerText = null;
        } else {
          _item.tickerText = _cursor.getString(_cursorIndexOfTickerText);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfActions);
        }
        _item.actions = NotificationConverters.parseActions(_tmp_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Selects status REMOVED only; DNS rows, which pruneRemoved also deletes, are not returned here.
   */
  @Override
  public List<GNCSNotificationInfo> findRemoved() {
    final String _sql = "SELECT * FROM notification_info WHERE status = 'REMOVED'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStatusTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "statusTimestamp");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSubTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subTitle");
      final int _cursorIndexOfMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "message");
      final int _cursorIndexOfPositiveAction = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveAction");
      final int _cursorIndexOfNegativeAction = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeAction");
      final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
      final int _cursorIndexOfCacheKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheKey");
      final int _cursorIndexOfCacheId = CursorUtil.getColumnIndexOrThrow(_cursor, "cacheId");
      final int _cursorIndexOfNotificationId = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationId");
      final int _cursorIndexOfNotificationKey = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationKey");
      final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "groupKey");
      final int _cursorIndexOfOverrideGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, "overrideGroupKey");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPostTime = CursorUtil.getColumnIndexOrThrow(_cursor, "postTime");
      final int _cursorIndexOfWhen = CursorUtil.getColumnIndexOrThrow(_cursor, "when");
      final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(_cursor, "visibility");
      final int _cursorIndexOfPositiveActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "positiveActionIndex");
      final int _cursorIndexOfNegativeActionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "negativeActionIndex");
      final int _cursorIndexOfNotificationFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "notificationFlags");
      final int _cursorIndexOfEventFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "eventFlags");
      final int _cursorIndexOfExtraFlags = CursorUtil.getColumnIndexOrThrow(_cursor, "extraFlags");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfNumEvents = CursorUtil.getColumnIndexOrThrow(_cursor, "numEvents");
      final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
      final int _cursorIndexOfTickerText = CursorUtil.getColumnIndexOrThrow(_cursor, "tickerText");
      final int _cursorIndexOfActions = CursorUtil.getColumnIndexOrThrow(_cursor, "actions");
      final List<GNCSNotificationInfo> _result = new ArrayList<GNCSNotificationInfo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GNCSNotificationInfo _item;
        _item = new GNCSNotificationInfo();
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfStatus);
        }
        _item.status = NotificationConverters.parseStatus(_tmp);
        // This is the value pruneRemoved compares against its cutoff, so a caller can use it to
        // see which of these rows the next prune will delete.
        _item.statusTimestamp = _cursor.getLong(_cursorIndexOfStatusTimestamp);
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _item.title = null;
        } else {
          _item.title = _cursor.getString(_cursorIndexOfTitle);
        }
        if (_cursor.isNull(_cursorIndexOfSubTitle)) {
          _item.subTitle = null;
        } else {
          _item.subTitle = _cursor.getString(_cursorIndexOfSubTitle);
        }
        if (_cursor.isNull(_cursorIndexOfMessage)) {
          _item.message = null;
        } else {
          _item.message = _cursor.getString(_cursorIndexOfMessage);
        }
        if (_cursor.isNull(_cursorIndexOfPositiveAction)) {
          _item.positiveAction = null;
        } else {
          _item.positiveAction = _cursor.getString(_cursorIndexOfPositiveAction);
        }
        if (_cursor.isNull(_cursorIndexOfNegativeAction)) {
          _item.negativeAction = null;
        } else {
          _item.negativeAction = _cursor.getString(_cursorIndexOfNegativeAction);
        }
        if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
          _item.phoneNumber = null;
        } else {
          _item.phoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber);
        }
        if (_cursor.isNull(_cursorIndexOfCacheKey)) {
          _item.cacheKey = null;
        } else {
          _item.cacheKey = _cursor.getString(_cursorIndexOfCacheKey);
        }
        _item.cacheId = _cursor.getLong(_cursorIndexOfCacheId);
        _item.notificationId = _cursor.getInt(_cursorIndexOfNotificationId);
        if (_cursor.isNull(_cursorIndexOfNotificationKey)) {
          _item.notificationKey = null;
        } else {
          _item.notificationKey = _cursor.getString(_cursorIndexOfNotificationKey);
        }
        if (_cursor.isNull(_cursorIndexOfPackageName)) {
          _item.packageName = null;
        } else {
          _item.packageName = _cursor.getString(_cursorIndexOfPackageName);
        }
        if (_cursor.isNull(_cursorIndexOfTag)) {
          _item.tag = null;
        } else {
          _item.tag = _cursor.getString(_cursorIndexOfTag);
        }
        if (_cursor.isNull(_cursorIndexOfGroupKey)) {
          _item.groupKey = null;
        } else {
          _item.groupKey = _cursor.getString(_cursorIndexOfGroupKey);
        }
        if (_cursor.isNull(_cursorIndexOfOverrideGroupKey)) {
          _item.overrideGroupKey = null;
        } else {
          _item.overrideGroupKey = _cursor.getString(_cursorIndexOfOverrideGroupKey);
        }
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfType);
        }
        _item.type = NotificationConverters.parseType(_tmp_1);
        _item.postTime = _cursor.getLong(_cursorIndexOfPostTime);
        _item.when = _cursor.getLong(_cursorIndexOfWhen);
        _item.visibility = _cursor.getInt(_cursorIndexOfVisibility);
        _item.positiveActionIndex = _cursor.getInt(_cursorIndexOfPositiveActionIndex);
        _item.negativeActionIndex = _cursor.getInt(_cursorIndexOfNegativeActionIndex);
        _item.notificationFlags = _cursor.getInt(_cursorIndexOfNotificationFlags);
        _item.eventFlags = _cursor.getInt(_cursorIndexOfEventFlags);
        _item.extraFlags = _cursor.getInt(_cursorIndexOfExtraFlags);
        if (_cursor.isNull(_cursorIndexOfCategory)) {
          _item.category = null;
        } else {
          _item.category = _cursor.getString(_cursorIndexOfCategory);
        }
        _item.priority = _cursor.getInt(_cursorIndexOfPriority);
        _item.numEvents = _cursor.getInt(_cursorIndexOfNumEvents);
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroup);
        _item.isGroup = _tmp_2 != 0;
        if (_cursor.isNull(_cursorIndexOfTickerText)) {
          _item.tickerText = null;
        } else {
          _item.tickerText = _cursor.getString(_cursorIndexOfTickerText);
        }
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfActions)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfActions);
        }
        _item.actions = NotificationConverters.parseActions(_tmp_3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Deletes REMOVED and DNS rows older than pruneDate; the comparison is strict, so a row stamped
   * exactly at the cutoff survives. With a cutoff of 1000, a REMOVED row stamped 999 is deleted,
   * one stamped 1000 is kept, and a NEW row stamped 5 is kept at any age.
   */
  @Override
  public void pruneRemoved(final long pruneDate) {
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens, and the outer finally releases it
    // even if beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteOlderThanStatement.acquire();
    int _argIndex = 1;
    // The cutoff is the only placeholder; it must be in the same units as the statusTimestamp
    // values the adapters store, since the comparison is a plain integer less-than.
    _stmt.bindLong(_argIndex, pruneDate);
    try {
      this.database.beginTransaction();
      try {
        // executeUpdateDelete returns how many rows were removed, but the count is discarded, so
        // callers cannot tell whether anything was pruned.
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      // Handing the statement back lets the next prune reuse its compiled form instead of
      // compiling the SQL again.
      this.deleteOlderThanStatement.release(_stmt);
    }
  }

  /**
   * Deletes all rows of one stored type regardless of status; a null argument binds NULL, and
   * since type = NULL never holds, nothing is deleted.
   */
  @Override
  public void deleteByType(final String notificationType) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByTypeStatement.acquire();
    int _argIndex = 1;
    if (notificationType == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, notificationType);
    }
    try {
      this.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteByTypeStatement.release(_stmt);
    }
  }

  /**
   * Removes every row in one statement inside one transaction; the table and its schema stay, and
   * a later insert works at once.
   */
  @Override
  public void deleteAll() {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    try {
      this.database.beginTransaction();
      try {
        // No arguments were bound, so the cached statement runs exactly as acquired.
        _stmt.executeUpdateDelete();
        this.database.setTransactionSuccessful();
      } finally {
        this.database.endTransaction();
      }
    } finally {
      this.deleteAllStatement.release(_stmt);
    }
  }

  /**
   * Returns the largest cacheId in the table, read as an int from the single aggregate column.
   */
  @Override
  public int getMaxCacheId() {
    // MAX without GROUP BY always yields exactly one row, so the else branch below is reached only
    // if the cursor reports none; on an empty table that one row holds NULL and the result is
    // whatever getInt returns for it.
    final String _sql = "SELECT MAX(cacheId) FROM notification_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column of the aggregate result.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows findActiveByType would return for the same argument, without building any
   * objects; a null argument counts 0, as NULL never equals a stored type.
   */
  @Override
  public int countActiveByType(final String notificationType) {
    // COUNT(*) yields one row even when nothing matches, holding 0, so the else branch's 0 is only
    // a fallback.
    final String _sql = "SELECT COUNT(*) FROM notification_info WHERE type = ? AND status IN ('NEW', 'NEW_SILENT', 'UPDATED')";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (notificationType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, notificationType);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts the rows findByGroupKey would return for the same argument, rows of any status
   * included; a null groupKey counts 0 since NULL never compares equal.
   */
  @Override
  public int countByGroupKey(final String groupKey) {
    final String _sql = "SELECT COUNT(*) FROM notification_info WHERE groupKey = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupKey == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupKey);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // Column 0 holds the count from the single aggregate row.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
