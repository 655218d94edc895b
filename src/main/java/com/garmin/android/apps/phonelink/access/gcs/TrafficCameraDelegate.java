/*
 * Builds one of two traffic camera metadata requests and unwraps the reply. By default it searches
 * an area around a semicircle point within a fixed radius. After setCameraInfoEnabled(true) it
 * instead looks up one camera by id, optionally restricted to a provider, so that flag must be set
 * before buildRequests is called. Both forms ask for detail metadata. toResult returns the first
 * response's traffic camera response, or null when there is none.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.apps.phonelink.model.LiveServiceCategory;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.proto.ProtoMessageBuilders;
import com.garmin.proto.generated.RequestTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;
import com.garmin.proto.generated.TrafficCameraProto;

import java.util.ArrayList;
import java.util.List;

public class TrafficCameraDelegate extends BaseProtoBufDelegate<TrafficCameraProto.TrafficCameraResponse> {
    public static final String TAG9 = "v";
    private int pointX;
    private int pointY;
    /**
     * -1 marks "no provider". Only the five-argument constructor can replace it, and while it
     * stays -1 no provider id is sent.
     */
    private int providerId = -1;
    /**
     * Only the five-argument constructor sets this, so the id lookup needs that constructor; with
     * the three-argument one it stays null.
     */
    private String cameraId;
    /**
     * Sent as the search radius of the area request; the id lookup sends no radius.
     */
    private static final int RADIUS = 75;
    private static final int LARGE_RADIUS = 300;
    private boolean cameraInfoEnabled;

    public TrafficCameraDelegate(Context context, int sdX, int sdY) {
        super(context, LiveServiceCategory.TRAFFIC_CAMERAS);
        this.pointX = sdX;
        this.pointY = sdY;

    }

    public TrafficCameraDelegate(Context context, int sdX, int sdY, int provider, String id) {
        super(context, LiveServiceCategory.TRAFFIC_CAMERAS);
        this.pointX = sdX;
        this.pointY = sdY;
        this.providerId = provider;
        this.cameraId = id;
    }

    /**
     * Area search: position and radius go on the metadata request itself.
     */
    private List<RequestTypesProto.ServiceRequest> buildMetadataRequest() {
        RequestTypesProto.ServiceRequest.Builder request = RequestTypesProto.ServiceRequest.newBuilder();
        TrafficCameraProto.TrafficCameraRequest.Builder trafficCameraRequest = TrafficCameraProto.TrafficCameraRequest.newBuilder();
        TrafficCameraProto.TrafficCameraMetadataRequest.Builder metadataRequest = TrafficCameraProto.TrafficCameraMetadataRequest.newBuilder();
        metadataRequest.setPosition(ProtoMessageBuilders.buildScPoint(pointX, pointY));
        metadataRequest.setIncludeDetailMetadata(true);
        metadataRequest.setRadius(RADIUS);
        trafficCameraRequest.setMetadataRequest(metadataRequest);
        request.setTrafficCameraRequest(trafficCameraRequest);

        List<RequestTypesProto.ServiceRequest> requests = new ArrayList<RequestTypesProto.ServiceRequest>();
        requests.add(request.build());
        return requests;
    }

    /**
     * Id lookup: the point goes on the outer service request instead of the metadata request, and
     * the camera id is wrapped in camera information.
     */
    private List<RequestTypesProto.ServiceRequest> buildCameraInfoRequest() {
        RequestTypesProto.ServiceRequest.Builder request = RequestTypesProto.ServiceRequest.newBuilder();
        TrafficCameraProto.TrafficCameraRequest.Builder trafficCameraRequest = TrafficCameraProto.TrafficCameraRequest.newBuilder();
        TrafficCameraProto.TrafficCameraMetadataRequest.Builder metadataRequest = TrafficCameraProto.TrafficCameraMetadataRequest.newBuilder();
        metadataRequest.setIncludeDetailMetadata(true);
        TrafficCameraProto.CameraInformation.Builder cameraReq = TrafficCameraProto.CameraInformation.newBuilder();
        cameraReq.addCameraId(cameraId);
        if (providerId != -1) {
            cameraReq.setProviderId(providerId);
            new StringBuilder().append("Provider id = ").append(providerId);
        }
        metadataRequest.setCameraInformation(cameraReq);
        trafficCameraRequest.setMetadataRequest(metadataRequest);
        request.setTrafficCameraRequest(trafficCameraRequest);
        request.setPosition(ProtoMessageBuilders.buildScPoint(pointX, pointY));

        List<RequestTypesProto.ServiceRequest> requests = new ArrayList<RequestTypesProto.ServiceRequest>();
        requests.add(request.build());
        return requests;
    }

    @Override
    public List<RequestTypesProto.ServiceRequest> buildRequests() throws QueryException {
        List<RequestTypesProto.ServiceRequest> requests;
        // The flag defaults to false, so without a call to setCameraInfoEnabled the area search is
        // built.
        if (cameraInfoEnabled) {
            requests = buildCameraInfoRequest();
        } else {
            requests = buildMetadataRequest();
        }
        return requests;
    }

    public void setCameraInfoEnabled(boolean enabled) {
        this.cameraInfoEnabled = enabled;
    }

    @Override
    public TrafficCameraProto.TrafficCameraResponse toResult(List<ResponseTypesProto.ServiceResponse> SERVICE_RESPONSE) throws QueryException {
        super.toResult(SERVICE_RESPONSE);
        // Null and empty lists both give null, as does a first response without a traffic camera
        // part; only the first response is examined.
        if (SERVICE_RESPONSE == null) {
            return null;
        }
        if (SERVICE_RESPONSE.size() > 0) {
            ResponseTypesProto.ServiceResponse resp = SERVICE_RESPONSE.get(0);
            if (resp.hasTrafficCameraResponse()) {
                return resp.getTrafficCameraResponse();
            } else {
                new StringBuilder().append("No traffic camera response Status: ").append(resp.getServiceStatus()).append("Error ").append(resp.getServiceErrMsg());
            }
        }
        return null;
    }
}
