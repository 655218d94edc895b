/*
 * Collects verified purchases keyed by product id; addPurchase is package-private, so only billing
 * code in this package can fill it.
 */
package com.garmin.android.apps.phonelink.util.billing;

import java.util.HashMap;
import java.util.Map;

/**
 * The verified purchases the user owns, by product id.
 */
public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    void addPurchase(Purchase purchase) {
        // A second purchase with the same product id replaces the first.
        purchases.put(purchase.getProductId(), purchase);
    }

    /**
     * @return the purchase of the product, or null when it is not owned
     */
    public Purchase getPurchase(String productId) {
        return purchases.get(productId);
    }
}
