/*
 * Builds one tracker ID request that identifies this app installation, then pulls the tracker ID
 * out of the reply. toResult walks the nested response messages and returns the first tracker ID
 * it finds, or null when no response carries one. LiveTrackingInviteDelegate treats that null as a
 * failure.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import android.content.Context;

import com.garmin.android.apps.phonelink.access.gcs.AbstractProtoBufDelegate;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.util.Installation;
import com.garmin.proto.generated.RequestTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;
import com.garmin.proto.generated.TrackerProto;

import java.util.ArrayList;
import java.util.List;

/**
 * Delegate for making a request for a tracker ID. 
 */
public class LiveTrackingRequestTrackerIdDelegate extends AbstractProtoBufDelegate<String> {

    public LiveTrackingRequestTrackerIdDelegate(Context context) {
        super(context);
    }

    @Override
    public String toResult(List<ResponseTypesProto.ServiceResponse> responses) throws QueryException {
        // Return the first tracker ID found in the responses.
        for (ResponseTypesProto.ServiceResponse response : responses) {
            // Each response goes through TrackerHelper.checkServiceResponse before its contents
            // are read.
            TrackerHelper.checkServiceResponse(response);
            // Every level is checked with a has call before its get call, so a response missing
            // any nested message is skipped instead of yielding a default value.
            if (response.hasTrackerResponse()) {
                TrackerProto.TrackerResponse trackerResponse = response.getTrackerResponse();
                if (trackerResponse.hasRequestTrackerIdResponse()) {
                    TrackerProto.TrackerResponse.RequestTrackerIdResponse trackerIdResponse = trackerResponse.getRequestTrackerIdResponse();
                    if (trackerIdResponse.hasTrackerId()) {
                        TrackerProto.TrackerId trackerId = trackerIdResponse.getTrackerId();
                        if (trackerId.hasTrackerId()) {
                            return trackerId.getTrackerId();
                        }
                    } 
                } 
            }
        }
        return null;
    }

    @Override
    public List<RequestTypesProto.ServiceRequest> buildRequests() throws QueryException {
        final TrackerProto.TrackerRequest.RequestTrackerIdRequest.Builder trackerIdBuilder = TrackerProto.TrackerRequest.RequestTrackerIdRequest.newBuilder();
        // Identifies the requester as the FITNESSAPP device type.
        trackerIdBuilder.setDeviceType(TrackerProto.DeviceType.FITNESSAPP);
        // The installation ID serves as the unit ID.
        trackerIdBuilder.setUnitId(Installation.getInstallationId(context));

        final RequestTypesProto.ServiceRequest.Builder requestBuilder = RequestTypesProto.ServiceRequest.newBuilder();
        final TrackerProto.TrackerRequest.Builder trackerBuilder = TrackerProto.TrackerRequest.newBuilder();
        trackerBuilder.setReqestTrackerIdRequest(trackerIdBuilder);
        requestBuilder.setTrackerRequest(trackerBuilder);

        // Returned as a list to fit the delegate's request interface, but it only ever holds this
        // one request.
        final List<RequestTypesProto.ServiceRequest> requestList = new ArrayList<RequestTypesProto.ServiceRequest>();
        requestList.add(requestBuilder.build());
        return requestList;
    }   
}
