/*
 * Persists LiveService entities in the ServiceSubscription SQLite table through PhonelinkTable.
 * toContentValues and fromCursor map entity fields to 24 data columns plus _id for single-row
 * writes and reads, while insertAll binds a prepared statement from the properties asset inside
 * one transaction. The query helpers build a WHERE clause, run it through queryRows and collect
 * non-null entities with forEachObject. syncServices first marks every row Unsubscribed, then
 * updates rows matched by category and batch-inserts the rest. updateFromServices copies catalog
 * details onto stored rows by category. On upgrade from a schema below 36 the table is dropped and
 * recreated.
 */
package com.garmin.android.apps.phonelink.access.db.tables;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.model.IdNameCount;
import com.garmin.android.apps.phonelink.model.LiveService;
import com.garmin.android.apps.phonelink.model.LiveServiceCategory;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionType;
import com.garmin.android.apps.phonelink.model.SubscriptionStatus;
import com.garmin.android.apps.phonelink.model.SubscriptionTerm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * This table stores LiveService instances.
 */
public class ServiceSubscriptionTable extends PhonelinkTable<LiveService> implements PremiumServiceColumns
{
    /**
     * The syncServices UPDATE names the table literally instead of using this constant, so a
     * rename must change both.
     */
    private static final String tableName4 = "ServiceSubscription";
    /**
     * Asset path holding batch.insert.sql, used by insertAll, and table.drop and table.create,
     * which getUpgradeStatements reads through getPropertiesPath.
     */
    private static final String propertiesFile = "db/ServiceSubscriptionTable.properties";

    /**
     * Tables from an older schema version are dropped and recreated on upgrade.
     */
    private static final int schemaVersion = 36;

    // -------------------------------------------------------------------------

    public ServiceSubscriptionTable()
    {
        super(tableName4, ALL_COLUMNS);
    }

    @Override
    protected String getPropertiesPath()
    {
        return propertiesFile;
    }

    // -------------------------------------------------------------------------

    public void insertAll(Iterable<LiveService> services) throws Exception
    {
        // The insert SQL is read from the asset on every call, then compiled once and reused for
        // each service in the loop.
        String insertSql = loadAssetProperty(context, propertiesFile, "batch.insert.sql");
        SQLiteStatement sql = database.compileStatement(insertSql);
        // All rows go in under one transaction: either every service is inserted or, if any bind
        // or insert throws, none is kept and the exception reaches the caller.
        database.beginTransaction();

        try
        {
            for (LiveService service : services)
            {
                // Binding is positional. These 18 binds must follow the placeholder order of
                // batch.insert.sql. Android's bindString throws on null, so a null currency
                // or accountName fails the batch.
                int col = 1;
                sql.bindLong(col++, service.getPurchaseTime());
                // Category, subscription type, status and term are stored as enum ordinals, so
                // reordering any of those enums changes the meaning of rows already saved.
                sql.bindLong(col++, service.getCategory().ordinal());
                // The product id column holds the service name, NULL when the service has none.
                if (service.getName() != null)
                    sql.bindString(col++, service.getName());
                else
                    sql.bindNull(col++);
                sql.bindLong(col++, service.isAutoRenew() ? 1 : 0);
                sql.bindLong(col++, service.isTrial() ? 1 : 0);
                sql.bindLong(col++, service.isActive() ? 1 : 0);
                sql.bindLong(col++, service.getSubscriptionType().ordinal());
                sql.bindLong(col++, service.getStatus().ordinal());
                sql.bindLong(col++, service.getStartTime());
                sql.bindLong(col++, service.getLastUpdateTime());
                sql.bindLong(col++, service.getLastCheckTime());
                sql.bindLong(col++, service.isPaid() ? 1 : 0);
                sql.bindString(col++, service.getName3());
                sql.bindLong(col++, service.getTerm().ordinal());
                sql.bindLong(col++, service.getSeatCount());
                sql.bindString(col++, service.getCurrency());
                sql.bindLong(col++, service.getMaxDevices());
                // Only these 18 values are passed; plan name, service id, description, url, image
                // url and tags, which toContentValues writes, are not bound on this path.
                sql.bindString(col++, service.getAccountName());

                // executeInsert returns the new row id, or -1 when no row was inserted, and that
                // value becomes the entity's id.
                long id = sql.executeInsert();
                service.setId(id);
            }

            database.setTransactionSuccessful();
        }
        finally
        {
            sql.close();
            // endTransaction commits only when setTransactionSuccessful was reached and otherwise
            // rolls back; the statement is closed either way.
            database.endTransaction();
        }
    }

    /**
     * Each category listed on a details object is looked up with getServiceByCategory, and only
     * categories that already have a row are updated; nothing is inserted here.
     */
    public void updateFromServices(Iterable<ServiceSubscriptionDetails> services)
    {
        for (ServiceSubscriptionDetails service : services)
        {
            for (LiveServiceCategory category : service.getCategories())
            {
                LiveService liveService = getServiceByCategory(category.ordinal());
                if (liveService != null)
                {
                    // The details id goes into the purchase time field, which toContentValues
                    // stores in the premiumServiceId column.
                    liveService.setPurchaseTime(service.getId());
                    liveService.setDescription(service.getDescription());
                    liveService.setUrl(service.getUrl());
                    liveService.setImageUrl(service.getImageUrl());
                    liveService.setTags(service.getTags());

                    // Each matched row is written by its own update call with no enclosing
                    // transaction; when two details objects share a category, the later one's
                    // values are the ones left.
                    update(liveService);
                }
            }
        }
    }

    /**
     * Returns services with backgroundEnabled set, plus, outside the China build scope, those
     * linked to a PremiumService row available in the country.
     */
    public List<LiveService> getBackgroundServices()
    {
        final List<LiveService> results = new ArrayList<>();
        String sql;

        if (PhoneLinkApp.buildScope == PhoneLinkApp.BUILD_SCOPE.CHINA)
        {
            // The selected columns must stay in the order fromCursor reads by index, from _id
            // at 0 to endpointUrl at 24.
            sql = "SELECT DISTINCT " + tableName + "._id," + tableName + ".premiumServiceId," + tableName + ".category," + tableName + ".productId," + tableName + ".backgroundEnabled," + tableName + ".foregroundEnabled," + tableName + ".showInContentStore," + tableName + ".subscriptionType," + tableName + ".status," + tableName + ".startDate," + tableName + ".expirationDate," + tableName + ".subscriptionSecondsRemaining," + tableName + ".recurringSubscription," + tableName + ".subscriptionCost," + tableName + ".subscriptionTerm," + tableName + ".subscriptionTermLength," + tableName + ".storeIconUrl," + tableName + ".storeIconVersion," + tableName + ".subscriptionToken," + tableName + ".orderId," + tableName + ".productTitle," + tableName + ".description," + tableName + ".listImageUrl," + tableName + ".screenshotUrls," + tableName + ".endpointUrl FROM " + tableName + " WHERE (backgroundEnabled=1 )";
        }
        else
        {
            // The comma join pairs each row with every PremiumService row, so a background-enabled
            // row can match many times; DISTINCT collapses those repeats into one result per row.
            sql = "SELECT DISTINCT " + tableName + "._id," + tableName + ".premiumServiceId," + tableName + ".category," + tableName + ".productId," + tableName + ".backgroundEnabled," + tableName + ".foregroundEnabled," + tableName + ".showInContentStore," + tableName + ".subscriptionType," + tableName + ".status," + tableName + ".startDate," + tableName + ".expirationDate," + tableName + ".subscriptionSecondsRemaining," + tableName + ".recurringSubscription," + tableName + ".subscriptionCost," + tableName + ".subscriptionTerm," + tableName + ".subscriptionTermLength," + tableName + ".storeIconUrl," + tableName + ".storeIconVersion," + tableName + ".subscriptionToken," + tableName + ".orderId," + tableName + ".productTitle," + tableName + ".description," + tableName + ".listImageUrl," + tableName + ".screenshotUrls," + tableName + ".endpointUrl FROM " + tableName + ",PremiumService WHERE (backgroundEnabled=1 ) OR (premiumServiceId!=0 AND premiumServiceId=PremiumService._id AND PremiumService.availableInCountry=1)";
        }

        try
        {
            Cursor cursor = database.rawQuery(sql, null);

            forEachObject(cursor, new ObjectCallback<LiveService>()
            {
                @Override
                protected boolean onObject(LiveService obj)
                {
                    if (obj != null)
                    {
                        results.add(obj);
                    }

                    return obj != null;
                }
            });
        }
        catch (SQLiteException e)
        {
            // the results gathered so far are returned
        }

        return results;
    }

    public List<LiveService> getForegroundServices()
    {
        final List<LiveService> results = new ArrayList<>();

        // Locale.US keeps the %d digits ASCII whatever the device locale, so the SQL stays valid;
        // the other numeric filters below do the same.
        String where = String.format(Locale.US, "%s = %d", "foregroundEnabled", 1);

        Cursor cursor = queryRows(where, null, null, null, String.format("%s", "category"));

        forEachObject(cursor, new ObjectCallback<LiveService>()
        {
            @Override
            protected boolean onObject(LiveService obj)
            {
                if (obj != null)
                {
                    results.add(obj);
                }

                return obj != null;
            }
        });

        return results;
    }

    public List<LiveService> getForegroundServicesFor(List<IdNameCount> categories)
    {
        final List<LiveService> results = new ArrayList<>();

        // Joins the ids with commas: ids 3, 5 and 9 give the clause foregroundEnabled = 1 and
        // category in (3,5,9). The ids are compared with stored category ordinals.
        StringBuilder sb = new StringBuilder();

        for (Iterator<IdNameCount> it = categories.iterator(); it.hasNext();)
        {
            sb.append(it.next().getId());
            if (it.hasNext())
            {
                sb.append(",");
            }
        }

        // An empty list yields in (), which SQLite accepts and which matches no row, so the method
        // then returns an empty list.
        String where = String.format(Locale.US, "%s = %d and %s in (%s)", "foregroundEnabled", 1, "category", sb.toString());

        Cursor cursor = queryRows(where, null, null, null, String.format("%s", "category"));

        forEachObject(cursor, new ObjectCallback<LiveService>()
        {
            @Override
            protected boolean onObject(LiveService obj)
            {
                if (obj != null)
                {
                    results.add(obj);
                }

                return obj != null;
            }
        });

        return results;
    }

    public List<LiveService> getServicesWithToken()
    {
        final List<LiveService> results = new ArrayList<>();

        // The subscriptionToken column is filled from getPlanName(), so this returns services
        // whose plan name was non-null when written.
        String where = String.format("%s is not null", "subscriptionToken");

        Cursor cursor = queryRows(where, null, null, null, String.format("%s", "category"));

        forEachObject(cursor, new ObjectCallback<LiveService>()
        {
            @Override
            protected boolean onObject(LiveService obj)
            {
                if (obj != null)
                {
                    results.add(obj);
                }

                return obj != null;
            }
        });

        return results;
    }

    public List<LiveService> getServicesByStatus(SubscriptionStatus status)
    {
        final List<LiveService> results = new ArrayList<>();

        // Status is compared by ordinal, the same form toContentValues stores it in.
        String where = String.format(Locale.US, "%s = %d", "status", status.ordinal());

        Cursor cursor = queryRows(where, null, null, null, String.format("%s", "category"));

        forEachObject(cursor, new ObjectCallback<LiveService>()
        {
            @Override
            protected boolean onObject(LiveService obj)
            {
                if (obj != null)
                {
                    results.add(obj);
                }

                return obj != null;
            }
        });

        return results;
    }

    public List<LiveService> getServicesByType(ServiceSubscriptionType type)
    {
        final List<LiveService> results = new ArrayList<>();

        String where = String.format(Locale.US, "%s = %d", "subscriptionType", type.ordinal());

        Cursor cursor = queryRows(where, null, null, null, String.format("%s", "category"));

        forEachObject(cursor, new ObjectCallback<LiveService>()
        {
            @Override
            protected boolean onObject(LiveService obj)
            {
                if (obj != null)
                {
                    results.add(obj);
                }

                return obj != null;
            }
        });

        return results;
    }

    /**
     * Returns the first entity read for the category ordinal, or null when no row has it;
     * syncServices and updateFromServices use it as their one-row-per-category lookup.
     */
    public LiveService getServiceByCategory(int category)
    {
        final List<LiveService> results = new ArrayList<>();

        String where = String.format(Locale.US, "%s = %d", "category", category);

        Cursor cursor = queryRows(where, null, null, null, String.format("%s", "category"));

        forEachObject(cursor, new ObjectCallback<LiveService>()
        {
            @Override
            protected boolean onObject(LiveService obj)
            {
                if (obj != null)
                {
                    results.add(obj);
                }

                return false;
            }
        });

        return results.size() > 0 ? results.get(0) : null;
    }

    public LiveService getServiceByPremiumId(long remoteId)
    {
        final List<LiveService> results = new ArrayList<>();

        // premiumServiceId holds the value from getPurchaseTime(), so remoteId is matched against
        // that field.
        String where = String.format(Locale.US, "%s = %d", "premiumServiceId", remoteId);

        Cursor cursor = queryRows(where, null, null, null, String.format("%s", "premiumServiceId"));

        forEachObject(cursor, new ObjectCallback<LiveService>()
        {
            @Override
            protected boolean onObject(LiveService obj)
            {
                if (obj != null)
                {
                    results.add(obj);
                }

                return false;
            }
        });

        return results.size() > 0 ? results.get(0) : null;
    }

    public LiveService getServiceByProductId(String name)
    {
        final List<LiveService> results = new ArrayList<>();

        // quotes are doubled so the product id stays inside the SQL literal
        String where = String.format("%s = '%s'", "productId", String.valueOf(name).replace("'", "''"));

        // String.valueOf turns a null name into the text null, so a null argument matches rows
        // whose productId is that text and never rows where productId is SQL NULL.
        Cursor cursor = queryRows(where, null, null, null, String.format("%s", "category"));

        forEachObject(cursor, new ObjectCallback<LiveService>()
        {
            @Override
            protected boolean onObject(LiveService obj)
            {
                if (obj != null)
                {
                    results.add(obj);
                }

                return obj != null;
            }
        });

        return results.size() > 0 ? results.get(0) : null;
    }

    /**
     * The query already limits rows to Paid. This loop keeps only Subscribed ones whose
     * getLastCheckTime() is at most the limit. The bound is inclusive, so a value equal to seconds
     * is kept.
     */
    public List<LiveService> getPaidServicesWithinSeconds(long seconds)
    {
        List<LiveService> list = new ArrayList<>();

        // getServicesByType already limits the query to Paid rows; the outer switch only re-checks
        // that.
        for (LiveService sub : getServicesByType(ServiceSubscriptionType.Paid))
        {
            switch (sub.getSubscriptionType())
            {
            case Paid:
                switch (sub.getStatus())
                {
                case Subscribed:
                     // getLastCheckTime() is the value read from subscriptionSecondsRemaining;
                     // with seconds = 86400, a row holding 3600 is kept and one holding 90000 is
                     // dropped.
                     if (sub.getLastCheckTime() <= seconds)
                     {
                         list.add(sub);
                     }
                    break;

                default:
                    break;
                }
                break;

            default:
                break;
            }
        }

        return list;
    }

    public List<LiveService> getSubscribedServices()
    {
        return getServicesByStatus(SubscriptionStatus.Subscribed);
    }

    public List<LiveService> getUnsubscribedServices()
    {
        return getServicesByStatus(SubscriptionStatus.Unsubscribed);
    }

    // -------------------------------------------------------------------------

    @Override
    protected long getId(LiveService entity)
    {
        // The entity carries its own row id, set by insertAll, withId or fromCursor.
        return entity.getId();
    }

    @Override
    protected LiveService createEntity()
    {
        return new LiveService();
    }

    @Override
    protected LiveService withId(LiveService entity, long rowId)
    {
        entity.setId(rowId);
        return entity;
    }

    /**
     * No entity is refused: both this check and canUpdate return true for any LiveService.
     */
    @Override
    protected boolean canInsert(LiveService entity)
    {
        return true;
    }

    @Override
    protected boolean canUpdate(LiveService entity)
    {
        return true;
    }

    /**
     * Fills the caller's ContentValues with the 24 data columns and returns that same object; _id
     * is not written.
     */
    @Override
    public ContentValues toContentValues(ContentValues values, LiveService entity)
    {
        // Columns and getters are paired by position, not by name: premiumServiceId takes
        // getPurchaseTime(), backgroundEnabled isAutoRenew(), foregroundEnabled isTrial() and so
        // on; fromCursor mirrors this pairing, so both must change together.
        values.put("premiumServiceId", entity.getPurchaseTime());
        values.put("category", entity.getCategory().ordinal());
        // A null name is put as null, leaving productId NULL in the row.
        values.put("productId", entity.getName());
        values.put("backgroundEnabled", entity.isAutoRenew() ? 1 : 0);
        values.put("foregroundEnabled", entity.isTrial() ? 1 : 0);
        values.put("showInContentStore", entity.isActive() ? 1 : 0);
        values.put("subscriptionType", entity.getSubscriptionType().ordinal());
        values.put("status", entity.getStatus().ordinal());
        values.put("startDate", entity.getStartTime());
        values.put("expirationDate", entity.getLastUpdateTime());
        values.put("subscriptionSecondsRemaining", entity.getLastCheckTime());
        values.put("recurringSubscription", entity.isPaid() ? 1 : 0);
        values.put("subscriptionCost", entity.getName3());
        values.put("subscriptionTerm", entity.getTerm().ordinal());
        values.put("subscriptionTermLength", entity.getSeatCount());
        values.put("storeIconUrl", entity.getCurrency());
        values.put("storeIconVersion", entity.getMaxDevices());
        values.put("subscriptionToken", entity.getPlanName());
        values.put("orderId", entity.getServiceId());
        values.put("productTitle", entity.getDescription());
        values.put("description", entity.getUrl());
        values.put("listImageUrl", entity.getImageUrl());
        // Tags are joined with tabs, so tags a and b are stored as a, a tab, then b; fromCursor
        // splits on tabs, so a tag that itself contains a tab comes back as separate tags.
        values.put("screenshotUrls", TextUtils.join("\t", entity.getTags()));
        values.put("endpointUrl", entity.getAccountName());

        return values;
    }

    /**
     * Reads by fixed index, so any cursor passed here must hold _id at 0 followed by the 24
     * columns in toContentValues order, as the SELECT in getBackgroundServices does.
     */
    @Override
    public LiveService fromCursor(LiveService entity, Cursor cursor)
    {
        entity.setId(cursor.getLong(0));
        entity.setPurchaseTime(cursor.getLong(1));
        entity.setCategory(LiveServiceCategory.fromOrdinal(cursor.getInt(2)));
        entity.setName(cursor.getString(3));
        entity.setAutoRenew(cursor.getInt(4) != 0);
        entity.setTrial(cursor.getInt(5) != 0);
        entity.setActive(cursor.getInt(6) != 0);
        entity.setSubscriptionType(ServiceSubscriptionType.fromOrdinal(cursor.getInt(7)));
        entity.setStatus(SubscriptionStatus.fromOrdinal(cursor.getInt(8)));
        entity.setStartTime(cursor.getLong(9));
        entity.setLastUpdateTime(cursor.getLong(10));
        entity.setLastCheckTime(cursor.getLong(11));
        entity.setPaid(cursor.getInt(12) != 0);
        entity.setName3(cursor.getString(13));
        entity.setTerm(SubscriptionTerm.fromOrdinal(cursor.getInt(14)));
        entity.setSeatCount(cursor.getInt(15));
        entity.setCurrency(cursor.getString(16));
        entity.setMaxDevices(cursor.getInt(17));
        entity.setPlanName(cursor.getString(18));
        entity.setServiceId(cursor.getString(19));
        entity.setDescription(cursor.getString(20));
        entity.setUrl(cursor.getString(21));
        entity.setImageUrl(cursor.getString(22));

        // Existing tags are cleared first so a reused entity does not keep tags from an earlier
        // row.
        entity.getTags().clear();
        String s = cursor.getString(23);
        if (s != null)
        {
            for (String tag : s.split("\t"))
            {
                // Blank pieces are skipped, so an empty stored string gives no tags, while kept
                // tags are added untrimmed.
                if (tag.trim().length() > 0)
                {
                    entity.addTag(tag);
                }
            }
        }

        entity.setAccountName(cursor.getString(24));

        return entity;
    }

    // -------------------------------------------------------------------------

    public void syncServices(Iterable<LiveService> services) throws Exception
    {
        ArrayList<LiveService> newServices = new ArrayList<>();

        // Every stored row is set Unsubscribed first, outside any transaction, so rows whose
        // category is absent from the input stay Unsubscribed, and if a later step throws, rows
        // already reset keep that status.
        database.execSQL(String.format(Locale.US, "update ServiceSubscription set status = %d", SubscriptionStatus.Unsubscribed.ordinal()));

        long now = System.currentTimeMillis();

        for (LiveService service : services)
        {
            // The lookup runs after the blanket update, so the loaded row's status is already
            // Unsubscribed.
            LiveService localService = getServiceByCategory(service.getCategory().ordinal());
            if (localService != null)
            {
                // Only the values stored as subscriptionCost, subscriptionSecondsRemaining and
                // expirationDate are copied; the incoming status is not, so a matched row leaves
                // as Unsubscribed or, once its expiration has passed, Expired.
                localService.setName3(service.getName3());
                localService.setLastCheckTime(service.getLastCheckTime());
                localService.setLastUpdateTime(service.getLastUpdateTime());
                // An expiration of 0 is skipped; otherwise it is compared in milliseconds with
                // now, so a value equal to now already marks the row Expired.
                if ((localService.getLastUpdateTime() > 0) && (now >= localService.getLastUpdateTime()))
                {
                    localService.setStatus(SubscriptionStatus.Expired);
                }
                update(localService);
            }
            else
            {
                // Services with no stored row for their category are inserted later with their own
                // status and fields.
                newServices.add(service);
            }
        }

        if (newServices.size() > 0)
        {
            // insertAll commits these in one transaction and sets each new row id on the passed
            // objects.
            insertAll(newServices);
        }
    }

    // -------------------------------------------------------------------------

    @Override
    protected String[] getUpgradeStatements(Context context, int oldVersion, int newVersion) throws Exception
    {
        // A database from schema 35 or lower gets the drop and create statements, discarding every
        // stored row; schema 36 and up defers to the base class.
        if (oldVersion < schemaVersion)
        {
            return loadAssetPropertyValues(context, getPropertiesPath(), new String[]{"table.drop", "table.create"});
        }

        return super.getUpgradeStatements(context, oldVersion, newVersion);
    }
}
