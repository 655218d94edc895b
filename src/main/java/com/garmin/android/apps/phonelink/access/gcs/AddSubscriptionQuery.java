/*
 * Sends a subscription report as an authenticated ProtoQuery, so its onPrepare attaches the client
 * type id and transaction key. The delegate builds the request and reads the add-subscription
 * answer back out.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.framework.garminonline.query.proto.ProtoQueryDelegate;
import com.garmin.proto.generated.Auth;

/**
 * Reports a store purchase, cancellation or refund to the server; authenticated like
 * SubscriptionInfoQuery.
 */
public class AddSubscriptionQuery extends ProtoQuery<Auth.AddSubscriptionResponse> {

    public AddSubscriptionQuery(Context context, ProtoQueryDelegate<Auth.AddSubscriptionResponse> delegate) {
        super(context, delegate, true);
    }
}
