/*
 * Runs a blocking chain of server queries. These are device authentication, then account
 * subscription info, then the store product list for this app. Each response is handed to a
 * processor or saver before the next step runs. The method returns true only when every step
 * yields a response, the auth handler and subscription saver both return 0, and the product list
 * contains the product. Progress is signalled by broadcasts.
 */
package com.garmin.android.apps.phonelink.bussiness.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

import com.garmin.android.apps.phonelink.access.gcs.GetAccountSubscriptionInfoDelegate;
import com.garmin.android.apps.phonelink.access.gcs.MobileAppAuthDelegate2;
import com.garmin.android.apps.phonelink.access.gcs.MobileAppAuthHandler;
import com.garmin.android.apps.phonelink.access.gcs.MobileAppStoreDelegate;
import com.garmin.android.apps.phonelink.access.gcs.MobileAuthQuery;
import com.garmin.android.apps.phonelink.access.gcs.ProductListDelegate;
import com.garmin.android.apps.phonelink.access.gcs.ProductListProcessor;
import com.garmin.android.apps.phonelink.access.gcs.SubscriptionInfoQuery;
import com.garmin.android.apps.phonelink.access.gcs.SubscriptionSaver;
import com.garmin.android.apps.phonelink.util.LocationParser;
import com.garmin.android.apps.phonelink.util.SubscriptionNotifier;
import com.garmin.android.framework.garminonline.query.AbstractQuery2;
import com.garmin.proto.generated.Auth;

public class MobileAppAuthenticator {

    private static final String logTag = "a";

    /**
     * A threshold of 100 km.
     */
    private static final long minDistanceMeters = 100000;

    /**
     * This value is shared across calls. A query that throws leaves the response from a previous
     * call in place.
     */
    private static Auth.MobileAppAuthResponse lastAuthResponse;

    /**
     * When showAuthDlgAfter is false, the server is queried only if loc is more than 100 km from
     * the stored location. Every early exit returns false.
     */
    public static boolean authenticate(Context context, boolean showAuthDlgAfter, Location loc) {
        final SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(context
                );
        Location location = null;
        // An empty or unparsable stored value makes parseLocation's result null, so loc is used
        // instead. The distance to itself is then 0, and nothing runs unless the query is forced.
        String lastLocStr = prefs.getString("last.auth.location.phone", "");
        location = LocationParser.parseLocation(lastLocStr);
        if (location == null) {
            location = loc;
        }
        // Example: a stored location 150 km from loc gives 150000 > 100000, and the query runs. At
        // 80 km with the flag false, the method returns false without any query. The stored
        // location is only read here and is never written.
        if ((location != null && loc != null && location.distanceTo(loc) > minDistanceMeters) || showAuthDlgAfter) {
            // query server for authentication --> if result = 0 -->
            // query server for subscription data
            MobileAuthQuery mobAuthQuery = new MobileAuthQuery(context, loc);
            AbstractQuery2<Auth.MobileAppAuthResponse> authQuery = new MobileAppAuthDelegate2(context, mobAuthQuery);
            // The start event is broadcast before the blocking query, so listeners see it even
            // when the query fails.
            context.sendBroadcast(new Intent("com.garmin.android.private.EVENT_AUTH_START"));
            try {
                // Exceptions are swallowed. A failed query shows up only as a null (or earlier)
                // response.
                lastAuthResponse = authQuery.call();
            } catch (Exception e) {
            }
            if (lastAuthResponse != null) {
                MobileAppAuthHandler authHandler = new MobileAppAuthHandler(context);
                int authentResult = authHandler.processAuthResponse(lastAuthResponse);
                // The handler returns 0 for a successful authentication. Any other value ends the
                // chain.
                if (authentResult == 0) {
                    GetAccountSubscriptionInfoDelegate getSubscrDelegate = new
                            GetAccountSubscriptionInfoDelegate(context);
                    AbstractQuery2<Auth.GetAccountSubscriptionInfoResponse> getSubscrQuery = new SubscriptionInfoQuery(context, getSubscrDelegate);
                    // The notification is shown before subscription info is fetched, whatever that
                    // fetch returns.
                    SubscriptionNotifier.showExpiryNotification(context, 1209600L);
                    Auth.MobileAppStoreResponse productListRes = null;
                    Auth.GetAccountSubscriptionInfoResponse res = null;
                    try {
                        res = getSubscrQuery.call();

                    } catch (Exception e) {
                    }
                    if (res != null) {
                        SubscriptionSaver subsrSaver = new SubscriptionSaver();
                        // A non-zero saver status means the subscriptions were not stored, and the
                        // product list is then never requested.
                        int status = subsrSaver.saveSubscriptions(res);
                        if (status != 0) {
                            return false;
                        }
                    } else {
                        return false;
                    }
                    // The product list is requested for this app's own package name.
                    ProductListDelegate prodListmDel = new ProductListDelegate(context,
                            "com.garmin.android.apps.phonelink",
                            null);
                    AbstractQuery2<Auth.MobileAppStoreResponse> prodListQuery = new MobileAppStoreDelegate(context, prodListmDel);
                    try {
                        productListRes = prodListQuery.call();

                    } catch (Exception e) {
                    }
                    if (productListRes != null) {
                        ProductListProcessor productListProc = new ProductListProcessor();
                        boolean productFound = productListProc.saveProductList(productListRes);
                        if (productFound) {
                            context.sendBroadcast(new Intent("com.garmin.android.private.EVENT_AUTH_RESPONSE"));
                        } else {
                            // This is the only failure path that broadcasts. All other false
                            // returns send no event.
                            context.sendBroadcast(new Intent("com.garmin.android.private.EVENT_AUTH_FAILED"));
                        }
                        // The result mirrors whether the product was found in the saved list.
                        return productFound;

                    } else {
                        return false;
                    }

                } else {
                    return false;
                }

            } else {
                return false;
            }

        } else {
            return false;
        }

    }

}
