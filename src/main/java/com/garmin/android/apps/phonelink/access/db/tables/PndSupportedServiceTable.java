/*
 * Stores pairs of a unit id and a category id as IdNameCount rows, with the name kept in unitId
 * and the count in catId. insertBatch writes many pairs in one transaction through a SQL statement
 * loaded from the properties asset. deleteByUnitId and findByUnitId filter on unitId. The
 * overridden hooks let the inherited table code create entities, assign row ids and map entities
 * to and from ContentValues and cursors.
 */
package com.garmin.android.apps.phonelink.access.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteStatement;

import com.garmin.android.api.btlink.db.DatabaseTable;
import com.garmin.android.apps.phonelink.model.IdNameCount;

import java.util.ArrayList;
import java.util.List;

/**
 * Table with services associated with units
 * 
 */
public class PndSupportedServiceTable extends PhonelinkTable<IdNameCount> implements UnitCategoryColumns {

    private static final String PROPERTIES_FILE = "db/PndSupportedServiceTable.properties";
    private static final String TABLE_NAME = "PndSupportedService";

    public PndSupportedServiceTable() {
        super(TABLE_NAME, UnitCategoryColumns.columns4);
    }

    @Override
    protected String getPropertiesPath() {
        return PROPERTIES_FILE;
    }

    /**
     * Rows with a null name are skipped, and each inserted entity gets its new row id from
     * executeInsert. All inserts commit together; an exception leaves the transaction unmarked, so
     * endTransaction rolls every insert back.
     */
    public void insertBatch(Iterable<IdNameCount> objects) throws Exception {
        SQLiteStatement statement = database.compileStatement(DatabaseTable.loadAssetProperty(context,
                PROPERTIES_FILE, "batch.insert.sql"));
        database.beginTransaction();
        try {
            for (IdNameCount object : objects) {
                if (object.getName() != null) {
                    statement.bindString(1, object.getName());
                    statement.bindLong(2, object.getCount());
                    object.setId(statement.executeInsert());
                }
            }
            database.setTransactionSuccessful();
        } finally {
            statement.close();
            database.endTransaction();
        }
    }

    /**
     * String.valueOf turns a null unitId into the text "null", so the delete then matches that
     * literal.
     */
    public void deleteByUnitId(String unitId) {
        database.delete(TABLE_NAME, String.format("%s = ?", "unitId"), new String[] { String.valueOf(unitId) });
    }

    public List<IdNameCount> findByUnitId(String unitId) {
        final List<IdNameCount> result = new ArrayList<IdNameCount>();
        // The unit id is quoted inline with sqlEscapeString rather than passed as a bound
        // argument, and a null entity is never added to the result.
        forEachObject(queryRows(String.format("%s = %s", "unitId",
                DatabaseUtils.sqlEscapeString(String.valueOf(unitId))), null, null, null,
                null), new DatabaseTable.ObjectCallback<IdNameCount>() {

            @Override
            protected boolean onObject(IdNameCount entity) {
                if (entity != null) {
                    result.add(entity);
                }
                return entity != null;
            }
        });
        return result;
    }

    @Override
    protected long getId(IdNameCount entity) {
        return entity.getId();
    }

    @Override
    protected IdNameCount createEntity() {
        return new IdNameCount();
    }

    @Override
    protected IdNameCount withId(IdNameCount entity, long rowId) {
        entity.setId(rowId);
        return entity;
    }

    @Override
    protected boolean canInsert(IdNameCount entity) {
        return true;
    }

    @Override
    protected boolean canUpdate(IdNameCount entity) {
        return true;
    }

    @Override
    public ContentValues toContentValues(ContentValues values, IdNameCount service) {
        // The name goes into unitId and the count into catId, so the count carries the category id
        // that PremiumServiceTable later matches against.
        values.put("unitId", service.getName());
        values.put("catId", service.getCount());
        return values;
    }

    @Override
    public IdNameCount fromCursor(IdNameCount entity, Cursor cursor) {
        // Columns are read by position: 0 is the row id, 1 the unit id and 2 the category id.
        entity.setId(cursor.getLong(0));
        entity.setName(cursor.getString(1));
        entity.setCount(cursor.getInt(2));
        return entity;
    }

}
