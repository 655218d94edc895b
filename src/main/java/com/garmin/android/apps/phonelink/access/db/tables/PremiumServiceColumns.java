/*
 * Names the columns of a premium-service subscription record, covering ids, product data, status,
 * dates, cost, term and URLs. PremiumServiceTable takes its CATEGORY and STATUS names from here
 * when deleteNotSubscribed queries the ServiceSubscription table.
 */
package com.garmin.android.apps.phonelink.access.db.tables;

import android.provider.BaseColumns;

public interface PremiumServiceColumns extends BaseColumns {
    static final String PREMIUM_SERVICE_ID = "premiumServiceId";
    /**
     * CATEGORY is the column whose values deleteNotSubscribed collects from subscribed rows.
     */
    static final String CATEGORY = "category";
    static final String PRODUCT_ID = "productId";
    static final String BACKGROUND_ENABLED = "backgroundEnabled";
    static final String FOREGROUND_ENABLED = "foregroundEnabled";
    static final String SHOW_IN_CONTENT_STORE = "showInContentStore";
    static final String SUBSCRIPTION_TYPE = "subscriptionType";

    /**
     * In the deleteNotSubscribed subquery, STATUS is compared with the ordinal of
     * SubscriptionStatus.Subscribed.
     */
    static final String STATUS = "status";

    static final String START_DATE = "startDate";

    static final String EXPIRATION_DATE = "expirationDate";

    static final String SUBSCRIPTION_SECONDS_REMAINING = "subscriptionSecondsRemaining";

    static final String RECURRING_SUBSCRIPTION = "recurringSubscription";

    static final String SUBSCRIPTION_COST = "subscriptionCost";

    static final String SUBSCRIPTION_TERM = "subscriptionTerm";

    static final String SUBSCRIPTION_TERM_LENGTH = "subscriptionTermLength";

    static final String STORE_ICON_URL = "storeIconUrl";

    static final String STORE_ICON_VERSION = "storeIconVersion";

    static final String SUBSCRIPTION_TOKEN = "subscriptionToken";

    static final String ORDER_ID = "orderId";

    static final String PRODUCT_TITLE = "productTitle";

    static final String DESCRIPTION = "description";

    static final String LIST_IMAGE_URL = "listImageUrl";

    static final String SCREENSHOT_URLS = "screenshotUrls";

    static final String ENDPOINT_URL = "endpointUrl";

    /**
     * Lists every column, starting with the BaseColumns _ID ("_id") and then the others in
     * declaration order.
     */
    static final String[] ALL_COLUMNS = { _ID, PREMIUM_SERVICE_ID, CATEGORY, PRODUCT_ID, BACKGROUND_ENABLED,
            FOREGROUND_ENABLED, SHOW_IN_CONTENT_STORE, SUBSCRIPTION_TYPE, STATUS, START_DATE, EXPIRATION_DATE,
            SUBSCRIPTION_SECONDS_REMAINING, RECURRING_SUBSCRIPTION, SUBSCRIPTION_COST, SUBSCRIPTION_TERM,
            SUBSCRIPTION_TERM_LENGTH, STORE_ICON_URL, STORE_ICON_VERSION, SUBSCRIPTION_TOKEN, ORDER_ID,
            PRODUCT_TITLE, DESCRIPTION, LIST_IMAGE_URL, SCREENSHOT_URLS, ENDPOINT_URL };
}
