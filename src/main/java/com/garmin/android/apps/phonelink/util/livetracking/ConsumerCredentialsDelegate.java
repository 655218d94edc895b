/*
 * Plugs one query into the protobuf delegate framework. buildRequests supplies a single
 * ServiceRequest whose tracker request holds an empty GetConsumerCredentialsRequest. toResult
 * turns the ServiceResponse list that comes back into that one result. Responses are examined in
 * order, and the first tracker response that carries credentials wins.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import android.content.Context;

import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.proto.AbstractProtoBufDelegate;
import com.garmin.proto.generated.RequestTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;
import com.garmin.proto.generated.TrackerProto;

import java.util.ArrayList;
import java.util.List;

/**
 * Delegate for asking the server for the consumer credentials of a social sign-in provider.
 */
public class ConsumerCredentialsDelegate extends AbstractProtoBufDelegate<TrackerProto.TrackerResponse.GetConsumerCredentialsResponse> {

    public ConsumerCredentialsDelegate(Context context) {
        super(context);
    }

    /**
     * Returns the first credentials found, or null when no response carries them.
     */
    @Override
    public TrackerProto.TrackerResponse.GetConsumerCredentialsResponse toResult(List<ResponseTypesProto.ServiceResponse> responses) throws QueryException {
        for (ResponseTypesProto.ServiceResponse response : responses) {
            // Each response goes through TrackerHelper.checkServiceResponse before it is
            // inspected, so an error raised for an earlier response ends the scan even if a later
            // one carries credentials.
            TrackerHelper.checkServiceResponse(response);
            if (response.hasTrackerResponse() && response.getTrackerResponse().hasGetConsumerCredentialsResponse()) {
                return response.getTrackerResponse().getGetConsumerCredentialsResponse();
            }
        }
        return null;
    }

    @Override
    public List<RequestTypesProto.ServiceRequest> buildRequests() throws QueryException {
        final TrackerProto.TrackerRequest.Builder trackerBuilder = TrackerProto.TrackerRequest.newBuilder();
        // The request sets no fields; its presence alone selects the query.
        trackerBuilder.setGetConsumerCredentialsRequest(TrackerProto.TrackerRequest.GetConsumerCredentialsRequest.newBuilder());

        final List<RequestTypesProto.ServiceRequest> requestList = new ArrayList<RequestTypesProto.ServiceRequest>();
        // The tracker builder is passed unbuilt; the protobuf setter that takes a builder builds
        // it.
        requestList.add(RequestTypesProto.ServiceRequest.newBuilder().setTrackerRequest(trackerBuilder).build());
        return requestList;
    }
}
