/*
 * Opens an SQLite database through SQLiteOpenHelper and drives a static registry of DatabaseTable
 * instances through its lifecycle. Creation runs every table's create statements; an upgrade first
 * backs the tables up to a zip archive, then runs each table's upgrade statements, then imports
 * the backed-up rows again. The registry is shared by every helper instance, so tables must be
 * registered before a helper is constructed if creation and upgrade are to include them. The
 * constructor opens the database at once, so onCreate or onUpgrade and then onOpen run
 * synchronously; only after that are the tables wired with this helper, the database and the
 * context. Export and import move table data as tab-separated text files, with one zip entry per
 * table named after it.
 */
package com.garmin.android.api.btlink.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.SystemClock;

import com.garmin.android.api.btlink.util.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

public class BtDatabaseHelper extends SQLiteOpenHelper {

    /**
     * Called synchronously from onCreate, onUpgrade and onOpen. After a create or an upgrade,
     * onOpened arrives twice: once from that path's own run and once when SQLiteOpenHelper then
     * calls onOpen.
     */
    public interface DatabaseListener {

        void onBeforeUpgrade(final BtDatabaseHelper dbHelper, final int oldVersion, final int newVersion);

        void onPreCreate(final BtDatabaseHelper dbHelper);

        void onPostCreate(final BtDatabaseHelper dbHelper);

        void onPostUpgrade(final BtDatabaseHelper dbHelper, final int oldVersion, final int newVersion);

        void onOpened(final BtDatabaseHelper dbHelper);
    }

    /**
     * Keyed by entity class and filled by registerTable. A HashMap has no defined iteration order,
     * so tables are created, upgraded, exported and searched in an unspecified order.
     */
    protected static final HashMap<Class<?>, DatabaseTable<?>> tableRegistry = new HashMap<Class<?>, DatabaseTable<?>>();

    /**
     * Archive written by the backup before an upgrade and read back after it; the per-table text
     * files are first written into its parent directory.
     */
    protected final File backupFile;

    protected final String tag = this.getClass().getSimpleName();

    /**
     * Replaces any table already registered for the same class. A table registered after a helper
     * was constructed is not wired by that helper until getTable fetches it or an upgrade runs.
     */
    public static  <T> void registerTable(final Class<T> klass, final DatabaseTable<T> table) {
        tableRegistry.put(klass, table);
    }

    protected Context appContext;

    protected DatabaseListener listener;

    /**
     * Set from getWritableDatabase and again by each open callback; the import transaction and the
     * table wiring both use it.
     */
    protected SQLiteDatabase database;

    /**
     * Construct a BtDatabase.
     * @param context The Context to use to open or create the database.
     * @param name The name of the database file, or null for an in-memory database.
     * @param version The database version number.  Must be >= 1.
     * @param listener The listener to signal database events.  May be null.
     * @param backupFile The file to save a backup of the database for before upgrading the database.
     */
    public BtDatabaseHelper(final Context context,
            final String name,
            final int version,
            final DatabaseListener listener,
            final File backupFile)
    {
        // Passing null as the cursor factory makes queries return the default cursor type.
        super(context, name, null, version);
        appContext = context;

        this.listener = listener;
        this.backupFile = backupFile;

        try {
            // Opening here rather than lazily means onCreate or onUpgrade, and then onOpen, finish
            // before the constructor returns. Any failure in them, including a table's create or
            // upgrade error, reaches the caller as a RuntimeException.
            database = getWritableDatabase();
        } catch (final Exception e) {
            throw new RuntimeException(e);
        }

        // The create and upgrade work runs during the open call above, before this wiring.
        for (Class<?> key : tableRegistry.keySet()) {
            // Each table gets its registry key as its entity class, which is how getTable and
            // exists map objects back to it.
            tableRegistry.get(key)
                .setEntityClass(key)
                .setDatabaseHelper(this)
                .setDatabase(database)
                .setContext(appContext);
        }

    }

    /**
     * Exports outside an upgrade, with overwrite false and both versions set to -1, and passes
     * these to each table's exportTo.
     */
    public boolean export(final File archiveFile) throws Exception {
        return exportTables(archiveFile, false, -1, -1);
    }

    /**
     * Works in two stages. First each export-enabled table writes a file named after the table
     * into the archive's parent directory; then those files are zipped into archiveFile and
     * deleted. For example, tables "a" and "b" with archive dir/backup.zip produce dir/a and
     * dir/b, then zip entries "a" and "b".
     */
    protected boolean exportTables(final File archiveFile,
            final boolean overwrite,
            final int oldVersion,
            final int newVersion) throws Exception {
        final File parent = archiveFile.getParentFile();
        if (!parent.exists()) {
            if (!parent.mkdirs())
                throw new Exception(String.format("%s does not exist and cannot be created.", archiveFile.toString()));
        }

        final ArrayList<File> exportedTables = new ArrayList<File>();
        final Collection<DatabaseTable<?>> tables = tableRegistry.values();

        for (final DatabaseTable<?> table : tables) {
            if (table.isExportEnabled()) {
                final String message = String.format("Exporting table %s", table.getTableName());
                final File exportFile = new File(parent, table.getTableName());
                final OutputStream os = new FileOutputStream(exportFile);
                try {
                    // The overwrite flag is handed to exportTo as its filterByVersion argument.
                    if (table.exportTo(os, overwrite, oldVersion, newVersion)) {
                        exportedTables.add(exportFile);
                        String.format("Exported %s to %s", table.getTableName(), exportFile.toString());
                    } else {
                        // The file was created before exportTo ran, so a table that declines
                        // leaves an empty file, which is removed here rather than zipped.
                        exportFile.delete();
                        String.format("Did not export %s", table.getTableName());
                    }
                } finally {
                    // Flushed and closed in finally so a table whose export throws still releases
                    // its file handle; the exception then aborts the whole export.
                    os.flush();
                    os.close();
                }
            }
        }
        // When no table exported anything, the method returns false and leaves any existing
        // archive as it was.
        if (exportedTables.size() == 0)
            return false;

        // Create a zip file from the exported tables.
        final ZipOutputStream zos = new ZipOutputStream(new FileOutputStream(archiveFile));
        try {
            for (final File exportedFile : exportedTables) {
                // Entry names are the bare file names, that is the table names, which importTables
                // matches back through findTable.
                final ZipEntry ze = new ZipEntry(exportedFile.getName());
                zos.putNextEntry(ze);
                final FileInputStream fis = new FileInputStream(exportedFile);
                try {
                    StreamUtils.copy(fis, zos);
                } finally {
                    fis.close();
                    zos.closeEntry();
                    // Each temporary table file is deleted once it has been copied, even when the
                    // copy fails.
                    exportedFile.delete();
                }
            }
        } finally {
            zos.flush();
            zos.close();
        }

        return true;
    }

    /**
     * Linear scan comparing exact, case-sensitive names; returns null when no registered table
     * matches.
     */
    public DatabaseTable<?> findTable(final String tableName) {
        final Collection<DatabaseTable<?>> tables = tableRegistry.values();
        for (final DatabaseTable<?> table : tables) {
            if (table.getTableName().equals(tableName))
                return table;
        }
        return null;
    }

    @Override
    public synchronized void close() {
        // The helper's own close runs first, then the stored database reference is closed, and
        // only then are tables told through onClose, so their onClose runs after the database is
        // closed.
        super.close();
        database.close();
        final Collection<DatabaseTable<?>> tables = tableRegistry.values();
        for (final DatabaseTable<?> entityTable : tables) {
            entityTable.onClose();
        }
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * Returns null for an unregistered class. Otherwise the table is re-wired with this helper,
     * its database and its context on every call, so a table shared through the static registry
     * points at whichever helper fetched it last. The cast to V is unchecked.
     */
    @SuppressWarnings("unchecked")
    public <T, V extends DatabaseTable<T>>
    V getTable(final Class<T> klass) {
        final V table = (V) tableRegistry.get(klass);
        if (table != null) {
            table.setEntityClass(klass)
                .setDatabaseHelper(this)
                .setDatabase(database)
                .setContext(appContext);
        }
        return table;
    }

    /**
     * Imports an archive in the format export writes, with overwrite false and both versions set
     * to -1.
     */
    public void importFile(final File exportFile) throws Exception {
        importTables(exportFile, false, -1, -1);
    }

    protected void importTables(final File importFile,
            final boolean overwrite,
            final int oldVersion,
            final int newVersion) throws Exception
    {
        final ZipFile exportFile = new ZipFile(importFile.getAbsolutePath());
        try {
            // All entries are inserted in one transaction on the stored database. An exception
            // from any table ends it without success, which rolls back the rows of earlier entries
            // too, and the exception reaches the caller. Entries whose name matches no registered
            // table are skipped.
            database.beginTransaction();

            Enumeration<? extends ZipEntry> entries = exportFile.entries();
            while (entries.hasMoreElements()) {
                final ZipEntry entry = entries.nextElement();
                final String entryName = entry.getName();
                final DatabaseTable<?> table = findTable(entryName);
                if (table != null) {
                    final InputStream is = exportFile.getInputStream(entry);
                    try {
                        table.importTable(is, overwrite, oldVersion, newVersion);
                    } finally {
                        is.close();
                    }
                } else {
                    final String message = String.format("No table found named '%s'", entryName);
                }
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * True only when every registered table accepts the class, and true for an empty registry.
     * DatabaseTable.deleteAll checks this before deleting.
     */
    public boolean isSupportedClass(final Class<?> klass) {
        for (final DatabaseTable<?> table : tableRegistry.values()) {
            if (!table.isClassSupported(klass))
                return false;
        }
        return true;
    }

    /**
     * True when the table registered for the object's class holds a row with the object's id.
     */
    @SuppressWarnings("unchecked")
    public boolean exists(final Object obj) {
        // The lookup uses the object's exact runtime class, so an instance of a subclass of a
        // registered class finds no table, and the method returns false.
        final DatabaseTable<Object> table = (DatabaseTable<Object>) tableRegistry.get(obj.getClass());
        return table != null && table.findById(table.getId(obj)) != null;
    }

    /**
     * Applies the same every-table rule as isSupportedClass, but to an instance;
     * DatabaseTable.delete requires it to pass.
     */
    public boolean isSupportedObject(final Object obj) {
        for (final DatabaseTable<?> table : tableRegistry.values()) {
            if (!table.isObjectSupported(obj))
                return false;
        }
        return true;
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // Table creation runs inside the open transaction, before the open call returns.
        // Listeners can receive onOpened twice: once from onOpen and
        // once after creation finishes.
        this.database = db;

        final BtDatabaseHelper dbHelper = this;
        // Announced before onOpen, so that a listener does not take the database as ready
        // while its tables are still being created.
        final DatabaseListener listener = this.listener;
        if (listener != null)
            listener.onPreCreate(dbHelper);
        // The Runnable is run immediately on the calling thread, so every table is created before
        // onCreate returns.
        new Runnable() {

            @Override
            public void run() {
                // A table whose creation throws fails the create: it is rethrown unchecked, the
                // open rolls back and listeners get neither onPostCreate nor onOpened.
                for (final DatabaseTable<?> table : tableRegistry.values()) {
                    try {
                        final long startTimeMs = SystemClock.elapsedRealtime();
                        final String message = String.format("databaseCreate for %s", table.getTableName());
                        // Statements run in the order the table returns them. onCreated then runs
                        // with the table's database already set, while this helper sets its helper
                        // and context only after the open call returns.
                        final String[] sqlArray = table.getCreateStatements(appContext);
                        for (final String sql : sqlArray) {
                            db.execSQL(sql);
                        }
                        table.setDatabase(db)
                            .onCreated(appContext);
                        final long endTimeMs = SystemClock.elapsedRealtime();
                        String.format(Locale.US, "databaseCreate for %s completed in %dms", table.getTableName(), endTimeMs - startTimeMs);
                    } catch (final Exception e) {
                        throw new RuntimeException(e);
                    }
                }

                // onPostCreate and then onOpened are called only when a listener is set.
                final DatabaseListener postListener = BtDatabaseHelper.this.listener;
                if (postListener != null) {
                    postListener.onPostCreate(dbHelper);
                    BtDatabaseHelper.this.listener.onOpened(dbHelper);
                }
            }
        }.run();

    }

    @Override
    public void onOpen(final SQLiteDatabase db) {
        super.onOpen(db);
        // Stored so that the constructor and later calls use the database that SQLiteOpenHelper
        // opened.
        this.database = db;

        final DatabaseListener listener = this.listener;
        if (listener != null)
            listener.onOpened(this);
    }

    /**
     * SQLiteOpenHelper calls this inside its open transaction when the stored schema version is
     * lower than the requested one.
     */
    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        this.database = db;

        // Tables are wired first because the backup export and the re-import below read and write
        // through each table's database before the constructor's own wiring runs.
        for (Class<?> key : tableRegistry.keySet()) {
            tableRegistry.get(key)
                .setEntityClass(key)
                .setDatabaseHelper(this)
                .setDatabase(this.database)
                .setContext(appContext);
        }

        final DatabaseListener listener = this.listener;
        if (listener != null)
            listener.onBeforeUpgrade(BtDatabaseHelper.this, oldVersion, newVersion);
        // Run immediately on the calling thread, like the create path.
        new Runnable() {
            @Override
            public void run() {

                // Collect all of the upgrade SQL statements.
                final Map<Class<?>, String[]> upgradeSqlMap = new HashMap<Class<?>, String[]>();
                Collection<DatabaseTable<?>> tables = tableRegistry.values();
                for (final DatabaseTable<?> table : tables) {
                    // A table whose getUpgradeStatements throws gets no map entry, so it runs no
                    // upgrade SQL but still receives onUpgraded.
                    try {
                        final String[] upgradeStatementList = table.getUpgradeStatements(appContext, oldVersion, newVersion);
                        upgradeSqlMap.put(table.getClass(), upgradeStatementList);
                    } catch (final Exception e) {
                        e.getMessage();
                    }
                }

                // Backup the database
                boolean backupFileCreated = false;
                try {
                    // The backup is taken before any upgrade SQL runs, so rows are exported in the
                    // old schema. If the export throws, the upgrade goes on without a backup and
                    // nothing is re-imported.
                    backupFileCreated = exportTables(backupFile, true, oldVersion, newVersion);
                } catch (final Exception e) {
                    e.getMessage();
                }

                // Perform each table's upgrade in its own transaction
                for (final DatabaseTable<?> table : tableRegistry.values()) {
                    // Each table's statements and its onUpgraded run in a transaction nested in
                    // the open transaction. An exception is rethrown unchecked, which stops the
                    // upgrade before any later table and surfaces from the constructor.
                    try {
                        db.beginTransaction();
                        final String[] upgradeStatementList = upgradeSqlMap.get(table.getClass());
                        if (upgradeStatementList != null) {
                            for (String sql : upgradeStatementList) {
                                final String message = String.format("Exec sql: %s", sql);
                                db.execSQL(sql);
                            }
                        }
                        table.setDatabase(db)
                             .onUpgraded(appContext, oldVersion, newVersion);
                        db.setTransactionSuccessful();
                    }
                    catch (final Exception e) {
                        throw new RuntimeException(e);
                    }
                    finally {
                        db.endTransaction();
                    }
                }

                // Re-import the backed up rows into the upgraded tables.
                if (backupFileCreated) {
                    try {
                        // Rows are inserted under the column names saved before the upgrade.
                        // Exceptions from the import are caught here rather than propagated.
                        importTables(backupFile, true, oldVersion, newVersion);
                    }
                    catch (final Exception e2) {
                        e2.getMessage();
                    }
                }

                // onPostUpgrade and then onOpened are called only when a listener is set.
                final DatabaseListener postListener = BtDatabaseHelper.this.listener;
                if (postListener != null) {
                    postListener.onPostUpgrade(BtDatabaseHelper.this, oldVersion, newVersion);
                    BtDatabaseHelper.this.listener.onOpened(BtDatabaseHelper.this);
                }
            }
        }.run();
    }
}
