package standin;

import com.garmin.proto.generated.FitnessTrackingProto.FitnessTrackingRequest;
import com.garmin.proto.generated.FitnessTrackingProto.FitnessTrackingResponse;
import com.garmin.proto.generated.RequestTypesProto.ServiceRequest;
import com.garmin.proto.generated.ResponseTypesProto.ServiceResponse;
import com.garmin.proto.generated.ResponseTypesProto.ServiceStatus;
import com.garmin.proto.generated.TrackerProto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the live-track server (not the real service): the tracker and fitness-tracking
 * service requests of a transaction. It hands out tracker ids, opens one session per invited
 * address for a publisher whose live-track consent the consent stand-in holds as GRANTED, and ends
 * sessions. Consumer credentials of sign-in providers are never handed out.
 */
public class LiveTrackServer {

    /** Consent type whose state decides whether invites are accepted. */
    public static final String LIVE_TRACK_CONSENT = "OMT_AUTOMOTIVE_LIVETRACK";

    /** A session opened by an invite. */
    public static class Session {
        public final String uuid;
        public final String token;
        public final String trackerId;
        public final String email;
        public final String name;
        public final long start;
        public long endTime = -1;

        Session(String trackerId, String email, String name, long start) {
            this.uuid = UUID.randomUUID().toString();
            this.token = UUID.randomUUID().toString().replace("-", "");
            this.trackerId = trackerId;
            this.email = email;
            this.name = name;
            this.start = start;
        }
    }

    private final ConsentServer consents;
    /** Tracker id of each unit id. */
    private final Map<String, String> trackers = new HashMap<>();
    private final Map<String, Session> sessions = new LinkedHashMap<>();

    public LiveTrackServer(ConsentServer consents) {
        this.consents = consents;
    }

    /** The sessions opened so far, in order. */
    public synchronized List<Session> getSessions() {
        return new ArrayList<>(sessions.values());
    }

    /**
     * Answers a tracker or fitness-tracking request; null for any other service.
     */
    public synchronized ServiceResponse answer(ServiceRequest request) {
        if (request.hasTrackerRequest()) {
            return answerTracker(request.getTrackerRequest());
        }
        if (request.hasFitnessTrackingRequest()) {
            FitnessTrackingRequest fitness = request.getFitnessTrackingRequest();
            if (fitness.hasInviteRequest()) {
                return invite(fitness.getInviteRequest());
            }
            if (fitness.hasUpdateSessionEndtimeRequest()) {
                return endSessions(fitness.getUpdateSessionEndtimeRequest());
            }
            return error(ServiceStatus.MISSING_PARAMETERS, "Empty fitness tracking request");
        }
        return null;
    }

    private ServiceResponse answerTracker(TrackerProto.TrackerRequest request) {
        if (!request.hasReqestTrackerIdRequest()) {
            return error(ServiceStatus.DATA_UNAVAILABLE, "No consumer credentials");
        }
        TrackerProto.TrackerRequest.RequestTrackerIdRequest idRequest = request.getReqestTrackerIdRequest();
        String unitId = idRequest.getUnitId();
        if (unitId.isEmpty()) {
            return error(ServiceStatus.MISSING_PARAMETERS, "No unit id");
        }
        String trackerId = trackers.get(unitId);
        if (trackerId == null) {
            trackerId = "TRK" + (1000 + trackers.size());
            trackers.put(unitId, trackerId);
        }
        TrackerProto.TrackerId id = TrackerProto.TrackerId.newBuilder().setTrackerId(trackerId)
                .setUnitId(unitId).setDeviceType(idRequest.getDeviceType()).build();
        return ok().setTrackerResponse(TrackerProto.TrackerResponse.newBuilder()
                .setRequestTrackerIdResponse(TrackerProto.TrackerResponse.RequestTrackerIdResponse.newBuilder()
                        .setTrackerId(id))).build();
    }

    private ServiceResponse invite(FitnessTrackingRequest.InviteRequest request) {
        TrackerProto.TrackerId publisher = request.getPublisher().getTrackerId();
        if (!publisher.getTrackerId().equals(trackers.get(publisher.getUnitId()))) {
            return error(ServiceStatus.INVALID_INPUT, "Unknown tracker id " + publisher.getTrackerId());
        }
        FitnessTrackingResponse.InviteResponse.Builder invite = FitnessTrackingResponse.InviteResponse.newBuilder();
        if (!"GRANTED".equals(consents.getState(publisher.getUnitId(), LIVE_TRACK_CONSENT))) {
            invite.addErrors(FitnessTrackingResponse.FitnessTrackingError.newBuilder());
        } else {
            for (TrackerProto.Subscriber subscriber : request.getSubscribersList()) {
                String email = subscriber.getEmail();
                int at = email.indexOf('@');
                if (at <= 0 || email.indexOf('.', at) < 0) {
                    return error(ServiceStatus.INVALID_INPUT, "Invalid e-mail address " + email);
                }
                Session session = new Session(publisher.getTrackerId(), email, request.getSessionName(),
                        System.currentTimeMillis());
                sessions.put(session.uuid, session);
                invite.addTrackingSession(TrackerProto.TrackingSession.newBuilder().setUuid(session.uuid)
                        .setToken(session.token).setStart(session.start));
            }
        }
        return ok().setFitnessTrackingResponse(FitnessTrackingResponse.newBuilder().setInviteResponse(invite)).build();
    }

    private ServiceResponse endSessions(FitnessTrackingRequest.UpdateSessionEndTimeRequest request) {
        for (String id : request.getSessionIdList()) {
            if (!sessions.containsKey(id)) {
                return error(ServiceStatus.INVALID_INPUT, "Unknown session " + id);
            }
        }
        for (String id : request.getSessionIdList()) {
            sessions.get(id).endTime = request.getEndTime() + request.getViewableDuration() * 1000L;
        }
        return ok().build();
    }

    private static ServiceResponse.Builder ok() {
        return ServiceResponse.newBuilder().setServiceStatus(ServiceStatus.OK);
    }

    private static ServiceResponse error(ServiceStatus status, String message) {
        return ServiceResponse.newBuilder().setServiceStatus(status).setServiceErrMsg(message).build();
    }
}
