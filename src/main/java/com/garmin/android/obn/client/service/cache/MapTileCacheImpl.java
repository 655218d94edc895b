/*
 * Keeps map tiles and models in a SQLite database in the app's cache directory, with tiles looked
 * up by x/y/z and models by a key of two longs and an int. Every read and write takes the shared
 * lock, gets the database from the helper and closes it again before returning. Reads record hit
 * times in memory; once more than 100 hits pile up, a background thread writes those times to the
 * rows and trims each table to its cap, oldest first. Tiles carry a map version and are returned
 * only when it matches the current version, which putTile and the "map_version" preference both
 * set.
 */
package com.garmin.android.obn.client.service.cache;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Binder;
import android.preference.PreferenceManager;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A Binder so that MapCacheService.onBind can return it directly, and a preference listener so the
 * current map version follows the "map_version" setting.
 */
public class MapTileCacheImpl extends Binder implements SharedPreferences.OnSharedPreferenceChangeListener {

    private static final int DATABASE_VERSION = 5;
    private static final String DB_NAME = "mapTile.db";
    private static final String TILE_TABLE = "tiles";
    private static final String MODEL_TABLE = "models";
    private static final String ID_COLUMN = "_id";
    private static final String X_COLUMN = "x";
    private static final String Y_COLUMN = "y";
    private static final String Z_COLUMN = "z";
    private static final String MOD_PART_1_COLUMN = "modPart1";
    private static final String MOD_PART_2_COLUMN = "modPart2";
    private static final String MOD_PART_3_COLUMN = "modPart3";
    private static final String TIME_COLUMN = "time";
    private static final String DATA_COLUMN = "data";
    private static final String VERSION_COLUMN = "mapVersion";
    private static final String ID_WHERE = ID_COLUMN + " = ?";
    private static final String TILE_WHERE = X_COLUMN + " = ? AND " + Y_COLUMN + " = ? AND " + Z_COLUMN + " = ? ";
    private static final String MODEL_WHERE = MOD_PART_1_COLUMN + " = ? AND " + MOD_PART_2_COLUMN + " = ? AND " + MOD_PART_3_COLUMN + " = ? ";
    /**
     * Caps are enforced only by evictOldest after an access-time flush, so a table can grow past
     * its cap between flushes.
     */
    private static final int MAX_TILES = 10000;
    private static final int MAX_MODELS = 1000;
    /**
     * The flush runs when accessCount exceeds this, so on the 101st recorded hit, not the 100th.
     */
    private static final int ACCESS_FLUSH_THRESHOLD = 100;
    /**
     * Counts cache hits since the last flush; misses and puts do not add to it. Changed only while
     * holding lock.
     */
    private int accessCount;
    /**
     * Atomic because putTile and the preference listener write it outside lock while getTile reads
     * it. Null means no version is known, and then only tiles stored with a null version match.
     */
    private AtomicReference<String>mapVersion;

    private TileDatabaseHelper dbHelper;
    private Context appContext;

    /**
     * Monitor that serialises all database use and guards both access-time maps and accessCount.
     */
    private final byte[] lock = new byte[0];
    /**
     * Pending row id to last-hit time in milliseconds for tiles, held until the next flush; a
     * later hit on the same id replaces the earlier time.
     */
    private final HashMap<Long, Long> tileAccessTimes = new HashMap<Long, Long>();
    private final HashMap<Long, Long> modelAccessTimes = new HashMap<Long, Long>();

    public MapTileCacheImpl(Context context) {
        super();
        // Keeps the application context, which putTile later uses to write the map version
        // preference.
        appContext = context.getApplicationContext();
        mapVersion = new AtomicReference<String>();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Loads the saved version before registering, so later changes arrive through
        // onSharedPreferenceChanged.
        mapVersion.set(prefs.getString("map_version", null));
        prefs.registerOnSharedPreferenceChangeListener(this);
        openDatabase(context);
    }

    /**
     * Evict oldest entries from the database using the last access update timestamp, if the table has more than the
     * given number of permitted entries.
     * 
     * @param tableName the table to evict entries from.
     * @param maxCount the maximum number of entries allowed in the table after eviction.
     * @return true if eviction was necessary and occurred. Otherwise returns false.
     */
    private boolean evictOldest(String tableName, int maxCount) {
        // Runs on the flush thread; holding lock keeps it from interleaving with the get and put
        // methods.
        synchronized (lock) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                int total = 0;

                Cursor cur = db.query(tableName, new String[] {
                    "COUNT(*)"
                }, null, null, null, null, null);

                if (cur.moveToFirst())
                    total = cur.getInt(0);

                cur.close();

                // Turns the row count into the number to remove, e.g. 10005 tiles with a cap of
                // 10000 gives 5; a count at or under the cap gives zero or less and nothing is
                // deleted.
                total -= maxCount;

                if (total > 0) {
                    // Picks the excess rows with the smallest time, so the least recently used or
                    // written entries go first, each deleted by its id.
                    cur = db.query(tableName, new String[] {
                        ID_COLUMN
                    }, null, null, null, null, TIME_COLUMN + " ASC", String.valueOf(total));

                    while (cur.moveToNext()) {
                        db.delete(tableName, ID_WHERE, new String[] {
                            String.valueOf(cur.getLong(0))
                        });
                    }

                    cur.close();

                    return true;
                }

            } finally {
                // Closing here means the next call to the helper opens the file again.
                if (db != null && db.isOpen())
                    db.close();
            }

            return false;
        }
    }

    /**
     * Called under lock from getModel and getTile after every lookup, hit or miss, and does
     * nothing until the hit threshold is passed.
     */
    private void persistAccessTimes() {
        if (accessCount > ACCESS_FLUSH_THRESHOLD) {
            // Snapshots the maps and clears them so the thread writes only the copies while new
            // hits fill the emptied maps.
            final HashMap<Long, Long> tileTimes = new HashMap<Long, Long>(tileAccessTimes);
            final HashMap<Long, Long> modelTimes = new HashMap<Long, Long>(modelAccessTimes);

            tileAccessTimes.clear();
            modelAccessTimes.clear();

            accessCount = 0;

            // Access times are written before eviction so the hits just recorded protect those
            // rows from being removed; SQL errors in this thread are dropped.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        updateAccessTimes(TILE_TABLE, tileTimes);
                        updateAccessTimes(MODEL_TABLE, modelTimes);

                        evictOldest(TILE_TABLE, MAX_TILES);
                        evictOldest(MODEL_TABLE, MAX_MODELS);
                    } catch (SQLException e) {
                    }
                }
            }).start();
        }
    }

    /**
     * Passes an absolute path, which makes the helper open the file directly with
     * create-if-necessary instead of through the default database directory.
     */
    private void openDatabase(Context context) {
        File dbFile = new File(context.getCacheDir(), DB_NAME);
        dbHelper = new TileDatabaseHelper(context, dbFile.getAbsolutePath());
        // Removes any file of the same name in the app's default database directory, so the cache
        // copy is the only one kept.
        context.getDatabasePath(DB_NAME).delete();
    }

    /**
     * Writes all pending times for one table in a single transaction; an id whose row was already
     * deleted simply updates nothing.
     */
    private void updateAccessTimes(String tableName, HashMap<Long, Long> accessTimes) {
        synchronized (lock) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                try {
                    ContentValues timeUpdate = new ContentValues();
               
                        // One ContentValues is reused, since each put replaces the previous time
                        // value.
                        for (Map.Entry<Long, Long> item : accessTimes.entrySet()) {
                            timeUpdate.put(TIME_COLUMN, item.getValue());
                            db.update(tableName, timeUpdate, ID_WHERE, new String[] {
                                    item.getKey().toString()
                                    });
                        }

                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            } finally {
                if (db != null && db.isOpen())
                    db.close();
            }
        }
    }

    /**
     * Both null counts as equal; otherwise a case-insensitive match is needed, so "A1" equals "a1"
     * but "A1" against null, or null against "A1", is false.
     */
    private boolean sameVersion(String v1, String v2) {
        if (v1 == null && v2 == null)
            return true;

        if (v1 != null)
            return v1.equalsIgnoreCase(v2);

        return false;
    }

    /**
     * Gets the cache item for the specified model.
     * 
     * @param key describes the key of the cache item.
     * @return the cached data or null if there is no cache item available.
     */
    public byte[] getModel(ByteBuffer key) {
        byte[] content = null;
        SQLiteDatabase db = null;
        // Reads twenty bytes from the buffer's current position and advances it, so the caller
        // must supply at least that many remaining bytes.
        long mod1 = key.getLong();
        long mod2 = key.getLong();
        int mod3 = key.getInt();
        String [] selectionArgs;

        String[] columnNames = new String[] {
                ID_COLUMN, DATA_COLUMN
        };

        // Build the appropriate where clauses from the incoming key
        StringBuilder where = new StringBuilder();
        selectionArgs = new String[3];
        selectionArgs[0] = String.valueOf(mod1);
        selectionArgs[1] = String.valueOf(mod2);
        selectionArgs[2] = String.valueOf(mod3);

        where.append(MODEL_WHERE);

        // The null check matters only for reads that race construction, since openDatabase sets
        // dbHelper in the constructor.
        synchronized (lock) {
            if (dbHelper != null) {
                try {
                    db = dbHelper.getReadableDatabase();

                    Cursor cursor = db.query(MODEL_TABLE, columnNames, where.toString(), selectionArgs, null, null, null);

                    if (cursor.moveToFirst()) {
                        content = cursor.getBlob(cursor.getColumnIndex(DATA_COLUMN));
                        long id = cursor.getLong(cursor.getColumnIndex(ID_COLUMN));
                        // Records the hit by row id so the next flush refreshes that row's time
                        // and keeps it from eviction.
                        modelAccessTimes.put(id, System.currentTimeMillis());
                        accessCount++;
                    }

                    cursor.close();

                } catch (SQLException e1) {
                } finally {
                    if (db != null && db.isOpen()) {
                        db.close();
                    }
                }
                // Checked on every call, so the thread starts on the first lookup after the hit
                // count passes the threshold.
                persistAccessTimes();
            }
        }

        return content;
    }

    /**
     * Gets the content for the specified tile described by x/y/z.
     * 
     * @param x describes the tile's horizontal position on the map.
     * @param y describes the tile's vertical position on the map.
     * @param z describes the tile's zoom level on the map.
     * @return the tile content or null if the tile is not available for the current map version.
     */
    public byte[] getTile(final int x, final int y, final int z) {
        byte[] content = null;
        SQLiteDatabase db = null;
        String[] columnNames = new String[] {
                ID_COLUMN, X_COLUMN, Y_COLUMN, Z_COLUMN, DATA_COLUMN, TIME_COLUMN, VERSION_COLUMN
        };

        String[] selectionArgs = new String[3];
        selectionArgs[0] = String.valueOf(x);
        selectionArgs[1] = String.valueOf(y);
        selectionArgs[2] = String.valueOf(z);

        synchronized (lock) {
            if (dbHelper != null) {
                try {
                    db = dbHelper.getReadableDatabase();
                    Cursor cursor = db.query(TILE_TABLE, columnNames, TILE_WHERE, selectionArgs, null, null, null);
                    int count = cursor.getCount();

                    // Only the first matching row is read; if it fails the version check the
                    // result is null and no hit is recorded.
                    if (count > 0) {
                        cursor.moveToFirst();

                        // A tile saved under another version stays in the table, but is hidden
                        // until it is overwritten or evicted.
                        if (sameVersion(cursor.getString(cursor.getColumnIndex(VERSION_COLUMN)), mapVersion.get())) {
                            long id = cursor.getLong(cursor.getColumnIndex(ID_COLUMN));
                            content = cursor.getBlob(cursor.getColumnIndex(DATA_COLUMN));

                            tileAccessTimes.put(id, System.currentTimeMillis());
                            accessCount++;
                        }
                    }

                    cursor.close();

                } catch (SQLiteException e1) {
                } finally {
                    if (db != null && db.isOpen()) {
                        db.close();
                    }
                }
                persistAccessTimes();
            }
        }

        return content;
    }

    /**
     * True once the constructor has created the helper; it says nothing about whether the file can
     * be opened.
     */
    public boolean isReady() {
        synchronized (lock) {
            return dbHelper != null;
        }
    }

    /**
     * Adds a model to the cache. If the model already exists, its value is updated.
     * 
     * @param key holds the three parts of the model's key.
     * @param content is the raw byte array containing the content for this cache item.
     * @return true if the model is added to the cache successfully.
     */
    public boolean putModel(ByteBuffer key, byte[] content) {
	    
    	// Consumes the same twenty-byte layout as getModel, advancing the buffer.
    	long mod1 = key.getLong();
        long mod2 = key.getLong();
        int mod3 = key.getInt();
        
        ContentValues values = new ContentValues();
        values.put(MOD_PART_1_COLUMN, mod1);
        values.put(MOD_PART_2_COLUMN, mod2);
        values.put(MOD_PART_3_COLUMN, mod3);
        values.put(DATA_COLUMN, content);

        // A put counts as an access, so a fresh write starts with the current time for eviction.
        values.put(TIME_COLUMN, System.currentTimeMillis());

        boolean putModelSuccess = false;
        String[] columnNames = new String[] {
                ID_COLUMN
        };
        String[] selectionArgs = new String []{String.valueOf(mod1), String.valueOf(mod2), String.valueOf(mod3)};

        synchronized (lock) {
            if (dbHelper != null) {
                SQLiteDatabase db = null;

                try {
                    db = dbHelper.getWritableDatabase();

                    long modelID;
                    // Only one row per key is looked for, so if duplicates exist only the first
                    // found is replaced.
                    Cursor cursor = db.query(MODEL_TABLE, columnNames, MODEL_WHERE, selectionArgs,
                            null, null, null, "1");

                    if (cursor.moveToFirst()) {
                        modelID = cursor.getLong(cursor.getColumnIndexOrThrow(ID_COLUMN));
                        int affected = db.update(MODEL_TABLE, values, ID_WHERE, new String[] {
                            String.valueOf(modelID)
                        });
                        putModelSuccess = affected > 0;
                    } else {
                        // insert returns -1 on failure, which makes the result false.
                        modelID = db.insert(MODEL_TABLE, null, values);
                        putModelSuccess = modelID >= 0;
                    }

                    cursor.close();

                    // Drops any pending hit for this row so a later flush cannot overwrite the new
                    // time with an older one; on a failed insert it removes key -1, which is
                    // absent.
                    modelAccessTimes.remove(modelID);

                } catch (SQLiteException e1) {
                } finally {
                    if (db != null && db.isOpen()) {
                        db.close();
                    }
                }
            }
        }

        return putModelSuccess;
    }

    /**
     * Adds an item to the cache including the tile's {@code x/y/z} coordinates, timestamp and content. If the tile
     * already exists, its value is updated.
     * 
     * @param x describes the tile's horizontal position on the map.
     * @param y describes the tile's vertical position on the map.
     * @param z describes the tile's zoom level on the map.
     * @param content is the raw byte array containing the content for this cache item.
     * @param version is the map version of the content; it is also stored as the current map version.
     * @return true if the content is added to the cache successfully.
     */
    public boolean putTile(final int x, final int y, final int z, byte[] content, String version) {
        // The given version becomes current at once, before the row is written and even if the
        // write fails.
        String currentVersion = mapVersion.getAndSet(version);

        // Only a real change is saved; the commit then reaches onSharedPreferenceChanged, which
        // sets the same value again.
        if (!sameVersion(version, currentVersion)) {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            SharedPreferences.Editor ed = prefs.edit();
            ed.putString("map_version", version);
            ed.commit();
        }

        ContentValues values = new ContentValues();
        values.put(X_COLUMN, x);
        values.put(Y_COLUMN, y);
        values.put(Z_COLUMN, z);
        values.put(TIME_COLUMN, System.currentTimeMillis());
        values.put(DATA_COLUMN, content);
        values.put(VERSION_COLUMN, version);

        boolean putTileSuccess = false;
        String[] columnNames = new String[] {
                ID_COLUMN
        };
        String[] selectionArgs = new String []{String.valueOf(x), String.valueOf(y), String.valueOf(z)};

        synchronized (lock) {
            if (dbHelper != null) {
                SQLiteDatabase db = null;

                try {
                    db = dbHelper.getWritableDatabase();

                    long tileID;
                    // No limit here, but only the first matching row is updated.
                    Cursor cursor = db.query(TILE_TABLE, columnNames, TILE_WHERE, selectionArgs,
                            null, null, null);

                    if (cursor.moveToFirst()) {
                        tileID = cursor.getLong(cursor.getColumnIndexOrThrow(ID_COLUMN));
                        int affected = db.update(TILE_TABLE, values, ID_WHERE, new String[] {
                            String.valueOf(tileID)
                        });
                        putTileSuccess = affected > 0;
                    } else {
                        tileID = db.insert(TILE_TABLE, null, values);
                        putTileSuccess = tileID >= 0;
                    }

                    // Same reason as in putModel: the put already stored a fresh time for this
                    // row.
                    tileAccessTimes.remove(tileID);

                    cursor.close();

                } catch (SQLiteException e1) {
                } finally {
                    if (db != null && db.isOpen()) {
                        db.close();
                    }
                }
            }
        }

        return putTileSuccess;

    }

    /**
     * Schema owner for the cache file; the base helper calls onCreate for a new file and onUpgrade
     * for any other stored version.
     */
    private class TileDatabaseHelper extends VersionedDatabaseHelper {
        public TileDatabaseHelper(Context context, String name) {
            super(context, name, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Drops any old tables first so onCreate can also rebuild the schema when called from
            // onUpgrade.
            db.execSQL("DROP TABLE IF EXISTS " + TILE_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + MODEL_TABLE);


            // Tile rows need time and data; the map version may be null.
            db.execSQL("CREATE TABLE " + TILE_TABLE + " ("
                    + ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT , "
                    + X_COLUMN + " INTEGER NOT NULL, "
                    + Y_COLUMN + " INTEGER NOT NULL, "
                    + Z_COLUMN + " INTEGER NOT NULL, "
                    + TIME_COLUMN + " INTEGER NOT NULL, "
                    + DATA_COLUMN + " BLOB NOT NULL, "
                    + VERSION_COLUMN + " TEXT"
                    + ");");

            // Index on the same three columns TILE_WHERE filters on, so lookups by x/y/z avoid a
            // full table scan.
            db.execSQL("CREATE INDEX tile_key ON " + TILE_TABLE
                    + " (" + X_COLUMN + ", " + Y_COLUMN + ", " + Z_COLUMN + ");");

            // Unlike tiles, time may be null here, though putModel always sets it.
            db.execSQL("CREATE TABLE " + MODEL_TABLE + " ("
                    + ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT , "
                    + MOD_PART_1_COLUMN + " INTEGER NOT NULL, "
                    + MOD_PART_2_COLUMN + " INTEGER NOT NULL, "
                    + MOD_PART_3_COLUMN + " INTEGER NOT NULL, "
                    + TIME_COLUMN + " INTEGER, "
                    + DATA_COLUMN + " BLOB NOT NULL"
                    + ");");

            db.execSQL("CREATE INDEX model_key ON " + MODEL_TABLE
                    + " (" + MOD_PART_1_COLUMN + ", " + MOD_PART_2_COLUMN + ", " + MOD_PART_3_COLUMN + ");");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Any change in version, up or down, throws away all cached tiles and models and
            // rebuilds empty tables.
            db.execSQL("DROP TABLE IF EXISTS " + TILE_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + MODEL_TABLE);
            db.execSQL("DROP INDEX IF EXISTS tile_key");
            db.execSQL("DROP INDEX IF EXISTS model_key");

            onCreate(db);
        }
    }

    /**
     * Keeps mapVersion in step with the preference, whether putTile or other code wrote it; a
     * removed preference sets it to null.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if ("map_version".equals(key)) {
            mapVersion.set(sharedPreferences.getString(key, null));
        }
    }
}
