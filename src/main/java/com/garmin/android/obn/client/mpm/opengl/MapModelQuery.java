/*
 * Asks the query service for a 3D model. prepare wraps a Model3DRequest, built from the four
 * constructor values, in a NavCoreRequest and a ServiceRequest and adds it to the transaction.
 * translate later searches the transaction's responses for the model's map.
 */
package com.garmin.android.obn.client.mpm.opengl;

import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.obn.client.garminonline.query.proto.ProtoQueryDelegate;
import com.garmin.proto.generated.MapData;
import com.garmin.proto.generated.NavCoreProto;
import com.garmin.proto.generated.RequestTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;
import com.garmin.proto.generated.TransactionProto;
import com.google.protobuf.ByteString;

/**
 * Sends one transaction asking for the 3D model of a map handle. translate returns the model's
 * map, or null when no OK answer carries one.
 */
public class MapModelQuery implements ProtoQueryDelegate<MapData.Map> {

    private final ByteString mHandle;
    private final int mVersion;
    private final int mShapeId;
    private final boolean mUnderground;

    public MapModelQuery(ByteString handle, int version, int shapeId, boolean underground) {
        mHandle = handle;
        mVersion = version;
        mShapeId = shapeId;
        mUnderground = underground;
    }

    @Override
    public String getTag() {
        return "REQUEST_MAP_MODEL";
    }

    @Override
    public void prepare(TransactionProto.TransactionRequest.Builder request) throws QueryException {
        final MapData.Model3DRequest.Builder model = MapData.Model3DRequest.newBuilder()
                .setHandle(mHandle)
                .setVersion(mVersion)
                .setShapeId(mShapeId)
                .setIsUnderground(mUnderground);
        final NavCoreProto.NavCoreRequest.Builder navCoreRequest = NavCoreProto.NavCoreRequest.newBuilder();
        navCoreRequest.setModel3DRequest(model);
        final RequestTypesProto.ServiceRequest.Builder serviceRequest = RequestTypesProto.ServiceRequest.newBuilder();
        serviceRequest.setNavCoreRequest(navCoreRequest);
        // Appends rather than replaces, so the transaction may also carry other service requests.
        request.addServiceRequest(serviceRequest);
    }

    @Override
    public MapData.Map translate(TransactionProto.TransactionResponse transactionResponse) throws QueryException {
        // Scans the responses in order and returns the first match; a response that is not OK,
        // lacks a NavCore response or has a NavCore status other than OK is skipped, not thrown.
        for (int i = 0; i < transactionResponse.getServiceResponseCount(); ++i) {
            ResponseTypesProto.ServiceResponse serviceResponse = transactionResponse.getServiceResponse(i);
            if (ResponseTypesProto.ServiceStatus.OK == serviceResponse.getServiceStatus()
                    && serviceResponse.hasNavCoreResponse()) {
                NavCoreProto.NavCoreResponse response = serviceResponse.getNavCoreResponse();
                if (response.getResponseStatus() == NavCoreProto.NavCoreStatus.OK
                        && response.hasModel3DResponse() && response.getModel3DResponse().hasMap()) {
                    return response.getModel3DResponse().getMap();
                }
            }
        }
        // Also reached when the response list is empty.
        return null;
    }
}
