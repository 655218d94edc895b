/*
 * Names the PremiumService table columns that PremiumServiceTable reads and writes, with
 * ALL_COLUMNS fixing the order its cursor positions follow.
 */
package com.garmin.android.apps.phonelink.access.db.tables;

import android.provider.BaseColumns;

/**
 * Columns for premium services table.
 * 
 */
public interface ProductColumns extends BaseColumns {
    /**
     * Holds a product's category ordinals joined by commas.
     */
    static final String CATEGORY_IDS = "categoryIds";
    static final String PRODUCT_ID = "productId";
    static final String PRODUCT_TITLE = "productTitle";
    static final String LIST_IMAGE_URL = "listImageUrl";
    static final String MIN_VERSION = "minVersion";

    static final String PRICE = "price";

    static final String DESCRIPTION = "description";
    static final String SUBSCRIPTION_TYPE = "subscriptionType";

    /**
     * Receives the entity's categoryIds text in PremiumServiceTable.
     */
    static final String SUPPORTED_COUNTRIES = "supportedCountries";

    /**
     * screenshot urls as multiple strings
     */
    static final String SCREENSHOT_URLS = "screenshotUrls";

    /**
     * boolean indicates, if it's available in country
     */
    static final String AVAILABLE_IN_COUNTRY = "availableInCountry";

    /**
     * The BaseColumns _ID comes first at position 0, and availableInCountry comes last at position
     * 11.
     */
    static final String[] ALL_COLUMNS = { _ID, CATEGORY_IDS, PRODUCT_ID, PRODUCT_TITLE, LIST_IMAGE_URL, MIN_VERSION,
            PRICE, DESCRIPTION, SUBSCRIPTION_TYPE, SUPPORTED_COUNTRIES, SCREENSHOT_URLS, AVAILABLE_IN_COUNTRY };
}
