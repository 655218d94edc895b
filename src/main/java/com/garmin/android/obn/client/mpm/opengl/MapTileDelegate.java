/*
 * Builds and decodes the network query for one map tile. prepare adds two service requests to one
 * transaction: map data for the tile spec from the native getMapSpec, and map version info asking
 * for the volume label. translate scans the responses for those two answers and pairs the map
 * bytes with the label in a NamedBytes. The precache flag changes only the query tag.
 */
package com.garmin.android.obn.client.mpm.opengl;

import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.obn.client.garminonline.query.proto.ProtoQueryDelegate;
import com.garmin.proto.generated.MapData;
import com.garmin.proto.generated.MapVersionInfoProto;
import com.garmin.proto.generated.NavCoreProto;
import com.garmin.proto.generated.RequestTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;
import com.garmin.proto.generated.TransactionProto;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.Locale;

public class MapTileDelegate implements ProtoQueryDelegate<NamedBytes> {

    private final int mX;
    private final int mY;
    private final int mZ;
    private final boolean mPrecache;

    public MapTileDelegate(int x, int y, int z, boolean precache) {
        mX = x;
        mY = y;
        mZ = z;
        mPrecache = precache;
    }

    @Override
    public String getTag() {
        if (mPrecache) {
            return "PRECACHE_MAP_TILE";
        }
        return "REQUEST_MAP_TILE";
    }

    @Override
    public void prepare(TransactionProto.TransactionRequest.Builder request) throws QueryException {
        prepareMapDataRequest(request);
        prepareMapInfoRequest(request);
    }

    /**
     * If the native spec bytes do not parse, no map data request is added, so the transaction
     * carries only the version request and translate then returns null.
     */
    public void prepareMapDataRequest(TransactionProto.TransactionRequest.Builder request) {
        MapData.MapSpec spec;
        try {
            spec = MapData.MapSpec.parseFrom(getMapSpec(mX, mY, mZ));
        } catch (InvalidProtocolBufferException e) {
            return;
        }
        final MapData.MapDataRequest.Builder builder = MapData.MapDataRequest.newBuilder();
        builder.setSpec(spec);
        // Thai locale requests map data in the Thai language
        String curLanguage = Locale.getDefault().getLanguage();
        if (curLanguage.equals(new String("th"))) {
            builder.setLanguage(80);
        }
        final NavCoreProto.NavCoreRequest.Builder navCoreRequest = NavCoreProto.NavCoreRequest.newBuilder();
        navCoreRequest.setMapDataRequest(builder);
        final RequestTypesProto.ServiceRequest.Builder serviceRequest = RequestTypesProto.ServiceRequest.newBuilder();
        serviceRequest.setNavCoreRequest(navCoreRequest);
        // Each request is wrapped as NavCoreRequest inside ServiceRequest because translate reads
        // answers back through the same two layers.
        request.addServiceRequest(serviceRequest);
    }

    public void prepareMapInfoRequest(TransactionProto.TransactionRequest.Builder request) {
        final MapVersionInfoProto.MapVersionInfoRequest.Builder builder = MapVersionInfoProto.MapVersionInfoRequest.newBuilder();
        builder.setReturnLabel(true);
        final NavCoreProto.NavCoreRequest.Builder navCoreRequest = NavCoreProto.NavCoreRequest.newBuilder();
        navCoreRequest.setVersionInfoRequest(builder);
        final RequestTypesProto.ServiceRequest.Builder serviceRequest = RequestTypesProto.ServiceRequest.newBuilder();
        serviceRequest.setNavCoreRequest(navCoreRequest);
        request.addServiceRequest(serviceRequest);
    }

    @Override
    public NamedBytes translate(TransactionProto.TransactionResponse transactionResponse) throws QueryException {
        byte[] map = null;
        String label = null;

        int count = transactionResponse.getServiceResponseCount();
        if (count == 0) {
            return null;
        }

        for (int i = 0; i < count; ++i) {
            ResponseTypesProto.ServiceResponse serviceResponse = transactionResponse.getServiceResponse(i);
            // Responses whose service or nav core status is not OK are skipped rather than failing
            // the whole query.
            if (ResponseTypesProto.ServiceStatus.OK == serviceResponse.getServiceStatus()
                    && serviceResponse.hasNavCoreResponse()) {
                NavCoreProto.NavCoreResponse response = serviceResponse.getNavCoreResponse();
                if (response.getResponseStatus() == NavCoreProto.NavCoreStatus.OK) {
                    // A response carrying both map data and version info contributes only its map,
                    // because of the else-if.
                    if (response.hasMapDataResponse()) {
                        MapData.MapDataResponse mapDataResponse = response.getMapDataResponse();
                        if (mapDataResponse.hasMap()) {
                            // If several responses hold a map, the last one read wins.
                            map = mapDataResponse.getMap().toByteArray();
                        }
                    } else if (response.hasVersionInfoResponse()) {
                        label = response.getVersionInfoResponse().getVolumeLabel();
                    }
                }
            }
        }

        if (map == null) {
            return null;
        }

        return new NamedBytes(map, label);
    }

    private native byte[] getMapSpec(int x, int y, int zoom);

}
