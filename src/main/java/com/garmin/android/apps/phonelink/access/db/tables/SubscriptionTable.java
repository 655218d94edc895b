/*
 * Persists ExpiringValue entities in the Subscription table through PhonelinkTable, storing the
 * key as productId and the expiry time as expirationDate, and keeping the row id in the entity's
 * timestamp field through getId and withId. getActiveSubscriptions, getExpiredSubscriptions and
 * getSubscriptionsExpiringWithin each load every row with findAll and filter in memory against
 * System.currentTimeMillis(), while getByProductId filters in SQL.
 */
package com.garmin.android.apps.phonelink.access.db.tables;

import android.content.ContentValues;
import android.database.Cursor;

import com.garmin.android.apps.phonelink.model.ExpiringValue;

import java.util.ArrayList;
import java.util.List;

/**
 * This table stores ExpiringValue instances.
 */
public class SubscriptionTable extends PhonelinkTable<ExpiringValue> implements SubscriptionColumns
{
    private static final String tableName5 = "Subscription";
    private static final String propertiesFile = "db/SubscriptionTable.properties";

    // -------------------------------------------------------------------------

    public SubscriptionTable()
    {
        super(tableName5, columns5);
    }

    @Override
    protected String getPropertiesPath()
    {
        return propertiesFile;
    }

    // -------------------------------------------------------------------------

    public List<ExpiringValue> getActiveSubscriptions()
    {
        List<ExpiringValue> results = new ArrayList<>();
        long now = System.currentTimeMillis();

        for (ExpiringValue sub : findAll())
        {
            // A row is active while now is before its expiry, so an expiry of 0 is never active;
            // each list takes its own now, so a row can show up in both if it expires between the
            // two calls.
            if (now < sub.getExpiryTime())
            {
                results.add(sub);
            }
        }

        return results;
    }

    public List<ExpiringValue> getExpiredSubscriptions()
    {
        List<ExpiringValue> results = new ArrayList<>();
        long now = System.currentTimeMillis();

        for (ExpiringValue sub : findAll())
        {
            // Expiry equal to now counts as expired, the complement of getActiveSubscriptions for
            // the same instant.
            if (now >= sub.getExpiryTime())
            {
                results.add(sub);
            }
        }

        return results;
    }

    public List<ExpiringValue> getSubscriptionsExpiringWithin(long seconds)
    {
        List<ExpiringValue> results = new ArrayList<>();
        long now = System.currentTimeMillis();

        for (ExpiringValue sub : findAll())
        {
            // Expiry is in milliseconds and the gap is truncated to whole seconds: a gap of 59999
            // ms gives 59, which is under seconds = 60, while 60000 ms gives 60 and is left out.
            long expiry = sub.getExpiryTime();

            // if it's a subscription plan that hasn't expired yet and will end soon, include it in our list.
            if (expiry > 0 && expiry > now && ((expiry - now) / 1000) < seconds)
            {
                results.add(sub);
            }
        }

        return results;
    }

    public ExpiringValue getByProductId(String productId)
    {
        final List<ExpiringValue> results = new ArrayList<>();

        // quotes are doubled so the product id stays inside the SQL literal
        String where = String.format("%s = '%s'", productIdColumn, String.valueOf(productId).replace("'", "''"));

        // String.valueOf makes a null product id the text null, so it matches only rows holding
        // that text.
        Cursor cursor = queryRows(where, null, null, null, null);

        forEachObject(cursor, new ObjectCallback<ExpiringValue>()
        {
            @Override
            protected boolean onObject(ExpiringValue obj)
            {
                if (obj != null)
                {
                    results.add(obj);
                }

                return obj != null;
            }
        });

        // When several rows share a product id only the first one read is returned; null means no
        // row matched.
        return results.size() > 0 ? results.get(0) : null;
    }

    // -------------------------------------------------------------------------

    @Override
    protected long getId(ExpiringValue entity)
    {
        // The row id lives in the entity's timestamp field, and withId fills it after insert.
        return entity.getTimestamp();
    }

    @Override
    protected ExpiringValue createEntity()
    {
        return new ExpiringValue();
    }

    @Override
    protected ExpiringValue withId(ExpiringValue entity, long rowId)
    {
        entity.setTimestamp(rowId);
        return entity;
    }

    @Override
    protected boolean canInsert(ExpiringValue entity)
    {
        return true;
    }

    @Override
    protected boolean canUpdate(ExpiringValue entity)
    {
        return true;
    }

    @Override
    public ContentValues toContentValues(ContentValues values, ExpiringValue entity)
    {
        values.put(productIdColumn, entity.getKey());
        // Expiry is stored as given; the queries above compare it with System.currentTimeMillis(),
        // so it is read as milliseconds.
        values.put(expirationDateColumn, entity.getExpiryTime());

        return values;
    }

    @Override
    public ExpiringValue fromCursor(ExpiringValue entity, Cursor cursor)
    {
        // Indexes follow columns5: 0 is _id, kept in the timestamp field, 1 the product id kept as
        // key, 2 the expiry.
        entity.setTimestamp(cursor.getLong(0));
        entity.setKey(cursor.getString(1));
        entity.setExpiryTime(cursor.getLong(2));

        return entity;
    }
}
