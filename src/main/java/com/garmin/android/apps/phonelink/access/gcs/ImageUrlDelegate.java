/*
 * Wraps one image URL in a single get-image service request and pulls the image response out of
 * the reply. Its result type is the one ImageFetchQuery's constructor accepts.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.proto.generated.GetImageProto;
import com.garmin.proto.generated.RequestTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;

import java.util.ArrayList;
import java.util.List;

public class ImageUrlDelegate extends BaseProtoBufDelegate<GetImageProto.GetImageResponse> {

    private final String url;

    public ImageUrlDelegate(Context context, String url) {
        super(context);
        this.url = url;
    }

    @Override
    public List<RequestTypesProto.ServiceRequest> buildRequests() throws QueryException {
        RequestTypesProto.ServiceRequest.Builder serviceRequestBuilder = RequestTypesProto.ServiceRequest.newBuilder();
        GetImageProto.GetImageRequest.Builder requestBuilder = GetImageProto.GetImageRequest.newBuilder();

        // The URL is sent unchanged; a null url makes the generated protobuf setter throw
        // NullPointerException.
        requestBuilder.setUrl(url);
        serviceRequestBuilder.setGetImageRequest(requestBuilder.build());

        List<RequestTypesProto.ServiceRequest> requests = new ArrayList<RequestTypesProto.ServiceRequest>();
        requests.add(serviceRequestBuilder.build());
        return requests;
    }

    @Override
    public GetImageProto.GetImageResponse toResult(List<ResponseTypesProto.ServiceResponse> responses) throws QueryException {
        super.toResult(responses);
        // No size check is made here, so an empty list reaching this line throws
        // IndexOutOfBoundsException. A first response without an image part yields the default
        // empty message.
        return responses.get(0).getGetImageResponse();
    }
}
