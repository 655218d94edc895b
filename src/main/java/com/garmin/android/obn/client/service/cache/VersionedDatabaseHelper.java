package com.garmin.android.obn.client.service.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

/**
 * Opens and caches one SQLiteDatabase, creating or upgrading it through onCreate() and onUpgrade()
 * in a single transaction. All public methods synchronize on the helper.
 */
public abstract class VersionedDatabaseHelper{
    private static final String TAG = "a";
    
    private final int version;
    private final String name;
    private final Context context;
    private final SQLiteDatabase.CursorFactory factory;
    private SQLiteDatabase database = null;

    /**
     * True while a database is being opened, so calls made back from onCreate(), onUpgrade() or
     * onOpen() throw instead of re-entering.
     */
    private boolean opening = false;

    /**
     * Create a helper object to create, open, and/or manage a database.
     * The database is not actually created or opened until one of
     * {@link #getWritableDatabase} or {@link #getReadableDatabase} is called.
     * 
     * <p>Accepts input param: a concrete instance of {@link SQLiteDatabase.CursorFactory} to be
     * used to create cursors for queries.
     * 
     * @param context to use to open or create the database
     * @param name of the database file, or null for an in-memory database
     * @param factory to use for creating cursor objects, or null for the default
     * @param version number of the database (starting at 1); if the database has
     *     another version, {@link #onUpgrade} will be used to bring it to this version
     */
    public VersionedDatabaseHelper(
            Context context,
    		String name,
    		SQLiteDatabase.CursorFactory factory,
            int version) {
        // Version 0 marks a new, empty file, so requested versions start at 1.
        if (version < 1) throw new IllegalArgumentException("Version must be >= 1, was " + version);

        this.context = context;
        this.name = name;
        this.factory = factory;
        this.version = version;
    }

    public synchronized void close() {
        // Closing from inside an open callback is refused.
        if (opening) {
            throw new IllegalStateException(
                    "Closed during initialization");
        }

        if (database != null && database.isOpen()) {
            database.close();
            database = null;
        }
    }

    /**
     * Create and/or open a database, falling back to read-only mode if it
     * cannot be opened for writing.
     * 
     * <p>Once opened successfully, the database is cached, so you can
     * call this method every time you need to read the database.
     * Make sure that you call {@link #close()} when you no longer
     * need the database.
     * </p>
     * 
     * <p>Errors such as bad permissions or a corrupted database will cause
     * an exception to be thrown, which you should catch and handle appropriately.
     */
    public synchronized SQLiteDatabase getReadableDatabase() {
        // A cached handle is returned even if it is read-only.
        if (database != null && database.isOpen()) {
            return database;
        }

        if (opening) {
            throw new IllegalStateException("getReadableDatabase called recursively");
        }

        try {
            return getWritableDatabase();
        } catch (SQLiteException ex) {
            // An in-memory database has no read-only fallback.
            if (name == null) throw ex;
            new StringBuilder().append("Couldn't open ").append(name).append(" for writing (will try read-only):");
        }

        SQLiteDatabase db = null;
        try {
            opening = true;
            String path = context.getDatabasePath(name).getPath();
            db = SQLiteDatabase.openDatabase(path, factory, SQLiteDatabase.OPEN_READONLY);
            // A read-only file cannot be created or upgraded, so its version must already match.
            if (db.getVersion() != version) {
                throw new SQLiteException(
                        "Can't upgrade read-only database from version " +
                        db.getVersion() + " to " + version + ": " + path);
            }

            onOpen(db);
            new StringBuilder().append("Opened ").append(name).append(" in read-only mode");
            database = db;
            return database;
        } finally {
            opening = false;
            // Closes the read-only handle only when it was not cached, i.e. after a failure.
            if (db != null && db != database) db.close();
        }
    }

    /**
     * Create and/or open a database for writing. Once opened successfully,
     * the database is cached; a previously cached database is closed.
     * 
     * @throws SQLiteException if the database cannot be opened for writing
     * @return a read/write database object valid until {@link #close} is called
     */
    public synchronized SQLiteDatabase getWritableDatabase() {
        // A cached read-only handle is not reused here; a writable one replaces it.
        if (database != null && database.isOpen() && !database.isReadOnly()) {
            return database;  // The database is already open for business
        }

        if (opening) {
            throw new IllegalStateException("getWritableDatabase called recursively");
        }

        boolean success = false;
        SQLiteDatabase db = null;
        try {
            opening = true;

            // A null name gives an in-memory database, and a name starting with "/" is opened at
            // that path. Any other name is a file in the app's database directory.
            if (name == null) {
                db = SQLiteDatabase.create(null);
            } else if (name.startsWith("/")) {
                db = SQLiteDatabase.openDatabase(name, factory,
                        SQLiteDatabase.CREATE_IF_NECESSARY);
            } else {
                db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE,
                        factory);
            }

            int version = db.getVersion();
            if (version != this.version) {
                // Create or upgrade and setVersion() commit together. If a callback throws, the
                // version stays unchanged and the next open retries.
                db.beginTransaction();
                try {
                    if (version == 0) {
                        onCreate(db);
                    } else {
                        if (version > this.version) {
                            new StringBuilder().append("Can't downgrade read-only database from version ")
                            .append(version).append(" to ").append(this.version)
                            .append(": ").append(db.getPath());
                        }
                        // Also reached when the file's version is higher than this.version.
                        onUpgrade(db, version, this.version);
                    }
                    db.setVersion(this.version);
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
            }

            onOpen(db);
            success = true;
            return db;
        } finally {
            opening = false;
            if (success) {
                // On success, the previous handle, possibly read-only, is closed and replaced. On
                // failure, the new handle is closed and the old one kept.
                if (database != null) {
                    try { database.close(); } catch (Exception e) { }
                }
                database = db;
            } else {
                if (db != null) db.close();
            }
        }
    }

    /**
     * Called when the database is created for the first time. This is where the
     * creation of tables and the initial population of the tables should happen.
     *
     * @param db The database.
     */
    public abstract void onCreate(SQLiteDatabase db);

    /**
     * Called when the stored database version differs from the requested one. The implementation
     * should use this method to drop tables, add tables, or do anything else it
     * needs to move to the new schema version.
     *
     * @param db The database.
     * @param oldVersion The old database version.
     * @param newVersion The new database version.
     */
    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);


    /**
     * Called when the database has been opened.  The implementation
     * should check {@link SQLiteDatabase#isReadOnly} before updating the
     * database.
     * <p>
     * This method is called after the database schema has been created
     * or upgraded as necessary.
     * </p>
     *
     * @param db The database.
     */
    public void onOpen(SQLiteDatabase db) {
    }
}
