package com.garmin.android.gncs;

import android.content.Context;
import android.media.AudioManager;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

/**
 * Base class for phone state listening.
 * <p>
 * This class tracks call state changes and restores saved audio ringer and vibrate settings when a call
 * leaves the ringing state.
 * <p>
 * Subclasses should implement single abstract methods to respond to state changes, as well as a public method to
 * register/unregister this listener as necessary
 */
public abstract class BasePhoneStateListener extends PhoneStateListener {

    /**
     * save the previous audio ringer mode in case we change it
     */
    private static int savedRingerMode = -1;

    /**
     * save the previous audio vibrator mode in case we change it
     */
    private static int savedVibrateSetting = -1;

    /**
     * phone states
     */
    private int previousState = TelephonyManager.CALL_STATE_IDLE;

    /**
     * Time when the latest call started
     */
    private long callStartTime;

    /**
     * <code>true</code>    if the last matched call state was {@link TelephonyManager#CALL_STATE_RINGING}, or
     * <code>false</code>   if otherwise
     */
    private boolean wasRinging;

    /**
     * Phone number of most recent call
     */
    private String lastNumber;

    /** Context used to access system services */
    protected Context context;

    /**
     * Restore the saved audio settings to the default mode.
     */
    private void restoreAudioSettings() {
        // Without a context nothing is restored, and the saved values stay set for a later
        // restore.
        if (context == null) {
            return;
        }

        AudioManager mgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        if (mgr == null) {
            return;
        }

        //Restore ringer mode.
        int currentRingerMode = mgr.getRingerMode();
        // Restores only when a value was saved (not -1), it differs from the current mode, and it
        // is one of the three known ringer modes.
        if (BasePhoneStateListener.savedRingerMode != -1 && BasePhoneStateListener.savedRingerMode != currentRingerMode
                && (BasePhoneStateListener.savedRingerMode == AudioManager.RINGER_MODE_NORMAL
                || BasePhoneStateListener.savedRingerMode == AudioManager.RINGER_MODE_SILENT
                || BasePhoneStateListener.savedRingerMode == AudioManager.RINGER_MODE_VIBRATE)) {

            mgr.setRingerMode(savedRingerMode);
        }
        // Cleared whether or not it was applied, so a saved value is restored at most once.
        BasePhoneStateListener.savedRingerMode = -1;

        //Restore vibrate setting.
        int currentVibrateSetting = mgr.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER);
        // Same rule as the ringer mode, applied to the three ringer vibrate settings.
        if (BasePhoneStateListener.savedVibrateSetting != -1 &&
                BasePhoneStateListener.savedVibrateSetting != currentVibrateSetting &&
                (BasePhoneStateListener.savedVibrateSetting == AudioManager.VIBRATE_SETTING_OFF
                        || BasePhoneStateListener.savedVibrateSetting == AudioManager.VIBRATE_SETTING_ON
                        || BasePhoneStateListener.savedVibrateSetting == AudioManager.VIBRATE_SETTING_ONLY_SILENT)) {

            mgr.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, savedVibrateSetting);
        }
        BasePhoneStateListener.savedVibrateSetting = -1;
    }

    /**
     * Use to store the previous audio ringer mode before changing it.
     *
     * @param value  The {@link android.media.AudioManager} ringer mode constant for the previous state.
     */
    public static void setSavedRingerMode(int value) {
        savedRingerMode = value;
    }

    /**
     * Use to store the previous audio vibrate setting before changing it.
     *
     * @param value  The {@link android.media.AudioManager} vibration setting constant for the previous state.
     */
    public static void setSavedVibrateSetting(int value) {
        savedVibrateSetting = value;
    }
    
    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        // Repeated reports of the same state are ignored, so each transition fires at most one
        // callback.
        if (previousState == state) {
            return;
        }

        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                wasRinging = true;
                callStartTime = System.currentTimeMillis();
                // lastNumber is set only here; the IDLE and OFFHOOK paths pass it on unchanged,
                // including for outgoing calls.
                lastNumber = incomingNumber;

                onIncomingCallStarted(incomingNumber, callStartTime);
                break;

            case TelephonyManager.CALL_STATE_IDLE:
                // RINGING straight to IDLE is a missed call. IDLE after an answered call
                // (wasRinging still true) ends an incoming call. Anything else ends an outgoing
                // call.
                if (previousState == TelephonyManager.CALL_STATE_RINGING) {
                    onMissedCall(lastNumber, System.currentTimeMillis());
                    // Audio is restored after missed, ended-incoming and answered calls, never
                    // after outgoing calls.
                    restoreAudioSettings();
                } else if (wasRinging) {
                    onIncomingCallEnded(lastNumber, callStartTime, System.currentTimeMillis());
                    restoreAudioSettings();
                } else {
                    onOutgoingCallEnded(lastNumber, callStartTime, System.currentTimeMillis());
                }
                break;

            case TelephonyManager.CALL_STATE_OFFHOOK:

                // OFFHOOK reached from any state other than RINGING starts an outgoing call and
                // clears wasRinging. Reached from RINGING, it means the call was answered.
                if (previousState != TelephonyManager.CALL_STATE_RINGING) {
                    wasRinging = false;
                    callStartTime = System.currentTimeMillis();
                    onOutgoingCallStarted(lastNumber, callStartTime);
                } else {
                    // callStartTime here is still the time ringing started, not the answer time.
                    onIncomingCallAnswered(lastNumber, callStartTime);
                    restoreAudioSettings();
                }
                break;
        }

        // Updated for every state, including states the switch does not handle.
        previousState = state;
    }

    @Override
    public void onMessageWaitingIndicatorChanged(boolean indicatorShowing) {
        onVoicemailIndicatorChanged(indicatorShowing);
    };

    /**
     * Handle when the user answered an incoming call.
     *
     * @param phoneNumber  The phone number of the caller that was answered.
     * @param answerTime   The time that the call was answered.
     */
    protected abstract void onIncomingCallAnswered(String phoneNumber, long answerTime);

    /**
     * Handle when an answered incoming call has ended.
     *
     * @param phoneNumber  The phone number of the caller that call ended with.
     * @param startTime    The time that the incoming call was started
     * @param endTime      The time that the call ended
     */
    protected abstract void onIncomingCallEnded(String phoneNumber, long startTime, long endTime);

    /**
     * Handle when an incoming call has started.
     *
     * @param phoneNumber  phone number of the caller
     * @param startTime    The time that the call started
     */
    protected abstract void onIncomingCallStarted(String phoneNumber, long startTime);

    /**
     * Handle when the user missed an incoming phone call.
     *
     * @param phoneNumber  The phone number of the call that was missed.
     * @param missedTime   The time that the call was missed.
     */
    protected abstract void onMissedCall(String phoneNumber, long missedTime);

    /**
     * Handle when an outgoing call has ended.
     *
     * @param phoneNumber    phone number that was called
     * @param startTime      The time that the call started
     * @param endTime        The time that the call ended
     */
    protected abstract void onOutgoingCallEnded(String phoneNumber, long startTime, long endTime);

    /**
     * Handle when an outgoing call has started to attempt.
     *
     * @param phoneNumber phone number that was called
     * @param callTime    The time that the call started
     */
    protected abstract void onOutgoingCallStarted(String phoneNumber, long callTime);

    /**
     * Handle when the voicemail indicator changes on the device. This is not to be confused with missed calls. This is
     * specific when the indicator on the device notify's the user that they have voicemail.
     *
     * @param indicatorShowing true for indicator showing, false for indicator not showing
     */
    protected abstract void onVoicemailIndicatorChanged(boolean indicatorShowing);

}
