/*
 * Shared helpers for tracker protobuf requests and responses. buildPublisher builds a Publisher
 * that identifies this installation by the stored tracker id, and checkServiceResponse turns any
 * status other than OK into an exception. Both report problems by throwing, so callers handle a
 * missing tracker id or a failed service call through their exception paths.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import android.content.Context;
import android.text.TextUtils;

import com.garmin.android.obn.client.garminonline.query.InvalidRequestException;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.proto.ServiceResponseException;
import com.garmin.android.framework.util.Installation;
import com.garmin.proto.generated.ResponseTypesProto;
import com.garmin.proto.generated.TrackerProto;

public class TrackerHelper {
    public static TrackerProto.Publisher buildPublisher(Context context) throws InvalidRequestException {
        TrackerProto.TrackerId.Builder trackerIdBuilder = TrackerProto.TrackerId.newBuilder();
        String trackerId = LiveTrackSettingsManager.getTrackerId();

        // A null or empty tracker id stops the build with InvalidRequestException, and no
        // Publisher is returned.
        if (TextUtils.isEmpty(trackerId)) {
            throw new InvalidRequestException("No tracker ID defined", 6);
        } else {
            trackerIdBuilder.setTrackerId(trackerId);

            // The unit id comes from the installation id, and the device type is always
            // FITNESSAPP.
            trackerIdBuilder.setUnitId(Installation.getInstallationId(context));
            trackerIdBuilder.setDeviceType(TrackerProto.DeviceType.FITNESSAPP);
            TrackerProto.Publisher.Builder publisherBuilder = TrackerProto.Publisher.newBuilder();
            publisherBuilder.setTrackerId(trackerIdBuilder);

            return publisherBuilder.build();
        }
    }

    public static void checkServiceResponse(ResponseTypesProto.ServiceResponse serviceResponse) throws QueryException {
        // Only OK passes; every other status throws ServiceResponseException, which carries the
        // service's error message and status.
        switch (serviceResponse.getServiceStatus()) {
            case OK:
                break;
            default:
                throw new ServiceResponseException(serviceResponse.getServiceErrMsg(),
                        serviceResponse.getServiceStatus());
        }
    }
}
