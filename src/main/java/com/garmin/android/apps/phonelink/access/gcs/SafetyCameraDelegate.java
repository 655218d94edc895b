/*
 * Queries the real-time safety camera service for cameras around one point held in semicircles and
 * converts the reply into PlaceResults. Each request carries the client time, the installation id,
 * a fixed protocol version, zone checking turned on, and the same point as both current and
 * previous position. toResult keeps only cameras whose report type is static or user and whose
 * camera type counts as a speed camera. It also marks user-reported cameras of unknown type.
 */
package com.garmin.android.apps.phonelink.access.gcs;

import android.content.Context;

import com.garmin.android.apps.phonelink.model.LiveServiceCategory;
import com.garmin.android.apps.phonelink.model.SafetyCamera;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.proto.ProtoMessageBuilders;
import com.garmin.android.obn.client.garminonline.query.cld.CldCodec;
import com.garmin.android.obn.client.garminonline.query.cld.PlaceResults;
import com.garmin.proto.generated.RealTimeSafetyCameraProto;
import com.garmin.proto.generated.RequestTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;

import com.garmin.android.obn.client.util.geo.CoordinateConverter;

import java.util.ArrayList;
import java.util.List;

public class SafetyCameraDelegate extends BaseProtoBufDelegate<PlaceResults> {
    public static final String TAG8 = "u";

    /**
     * pointX holds latitude and pointY longitude, both in semicircles; the degree constructor
     * fills them in that order.
     */
    private int pointX;
    private int pointY;

    public SafetyCameraDelegate(Context context, int sdX, int sdY) {
        super(context, LiveServiceCategory.SAFETY_CAMERAS);
        this.pointX = sdX;
        this.pointY = sdY;
    }

    /**
     * Converts each degree value with CoordinateConverter and delegates to the semicircle
     * constructor, so both paths store the same units.
     */
    public SafetyCameraDelegate(Context context, double lat, double lon) {
        this(context,
             CoordinateConverter.toSemicircles(lat),
             CoordinateConverter.toSemicircles(lon));
    }

    @Override
    public List<RequestTypesProto.ServiceRequest> buildRequests() throws QueryException {
        RequestTypesProto.ServiceRequest.Builder requestBuilder = RequestTypesProto.ServiceRequest.newBuilder();
        RealTimeSafetyCameraProto.RealTimeSafetyCamRequest.Builder safetyRequest = RealTimeSafetyCameraProto.RealTimeSafetyCamRequest.newBuilder();

        safetyRequest.setTimeOnClient(BaseProtoBufDelegate.currentTimestamp());
        safetyRequest.setDeviceId(BaseProtoBufDelegate.getInstallationId(context));

        RealTimeSafetyCameraProto.RealTimeSafetyCamPointRequest.Builder safetyCamPointRequest = RealTimeSafetyCameraProto.RealTimeSafetyCamPointRequest.newBuilder();
        safetyCamPointRequest.setCurPosition(ProtoMessageBuilders.buildScPoint(pointX, pointY));
        // Previous position equals current position, so the request describes a stationary point
        // rather than a movement.
        safetyCamPointRequest.setPrevPosition(ProtoMessageBuilders.buildScPoint(pointX, pointY));
        safetyCamPointRequest.setIsZoneEnabled(true);
        safetyRequest.setPointRequest(safetyCamPointRequest);

        RealTimeSafetyCameraProto.Version.Builder version = RealTimeSafetyCameraProto.Version.newBuilder();
        // A fixed version number is sent with every request.
        version.setVersionNumber(3);
        safetyRequest.setVersion(version);

        requestBuilder.setRealTimeSafetyCamRequest(safetyRequest);
        List<RequestTypesProto.ServiceRequest> requests = new ArrayList<RequestTypesProto.ServiceRequest>();
        requests.add(requestBuilder.build());
        return requests;
    }

    @Override
    public PlaceResults toResult(List<ResponseTypesProto.ServiceResponse> responses)
            throws QueryException {
        super.toResult(responses);
        // Stays null when the list is null or empty, or when the first response lacks a point
        // response. Callers must handle a null result as well as an empty one.
        PlaceResults results = null;

        if (responses != null && responses.size() > 0) {
            ResponseTypesProto.ServiceResponse resp = responses.get(0);

            if (resp.hasRealTimeSafetyCamResponse() && resp.getRealTimeSafetyCamResponse().hasPointResponse()) {
                RealTimeSafetyCameraProto.RealTimeSafetyCamPointResponse pointResponse = resp.getRealTimeSafetyCamResponse().getPointResponse();
                results = new PlaceResults("");
                // Status comes from the server's raw camera count before filtering. A reply whose
                // cameras are all filtered out still reports resultsFollow with no places added.
                if (pointResponse.getCamListCount() > 0) {
                    results.setStatus(CldCodec.resultsFollow);
                } else {
                    results.setStatus(CldCodec.noResults);
                }
                for (RealTimeSafetyCameraProto.RealTimeSafetyCam cam : pointResponse.getCamListList()) {
                    // Only static and user-reported cameras pass; every other report type is
                    // dropped without a trace.
                    if (cam.getType().getReportType().getNumber() == RealTimeSafetyCameraProto.ReportType.Type.STATIC.getNumber()
                            || cam.getType().getReportType().getNumber() == RealTimeSafetyCameraProto.ReportType.Type.USER.getNumber()) {
                        // Among those, only camera types that SafetyCamera.isSpeedCameraType
                        // accepts become places.
                        if (SafetyCamera.isSpeedCameraType(cam.getTypeOfCamera().getCameraType().getNumber())) {
                            SafetyCamera sc = new SafetyCamera(cam);
                            if ((cam.getType().getReportType().getNumber()
                                    == RealTimeSafetyCameraProto.ReportType.Type.USER.getNumber()) && (cam.getTypeOfCamera().getCameraType().getNumber()
                                    == RealTimeSafetyCameraProto.CameraType.CamType.UNKNOWN.getNumber())) {
                                // User-reported camera of unknown type
                                sc.setType3(3);
                            }
                            results.addPlace(sc);
                        }
                    }
                }
            } else {
                new StringBuilder().append("No Safety Camera response. Service status ").append(resp.getServiceStatus()).append(" Error Msg ").append(resp.getServiceErrMsg());
            }
        }

        return results;
    }
}
