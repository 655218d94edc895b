/*
 * Sends one LiveTrack invite request per distinct invitee email of a LiveTrackSession and gathers
 * the server replies into one list. prepare fetches a tracker ID through
 * LiveTrackingRequestTrackerIdDelegate and saves it in LiveTrackSettingsManager, and it fails the
 * query if none comes back. buildRequests copies the session name, duration, flags, locale and
 * start position into every request. toResult flattens the responses, in response order, into
 * tracking sessions, server error entries and InviteResponseException objects.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import com.garmin.android.obn.client.garminonline.query.InvalidRequestException;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.proto.AbstractProtoBufDelegate;
import com.garmin.android.framework.util.AsyncResult;
import com.garmin.android.obn.client.util.geo.CoordinateConverter;
import com.garmin.proto.generated.DataTypesProto;
import com.garmin.proto.generated.FitnessTrackingProto;
import com.garmin.proto.generated.RequestTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;
import com.garmin.proto.generated.TrackerProto;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Delegate for adding an invite for a LiveTracking session.
 */
public class LiveTrackingInviteDelegate extends AbstractProtoBufDelegate<List<Object>> {

	/**
	 * Status codes carried by the InviteResponseException entries in the toResult list.
	 */
	public static final int ERROR_INVALID_INPUT = 100;
	public static final int ERROR_INVALID_SECOND_SUBSCRIBER = 101;
	public static final int ERROR_INVALID_FIRST_SUBSCRIBER = 102;
	public static final int ERROR_TIMEOUT = 103;
	public static final int ERROR_UNKNOWN = 104;

    private static final String TAG = LiveTrackingInviteDelegate.class.getSimpleName();

    /**
     * Source of every field copied into the invite requests, and of the unit ID used for the
     * tracker ID query.
     */
    private LiveTrackSession session;

    private static final String ERROR_TRACKER_ID_MESSAGE = "Failed to obtain a tracker ID from GCS.";

    /**
     * Result positions that receive subscriber-specific codes for INVALID_INPUT replies.
     * buildRequests resets both to -1.
     */
    private int firstErrorIndex;
    private int secondErrorIndex;

    public LiveTrackingInviteDelegate(Context context, LiveTrackSession session) {
        super(context);
        this.session = session;
    }

    @Override
    public void prepare() throws QueryException
    {
        LiveTrackingRequestTrackerIdDelegate delegate = new LiveTrackingRequestTrackerIdDelegate(context);
        // The query uses the session's device unit ID. The tracker ID comes from result.call()
        // within prepare and is stored before prepare returns.
        LiveTrackQuery<String> query = new LiveTrackQuery<String>(context, delegate, TAG, session.getDeviceUnitId());
        AsyncResult<String> result = new AsyncResult<String>(query, null);
        try
        {
            String trackerId = result.call();
            if (!TextUtils.isEmpty(trackerId))
            {
                LiveTrackSettingsManager.setTrackerId(trackerId);
            }
            else {
                // A null or empty tracker ID fails the query with code 6, the same outcome as any
                // exception from the call.
                throw new InvalidRequestException(ERROR_TRACKER_ID_MESSAGE, 6);
            }
        }
        catch (Exception e)
        {
            // The throw inside the try is caught here as well, so every failure reaches the caller
            // as this one exception with code 6.
            throw new InvalidRequestException(ERROR_TRACKER_ID_MESSAGE, 6);
        }
    }

	@Override
	public List<Object> toResult(List<ResponseTypesProto.ServiceResponse> responses)
			throws QueryException {
		// Server failures are added as InviteResponseException values instead of being thrown, so
		// one failed invitee does not discard the others. Callers must check each element's type.
		List<Object> result = new ArrayList<Object>();
		for (ResponseTypesProto.ServiceResponse response : responses) {
			switch (response.getServiceStatus()) {
				case OK:
					for (TrackerProto.TrackingSession session : response.getFitnessTrackingResponse()
							.getInviteResponse().getTrackingSessionList()) {
						result.add(session);
					}

					for (FitnessTrackingProto.FitnessTrackingResponse.FitnessTrackingError err : response.getFitnessTrackingResponse().getInviteResponse()
							.getErrorsList()) {
						result.add(err);
					}
					break;
				case SERVICE_TIME_OUT:
					result.add(new InviteResponseException(response.getServiceErrMsg(), ERROR_TIMEOUT));
					break;
				case INVALID_INPUT:
					int errorCode = ERROR_INVALID_INPUT;
					// result.size() is the number of entries added before this reply. When it
					// matches neither index, ERROR_INVALID_INPUT stays.
					if (firstErrorIndex == result.size()) {
						errorCode = ERROR_INVALID_FIRST_SUBSCRIBER;
					}
					else if (secondErrorIndex == result.size()) {
						errorCode = ERROR_INVALID_SECOND_SUBSCRIBER;
					}
					result.add(new InviteResponseException(response.getServiceErrMsg(), errorCode));
					break;
				default:
					result.add(new InviteResponseException(response.getServiceErrMsg(), ERROR_UNKNOWN));
					break;
			}
		}
		return result;
	}
    
    private RequestTypesProto.ServiceRequest buildInviteRequest(TrackerProto.Subscriber.Builder subBuilder)
            throws InvalidRequestException {
        FitnessTrackingProto.FitnessTrackingRequest.InviteRequest.Builder builder = FitnessTrackingProto.FitnessTrackingRequest.InviteRequest.newBuilder();
        builder.addSubscribers(subBuilder);
        builder.setPublisher(TrackerHelper.buildPublisher(context));
        builder.setSessionName(session.getSessionName());
        builder.setFriendlyDisplayName(session.getDisplayName());
        // Duration is held in milliseconds and sent in whole seconds. For example, 5400000 becomes
        // 5400, and any remainder is dropped.
        builder.setSessionLength((int)(session.getDuration() / 1000L));
        builder.setActivityBased(session.isActivityBased());
        builder.setIsTruckDriving(session.isShareOnTwitter());
        builder.setIsDriving(session.isDrive());
        builder.setIsMotorCycling(session.isShareOnFacebook());

        // Locale.
        DataTypesProto.Locale.Builder localeBuilder = DataTypesProto.Locale.newBuilder();
        Locale locale = Locale.getDefault();
        localeBuilder.setCountryCode(locale.getCountry());
        localeBuilder.setLanguageCode(locale.getLanguage());
        builder.setLocale(localeBuilder);

        // Position.
        final DataTypesProto.ScPoint.Builder scPointBuilder = DataTypesProto.ScPoint.newBuilder();
        Location position = session.getInitialLocation();
        // Position is optional. Without an initial location the request carries none; otherwise
        // the coordinates are converted to semicircles.
        if (position != null) {
            scPointBuilder.setLat(CoordinateConverter.toSemicircles(position.getLatitude()));
            scPointBuilder.setLon(CoordinateConverter.toSemicircles(position.getLongitude()));
            builder.setPosition(scPointBuilder);
        }

        final RequestTypesProto.ServiceRequest.Builder requestBuilder = RequestTypesProto.ServiceRequest.newBuilder();
        FitnessTrackingProto.FitnessTrackingRequest.Builder fitnessBuilder = FitnessTrackingProto.FitnessTrackingRequest.newBuilder();
        fitnessBuilder.setInviteRequest(builder);
        requestBuilder.setFitnessTrackingRequest(fitnessBuilder);
        return requestBuilder.build();
    }
    
	@Override
	public List<RequestTypesProto.ServiceRequest> buildRequests() throws QueryException {
		final List<RequestTypesProto.ServiceRequest> requests = new ArrayList<RequestTypesProto.ServiceRequest>();

        firstErrorIndex = -1;
        secondErrorIndex = -1;

        // Make sure we don't create duplicate requests.
        List<String> actualInvitees = new ArrayList<String>(session.getInvitees().size());

        for (String i : session.getInvitees()) {
            // Lowercasing before the contains check merges addresses that differ only in letter
            // case, so such entries yield one request.
            String email = i.toLowerCase(Locale.getDefault());
            if (!actualInvitees.contains(email)) {
                TrackerProto.Subscriber.Builder subscriberBuilder = TrackerProto.Subscriber.newBuilder();
                subscriberBuilder.setEmail(email);
                requests.add(buildInviteRequest(subscriberBuilder));

                actualInvitees.add(email);
            }
        }

		return requests;
	}
	
	/**
	 * An inner, non-static class, so it can only be created through a delegate instance, as
	 * toResult does. status holds one of the ERROR_ codes above.
	 */
	public class InviteResponseException extends QueryException {
		public InviteResponseException(String reason, int status) {
			super(reason, status);
		}
	}
}
