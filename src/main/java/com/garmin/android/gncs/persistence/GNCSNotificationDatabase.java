/*
 * Holds one shared Room database of GNCSNotificationInfo rows at schema version 6, built by init
 * and returned by getInstance, which throws IllegalStateException until init has run. Each of the
 * two migrations rebuilds notification_info: it creates a temporary table, copies the listed
 * columns into it, drops the old table and renames the copy, issuing each step through execSQL in
 * that order.
 */
package com.garmin.android.gncs.persistence;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.Room;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.garmin.android.gncs.GNCSNotificationInfo;

@TypeConverters(NotificationConverters.class)
@Database(entities = {GNCSNotificationInfo.class}, version = 6)
public abstract class GNCSNotificationDatabase extends RoomDatabase {
    public static final String DATABASE_NAME = "notification-database";
    private static GNCSNotificationDatabase instance;

    public abstract NotificationDao notificationInfoDao();

    public static GNCSNotificationDatabase getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Must call init before obtaining instance.");
        }

        return instance;
    }

    // Only the first call builds the database, and later calls keep it whatever context they pass;
    // it is built from the application context rather than the one given.
    public static void init(@NonNull Context context) {
        if (instance == null) {
            // If the stored version has no chain of registered migrations leading to 6, the
            // destructive fallback drops and recreates the tables instead of failing, and the
            // stored notifications are lost. Queries are also allowed on the main thread.
            instance = Room.databaseBuilder(context.getApplicationContext(),
                            GNCSNotificationDatabase.class,
                            DATABASE_NAME)
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build();
        }
    }

    // Public so tests can run it, per VisibleForTesting. Room calls migrate with the open database
    // when its upgrade path includes version 1 to 2.
    @VisibleForTesting
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The table is recreated: create a new table, copy the contents, drop the old table
            // and rename the new one to the old table's name.
            String TEMP_TABLE = "notification_info" + "_temp";
            // Create new table
            String create = "CREATE TABLE " + TEMP_TABLE + " (`status` TEXT, `statusTimestamp` INTEGER NOT NULL, `title` TEXT, `subTitle` TEXT, `message` TEXT, `positiveAction` TEXT, `negativeAction` TEXT, `phoneNumber` TEXT, `cacheKey` TEXT NOT NULL, `cacheId` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, `notificationKey` TEXT, `packageName` TEXT, `tag` TEXT, `groupKey` TEXT, `overrideGroupKey` TEXT, `type` TEXT, `postTime` INTEGER NOT NULL, `when` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `positiveActionIndex` INTEGER NOT NULL, `negativeActionIndex` INTEGER NOT NULL, `notificationFlags` INTEGER NOT NULL, `eventFlags` INTEGER NOT NULL, `extraFlags` INTEGER NOT NULL, `category` TEXT, `priority` INTEGER NOT NULL, `numEvents` INTEGER NOT NULL, `isGroup` INTEGER NOT NULL, `tickerText` TEXT, `actions` TEXT, PRIMARY KEY(`cacheKey`))";
            // This CREATE TABLE has no IF NOT EXISTS, so a leftover notification_info_temp table
            // makes it throw. The new table keys rows by cacheKey, which is NOT NULL.
            database.execSQL(create);

            // Copy data from old table
            String insertSql = "INSERT INTO " + TEMP_TABLE + " (status, statusTimestamp, title, " +
                    "subTitle, message, positiveAction, negativeAction, phoneNumber, " +
                    "cacheKey, cacheId, notificationId, notificationKey, packageName, tag, groupKey, " +
                    "overrideGroupKey, type, postTime, `when`, visibility, positiveActionIndex, " +
                    "negativeActionIndex, notificationFlags, eventFlags, extraFlags, " +
                    "category, priority, numEvents, isGroup, tickerText, " +
                    "actions) SELECT " +
                    "status, statusTimestamp, title, subTitle, message, positiveAction, " +
                    "negativeAction, phoneNumber, cacheKey, cacheId, notificationId, " +
                    "notificationKey, packageName, tag, groupKey, overrideGroupKey, type, " +
                    "postTime, `when`, visibility, positiveActionIndex, negativeActionIndex, " +
                    "notificationFlags, eventFlags, extraFlags, category, priority, " +
                    "numEvents, isGroup, tickerText, actions FROM " +
                    "notification_info";
            // Columns are copied by name, so the old table must have every listed column or the
            // statement fails. A NULL in a NOT NULL column such as cacheKey or postTime, or two
            // rows sharing a cacheKey, also aborts the copy. `when` is quoted because WHEN is an
            // SQL keyword.
            database.execSQL(insertSql);

            // Delete old table
            String delete = "DROP TABLE " + "notification_info";
            // This runs only after the copy has succeeded, since a failing execSQL throws first.
            // The drop must come before the rename, because renaming to a name that an existing
            // table still holds fails.
            database.execSQL(delete);

            // Rename new table to be old table's name
            database.execSQL("ALTER TABLE " + TEMP_TABLE + " RENAME TO " + "notification_info");
        }
    };

    // Runs the same four statements as MIGRATION_1_2, with the same table definition and column
    // list, for a database stored at version 2.
    @VisibleForTesting
    public static final Migration MIGRATION_2_3 = new Migration(2, 3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // The table is recreated: create a new table, copy the contents, drop the old table
            // and rename the new one to the old table's name.
            String TEMP_TABLE = "notification_info" + "_temp";
            // Create new table
            String create = "CREATE TABLE " + TEMP_TABLE + " (`status` TEXT, `statusTimestamp` INTEGER NOT NULL, `title` TEXT, `subTitle` TEXT, `message` TEXT, `positiveAction` TEXT, `negativeAction` TEXT, `phoneNumber` TEXT, `cacheKey` TEXT NOT NULL, `cacheId` INTEGER NOT NULL, `notificationId` INTEGER NOT NULL, `notificationKey` TEXT, `packageName` TEXT, `tag` TEXT, `groupKey` TEXT, `overrideGroupKey` TEXT, `type` TEXT, `postTime` INTEGER NOT NULL, `when` INTEGER NOT NULL, `visibility` INTEGER NOT NULL, `positiveActionIndex` INTEGER NOT NULL, `negativeActionIndex` INTEGER NOT NULL, `notificationFlags` INTEGER NOT NULL, `eventFlags` INTEGER NOT NULL, `extraFlags` INTEGER NOT NULL, `category` TEXT, `priority` INTEGER NOT NULL, `numEvents` INTEGER NOT NULL, `isGroup` INTEGER NOT NULL, `tickerText` TEXT, `actions` TEXT, PRIMARY KEY(`cacheKey`))";
            // As in MIGRATION_1_2, this throws if notification_info_temp already exists.
            database.execSQL(create);

            // Copy data from old table
            String insertSql = "INSERT INTO " + TEMP_TABLE + " (status, statusTimestamp, title, " +
                    "subTitle, message, positiveAction, negativeAction, phoneNumber, " +
                    "cacheKey, cacheId, notificationId, notificationKey, packageName, tag, groupKey, " +
                    "overrideGroupKey, type, postTime, `when`, visibility, positiveActionIndex, " +
                    "negativeActionIndex, notificationFlags, eventFlags, extraFlags, " +
                    "category, priority, numEvents, isGroup, tickerText, " +
                    "actions) SELECT " +
                    "status, statusTimestamp, title, subTitle, message, positiveAction, " +
                    "negativeAction, phoneNumber, cacheKey, cacheId, notificationId, " +
                    "notificationKey, packageName, tag, groupKey, overrideGroupKey, type, " +
                    "postTime, `when`, visibility, positiveActionIndex, negativeActionIndex, " +
                    "notificationFlags, eventFlags, extraFlags, category, priority, " +
                    "numEvents, isGroup, tickerText, actions FROM " +
                    "notification_info";
            // Every listed column must exist in the version 2 table. A NULL in a NOT NULL column,
            // or a duplicate cacheKey, aborts the copy.
            database.execSQL(insertSql);

            // Delete old table
            String delete = "DROP TABLE " + "notification_info";
            // The drop comes before the rename so that the target name is free.
            database.execSQL(delete);

            // Rename new table to be old table's name
            database.execSQL("ALTER TABLE " + TEMP_TABLE + " RENAME TO " + "notification_info");
        }
    };
}
