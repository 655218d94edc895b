package com.garmin.android.apps.phonelink.access.db.tables;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.access.gcs.ProtoQuery;
import com.garmin.android.apps.phonelink.access.gcs.TrafficCameraDelegate;
import com.garmin.android.apps.phonelink.model.TrafficCamera;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.proto.generated.TrafficCameraProto;

import java.util.ArrayList;

/**
 * The traffic camera database table.
 * 
 */
public class TrafficCameraTable extends PhonelinkTable<TrafficCamera> implements
        CameraColumns {

    /**
     * Resource path returned by getPropertiesPath for this table.
     */
    private static final String PROPERTIES_PATH = "db/TrafficCamera.properties";

    private static final String TABLE_NAME = "TrafficCameraTable"; // table name

    /**
     * Cached highest camera_position in the table. It is static, so every table instance shares
     * it, and it is re-read from the database before each insert and each full load.
     */
    public static int maxCameraPosition; // the highest camera position, used

    // in order to calculate the
    // next position

    private boolean changed; // has the camera list changed

    /**
     * Create a new traffic camera database table.
     */
    public TrafficCameraTable() {
        // Columns come from CameraColumns.columns6. fromCursor reads them by position, so the
        // order of this column set must match the order of the reads there.
        super(TABLE_NAME, CameraColumns.columns6);
    }

    /**
     * A callback interface
     * 
     * 
     * @param <T>
     */
    public static interface Callback<T> {
        /**
         * On operation completed.
         * 
         * @param result
         *            the result
         */
        public void onComplete(T result);

        /**
         * On error occurred.
         * 
         * @param error
         *            the error
         */
        public void onError(Throwable error);
    }

    /**
     * Wrap the string value
     * 
     * @param value
     *            the target string
     * @return string
     */
    private String orEmpty(final String value) {
        // Null becomes an empty string, so these text columns never hold SQL NULL. This matters
        // for camera_id, which update and delete match against.
        return value != null ? value : "";
    }

    /**
     * update the max camera position.
     */
    private void updateMaxCameraPosition() {
        // get the table
        TrafficCameraTable table = (TrafficCameraTable) PhoneLinkApp
                .getInstance().getDatabase().getTable(TrafficCamera.class);
        // query for max column
        Cursor cursor = table.queryColumn("MAX(camera_position)", null, null,
                null, null, null);
        // get the value
        if (cursor.getCount() > 0) {
            // MAX over an empty table still returns one row holding NULL, which the SQLite cursor
            // reads as 0. An empty table therefore resets the cache to 0, and the next insert gets
            // position 1.
            cursor.moveToFirst();
            maxCameraPosition = cursor.getInt(0);
        }
    }

    /**
     * Re-sync image url
     * 
     * @param context
     *            the app context
     * @param cameraList
     *            the camera list;
     * @throws QueryException
     */
    private void refreshImageUrls(Context context,
            ArrayList<TrafficCamera> cameraList) throws QueryException {
        // iterate over a copy of the list
        for (TrafficCamera camera : ((ArrayList<TrafficCamera>) cameraList.clone())) {
            // create camera delegate
            TrafficCameraDelegate delegate = new TrafficCameraDelegate(context,
                    camera.getLatitude2(), camera.getLongitude2(),
                    camera.getProviderId(), camera.getCameraId());
            // set to enable camera info query
            delegate.setCameraInfoEnabled(true);

            // a ProtoBufQuery
            ProtoQuery<TrafficCameraProto.TrafficCameraResponse> query = new ProtoQuery<TrafficCameraProto.TrafficCameraResponse>(
                    context, delegate, true);

            // issue the request
            TrafficCameraProto.TrafficCameraResponse resp = query.executeTask();
            // check result
            if (resp != null
                    && resp.getMetadataResponse().getCameraMetaDataList().size() > 0) {

                // update the two image url
                if (resp.getMetadataResponse().getCameraMetaData(0)
                        .getHalfImageUrl().length() == 0)
                    camera.setHalfImageUrl(resp.getMetadataResponse()
                            .getCameraMetaData(0).getFullImageUrl());
                else
                    camera.setHalfImageUrl(resp.getMetadataResponse()
                            .getCameraMetaData(0).getHalfImageUrl());
                // The full-size URL is stored as sent. The branch above already falls back to it
                // when the half-size URL is empty. Each camera costs one blocking query, and a row
                // is rewritten only when the response holds at least one metadata entry; only the
                // first entry is used.
                camera.setFullImageUrl(resp.getMetadataResponse()
                        .getCameraMetaData(0).getFullImageUrl());

                // update the table
                update(camera);
            }
        }
    }

    @Override
    protected String getPropertiesPath() {
        return PROPERTIES_PATH;
    }

    /**
     * Deletes by camera_id rather than row id, so every row sharing that camera id is removed. The
     * existence check and the delete run in one transaction.
     */
    @Override
    public TrafficCamera delete(TrafficCamera obj) {

        final SQLiteDatabase db = database;
        db.beginTransaction();
        try {
            if (databaseHelper.exists(obj) && canInsert(obj)) {
                // delete
                db.delete(tableName,
                        String.format("%s = ?", "camera_id"),
                        new String[] { String.valueOf(obj.getCameraId()) });
                // The postDelete result replaces the returned object only when a row was actually
                // deleted.
                obj = postDelete(obj);
            }
            // The transaction is marked successful even when nothing matched, so it always
            // commits.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return obj;
    }

    /**
     * Load all traffic camera by the order of rank
     * 
     * @return list of TrafficCamera
     */
    public ArrayList<TrafficCamera> loadAll() {
        // get the traffic camera table instance
        TrafficCameraTable table = (TrafficCameraTable) PhoneLinkApp
                .getInstance().getDatabase().getTable(TrafficCamera.class);
        // first, refresh the max camera position cache
        updateMaxCameraPosition();

        // get all records
        Cursor cursor = table.queryRows(null, null, null, null,
                "camera_position ASC");
        // Rows are sorted by camera_position, so the list order is the ranking order. If the table
        // is empty, moveToFirst leaves the cursor past the end, the loop is skipped and an empty
        // list is returned.
        cursor.moveToFirst();

        ArrayList<TrafficCamera> cameralist = new ArrayList<TrafficCamera>();
        while (!cursor.isAfterLast()) {
            // create traffic camera instance
            TrafficCamera camera = new TrafficCamera(cursor);
            camera.setStreetPlacement(unquote(camera.getStreetPlacement()));
            cameralist.add(camera);
            cursor.moveToNext();
        }

        return cameralist;
    }

    @Override
    protected long getId(final TrafficCamera entity) {
        // The row id of the camera's row, found by its camera_id (as update and delete match it),
        // since a camera loaded by loadAll or built from the server holds none; 0 when there is none.
        return DatabaseUtils.longForQuery(database, "SELECT IFNULL(MAX(_id), 0) FROM " + TABLE_NAME
                + " WHERE camera_id = ?", new String[] { orEmpty(entity.getCameraId()) });
    }

    /**
     * A new camera is placed after the current highest position, read fresh from the table. For
     * example, with positions 1 to 4 the new camera gets 5. The static cache is left at 5 so it
     * matches the stored maximum.
     */
    @Override
    public TrafficCamera insert(final TrafficCamera entity) {
        // first, refresh the max camera position cache
        updateMaxCameraPosition();
        // sets the camera position
        entity.setRank(++maxCameraPosition);

        return super.insert(entity);
    }

    /**
     * 
     * @return true if the camera list changed
     */
    public boolean isChanged() {
        return changed;
    }

    @Override
    protected TrafficCamera createEntity() {
        return new TrafficCamera();
    }

    @Override
    protected TrafficCamera withId(final TrafficCamera entity,
            final long rowId) {
        // Any insert raises the changed flag. It stays set until setChanged(false) is called.
        changed = true;
        return entity;
    }

    @Override
    protected boolean canInsert(final TrafficCamera entity) {
        return true;
    }

    @Override
    protected boolean canUpdate(final TrafficCamera entity) {
        return true;
    }

    @Override
    public ContentValues toContentValues(final ContentValues values,
            final TrafficCamera entity) {
        values.put("camera_id", orEmpty(entity.getCameraId()));
        values.put("camera_name", entity.getTitle());
        values.put("camera_image_provider",
                orEmpty(entity.getImageProvider()));
        values.put("camera_orientation",
                orEmpty(entity.getCameraOrientation()));
        values.put("camera_priority", entity.getCameraPriority());
        values.put("camera_refresh_rate", entity.getCameraRefreshRate());
        // Street placement is stored wrapped in double quotes. loadAll and fromCursor remove one
        // surrounding pair when reading it back.
        values.put("camera_street_placement",
                "\"" + orEmpty(entity.getStreetPlacement()) + "\"");
        // Stored as the text "true" or "false". fromCursor parses it with Boolean.parseBoolean, so
        // any other text reads back as false.
        values.put("camera_image_available",
                String.valueOf(entity.isImageAvailable()));
        values.put("camera_half_image_url",
                orEmpty(entity.getHalfImageUrl()));
        values.put("camera_full_image_url",
                orEmpty(entity.getFullImageUrl()));
        values.put("camera_latitude", entity.getLatitude2());
        values.put("camera_longitude", entity.getLongitude2());
        values.put("camera_provider_id", entity.getProviderId());
        values.put("camera_position", entity.getRank());
        values.put("camera_video_url", entity.getVideoUrl());
        values.put("camera_average_speed_url",
                entity.getAverageSpeedUrl());
        values.put("camera_city_name", entity.getCityName());

        return values;
    }

    /** Removes the one pair of double quotes the street placement is stored in. */
    private static String unquote(String placement) {
        if (placement != null && placement.length() >= 2 && placement.startsWith("\"")
                && placement.endsWith("\"")) {
            placement = placement.substring(1, placement.length() - 1);
        }
        return placement;
    }

    /**
     * Set all fields of the entity from the values of the Cursor.
     * 
     * @param entity
     *            the entity to set column values in
     * @param cursor
     *            values from the current row of the cursor will be used to set
     *            columns
     */
    @Override
    public TrafficCamera fromCursor(final TrafficCamera entity,
            final Cursor cursor) {
        // Index 0 holds the row id, which is stored as the updated time. Indexes 1 to 16 follow in
        // the order of toContentValues, so adding or reordering a column shifts every later read.
        long id = cursor.getLong(0);
        entity.setUpdatedTime(id);
        int index = 0;
        entity.setCameraId(cursor.getString(++index));
        entity.setName(cursor.getString(++index));
        entity.setImageProvider(cursor.getString(++index));
        entity.setCameraOrientation(cursor.getString(++index));
        entity.setCameraPriority(cursor.getInt(++index));
        entity.setCameraRefreshRate(cursor.getInt(++index));
        entity.setStreetPlacement(unquote(cursor.getString(++index)));
        entity.setImageAvailable(Boolean.parseBoolean(cursor.getString(++index)));
        entity.setHalfImageUrl(cursor.getString(++index));
        entity.setFullImageUrl(cursor.getString(++index));
        entity.setLatitude(cursor.getInt(++index));
        entity.setLongitude(cursor.getInt(++index));
        entity.setRank(cursor.getInt(++index));
        entity.setVideoUrl(cursor.getString(++index));
        entity.setAverageSpeedUrl(cursor.getString(++index));
        entity.setCityName(cursor.getString(++index));

        return entity;
    }

    /**
     * Load traffic cameras from database in background
     * 
     * 
     * @param context
     *            the app context.
     * @param callback
     *            the callback
     */
    public void loadAllAsync(final Context context,
            final Callback<ArrayList<TrafficCamera>> callback) {
        // new thread
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Runs on a new thread, so both callbacks fire on that thread, not on the
                // caller's.
                ArrayList<TrafficCamera> list = null;
                try {
                    list = loadAll();
                } catch (SQLException ex) {
                    callback.onError(ex);
                    return;
                }
                callback.onComplete(list);

                // URLs are refreshed after onComplete has fired. The callback therefore sees the
                // stored URLs, and later changes reach only the database. Query failures during
                // the refresh are swallowed.
                try {
                    // re-sync image urls
                    refreshImageUrls(context, list);
                } catch (QueryException ex) {

                }
            }

        }).start();
    }

    /**
     * set the changed flag.
     * 
     * @param changed
     */
    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    /**
     * Matches by camera_id, so every row with that camera id is overwritten, including its
     * camera_position, which is taken from the entity's rank.
     */
    @Override
    public TrafficCamera update(final TrafficCamera entity) {
        ContentValues values;
        final SQLiteDatabase db = database;
        // get the database instance
        db.beginTransaction();
        try {
            if (canUpdate(entity)) {
                values = toContentValues(new ContentValues(), entity);
                if (values != null) {
                    // update the row by camera id
                    db.update(tableName, values, "camera_id = ?",
                            new String[] { String.valueOf(entity.getCameraId()) });

                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return entity;
    }

}
