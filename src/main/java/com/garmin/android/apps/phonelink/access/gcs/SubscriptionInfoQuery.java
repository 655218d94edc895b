/*
 * Runs an account subscription info request through ProtoQuery with a caller-supplied delegate,
 * passing true as the third constructor argument where ImageFetchQuery passes false.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.framework.garminonline.query.proto.ProtoQueryDelegate;
import com.garmin.proto.generated.Auth;

public class SubscriptionInfoQuery extends ProtoQuery<Auth.GetAccountSubscriptionInfoResponse> {

    public SubscriptionInfoQuery(Context context,
            ProtoQueryDelegate<Auth.GetAccountSubscriptionInfoResponse> delegate) {
        super(context, delegate, true);
    }
}
