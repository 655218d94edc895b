/*
 * Runs an image request through ProtoQuery with a delegate that yields GetImageResponse, passing
 * false as the third constructor argument.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.framework.garminonline.query.proto.ProtoQueryDelegate;
import com.garmin.proto.generated.GetImageProto;

public class ImageFetchQuery extends ProtoQuery<GetImageProto.GetImageResponse> {

    public ImageFetchQuery(Context context, ProtoQueryDelegate<GetImageProto.GetImageResponse> imageUrlDelegate) {
        super(context, imageUrlDelegate, false);
    }
}
