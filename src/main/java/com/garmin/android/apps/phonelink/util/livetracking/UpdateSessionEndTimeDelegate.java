/*
 * Builds the single server request that updates the end time and viewable duration of one or more
 * live-tracking sessions, and checks the responses. buildRequests puts the session ids, the
 * duration in whole seconds and an end time one minute from now into an
 * UpdateSessionEndTimeRequest. It wraps that in a FitnessTrackingRequest inside a ServiceRequest
 * and returns it as a one-element list. toResult passes each response to
 * TrackerHelper.checkServiceResponse and returns null whatever the responses hold, so a caller
 * learns only whether the query finished without an exception.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import android.content.Context;

import com.garmin.android.obn.client.garminonline.query.InvalidRequestException;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.proto.AbstractProtoBufDelegate;
import com.garmin.proto.generated.FitnessTrackingProto;
import com.garmin.proto.generated.RequestTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;

import java.util.ArrayList;
import java.util.List;

public class UpdateSessionEndTimeDelegate extends AbstractProtoBufDelegate<Object> {

    /**
     * The caller's list is kept, not copied, so changes to it before buildRequests runs change
     * which sessions are sent.
     */
    private List<String> sessionIds;
    private long durationMillis;

    public UpdateSessionEndTimeDelegate(Context context, List<String> sessionIds, long durationMillis) {
    	super(context);
        this.sessionIds = sessionIds;
        this.durationMillis = durationMillis;
    }

    @Override
    public Object toResult(List<ResponseTypesProto.ServiceResponse> serviceResponses) throws QueryException {
        for(ResponseTypesProto.ServiceResponse resp : serviceResponses) {
            TrackerHelper.checkServiceResponse(resp);
        }
        return null;
    }

    @Override
    public List<RequestTypesProto.ServiceRequest> buildRequests() throws QueryException {
        if(sessionIds == null || sessionIds.isEmpty()) {
            // A null or empty id list is rejected before any request is built.
            throw new InvalidRequestException("No sessions IDs specified.", 2);
        }

        // Construct the UpdateSessionEndtimeRequest
        FitnessTrackingProto.FitnessTrackingRequest.UpdateSessionEndTimeRequest.Builder updateEndTimeRequest =
            FitnessTrackingProto.FitnessTrackingRequest.UpdateSessionEndTimeRequest.newBuilder();
        
        // Specify one or more session IDs to update.
        updateEndTimeRequest.addAllSessionId(sessionIds);

        // Set the new viewable duration
        updateEndTimeRequest.setViewableDuration(durationMillis / 1000);

        // The end time is set one minute in the future.
        updateEndTimeRequest.setEndTime(System.currentTimeMillis() + 60 * 1000 );

        // Wrap the UpdateSessionEndtimeRequest in a ServiceRequest and FitnessTrackingRequest
        RequestTypesProto.ServiceRequest.Builder serviceRequest = RequestTypesProto.ServiceRequest.newBuilder();

        // Create the FitnessTrackingRequest request object
        FitnessTrackingProto.FitnessTrackingRequest.Builder fitnessTrackingRequest =
            FitnessTrackingProto.FitnessTrackingRequest.newBuilder();
        // At this point the request holds durationMillis divided by 1000 with integer division, so
        // 90500 ms becomes 90. The end time is the current epoch milliseconds plus 60000. Passing
        // the builder makes protobuf build it now, so later changes to that builder are not seen.
        fitnessTrackingRequest.setUpdateSessionEndtimeRequest(updateEndTimeRequest);
        serviceRequest.setFitnessTrackingRequest(fitnessTrackingRequest);

        // Capacity 1, because exactly one service request is returned.
        List<RequestTypesProto.ServiceRequest> requests = new ArrayList<RequestTypesProto.ServiceRequest>(1);

        requests.add(serviceRequest.build());
        return requests;
    }

}
