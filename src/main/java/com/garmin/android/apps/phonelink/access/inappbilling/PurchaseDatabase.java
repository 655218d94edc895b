/*
 * Keeps a local SQLite record of purchases in two tables. The history table holds one row per
 * order id with product, state, time and payload. The purchased table holds one quantity row per
 * product. addPurchase writes or replaces the history row, then recounts that product's PURCHASED
 * or REFUNDED rows and stores the count in purchased, removing the row when the count is zero. The
 * constructor opens a writable database and close releases it.
 */
package com.garmin.android.apps.phonelink.access.inappbilling;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * This class contains database functions
 */
public class PurchaseDatabase {
    private static final String TAG = "PurchaseDatabase";

    private static final String DATABASE_NAME = "purchase.db";

    private static final int DATABASE_VERSION = 1;

    private static final String HISTORY_TABLE = "history";

    private static final String PURCHASED_TABLE = "purchased";

    private DatabaseHelper helper;

    private SQLiteDatabase database;

    // These are the column names in the purchase history table.
    static final String COLUMN_ID = "_id";
    static final String COLUMN_STATE = "state";
    static final String COLUMN_PRODUCT_ID = "productId";
    static final String COLUMN_PURCHASE_TIME = "purchaseTime";
    static final String COLUMN_DEVELOPER_PAYLOAD = "developerPayload";

    static final String PURCHASED_COLUMN_ID = "_id";
    static final String COLUMN_QUANTITY = "quantity";

    /**
     * Order matters: addPurchase reads the state with cursor.getInt(2), which is COLUMN_STATE in
     * this array.
     */
    private static final String[] HISTORY_COLUMNS = { COLUMN_ID,
            COLUMN_PRODUCT_ID, COLUMN_STATE, COLUMN_PURCHASE_TIME,
            COLUMN_DEVELOPER_PAYLOAD };

    private static final String[] PURCHASED_COLUMNS = { PURCHASED_COLUMN_ID,
            COLUMN_QUANTITY };

    /**
     * Opens the database immediately, doing disk work on the calling thread and running onCreate
     * on the first open.
     */
    public PurchaseDatabase(Context context) {
        helper = new DatabaseHelper(context);
        database = helper.getWritableDatabase();
    }

    /**
     * This class helps open, create, and upgrade the database file.
     */
    private class DatabaseHelper extends SQLiteOpenHelper {
        public DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Both tables key on TEXT: the order id for history and the product id for purchased. This
         * is what lets replace overwrite a row instead of adding one.
         */
        private void createTables(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + HISTORY_TABLE + "("
                    + COLUMN_ID + " TEXT PRIMARY KEY, "
                    + COLUMN_STATE + " INTEGER, "
                    + COLUMN_PRODUCT_ID + " TEXT, "
                    + COLUMN_DEVELOPER_PAYLOAD + " TEXT, "
                    + COLUMN_PURCHASE_TIME + " INTEGER)");
            db.execSQL("CREATE TABLE " + PURCHASED_TABLE + "("
                    + PURCHASED_COLUMN_ID + " TEXT PRIMARY KEY, "
                    + COLUMN_QUANTITY + " INTEGER)");
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            createTables(db);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Nothing necessary
            if (newVersion == DATABASE_VERSION) {
                return;
            }
            // The database schema is out of date. Update it now.
            new StringBuilder().append("Database upgrade from old: ").append(oldVersion).append(" to: ").append(newVersion);
            // For this version, destroy the old data and build the database
            // again from scratch.
            db.execSQL("DROP TABLE IF EXISTS " + HISTORY_TABLE);
            db.execSQL("DROP TABLE IF EXISTS " + PURCHASED_TABLE);
            createTables(db);
        }
    }

    /**
     * Inserts or replaces a row in the purchase history table.
     */
    private void insertHistory(String orderId, String productId,
                               Consts.PurchaseState purchaseState, long purchaseTime,
                               String developerPayload) {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ID, orderId);
        values.put(COLUMN_PRODUCT_ID, productId);
        values.put(COLUMN_STATE, purchaseState.ordinal());
        values.put(COLUMN_PURCHASE_TIME, purchaseTime);
        values.put(COLUMN_DEVELOPER_PAYLOAD, developerPayload);
        // replace overwrites any row with the same order id, so a later state for one order, such
        // as REFUNDED after PURCHASED, leaves a single row.
        database.replace(HISTORY_TABLE, null /* nullColumnHack */, values);
    }

    /**
     * Stores the purchased quantity of a product, deleting its row when the quantity is zero.
     */
    private void updatePurchased(String productId, int quantity) {
        // Zero removes the product's row instead of storing 0, so getPurchasedCursor lists only
        // products with a positive count.
        if (quantity == 0) {
            database.delete(PURCHASED_TABLE, "_id=?", new String[]{productId});
        } else {
            ContentValues values = new ContentValues();
            values.put(PURCHASED_COLUMN_ID, productId);
            values.put(COLUMN_QUANTITY, quantity);
            database.replace(PURCHASED_TABLE, null /* nullColumnHack */, values);
        }
    }

    public void close() {
        helper.close();
    }

    /**
     * The caller must close the returned cursor; it is unusable after close on this object.
     */
    public Cursor getPurchasedCursor() {
        return database.query(PURCHASED_TABLE, PURCHASED_COLUMNS, null, null, null, null, null);
    }

    /**
     * Records a purchase in the history and updates the purchased quantity of its product.
     */
    public synchronized int addPurchase(String orderId, String productId,
                                        Consts.PurchaseState purchaseState, long purchaseTime, String developerPayload) {
        // synchronized on this instance, so one call's insert and recount cannot interleave with
        // another call's.
        insertHistory(orderId, productId, purchaseState, purchaseTime,
                developerPayload);
        // Get the quantity from the database.
        Cursor cursor = database.query(
                PurchaseDatabase.HISTORY_TABLE, PurchaseDatabase.HISTORY_COLUMNS,
                PurchaseDatabase.COLUMN_PRODUCT_ID + "=?",
                new String[] { productId }, null, null, null, null);

        // A null cursor returns 0 and leaves the purchased table alone, although the history row
        // is already written.
        if (cursor == null) {
            return 0;
        }

        int quantity = 0;
        try {
            // For history rows PURCHASED, CANCELED and REFUNDED of one product the count is 2. A
            // stored state outside the enum maps to CANCELED and is not counted.
            while (cursor.moveToNext()) {
                Consts.PurchaseState state =
                        Consts.PurchaseState.valueOf(cursor.getInt(2));
                // Purchased and refunded entries are both counted.
                if (state == Consts.PurchaseState.PURCHASED || state == Consts.PurchaseState.REFUNDED) {
                    quantity++;
                }
            }
            updatePurchased(productId, quantity);
        } finally {
            // The finally block closes the cursor even if updatePurchased throws.
            cursor.close();
        }
        return quantity;
    }
}
