package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.framework.garminonline.query.proto.ProtoQueryDelegate;
import com.garmin.proto.generated.Auth;

/**
 * Passes false as the third ProtoQuery argument, where MobileAppStoreDelegate passes true. The
 * delegate builds the request and reads the response.
 */
public class MobileAppAuthDelegate2 extends ProtoQuery<Auth.MobileAppAuthResponse> {
    /**
     * Constructs an {@link ProtoQuery}.
     *
     * @param context         A context.
     * @param delegate        A delegate object client code using the query will use to build the request and process the response.
     */
    public MobileAppAuthDelegate2(Context context, ProtoQueryDelegate<Auth.MobileAppAuthResponse> delegate) {
        super(context, delegate, false);
    }
}
