/*
 * Holds the settings and server identifiers of one live-tracking session, and converts it to and
 * from a JSON string. toJson writes each serialised field under a fixed key. fromJson reads the
 * fields back and returns null when any required key is missing or malformed. The required keys
 * are the ids, duration, invitees, activity-based flag, manual-session flag, server start time and
 * device unit id. Both lists are created once in the constructor and handed out directly by their
 * getters, so fromJson fills them through getSessionIds() and getInvitees(). The share-on-Facebook
 * and share-on-Twitter flags are not written by toJson, so after a round trip through JSON they
 * read false.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import android.location.Location;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveTrackSession {

    private static final String KEY_CLASS_TAG = "o";

    /**
     * These key strings are the field names in JSON that toJson has already written. Renaming one
     * stops fromJson from reading earlier data: it then returns null, or leaves an optional field
     * unset.
     */
    private static final String KEY_SESSION_IDS = "mSessionIds";
    private static final String KEY_SESSION_NAME = "mName";
    private static final String KEY_DISPLAY_NAME = "mDisplayName";
    private static final String KEY_MESSAGE = "mMessage";
    private static final String KEY_START_DATE = "mStartDate";
    private static final String KEY_INVITEES = "mInvitees";
    private static final String KEY_SHARE_ON_FACEBOOK = "mShareOnFaceboolk";
    private static final String KEY_SHARE_ON_TWITTER = "mShareOnTwitter";
    private static final String KEY_DURATION = "mDuration";
    private static final String KEY_ACTIVITY_BASED = "mActivityBased";
    private static final String KEY_INITIAL_LOCATION = "mInitialLocation";
    private static final String KEY_MANUAL_SESSION = "mManualSession";
    private static final String KEY_LOCATION_PROVIDER = "LocationProvider";
    private static final String KEY_LOCATION_TIME = "LocationTime";
    private static final String KEY_LOCATION_LATITUDE = "LocationLatitude";
    private static final String KEY_LOCATION_LONGITUDE = "LocationLongitude";
    private static final String KEY_SERVER_START_TIME = "mServerStartTime";
    private static final String KEY_DEVICE_UNIT_ID = "mDeviceUnitID";
    private static final String KEY_INVITES_TOKEN_LEGACY = "mInvitesToken";
    private static final String KEY_PND_NAME = "mPNDName";
    private static final String KEY_DRIVE = "mDrive";

    /**
     * Converts a {@link LiveTrackSession} to a JSON representation of the
     * instance.
     *
     * @param session The TrackingSession to convert to a JSON string.
     */
    public static String toJson(LiveTrackSession session) {
        // Returns null for a null session or when any put fails. Android's JSONObject drops a key
        // whose value is null, so a null name, display name, message, invitesToken or pndName is
        // left out of the output, and fromJson then reads that field back as null.
        String sessionJson = null;
        if (session != null) {
            JSONObject sessionObj = new JSONObject();
            try {
                // new JSONArray(collection) copies the list's strings in order, so an empty list
                // is written as [] and the required key is still present for fromJson.
                sessionObj.put(KEY_SESSION_IDS, new JSONArray(session.getSessionIds()));
                sessionObj.put(KEY_SESSION_NAME, session.getSessionName());
                sessionObj.put(KEY_DISPLAY_NAME, session.getDisplayName());
                sessionObj.put(KEY_MESSAGE, session.getMessage());
                // The start date is stored as epoch milliseconds from Date.getTime(). It is stored
                // only when set, and fromJson rebuilds a Date from that number.
                if (session.getStartDate() != null) {
                    sessionObj.put(KEY_START_DATE, session.getStartDate().getTime());
                }
                sessionObj.put(KEY_DURATION, session.getDuration());
                sessionObj.put(KEY_INVITEES, new JSONArray(session.getInvitees()));
                sessionObj.put(KEY_ACTIVITY_BASED, session.isActivityBased());
                // Only provider, time, latitude and longitude go into the nested object. Any other
                // Location data, such as altitude or accuracy, is not written, so the location
                // that fromJson builds holds just these four values.
                if (session.getInitialLocation() != null) {
                    JSONObject locationObj = new JSONObject();
                    locationObj.put(KEY_LOCATION_PROVIDER,
                            session.getInitialLocation().getProvider());
                    locationObj.put(KEY_LOCATION_TIME,
                            session.getInitialLocation().getTime());
                    locationObj.put(KEY_LOCATION_LATITUDE,
                            session.getInitialLocation().getLatitude());
                    locationObj.put(KEY_LOCATION_LONGITUDE,
                            session.getInitialLocation().getLongitude());
                    sessionObj.put(KEY_INITIAL_LOCATION, locationObj);
                }
                sessionObj.put(KEY_MANUAL_SESSION, session.isManualSession());
                // serverStartTime and deviceUnitId default to -1, so a session that never had them
                // set is written with -1 and reads back as -1.
                sessionObj.put(KEY_SERVER_START_TIME, session.getServerStartTime());
                sessionObj.put(KEY_DEVICE_UNIT_ID, session.getDeviceUnitId());
                // The invites token is written and read under the legacy key name, so both
                // directions must keep using KEY_INVITES_TOKEN_LEGACY.
                sessionObj.put(KEY_INVITES_TOKEN_LEGACY, session.getInvitesToken());
                sessionObj.put(KEY_PND_NAME, session.getPndName());
                sessionObj.put(KEY_DRIVE, session.isDrive());
                sessionJson = sessionObj.toString();
            } catch (JSONException e) {
                sessionJson = null;
            }
        }
        return sessionJson;
    }

    /**
     * Constructs a {@link LiveTrackSession} from a JSON representation of one.
     *
     * @param trackingJson A JSON string representing a LiveTrackSession object.
     */
    public static LiveTrackSession fromJson(String trackingJson) {
        // A null or empty string returns null before any parsing is tried.
        if (TextUtils.isEmpty(trackingJson)) {
            return null;
        }

        LiveTrackSession session = null;
        try {
            // Text that is not a JSON object throws JSONException here, and the catch below turns
            // that into a null result.
            JSONObject sessionObj = new JSONObject(trackingJson);
            session = new LiveTrackSession();
            // getJSONArray throws JSONException when the key is absent or not an array, so a
            // missing id list makes the whole parse fail rather than leaving the list empty.
            JSONArray array = sessionObj.getJSONArray(KEY_SESSION_IDS);
            if (array != null) {
                final int length = array.length();
                for (int i = 0; i < length; i++) {
                    session.getSessionIds().add(array.getString(i));
                }
            }
            // optString with a null fallback gives null for an absent key, which matches toJson
            // leaving out null strings.
            session.setSessionName(sessionObj.optString(KEY_SESSION_NAME, null));
            session.setDisplayName(sessionObj.optString(KEY_DISPLAY_NAME, null));
            session.setMessage(sessionObj.optString(KEY_MESSAGE, null));
            // Name, display name, message, invites token, pnd name, start date, drive and initial
            // location are the optional keys. When a key is absent, its field keeps its default:
            // null or false.
            if (sessionObj.has(KEY_START_DATE)) {
                // The stored epoch milliseconds become the Date again. For example, 1000 gives a
                // Date one second after the epoch.
                final long date = sessionObj.getLong(KEY_START_DATE);
                session.setStartDate(new Date(date));
            }
            if (sessionObj.has(KEY_DRIVE)) {
                session.setDrive(sessionObj.getBoolean(KEY_DRIVE));
            }
            // Duration is required: getLong throws when the key is missing, so the whole result
            // becomes null.
            session.setDuration(sessionObj.getLong(KEY_DURATION));
            array = sessionObj.getJSONArray(KEY_INVITEES);
            if (array != null) {
                final int length = array.length();
                for (int i = 0; i < length; i++) {
                    session.getInvitees().add(array.getString(i));
                }
            }
            session.setActivityBased(sessionObj.getBoolean(KEY_ACTIVITY_BASED));
            if (sessionObj.has(KEY_INITIAL_LOCATION)) {
                JSONObject locationObj = sessionObj.getJSONObject(KEY_INITIAL_LOCATION);
                // Inside the nested location object all four keys are required. A missing one
                // throws and discards the entire session, not just the location.
                Location location = new Location(locationObj.getString(KEY_LOCATION_PROVIDER));
                location.setTime(locationObj.getLong(KEY_LOCATION_TIME));
                location.setLatitude(locationObj.getDouble(KEY_LOCATION_LATITUDE));
                location.setLongitude(locationObj.getDouble(KEY_LOCATION_LONGITUDE));
                session.setInitialLocation(location);
            }
            // These three keys are required in the same way as duration. Old JSON that lacks any
            // of them parses to null.
            session.setManualSession(sessionObj.getBoolean(KEY_MANUAL_SESSION));
            session.setServerStartTime(sessionObj.getLong(KEY_SERVER_START_TIME));
            session.setDeviceUnitId(sessionObj.getLong(KEY_DEVICE_UNIT_ID));
            session.setInvitesToken(sessionObj.optString(KEY_INVITES_TOKEN_LEGACY, null));
            session.setPndName(sessionObj.optString(KEY_PND_NAME, null));
        } catch (JSONException e) {
            // Any failure discards the partly filled session, so callers get either a complete
            // session or null, never a half-read one.
            session = null;
        }
        return session;
    }

    /**
     * -1 marks a device unit id that was never set. toJson writes it as-is, and it survives a
     * round trip.
     */
    private long deviceUnitId = -1;
    private String displayName;
    /**
     * Kept in milliseconds, as toString labels it. The value is written and read as a plain long
     * with no unit conversion.
     */
    private long duration;
    private Location initialLocation;
    /**
     * Created once in the constructor and never replaced. getInvitees returns this same list, so
     * callers and fromJson change the session's invitees by editing it in place.
     */
    private ArrayList<String> invitees;
    private String invitesToken;
    private boolean manualSession;
    private String message;
    private String pndName;
    /**
     * -1 marks a server start time that was never set, the same as deviceUnitId.
     */
    private long serverStartTime = -1;
    private ArrayList<String> sessionIds;
    private String sessionName;
    /**
     * Both share flags exist only in memory. Neither is written by toJson nor read by fromJson,
     * and toString omits them too.
     */
    private boolean shareOnFacebook;
    private boolean shareOnTwitter;
    private Date startDate;
    private boolean activityBased;
    private boolean drive;

    /**
     * Default constructor
     */
    public LiveTrackSession() {
        // Creating both lists here means getSessionIds and getInvitees never return null, which
        // fromJson relies on when it appends to them.
        sessionIds = new ArrayList<String>();
        invitees = new ArrayList<String>();
    }

    public void setInvitesToken(String invitesToken) {
        this.invitesToken = invitesToken;
    }

    public void setManualSession(boolean manualSession) {
        this.manualSession = manualSession;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setShareOnFacebook(boolean shareOnFacebook) {
        this.shareOnFacebook = shareOnFacebook;
    }

    public void setPndName(String pndName) {
        this.pndName = pndName;
    }

    public void setServerStartTime(long serverStartTime) {
        this.serverStartTime = serverStartTime;
    }

    public void setSessionName(String name) {
        sessionName = name;
    }

    public void setStartDate(Date date) {
        this.startDate = date;
    }

    public void setShareOnTwitter(boolean shareOnTwitter) {
        this.shareOnTwitter = shareOnTwitter;
    }

    public long getDeviceUnitId() {
        return deviceUnitId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getDuration() {
        return duration;
    }

    public Location getInitialLocation() {
        return initialLocation;
    }

    /**
     * Returns the live list, not a copy. Adding to it changes the session and what toJson writes.
     */
    public ArrayList<String> getInvitees() {
        return invitees;
    }

    /**
     * Counts the same live list that getInvitees returns, so it reflects edits made through that
     * list.
     */
    public int getInviteeCount() {
        return invitees.size();
    }

    public String getInvitesToken() {
        return invitesToken;
    }

    public String getMessage() {
        return message;
    }

    public String getPndName() {
        return pndName;
    }

    public long getServerStartTime() {
        return serverStartTime;
    }

    /**
     * Returns the live list that fromJson appends the parsed ids to. Edits through it change what
     * toJson writes.
     */
    public ArrayList<String> getSessionIds() {
        return sessionIds;
    }

    public String getSessionName() {
        return sessionName;
    }

    public Date getStartDate() {
        return startDate;
    }

    public boolean isActivityBased() {
        return activityBased;
    }

    public boolean isDrive() {
        return drive;
    }

    public boolean isManualSession() {
        return manualSession;
    }

    public boolean isShareOnFacebook() {
        return shareOnFacebook;
    }

    public boolean isShareOnTwitter() {
        return shareOnTwitter;
    }

    @Override
    public String toString(){
        // Builds a multi-line summary for logging. The share flags are not included.
        StringBuilder builder = new StringBuilder();
        builder.append("LiveTrackSession: \n");
        builder.append("  > deviceUnitID: " + deviceUnitId + "\n");
        builder.append("  > sessionName: " + sessionName + "\n");
        builder.append("  > displayName: " + displayName + "\n");
        builder.append("  > message: " + message + "\n");
        builder.append("  > startDate: " + startDate + "\n");
        builder.append("  > duration (milliseconds): " + duration + "\n");
        builder.append("  > activityBased: " + activityBased + "\n");
        builder.append("  > manualSession: " + manualSession + "\n");
        builder.append("  > invitees: " + invitees + "\n");
        builder.append("  > initialLocation: " + initialLocation + "\n");
        builder.append("  > serverStartTime: " + serverStartTime);
        builder.append("  > invitesToken: " + invitesToken);
        builder.append("  > pndName: " + pndName);
        builder.append("  > drive: " + drive);
        return builder.toString();
    }

    // / Setters.
    public void setActivityBased(boolean activityBased) {
        this.activityBased = activityBased;
    }

    public void setDeviceUnitId(long deviceUnitId) {
        this.deviceUnitId = deviceUnitId;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public void setDrive(boolean drive) {
        this.drive = drive;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInitialLocation(Location initialLocation) {
        this.initialLocation = initialLocation;
    }
}
