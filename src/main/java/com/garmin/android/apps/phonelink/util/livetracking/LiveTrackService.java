/*
 * Runs a bound Android service that manages a single live-tracking session. startTracking builds a
 * session from stored settings, takes a partial wake lock and asks the server for invites through
 * QueryScheduler; inviteCallback then collects the returned session IDs and either completes the
 * start or tears the session down. Once a session has started, a delayed message on a background
 * HandlerThread stops tracking after the session duration, and stopTrackingAfter cancels that
 * message, sends an end-time update, broadcasts the stop and clears all state. Outcomes go out as
 * local broadcasts tagged with the device unit ID, and a handshake receiver marks the session
 * ready when the matching device reconnects.
 */
package com.garmin.android.apps.phonelink.util.livetracking;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.PowerManager;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.access.bt.server.BluetoothShareService;
import com.garmin.android.apps.phonelink.model.LocalFeatureCategory;
import com.garmin.android.apps.phonelink.util.AnalyticsLogger;
import com.garmin.android.framework.garminonline.query.ConnectionException;
import com.garmin.proto.generated.FitnessTrackingProto;
import com.garmin.proto.generated.TrackerProto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class LiveTrackService extends Service implements GcmTrackingConstants {
    private static final String TAG = LiveTrackService.class.getSimpleName();
    /**
     * The Message.what code of the timeout message that onSessionStarted posts and
     * stopTrackingAfter removes.
     */
    private static final int MSG_MAX_DURATION = 100;
    private static final long ONE_HOUR_MILLIS = 3600000;
    private static final long ONE_MINUTE_MILLIS = 60000;
    private static final int THIRTY_COUNT = 30;
    private static final long HALF_HOUR_MILLIS = 1800000;
    public static final short MAX_INVITES = 5;
    public static final long FIVE_DAYS_MILLIS = 432000000;
    /**
     * Prefix for debug broadcast text; a time of 9:05 in the evening formats as "09:05 PM: ".
     */
    private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("hh:mm aa: ", Locale.ENGLISH);
    /**
     * Static, so it is shared across service instances, and each onCreate replaces it with a
     * handler bound to that instance's new looper.
     */
    private static SessionTimeoutHandler sessionHandler;
    private PowerManager.WakeLock wakeLock;
    private LiveTrackSession session;
    private boolean tracking;
    private boolean consentPending;
    /**
     * Set by onSessionStarted and by the handshake receiver when the session's device reconnects;
     * cleared at the start of stopTrackingAfter.
     */
    public boolean sessionReady;
    private LivetrackInitiatorEnum initiator;
    private final IBinder binder = new LocalBinder();
    private Looper looper;
    /**
     * Only reports the outcome of the end-time update as a debug broadcast; session state was
     * already cleared by stopTrackingAfter.
     */
    private final ResponseCallback<Object> endSessionCallback = new ResponseCallback<Object>() {
        @Override
        public void onError(Exception error) {
            String failureMessage = "End session on GCS server failure! " + error.toString();
            broadcastDebug("GCM_trackingDebug", failureMessage);
        }

        @Override
        public void onSuccess(Object o) {
            broadcastDebug("GCM_trackingDebug", "Server received end session request successfully.");
        }
    };
    private final ResponseCallback<List<Object>> inviteCallback = new ResponseCallback<List<Object>>() {
        @Override
        public void onError(Exception error) {
            handleStartFailure(error);
        }

        // Walks every returned item, then picks one outcome: a consent error stops at once,
        // otherwise failure or a successful start.
        @Override
        public void onSuccess(List<Object> result) {
            final List<String> ids = new ArrayList<String>();
            boolean inviteFailureNoDevice = false;
            LiveTrackingInviteDelegate.InviteResponseException exception = null;
            // The session may have been stopped or replaced while the request was in flight; such
            // a late response is ignored.
            if (session == null) {
                return;
            }
            for (Object o : result) {
                if (o instanceof TrackerProto.TrackingSession) {
                    TrackerProto.TrackingSession s = (TrackerProto.TrackingSession) o;
                    // Each TrackingSession overwrites the token, so the last one in the list wins.
                    session.setInvitesToken(md5(s.getToken()));
                    // Keeps the latest start time the server reports, and never moves it
                    // backwards.
                    if (s.hasStart() && s.getStart() > session.getServerStartTime()) {
                        session.setServerStartTime(s.getStart());
                    }
                    if (s.hasUuid()) {
                        ids.add(s.getUuid());
                    }
                } else if (o instanceof LiveTrackingInviteDelegate.InviteResponseException) {
                    exception = (LiveTrackingInviteDelegate.InviteResponseException) o;
                    // Error code 103 does not count as a failed start.
                    if (exception.getErrorCode() == 103) {
                        inviteFailureNoDevice = true;
                    }
                } else if (o instanceof FitnessTrackingProto.FitnessTrackingResponse.FitnessTrackingError) {
                    broadcastDebug("GCM_trackingSessionStoppingNeedConsent", o.toString());
                    consentPending = false;
                    tracking = false;
                    clearSession();
                    releaseWakeLock();
                    return;
                }
            }
            // If any exception had code 103, neither failure branch applies, so the start succeeds
            // even with no IDs; for example, a result holding only a 103 exception calls
            // onSessionStarted with an empty ID list. Otherwise the last exception seen is
            // reported.
            if (exception != null && !inviteFailureNoDevice) {
                onError(exception);
            } else if (ids.isEmpty() && !inviteFailureNoDevice) {
                handleStartFailure(new Exception("No LiveTrack session IDs received from GCS call!"));
            } else {
                session.getSessionIds().addAll(ids);
                onSessionStarted();
            }
        }
    };
    final BroadcastReceiver sppConnectionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.garmin.android.private.action.SPP_CLIENT_CONNECTED":
                    break;
                case "com.garmin.android.private.action.SPP_CLIENT_DISCONNECTED":
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Reads the session IDs, so callers must run this before clearSession; with no IDs nothing is
     * sent.
     */
    private void sendEndSessionRequest(long extendMilli) {
        if (hasActiveSessionIds()) {
            broadcastDebug("GCM_trackingDebug", "Sending end session request to server. Session IDs [" + session.getSessionIds().toString() + "].");
            QueryScheduler.runDelegate(this, new UpdateSessionEndTimeDelegate(LiveTrackService.this, session.getSessionIds(), extendMilli), endSessionCallback, "End Tracking Session Request", getDeviceUnitId());
        }
    }

    private void sendInviteRequest() {
        // A session that already has IDs keeps them.
        if (hasActiveSessionIds()) {
            return;
        }
        // The delegate receives the live session object, and inviteCallback later fills in its
        // token, start time and IDs.
        QueryScheduler.runDelegate(this, new LiveTrackingInviteDelegate(this, session), inviteCallback, TAG, getDeviceUnitId());
    }

    private void broadcastAction(String action) {
        Intent intent = new Intent(action);
        if (session != null) {
            intent.putExtra("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_UNIT_ID", getDeviceUnitId());
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * A null message falls back to a plain broadcastAction with no text extra.
     */
    private void broadcastDebug(String action, String message) {
        if (message != null) {
            Intent intent = new Intent(action);
            intent.putExtra("GCM_extraNameDebugMsg", TIME_FORMAT.format(System.currentTimeMillis()) + message);
            if (session != null) {
                intent.putExtra("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_UNIT_ID", getDeviceUnitId());
            }
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else {
            broadcastAction(action);
        }
    }

    /**
     * Does nothing while a lock object already exists; releaseWakeLock nulls the field so the next
     * session can create a fresh one.
     */
    private void acquireWakeLock() {

        try {
            PowerManager powerManager = (PowerManager) this.getSystemService(Service.POWER_SERVICE);
            if (powerManager == null) {
                return;
            }
            if (wakeLock == null) {
                wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);
                if (wakeLock.isHeld()) {
                    return;
                }
                wakeLock.acquire();
                wakeLock.isHeld();
            }
        } catch (RuntimeException e) {
            // Failing to acquire the wake lock is not fatal.
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Returns an empty string if MD5 is unavailable. Each byte is written as hex without zero
     * padding, so byte 0x0A gives "A" and the result may be shorter than 32 characters.
     */
    public static String md5(String s) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
        // Uses the platform default charset; a null input throws here.
        digest.update(s.getBytes());
        byte[] digested = digest.digest();
        StringBuffer sb = new StringBuffer();
        for (byte b : digested) {
            sb.append(Integer.toHexString(b & 0xFF));
        }
        return sb.toString().toUpperCase();
    }

    /**
     * Resets only the session and flags; callers release the wake lock and, where needed, remove
     * the timeout message themselves.
     */
    private void clearSession() {
        session = null;
        consentPending = false;
        tracking = false;
    }

    private LiveTrackSession createSession(Context context) {
        LiveTrackSession ret = new LiveTrackSession();
        ret.setActivityBased(true);
        // Five days, i.e. 432,000,000 ms, which is the delay later used for the automatic timeout.
        ret.setDuration(FIVE_DAYS_MILLIS);
        ret.setStartDate(new Date());
        ret.setSessionName(LiveTrackSettingsManager.getActivityName(context));
        ret.setDisplayName(LiveTrackSettingsManager.getUsername());
        ret.setMessage("");
        ret.setPndName(PhoneLinkApp.getInstance().getConnectedDevice().getName());
        ret.setInitialLocation(null);
        ret.setShareOnFacebook(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(LocalFeatureCategory.LIVE_TRACK_RIDE.getStringKey(), false));
        ret.setShareOnTwitter(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(LocalFeatureCategory.LIVE_TRACK_DISPATCH_AND_TRACK.getStringKey(), false));
        ret.setDrive(PreferenceManager.getDefaultSharedPreferences(this).getBoolean(LocalFeatureCategory.LIVE_TRACK_DRIVE.getStringKey(), false));
        // Parsed in base 10, so a non-numeric stored unit ID throws NumberFormatException out of
        // startTracking.
        ret.setDeviceUnitId(Long.parseLong(LiveTrackSettingsManager.getUnitId(context), 10));
        EmailAddress[] addresses = LiveTrackSettingsManager.getInvites();
        // Copies each stored invite address into the session's invitee list.
        for(EmailAddress item : addresses) {
            ret.getInvitees().add(item.getAddress());
        }
        ret.toString();
        return ret;
    }

    private LiveTrackManager getTrackingManager() {
        return LiveTrackManager.getInstance();
    }

    private long getExtendDuration() {
        // 24 hours, i.e. 86,400,000 ms, when extended sharing is enabled in settings, otherwise 0.
        return LiveTrackSettingsManager.isExtendShare() ? ONE_HOUR_MILLIS * 24 : 0;
    }

    /**
     * Schedules the automatic stop, announces success, then persists the tracking flag and the
     * session through LiveTrackSettingsManager.
     */
    private void onSessionStarted() {
        // For a session from createSession this posts the stop message 432,000,000 ms ahead on the
        // background looper.
        sessionHandler.sendMessageDelayed(sessionHandler.obtainMessage(MSG_MAX_DURATION), session.getDuration());
        broadcastStartSuccess();
        tracking = true;
        consentPending = false;
        LiveTrackSettingsManager.setLiveTracking(tracking);
        LiveTrackSettingsManager.setLiveTrackSession(session);
        sessionReady = true;
    }

    private boolean hasActiveSessionIds() {
        return session != null && session.getSessionIds().size() > 0;
    }

    /**
     * The previous session's flags are reset before the new one is installed, and a wake lock is
     * taken for it.
     */
    private void replaceSession(LiveTrackSession newSession) {
        clearSession();
        session = newSession;
        acquireWakeLock();
    }

    private class SessionTimeoutHandler extends Handler {

        public SessionTimeoutHandler(Looper looper) {
            super(looper);
        }

        /**
         * Runs on the HandlerThread created in onCreate, so a timeout stop happens off the main
         * thread.
         */
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_MAX_DURATION) {
                // session expired.
                stopTracking(LiveTrackSessionEndedHowEnum.FROM_APP_MAX_DURATION_REACHED);
            }
        }
    }

    private void broadcastStartSuccess() {
        Intent intent = new Intent("GCM_trackingSessionStartSuccess");
        // Without a session the broadcast still goes out, but with no extras.
        if (session != null) {
            if (!session.getSessionIds().isEmpty()) {
                // Only the first session ID is reported.
                intent.putExtra("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_SESSION_ID", (String) session.getSessionIds().get(0));
            }
            intent.putExtra("com.garmin.android.gdi.EXTRA_TRACKER_ID", LiveTrackSettingsManager.getTrackerId());
            intent.putExtra("com.garmin.android.gdi.EXTRA_SESSION_NAME", session.getSessionName());
            intent.putExtra("com.garmin.android.gdi.EXTRA_LIFETRACK_INVITES_COUNT", session.getInviteeCount());
            if (null!=initiator){
                intent.putExtra("com.garmin.android.gdi.EXTRA_LIFETRACK_INITIATOR", initiator.ordinal());
            }
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        AnalyticsLogger.logLiveTrackStart();
    }

    private void handleStartFailure(Exception error) {
        String failureMessage;
        // Distinguishes a connection-level cause so the debug text can point to missing internet
        // access.
        if (error.getCause() instanceof ConnectionException) {
            failureMessage = "Failed to send sharing invites most likely due to no internet connection [" + error.getMessage() + "]";
        } else {
            failureMessage = "Failed to send sharing invites [" + error.getMessage() + "]";
        }
        broadcastDebug("GCM_trackingSessionStartFail", failureMessage);
        // Same teardown as the consent-error path: flags off, session dropped, wake lock released.
        consentPending = false;
        tracking = false;
        clearSession();
        releaseWakeLock();
    }

    private void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    public class LocalBinder extends Binder {
        /**
         * Lets bound clients in the same process call the service directly.
         */
        LiveTrackService getService() {
            return LiveTrackService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Background thread that delivers the session timeout message.
        HandlerThread thread = new HandlerThread("LiveTrackingService", android.os.Process.THREAD_PRIORITY_BACKGROUND);
        thread.start();
        looper = thread.getLooper();
        sessionHandler = new SessionTimeoutHandler(looper);
        // The guard keeps the handshake receiver from being registered twice; onDestroy clears it
        // after unregistering.
        if (!receiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.garmin.android.gdi.ACTION_DEVICE_HANDSHAKE_COMPLETED");
            registerReceiver(deviceHandshakeReceiver, filter, BroadcastHelper.getPermission(), null, Context.RECEIVER_NOT_EXPORTED);
            receiverRegistered = true;
        }
        // Both receivers are registered as not exported.
        registerReceiver(sppConnectionReceiver, BluetoothShareService.createConnectionFilter(), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        // Clears the initiator that broadcastStartSuccess would otherwise report for a later
        // session.
        initiator = null;
        if (receiverRegistered) {
            unregisterReceiver(deviceHandshakeReceiver);
            receiverRegistered = false;
        }
        unregisterReceiver(sppConnectionReceiver);
        // Quitting the looper drops any pending timeout message.
        looper.quit();
        super.onDestroy();
    }

    public LiveTrackSession getSession() {
        return session;
    }

    public long getDeviceUnitId() {
        return session != null ? session.getDeviceUnitId() : -1;
    }

    public boolean isTracking() {
        return tracking;
    }

    public boolean isConsentPending() {
        return consentPending;
    }

    /**
     * The initiator is stored first because broadcastStartSuccess reads it once the invite request
     * succeeds.
     */
    public void startTracking(LivetrackInitiatorEnum initiator) {
        this.initiator = initiator;
        replaceSession(createSession(this.getApplicationContext()));
        // Skipped if the new session already has IDs, which a freshly created session does not.
        sendInviteRequest();
    }

    public void stopTracking(LiveTrackSessionEndedHowEnum how) {
        // A negative extension tells stopTrackingAfter to use the settings-based duration.
        stopTrackingAfter(how, -1);
    }

    public void stopTrackingAfter(LiveTrackSessionEndedHowEnum how, long extendDurationMillis) {
        try {
            // Captured before clearSession runs in the finally block, so the stop broadcast still
            // carries the unit ID.
            long deviceId = getDeviceUnitId();

            sessionReady = false;
            // Negative input means "use settings": -1 becomes 86,400,000 when extended sharing is
            // on, else 0.
            extendDurationMillis = extendDurationMillis >= 0 ? extendDurationMillis : getExtendDuration();
            // Cancels the pending timeout so it cannot trigger a second stop.
            sessionHandler.removeMessages(MSG_MAX_DURATION);
            LiveTrackSettingsManager.setActivityName("");
            LiveTrackSettingsManager.setLiveTracking(false);
            broadcastDebug("GCM_trackingSessionStopping", "Tracking session stopping...");
            sendEndSessionRequest(extendDurationMillis);
            broadcastSessionStopped(how, deviceId);
        } finally {
            // Runs even if a step above throws, so session state and the wake lock never outlive a
            // stop request.
            clearSession();
            releaseWakeLock();
        }
    }

    public void broadcastSessionStopped(LiveTrackSessionEndedHowEnum how, long deviceId) {
        Intent intent = new Intent("GCM_trackingSessionStopped");
        // Sends the ordinal of the end reason, so receivers rely on the enum's declaration order.
        intent.putExtra("GCM_extraTrackingSessionStoppedHow", how.ordinal());
        intent.putExtra("GCM_extraTrackingSessionStoppedHowDeviceUnitID", deviceId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed; incoming start intents are
        // otherwise ignored.
        return START_STICKY;
    }

    private Object lock = new Object();
    /**
     * Tracks whether deviceHandshakeReceiver is registered so onCreate and onDestroy register and
     * unregister it exactly once each.
     */
    private boolean receiverRegistered = false;
    private BroadcastReceiver deviceHandshakeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.garmin.android.gdi.ACTION_DEVICE_HANDSHAKE_COMPLETED":
                    // Only acts while tracking and not yet ready; -123 serves as the "no unit ID
                    // extra" marker.
                    if (isTracking() && !sessionReady) {
                        long devUnitId = intent.getLongExtra("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_UNIT_ID", -123L);
                        if (devUnitId != -123L && session != null && devUnitId == getDeviceUnitId()) {
                            // Registered device is the one we want!
                            sessionReady = true;
                        }
                    }
                    break;
                default:
                    // Registered action that is not handled here.
                    break;
            }
        }
    };

    /**
     * Adopts a session supplied by the caller and starts it directly, with no invite request to
     * the server.
     */
    public void beginSession(LiveTrackSession sessionToSet) {
        replaceSession(sessionToSet);
        onSessionStarted();
    }
}
