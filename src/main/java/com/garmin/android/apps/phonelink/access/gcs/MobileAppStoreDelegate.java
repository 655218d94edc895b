package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.framework.garminonline.query.proto.ProtoQueryDelegate;
import com.garmin.proto.generated.Auth;

public class MobileAppStoreDelegate extends ProtoQuery<Auth.MobileAppStoreResponse> {
    /**
     * Constructs an {@link ProtoQuery}.
     *
     * @param context         A context.
     * @param delegate        A delegate object client code using the query will use to build the request and process the response.
     */
    public MobileAppStoreDelegate(Context context, ProtoQueryDelegate<Auth.MobileAppStoreResponse> delegate) {
        // Differs from MobileAppAuthDelegate2 only in passing true rather than false as the third
        // ProtoQuery argument.
        super(context, delegate, true);
    }
}
