package com.garmin.android.apps.phonelink.util.livetracking;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.framework.util.GpsTime;
import com.garmin.android.obn.client.GarminMobileApplication;

/**
 * Process-wide singleton that holds the binding to LiveTrackService. Requests made before the
 * binding exists are stored as a pending command and run in onServiceConnected.
 */
public class LiveTrackManager implements GcmTrackingConstants {

    // region Nested Classes

    private enum Command {
        COMMAND_RESTORE_SESSION,
        COMMAND_START_SESSION;
    }

    // end region

    // region Member Variables

    private static final String TAG = "LiveTrackManager";

    /**
     * Set only by init(), so getInstance() returns null until init() has run.
     */
    private static LiveTrackManager sInstance;

    private LiveTrackService mService;

    private boolean mServiceBound;

    /**
     * Holds at most one deferred command. A later request overwrites an earlier one that has not
     * run yet. It is cleared after connecting, or when bindService fails.
     */
    private Command mPendingCommand = null;

    private LivetrackInitiatorEnum mInitiator;

    private long mSessionStartTime;

    private boolean mGFDIReceiverRegistered;

    private boolean mLiveTrackReceiverRegistered;

    private LiveTrackSession mRestoredSession = null;

    // end region

    // region Constructors

    private LiveTrackManager() {
    }

    // end region

    // region Private Methods

    private void sendBroadcast(final String action) {
        Intent broadcast = new Intent(action);
        Context context = GarminMobileApplication.getAppContext();
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcast);
    }

    /**
     * When already bound, the pending command is dropped, because callers forward their request to
     * the service directly in that case.
     */
    private void bindToService() {
        // If the service is already bound and non-null, don't re-bind.
        if (mServiceBound && mService != null) {
            mPendingCommand = null;
            return;
        }

        // Bind to the live track service.
        Intent intent = new Intent(GarminMobileApplication.getAppContext(), LiveTrackService.class);
        boolean success = PhoneLinkApp.getInstance().getApplicationContext()
                .bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
        if (!success) {
            // Clear the command when the bind fails, so it cannot run on some later, unrelated
            // connection.
            mPendingCommand = null;
        }
    }

    // end region

    // region Static Methods

    public synchronized static LiveTrackManager getInstance() {
        return sInstance;
    }

    /**
     * Must run before getInstance() is used. The settings manager comes first because
     * restoreSession() reads from it.
     */
    public static void init(Context context) {
        LiveTrackSettingsManager.init(context);
        sInstance = new LiveTrackManager();
        sInstance.restoreSession();
    }

    // endregion

    // region Methods

    // Wrappers for the LiveTrackService methods, for easier access
    public void startTracking(LivetrackInitiatorEnum initiator) {
        // Stored before binding so onServiceConnected can pass it to the service.
        mInitiator = initiator;

        // If the service is already bound and non-null, just forward the tracking request there.
        if (mServiceBound && mService != null) {

            // If the session is pending, don't do anything. Just wait for the response.
            if (mService.isConsentPending()) {
                // Return here so a second request is not sent while consent is still outstanding.
                return;
            }

            if (mService.isTracking()) {
                // tell everyone that we are tracking again
                Intent broadcast = new Intent("GCM_trackingSessionStartSuccess");

                // The initiator travels as an enum ordinal and is compared against UI.ordinal() on
                // receipt, so reordering LivetrackInitiatorEnum changes its meaning.
                broadcast.putExtra("com.garmin.android.gdi.EXTRA_LIFETRACK_INITIATOR", initiator.ordinal());
                LocalBroadcastManager.getInstance(GarminMobileApplication.getAppContext()).sendBroadcast(broadcast);

                return;
            }
            // Delegate the tracking to the service
            mService.startTracking(initiator);
            return;
        }

        // Mark this as a pending command and bind to the service.
        mPendingCommand = Command.COMMAND_START_SESSION;
        bindToService();
    }

    public void stopService() {

        StringBuilder log = new StringBuilder();

        if (mService != null) {
            log.append(String.format("stopService: initiating the stop sequence...\n"));

            // remove the notification forever
            mService.stopForeground(true);
            log.append(String.format("  called \"stopForeground\" to remove Android notification\n"));

            // remove the Activity / Service binding
            GarminMobileApplication.getAppContext().unbindService(mServiceConnection);
            log.append(String.format("  called \"unbindService\"\n"));

            // set the service and flags to null'd states
            mServiceBound = false;
            mService = null;

            // Receivers are removed here as well, because an explicit unbind does not trigger
            // onServiceDisconnected.
            if (mGFDIReceiverRegistered) {
                LocalBroadcastManager.getInstance(GarminMobileApplication.getAppContext()).unregisterReceiver(mGFDIBroadcastReceiver);
                mGFDIReceiverRegistered = false;
                log.append(String.format("  unregistered \"mGFDIBroadcastReceiver\"\n"));
            }

            if (mLiveTrackReceiverRegistered) {
                LocalBroadcastManager.getInstance(GarminMobileApplication.getAppContext()).unregisterReceiver(mLiveTrackServiceBroadcastReceiver);
                mLiveTrackReceiverRegistered = false;
                log.append(String.format("  unregistered \"mLiveTrackServiceBroadcastReceiver\"\n"));
            }
        }
        else {
            log.append(String.format("stopService: mService is null, nothing to do"));
        }
    }

    public void stopTracking(LiveTrackSessionEndedHowEnum stopHow) {
        endSession(stopHow, -1L);
    }

    public void endSession(LiveTrackSessionEndedHowEnum how, final long endTimeUtc) {
        // If we have a service, just forward it there
        if (mServiceBound) {
            // When not bound, the stop request is dropped. When bound but not tracking, listeners
            // are still told that the session stopped.
            if (mService.isTracking() ) {
                mService.stopTrackingAfter(how, endTimeUtc);
            }
            else {
                mService.broadcastSessionStopped(how, -1L);
            }
        }
    }

    public long getSessionStartTime() {
        return mSessionStartTime;
    }

    public LiveTrackSession getSession() {
        if (mServiceBound && mService != null) {
            return mService.getSession();
        }
        return null;
    }

    public boolean hasSavedSession() {
        boolean hasSavedSession = false;
        LiveTrackSession session = LiveTrackSettingsManager.getLiveTrackSession();
        // A saved session counts only if it has at least one invitee. A null session, or a null or
        // empty invitee list, gives false.
        if (session != null && session.getInvitees() != null && session.getInvitees().size() > 0) {
            hasSavedSession = true;
        }
        return hasSavedSession;
    }

    public boolean isTracking() {
        if (mServiceBound && mService != null) {
            return mService.isTracking();
        }
        return false;
    }

    /**
     * Live tracking can be started: a live-track feature of the device is on and at least one
     * invite is saved.
     */
    public boolean isLiveTrackEnabled() {
        return PhoneLinkApp.getInstance().isLiveTrackingEnabled()
                && LiveTrackSettingsManager.getInvites().length > 0;
    }

    public boolean isSessionActive() {
        if (mServiceBound && mService != null) {
            // This reports the pending-consent state, not whether tracking is running.
            return mService.isConsentPending();
        }
        return false;
    }

    // If a previous session was still active, restore it through the service.
    public void restoreSession() {
        if (LiveTrackSettingsManager.isLiveTracking()) {
            mRestoredSession = LiveTrackSettingsManager.getLiveTrackSession();
            // The flag says tracking, but no session is stored. Reset the flag so the next launch
            // does not try again.
            if (mRestoredSession == null) {
                LiveTrackSettingsManager.setLiveTracking(false);
                return;
            }

            // The session stays in mRestoredSession until the service connects.
            mPendingCommand = Command.COMMAND_RESTORE_SESSION;
            bindToService();
        }
    }
    // end region

    // region Inner Interfaces

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        // This method is called when the connection to the service is established.
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {

            // Get the service connection
            LiveTrackService.LocalBinder localBinder = (LiveTrackService.LocalBinder) binder;

            mService = localBinder.getService();
            // Set before the pending command runs, so the wrappers see a bound service while it
            // executes.
            mServiceBound = true;

            // Execute any pending command now that we are successfully bound.
            if (mPendingCommand != null) {
                switch (mPendingCommand) {
                    case COMMAND_START_SESSION:
                        mService.startTracking(mInitiator);
                        break;
                    case COMMAND_RESTORE_SESSION:
                        mService.beginSession(mRestoredSession);
                        break;
                    default:
                }
            }
            // Cleared in every case, so a later reconnect never repeats the command.
            mPendingCommand = null;

            // Listen for GFDI tracking request responses and stop tracking requests.
            if (!mGFDIReceiverRegistered) {
                IntentFilter gfdiFilter = new IntentFilter();
                gfdiFilter.addAction("com.garmin.android.apps.connectmobile.gdiadapter.TrackingRequestInitiator.action.ACTION_MESSAGE_SENT_RESPONSE");
                gfdiFilter.addAction("com.garmin.android.apps.connectmobile.gdiadapter.TrackingRequestInitiator.action.ACTION_FAILED_TO_SEND_MESSAGE");
                gfdiFilter.addAction("com.garmin.android.apps.connectmobile.gdiadapter.StopTrackingInitiator.action.ACTION_STOP_TRACKING_REQUEST");
                LocalBroadcastManager.getInstance(GarminMobileApplication.getAppContext()).
                        registerReceiver(mGFDIBroadcastReceiver, gfdiFilter);
                mGFDIReceiverRegistered = true;
            }

            // Subscribe for session started and stopped announcements
            if (!mLiveTrackReceiverRegistered) {
                IntentFilter pairedBroadcastFilter = new IntentFilter();
                pairedBroadcastFilter.addAction("GCM_trackingSessionStartSuccess");
                pairedBroadcastFilter.addAction("GCM_trackingSessionStopped");
                LocalBroadcastManager.getInstance(GarminMobileApplication.getAppContext()).
                        registerReceiver(mLiveTrackServiceBroadcastReceiver, pairedBroadcastFilter);
                mLiveTrackReceiverRegistered = true;
            }
        }

        // This method is called when the connection to the service is lost.
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this only when the connection is lost unexpectedly. If it later
            // reconnects, onServiceConnected registers the receivers again.
            mServiceBound = false;
            mService = null;

            if (mGFDIReceiverRegistered) {
                LocalBroadcastManager.getInstance(GarminMobileApplication.getAppContext()).unregisterReceiver(mGFDIBroadcastReceiver);
                mGFDIReceiverRegistered = false;
            }

            if (mLiveTrackReceiverRegistered) {
                LocalBroadcastManager.getInstance(GarminMobileApplication.getAppContext()).unregisterReceiver(mLiveTrackServiceBroadcastReceiver);
                mLiveTrackReceiverRegistered = false;
            }
        }
    };

    private final BroadcastReceiver mGFDIBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (action.startsWith("com.garmin.android.apps.connectmobile.gdiadapter.TrackingRequestInitiator.")) {

                // -1 marks a missing status extra, which is why it is rejected below.
                int responseStatus = intent.getIntExtra("com.garmin.android.apps.connectmobile.gdiadapter.TrackingRequestInitiator.extra.EXTRA_NAME_RESPONSE_STATUS", -1);

                // Ignore GFDI broadcasts with illegal status.
                if (responseStatus == -1) {
                    return;
                }

                // Sending the tracking request failed.
                if (action.equals("com.garmin.android.apps.connectmobile.gdiadapter.TrackingRequestInitiator.action.ACTION_FAILED_TO_SEND_MESSAGE")) {
                    sendBroadcast("GCM_broadcastGFDIStartTrackingRequestResponseFail");
                }
                // GFDI has a response for us
                else if (action.equals("com.garmin.android.apps.connectmobile.gdiadapter.TrackingRequestInitiator.action.ACTION_MESSAGE_SENT_RESPONSE")) {
                    // Only status 0 means the paired device gave consent. Any other value is
                    // reported as a failure.
                    if (responseStatus != 0) {
                        sendBroadcast("GCM_broadcastGFDIStartTrackingRequestResponseFail");
                    }
                    else {
                        // tell everyone that we got consent on paired device
                        sendBroadcast("GCM_broadcastGFDIStartTrackingRequestResponseSuccess");
                    }
                }
                // Any other action is a programming error and is ignored.
            }
            else if (action.startsWith("com.garmin.android.apps.connectmobile.gdiadapter.StopTrackingInitiator.")) {
                // The device asked to stop tracking
                if (action.equals("com.garmin.android.apps.connectmobile.gdiadapter.StopTrackingInitiator.action.ACTION_STOP_TRACKING_REQUEST")) {
                    stopTracking(LiveTrackSessionEndedHowEnum.FROM_DEVICE_USER_STOPPED_TRACKING);
                }
                // Any other action is a programming error and is ignored.
            }
            // Any other action is a programming error and is ignored.
        }
    };

    private final BroadcastReceiver mLiveTrackServiceBroadcastReceiver = new BroadcastReceiver() {

        // These fields keep the values from the most recent start broadcast between calls.
        String trackerId;
        String remoteDeviceSessionId;
        String sessionName;
        int invitesCount;

        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction ();

            switch (action) {
                case "GCM_trackingSessionStartSuccess":

                    // A start broadcast without session extras keeps the values of the previous one.
                    if (intent.hasExtra("com.garmin.android.gdi.EXTRA_TRACKER_ID")) {
                    remoteDeviceSessionId = intent.getStringExtra("com.garmin.android.gdi.EXTRA_REMOTE_DEVICE_SESSION_ID");
                    trackerId = intent.getStringExtra("com.garmin.android.gdi.EXTRA_TRACKER_ID");
                    sessionName = intent.getStringExtra("com.garmin.android.gdi.EXTRA_SESSION_NAME");
                    // A missing invite count is read as 0.
                    invitesCount = intent.getIntExtra("com.garmin.android.gdi.EXTRA_LIFETRACK_INVITES_COUNT", 0);
                    }

                    // Stored as GPS time rather than Unix milliseconds. getSessionStartTime()
                    // returns this value.
                    mSessionStartTime = GpsTime.millisToGps(System.currentTimeMillis());

                    // A missing initiator extra is treated as UI. Only UI-initiated starts are
                    // handed to LiveTrackManager2.
                    int initiatorRawValue = intent.getIntExtra("com.garmin.android.gdi.EXTRA_LIFETRACK_INITIATOR", LivetrackInitiatorEnum.UI.ordinal());
                    if (LivetrackInitiatorEnum.UI.ordinal() == initiatorRawValue) {
                        boolean success = LiveTrackManager2.getInstance().startLiveTrack(sessionName, remoteDeviceSessionId, trackerId, invitesCount);

                        if (!success) {
                            // Uses 0L as the end time. stopTracking passes -1L instead.
                            endSession(LiveTrackSessionEndedHowEnum.FROM_APP_ERROR_NO_PND, 0L);
                        }
                    }
                    break;

                case "GCM_trackingSessionStopped":

                    // ensure that the service under consideration is unbound and the receivers unregistered
                    stopService();

                    int reasonRawValue = intent.getIntExtra("GCM_extraTrackingSessionStoppedHow", -1);

                    // -1 means the reason extra is absent. In that case the service is still
                    // stopped, but LiveTrackManager2 is left alone.
                    if (reasonRawValue != -1) {
                        LiveTrackManager2.getInstance().stopLiveTrack();
                    }
                    break;

                default:
                    // Unhandled action: a programming error, ignored.
                    break;
            }
        }
    };

    // endregion

}
