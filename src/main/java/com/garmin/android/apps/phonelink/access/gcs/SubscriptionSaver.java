/*
 * Replaces the stored subscriptions with the purchased products listed in an account subscription
 * response, one expiring value per product, keyed by product id.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.access.db.tables.SubscriptionTable;
import com.garmin.android.apps.phonelink.model.ExpiringValue;
import com.garmin.proto.generated.Auth;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SubscriptionSaver {

    private static final String TAG = "i";

    public SubscriptionSaver() {
    }

    public int saveSubscriptions(Auth.GetAccountSubscriptionInfoResponse accountSubInfoResponse) {

        List<Auth.PurchasedProductInformation> products = accountSubInfoResponse.getPurchasedProductInfoList();

        new StringBuilder().append("Found ").append(products.size()).append(" subscriptions");

        // The table is looked up by the ExpiringValue class and cast to SubscriptionTable.
        SubscriptionTable subscriptionsTable = (SubscriptionTable) PhoneLinkApp.getInstance().getDatabase().getTable(ExpiringValue.class);

        // Existing rows are deleted before inserting, so a response with no products leaves the
        // table empty.
        subscriptionsTable.deleteAll();
        ArrayList<String> productIds = new ArrayList<String>();

        Iterator<Auth.PurchasedProductInformation> it = products.iterator();
        while (it.hasNext()) {
            Auth.PurchasedProductInformation product = it.next();
            String productId = product.getProductId();
            new StringBuilder().append("productId = ").append(productId);

            // Each product's expiration date is stored as received; duplicate product ids are each
            // inserted.
            subscriptionsTable.insert(new ExpiringValue()
                    .setKey(productId)
                    .setExpiryTime(product.getExpirationDate()));

            productIds.add(productId);
        }

        return 0;
    }
}
