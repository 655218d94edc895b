/*
 * Persists ServiceSubscriptionDetails entities in the PremiumService table under the
 * ProductColumns names, packing category lists as comma-joined ordinals and tags as tab-joined
 * text. insertAll, deleteNotSubscribed and the finders rely on the inherited insert, queryRows,
 * forEachObject and findAll. toContentValues and fromCursor convert between entities and rows. The
 * subscription filters take IdNameCount pairs, such as those PndSupportedServiceTable keeps, and
 * keep a product when one of its categories has an id equal to a pair's count.
 */
package com.garmin.android.apps.phonelink.access.db.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import com.garmin.android.api.btlink.db.DatabaseTable;
import com.garmin.android.apps.phonelink.model.IdNameCount;
import com.garmin.android.apps.phonelink.model.LiveServiceCategory;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionDetails;
import com.garmin.android.apps.phonelink.model.ServiceSubscriptionType;
import com.garmin.android.apps.phonelink.model.SubscriptionStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Database access for premium services.
 * 
 */
public class PremiumServiceTable extends PhonelinkTable<ServiceSubscriptionDetails> implements ProductColumns {
    public static final String TABLE_NAME = "PremiumService";
    private static final String PROPERTIES_FILE = "db/PremiumServiceTable.properties";

    public PremiumServiceTable() {
        super(TABLE_NAME, ALL_COLUMNS);
    }

    @Override
    protected String getPropertiesPath() {
        return PROPERTIES_FILE;
    }

    /**
     * Inserts all products inside one transaction, so an exception from any insert skips
     * setTransactionSuccessful and endTransaction rolls back the whole batch.
     */
    public void insertAll(Iterable<ServiceSubscriptionDetails> products) throws Exception {
        database.beginTransaction();
        try {
            for (ServiceSubscriptionDetails product : products) {
                insert(product);
            }
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Binds a column value in sql insert statement
     * 
     * @param index
     *            index of parameter (1-base)
     * @param statement
     *            statement for binding
     * @param value
     *            value of column
     */
    protected void bindNullableString(int index, SQLiteStatement statement, String value) {
        // Null is bound explicitly because SQLiteStatement.bindString rejects a null value.
        if (value != null) {
            statement.bindString(index, value);
        } else {
            statement.bindNull(index);
        }
    }

    public void deleteNotSubscribed() {
        database.beginTransaction();
        try {
            // Deletes products whose categoryIds value is not among the category values of
            // ServiceSubscription rows that have the Subscribed status; Locale.US keeps the
            // formatted ordinal in ASCII digits. The stored value is the whole comma-joined list,
            // so a product with several categories is compared as that full string.
            String where = String.format(Locale.US, "%s not in (select %s from ServiceSubscription where %s = %d)",
                    CATEGORY_IDS, PremiumServiceColumns.CATEGORY, PremiumServiceColumns.STATUS,
                    SubscriptionStatus.Subscribed.ordinal());
            database.delete(tableName, where, null);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Matches rows whose availableInCountry is 1, the value toContentValues writes for an active
     * entity; a null entity is not added.
     */
    public List<ServiceSubscriptionDetails> getAvailableInCountry() {
        final List<ServiceSubscriptionDetails> result = new ArrayList<ServiceSubscriptionDetails>();
        forEachObject(queryRows(String.format("%s = 1", AVAILABLE_IN_COUNTRY), null, null, null, null),
                new DatabaseTable.ObjectCallback<ServiceSubscriptionDetails>() {

                    @Override
                    protected boolean onObject(ServiceSubscriptionDetails entity) {
                        if (entity != null) {
                            result.add(entity);
                        }
                        return entity != null;
                    }
                });
        return result;
    }

    /**
     * Narrows the in-country products to those that share a category with the given pairs.
     */
    public List<ServiceSubscriptionDetails> getAvailableForSubscriptions(Iterable<IdNameCount> categories) {
        return filterSubscribed(getAvailableInCountry(), categories);
    }

    public ServiceSubscriptionDetails findByCategoryId(int categoryId) {
        final List<ServiceSubscriptionDetails> result = new ArrayList<ServiceSubscriptionDetails>();
        // The whole stored categoryIds value is compared with the number, so a row storing "4,7"
        // does not match 4. Results are ordered by categoryIds and the first is returned, or null
        // when none match.
        forEachObject(
                queryRows(String.format(Locale.US, "%s = %d", CATEGORY_IDS, categoryId), null, null, null,
                        String.format("%s", CATEGORY_IDS)), new DatabaseTable.ObjectCallback<ServiceSubscriptionDetails>() {

                    @Override
                    protected boolean onObject(ServiceSubscriptionDetails entity) {
                        if (entity != null) {
                            result.add(entity);
                        }
                        return entity != null;
                    }
                });
        return result.size() > 0 ? result.get(0) : null;
    }

    public ServiceSubscriptionDetails findByProductId(String productId) {
        final List<ServiceSubscriptionDetails> result = new ArrayList<ServiceSubscriptionDetails>();
        // The product id is quoted inline with sqlEscapeString, and String.valueOf turns null into
        // the text "null". The first row in categoryIds order is returned, or null when nothing
        // matches.
        forEachObject(queryRows(String.format("%s = %s", PRODUCT_ID,
                DatabaseUtils.sqlEscapeString(String.valueOf(productId))), null, null, null,
                String.format("%s", CATEGORY_IDS)), new DatabaseTable.ObjectCallback<ServiceSubscriptionDetails>() {

            @Override
            protected boolean onObject(ServiceSubscriptionDetails entity) {
                if (entity != null) {
                    result.add(entity);
                }
                return entity != null;
            }
        });
        return result.size() > 0 ? result.get(0) : null;
    }

    /**
     * Applies the same filter as getAvailableForSubscriptions, but to every row regardless of
     * availableInCountry.
     */
    public List<ServiceSubscriptionDetails> getAllForSubscriptions(Iterable<IdNameCount> categories) {
        return filterSubscribed(findAll(), categories);
    }

    private List<ServiceSubscriptionDetails> filterSubscribed(List<ServiceSubscriptionDetails> products,
            Iterable<IdNameCount> categories) {
        // Products keep their input order and each appears at most once, because the inner loop
        // breaks on the first matching pair; an empty product list or an empty set of pairs gives
        // an empty result.
        List<ServiceSubscriptionDetails> res = new ArrayList<ServiceSubscriptionDetails>();
        for (ServiceSubscriptionDetails service : products) {
            for (IdNameCount subscription : categories) {
                if (hasCategory(service, subscription)) {
                    res.add(service);
                    break;
                }
            }
        }
        return res;
    }

    private boolean hasCategory(ServiceSubscriptionDetails service, IdNameCount subscription) {
        // Compares each category's id with the pair's count, the field PndSupportedServiceTable
        // stores as catId. For example, a pair with count 3 matches a service listing a category
        // whose id is 3.
        for (LiveServiceCategory category : service.getCategories()) {
            if (category.getId() == subscription.getCount()) {
                return true;
            }
        }
        return false;
    }

    private List<LiveServiceCategory> parseCategories(String categoriesBlob) {
        List<LiveServiceCategory> result = new ArrayList<LiveServiceCategory>();
        // Splits on commas and skips any piece that fails to parse or to convert to a category, so
        // "2,x,5" yields at most the categories for 2 and 5.
        for (String string : categoriesBlob.split(",")) {
            try {
                int cat = Integer.valueOf(string);
                result.add(LiveServiceCategory.fromOrdinal(cat));
            } catch (Exception e) {
                // failed to parse category - ignore
            }
        }
        return result;
    }

    private String joinCategories(Iterable<LiveServiceCategory> categories) {
        StringBuilder result = new StringBuilder();
        // Writes ordinals separated by commas with no trailing comma: categories with ordinals 0
        // and 3 give "0,3", and an empty list gives an empty string.
        for (Iterator<LiveServiceCategory> iterator = categories.iterator(); iterator.hasNext();) {
            result.append(iterator.next().ordinal());
            if (iterator.hasNext()) {
                result.append(",");
            }
        }
        return result.toString();
    }

    @Override
    protected long getId(ServiceSubscriptionDetails entity) {
        return entity.getId();
    }

    @Override
    protected ServiceSubscriptionDetails createEntity() {
        return new ServiceSubscriptionDetails();
    }

    @Override
    protected ServiceSubscriptionDetails withId(ServiceSubscriptionDetails entity, long rowId) {
        entity.setId(rowId);
        return entity;
    }

    @Override
    protected boolean canInsert(ServiceSubscriptionDetails entity) {
        return true;
    }

    @Override
    protected boolean canUpdate(ServiceSubscriptionDetails entity) {
        return true;
    }

    @Override
    public ContentValues toContentValues(ContentValues values, ServiceSubscriptionDetails service) {
        // Entity fields map to columns by this pairing rather than by matching names: description
        // goes to productTitle, title to minVersion, subtitle to price, url to description and
        // categoryIds to supportedCountries. fromCursor reads them back by the same pairing.
        values.put(CATEGORY_IDS, joinCategories(service.getCategories()));
        values.put(PRODUCT_ID, service.getName());
        values.put(PRODUCT_TITLE, service.getDescription());
        values.put(LIST_IMAGE_URL, service.getImageUrl());
        values.put(MIN_VERSION, service.getTitle());
        values.put(PRICE, service.getSubtitle());
        values.put(DESCRIPTION, service.getUrl());
        values.put(SUBSCRIPTION_TYPE, service.getSubscriptionType().ordinal());
        values.put(SUPPORTED_COUNTRIES, service.getCategoryIds());
        // Tags are joined with tabs; an active entity is stored as 1 and any other as 0.
        values.put(SCREENSHOT_URLS, TextUtils.join("\t", service.getTags()));
        values.put(AVAILABLE_IN_COUNTRY, service.isActive() ? 1 : 0);
        return values;
    }

    @Override
    public ServiceSubscriptionDetails fromCursor(ServiceSubscriptionDetails entity, Cursor cursor) {
        // Reads by position in the ALL_COLUMNS order passed to the superclass, from 0 for _ID
        // through 11 for availableInCountry.
        entity.setId(cursor.getLong(0));
        entity.setCategories(parseCategories(cursor.getString(1)));
        entity.setName(cursor.getString(2));
        entity.setDescription(cursor.getString(3));
        entity.setImageUrl(cursor.getString(4));
        entity.setTitle(cursor.getString(5));
        entity.setSubtitle(cursor.getString(6));
        entity.setUrl(cursor.getString(7));
        entity.setSubscriptionType(ServiceSubscriptionType.fromOrdinal(cursor.getInt(8)));
        entity.setCategoryIds(cursor.getString(9));
        // Existing tags are cleared first so a reused entity does not keep old ones. A null column
        // gives no tags, and blank pieces between tabs are dropped.
        entity.getTags().clear();
        String tags = cursor.getString(10);
        if (tags != null) {
            for (String s : tags.split("\t")) {
                if (s.trim().length() > 0) {
                    entity.addTag(s);
                }
            }
        }
        // Only a stored 1 counts as active.
        entity.setActive(cursor.getInt(11) == 1);
        return entity;
    }

}
