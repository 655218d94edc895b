package com.garmin.android.gncs;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.CallLog;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garmin.android.framework.util.inject.Injector;
import com.garmin.android.framework.util.inject.InjectModule;
import com.garmin.android.gncs.persistence.GNCSNotificationAction;
import com.garmin.android.gncs.persistence.NotificationCache;
import com.garmin.android.util.TraceLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * Phone call listener class
 */
public class PhoneCallListener extends BasePhoneStateListener {
    /**
     * Prefix for all public method logging from the Phone Call Listener
     */
    private static final String LOG_PREFIX = "GNCSPhoneCallListener: ";

    /**
     * Source-retained marker only; the int constants are not checked at runtime, so any int can
     * reach setCallState, and describeCallState reports unknown values as IDLE.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PhoneCallState {
        /**
         * Phone call is idle
         */
        int STATE_IDLE = 0;

        /**
         * Incoming phone call started
         */
        int STATE_INCOMING_STARTED = 1;

        /**
         * Incoming phone call answered
         */
        int STATE_INCOMING_ANSWERED = 2;

        /**
         * Outgoing phone call started
         */
        int STATE_OUTGOING_STARTED = 3;

        /**
         * Missed calls
         */
        int STATE_MISSED_CALL = 4;
    }

    /**
     * Guards the built-in phone state listener
     */
    private boolean phoneListenerEnabled = false;
    
    /**
     * State of all calls
     *
     * @see PhoneCallState
     */
    private int callState = PhoneCallState.STATE_IDLE;

    /**
     * A {@link Handler} for messages within this listener
     */
    private Handler handler;

    /**
     * Flag indicating whether the voice mail indicator is currently showing or not
     */
    private boolean voicemailShowing = false;

    /**
     * Each instance starts its own looper thread; handleIncomingCall runs there after a delay, not
     * on the thread delivering telephony callbacks.
     */
    protected PhoneCallListener() {
        HandlerThread handlerThread = new HandlerThread("GNCSPhoneCallListener");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }

    /**
     * Count the number of missed calls that have yet to be viewed
     *
     * @param context   the context used to query the call log
     * @return          the number of new missed calls, or
     *                  -1 if the new missed call count could not be retrieved
     */
    static int countNewMissedCalls(Context context) {
        // Stays -1 when the resolver returns a null cursor, so callers see the same value as for a
        // failed query.
        int missedCallsCount = -1;
        Cursor cursor = null;
        try {
            // Counts only rows that are missed calls and still flagged NEW; the sort order has no
            // effect on the count.
            cursor = context.getContentResolver().query(Uri.parse("content://call_log/calls"),
                    null,
                    CallLog.Calls.TYPE + "=" + CallLog.Calls.MISSED_TYPE + " AND " + CallLog.Calls.NEW + " = 1",
                    null,  // selection args
                    CallLog.Calls.DATE + " DESC");

            if (cursor != null) {
                missedCallsCount = cursor.getCount();
            }
        } catch (Exception exception) {
            // Any exception, such as a SecurityException when call-log access is not granted,
            // yields -1; the finally block still closes the cursor.
            return -1;
        } finally {
            // Runs on both the normal path and the early-return path.
            if ((cursor != null) && !cursor.isClosed()) {
                cursor.close();
            }
        }

        return missedCallsCount;
    }

    /**
     * Call to handle an incoming phone call
     *
     * @param incomingNumber    phone number of the caller
     */
    private void handleIncomingCall(String incomingNumber) {
        // Runs on the handler thread one second after onIncomingCallStarted. If an INCOMING_CALL
        // notification is already active, each one is tagged and updated in the cache. Otherwise
        // a synthetic notification with answer, decline and dismiss actions is posted.
        NotificationCache notificationCache = Injector.getSingleton(NotificationCache.class);

        // Check active notifications for an incoming call type. If we don't find one, we need to fake it.

        if (notificationCache.countActiveByType(GNCSNotificationInfo.NotificationType.INCOMING_CALL) > 0) {
            // There *is* an incoming call notification already. So, let's just do a legacy assist and channelID
            //  assignment, then get out of here.

            List<GNCSNotificationInfo> incomingCallNotifications = Injector.getSingleton(NotificationCache.class).getActiveByType(
                    GNCSNotificationInfo.NotificationType.INCOMING_CALL);

            // Each active incoming-call entry gets the caller number as channelId, and bit 0 of
            // color is set without touching the other bits.
            for (GNCSNotificationInfo gncsNotificationInfo: incomingCallNotifications) {
                gncsNotificationInfo.channelId = incomingNumber;

                gncsNotificationInfo.color |= 1;

                if (gncsNotificationInfo.actions != null) {
                    // A dismiss action (id 95) is appended only when no existing action requires
                    // input.
                    boolean requiresDismissAction = true;

                    // There is no early break; one input action anywhere is enough to skip the
                    // dismiss action.
                    for (GNCSNotificationAction action: gncsNotificationInfo.actions) {
                        if (action.requiresInput) {
                            requiresDismissAction = false;
                        }
                    }

                    if (requiresDismissAction) {
                        gncsNotificationInfo.actions.add(new GNCSNotificationAction(95,
                                context.getString(AppResources.StringIds.dismiss),
                                true,
                                GNCSNotificationAction.ActionType.NEUTRAL));
                    }
                }

                Injector.getSingleton(NotificationCache.class).update(gncsNotificationInfo);
            }

            TraceLog.logDebug(LOG_PREFIX + "onIncomingCallStarted -> already have an incoming call notification, so not using legacy handling");
            return;
        }

        // If we got here, we need to handle everything ourselves

        TraceLog.logDebug(LOG_PREFIX + "onIncomingCallStarted -> using legacy handling");

        // Contact lookup happens only on this fallback path.
        ContactLookup contactLookup = Injector.getSingleton(ContactLookup.class);
        String callerName = contactLookup.lookupContactName(context, incomingNumber);

        GNCSNotificationInfo gncsNotificationInfo = new GNCSNotificationInfo();

        gncsNotificationInfo.priority = 0;
        gncsNotificationInfo.type = GNCSNotificationInfo.NotificationType.INCOMING_CALL;
        // The removal paths below pass this same package name to buildKey to find this
        // notification.
        gncsNotificationInfo.packageName = "com.garmin.gncs.phone.incoming";
        gncsNotificationInfo.matchText = callerName;
        gncsNotificationInfo.matchTextAlt = "";
        gncsNotificationInfo.matchTitle = context.getString(AppResources.StringIds.incomingCall);
        gncsNotificationInfo.postTime = System.currentTimeMillis();
        gncsNotificationInfo.updateTime = 0;
        // sortKey and groupKey carry the decline and answer labels, not sort or group values.
        gncsNotificationInfo.sortKey = context.getString(AppResources.StringIds.decline);
        gncsNotificationInfo.groupKey = context.getString(AppResources.StringIds.answer);
        gncsNotificationInfo.rankingTier = 1;
        gncsNotificationInfo.rankingPosition = 0;
        gncsNotificationInfo.color = 1;
        gncsNotificationInfo.channelId = incomingNumber;

        // Three actions in fixed order: answer (96), decline (97), dismiss (95).
        gncsNotificationInfo.actions = new ArrayList<>();

        // Accept, Reject, Dismiss.
        gncsNotificationInfo.actions.add(
                new GNCSNotificationAction(96,
                        context.getString(AppResources.StringIds.answer),
                        false,
                        GNCSNotificationAction.ActionType.POSITIVE));
        gncsNotificationInfo.actions.add(
                new GNCSNotificationAction(97,
                        context.getString(AppResources.StringIds.decline),
                        false,
                        GNCSNotificationAction.ActionType.NEGATIVE));
        gncsNotificationInfo.actions.add(new GNCSNotificationAction(95,
                context.getString(AppResources.StringIds.dismiss),
                true,
                GNCSNotificationAction.ActionType.NEUTRAL));

        // color was set to 1 above, so the posted value is 1 | 2 = 3.
        gncsNotificationInfo.color |= 2;

        Injector.getSingleton(NotificationManager2.class).postNotification(gncsNotificationInfo, null);
    }

    /**
     * Set the current call state
     * @param newCallState  The new state of the call
     * @see PhoneCallState
     */
    private void setCallState(@PhoneCallState int newCallState) {
        // Logs the old state before it is overwritten, so the log line shows the transition.
        TraceLog.logDebug(LOG_PREFIX + "setCallState -> updating state from ["
                + describeCallState(callState) + "] to ["
                + describeCallState(newCallState) + "]");
        callState = newCallState;
    }

    @Override
    protected void onIncomingCallAnswered(String incomingPhoneNumber, long startTime) {
        TraceLog.logDebug(LOG_PREFIX + "onIncomingCallAnswered");

        setCallState(PhoneCallState.STATE_INCOMING_ANSWERED);

        // Looks up the synthetic notification by the key built from time 0, an empty tag and the
        // synthetic package name; nothing happens if it is not cached.
        GNCSNotificationInfo actualNotification =
                Injector.getSingleton(NotificationCache.class).findByKey(GNCSNotificationInfo.buildKey(
                        0L, // mTime,
                        "", // tag,
                        "com.garmin.gncs.phone.incoming"));

        if (actualNotification != null) {
            // The removal request copies cacheId and key from the cached entry so
            // removeNotification targets that entry; the other fields are set fresh.
            GNCSNotificationInfo fakeNotification = new GNCSNotificationInfo();
            fakeNotification.cacheId = actualNotification.cacheId;
            fakeNotification.key = actualNotification.key;
            fakeNotification.priority = 0;
            fakeNotification.type = GNCSNotificationInfo.NotificationType.INCOMING_CALL;
            fakeNotification.packageName = "com.garmin.gncs.phone.incoming";
            fakeNotification.postTime = System.currentTimeMillis();
            fakeNotification.updateTime = 0;

            Injector.getSingleton(NotificationManager2.class).removeNotification(fakeNotification);
        }
    }

    @Override
    protected void onIncomingCallEnded(String incomingPhoneNumber, long startTime, long endTime) {
        setCallState(PhoneCallState.STATE_IDLE);
    }

    @Override
    protected void onIncomingCallStarted(@NonNull final String incomingPhoneNumber, long startTime) {
        // Logs only the trimmed length of the number, never the digits; a null or empty number
        // logs "0".
        TraceLog.logDebug(LOG_PREFIX + "onIncomingCallStarted -> incomingNumber length ["
                + (TextUtils.isEmpty(incomingPhoneNumber) ? "0" : incomingPhoneNumber.trim().length())
                + "] digit(s)");

        setCallState(PhoneCallState.STATE_INCOMING_STARTED);

        // Handling is deferred 1000 ms onto the handler thread; the number is captured as final
        // for the lambda.
        handler.postDelayed(() -> handleIncomingCall(incomingPhoneNumber),
                1000);
    }

    @Override
    protected void onMissedCall(final String incomingPhoneNumber, long timestamp) {
        TraceLog.logDebug(LOG_PREFIX + "onMissedeCall");

        setCallState(PhoneCallState.STATE_MISSED_CALL);

        // Unlike onIncomingCallAnswered, the key is set on the request before the lookup, and the
        // request also carries the missed-call label as sortKey.
        GNCSNotificationInfo fakeNotification = new GNCSNotificationInfo();
        fakeNotification.key = GNCSNotificationInfo.buildKey(
                0, // mTime,
                "", // tag,
                "com.garmin.gncs.phone.incoming");

        GNCSNotificationInfo actualNotification =
                Injector.getSingleton(NotificationCache.class).findByKey(fakeNotification.key);

        if (actualNotification != null) {
            fakeNotification.cacheId = actualNotification.cacheId;

            fakeNotification.priority = 0;
            fakeNotification.type = GNCSNotificationInfo.NotificationType.INCOMING_CALL;
            fakeNotification.packageName = "com.garmin.gncs.phone.incoming";
            fakeNotification.postTime = System.currentTimeMillis();
            fakeNotification.updateTime = 0;
            fakeNotification.sortKey = context.getString(AppResources.StringIds.missedCall);

            Injector.getSingleton(NotificationManager2.class).removeNotification(fakeNotification);
        }
    }

    @Override
    protected void onOutgoingCallEnded(String outgoingPhoneNumber, long startTime, long endTime) {
        setCallState(PhoneCallState.STATE_IDLE);
    }

    @Override
    protected void onOutgoingCallStarted(String outgoingPhoneNumber, long startTime) {
        setCallState(PhoneCallState.STATE_OUTGOING_STARTED);
    }

    @Override
    protected void onVoicemailIndicatorChanged(boolean indicatorShowing) {
        TraceLog.logDebug(LOG_PREFIX + "onVoicemailIndicatorChanged -> changed to "
                + (indicatorShowing ? "showing" : "not showing"));

        // Removes the synthetic incoming-call notification on every indicator change, whether
        // showing or not, using the same key and fields as onMissedCall.
        GNCSNotificationInfo fakeNotification = new GNCSNotificationInfo();
        fakeNotification.key = GNCSNotificationInfo.buildKey(
                0, // mTime,
                "", // tag,
                "com.garmin.gncs.phone.incoming");

        GNCSNotificationInfo actualNotification =
                Injector.getSingleton(NotificationCache.class).findByKey(fakeNotification.key);

        if (actualNotification != null) {
            fakeNotification.cacheId = actualNotification.cacheId;

            fakeNotification.priority = 0;
            fakeNotification.type = GNCSNotificationInfo.NotificationType.INCOMING_CALL;
            fakeNotification.packageName = "com.garmin.gncs.phone.incoming";
            fakeNotification.postTime = System.currentTimeMillis();
            fakeNotification.updateTime = 0;
            fakeNotification.sortKey = context.getString(AppResources.StringIds.missedCall);

            Injector.getSingleton(NotificationManager2.class).removeNotification(fakeNotification);
        }

        // Stored last, after the removal attempt; isVoicemailShowing returns this value.
        voicemailShowing = indicatorShowing;
    }

    /**
     * Disables our phone state listener.
     *
     * @param context   The context calling this method
     * @see #enablePhoneListener
     */
    public synchronized void disablePhoneListener(Context context) {
        // Does nothing unless enablePhoneListener registered. The flag stays true if the service
        // is unavailable or listen throws, so a later call tries again.
        if (phoneListenerEnabled) {
            try
            {
                TelephonyManager telephonyManager =
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                if(telephonyManager != null) {
                    telephonyManager.listen(this, PhoneStateListener.LISTEN_NONE);
                    phoneListenerEnabled = false;
                }
            }
            catch (SecurityException exception) {
                // Only SecurityException is caught here, while enablePhoneListener catches any
                // Exception.
                TraceLog.logError(LOG_PREFIX + "disablePhoneListener", exception);
            }
        }
    }

    /**
     * Enables our phone state listener. This <em>must</em> be called before
     * {@link #disablePhoneListener} can have any effect
     *
     * @param context     the context calling this method
     * @see #disablePhoneListener
     */
    public synchronized void enablePhoneListener(Context context) {
        if (!phoneListenerEnabled) {
            // context is stored before registration and is kept even if registration fails; the
            // base class and the notification handlers read it for strings and system services.
            this.context = context;
            try
            {
                TelephonyManager telephonyManager =
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

                if(telephonyManager != null) {
                    // Registers for call-state and message-waiting events only; these arrive
                    // through onCallStateChanged and onMessageWaitingIndicatorChanged in the base
                    // class.
                    telephonyManager.listen(this,
                            PhoneStateListener.LISTEN_CALL_STATE | PhoneStateListener.LISTEN_MESSAGE_WAITING_INDICATOR);
                    phoneListenerEnabled = true;
                }
            } catch (Exception e) {
                TraceLog.logError(LOG_PREFIX + "enablePhoneListener", e);
            }
        }
    }

    /**
     * Retrieves the current call call state.
     *
     * @return    The current state of all calls
     * @see PhoneCallState
     */
    @PhoneCallState
    public int getCallState() {
        return callState;
    }

    /**
     * Retrieves whether or not the phone listener is enabled.
     *
     * @return    <code>true</code>    if the phone state listener is receiving events, or
     *            <code>false</code>   if the listener is not actively monitoring events
     * @see #enablePhoneListener(Context)
     * @see #disablePhoneListener(Context)
     */
    boolean isPhoneListenerEnabled() {
        return phoneListenerEnabled;
    }

    /**
     * Test to see if the VoiceMail indicator is currently showing
     *
     * @return  <code>true</code>  if the VoiceMail indicator is present, or
     *          <code>false</code> if the VoiceMail indicator is not present
     */
    public boolean isVoicemailShowing() {
        return voicemailShowing;
    }

    /**
     * Unknown values fall back to "IDLE", so the log cannot tell them apart from STATE_IDLE.
     */
    public String describeCallState(@PhoneCallState int callState) {
        switch (callState) {
            case PhoneCallState.STATE_IDLE:
                return "IDLE";
            case PhoneCallState.STATE_INCOMING_STARTED:
                return "INCOMING_STARTED";
            case PhoneCallState.STATE_INCOMING_ANSWERED:
                return "INCOMING_ANSWERED";
            case PhoneCallState.STATE_OUTGOING_STARTED:
                return "OUTGOING_STARTED";
            case PhoneCallState.STATE_MISSED_CALL:
                return "MISSED_CALL";
            default:
                return "IDLE";
        }
    }

    /**
     * The provider builds a new PhoneCallListener, and with it a new HandlerThread, on each get().
     */
    public static class PhoneCallListenerModule extends InjectModule {

        @Override
        public void configure() {

            bindSingletonProvider(
                    PhoneCallListener.class,
                    new Provider<PhoneCallListener>() {
                        @Override
                        public PhoneCallListener get() {
                            return new PhoneCallListener();
                        }
                    });
        }
    }



}
