/*
 * Answers and ends phone calls by trying several platform mechanisms in turn and falling back when
 * one fails or the Android version rules it out. Answering tries TelecomManager, then reflection
 * on the hidden ITelephony service, then a HEADSETHOOK key sent to the telecom media session.
 * Ending tries TelecomManager.endCall on P and above, then ITelephony reflection up to P, then an
 * ENDCALL key press followed by firing the reject action of the given call notification.
 * CallHandlerModule registers a provider so the handler can be injected.
 */
package com.garmin.android.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Build;
import android.service.notification.StatusBarNotification;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garmin.android.framework.util.inject.InjectModule;
import com.garmin.android.gncs.ActionUtils;
import com.garmin.android.gncs.GNCSListenerService;
import com.garmin.android.gncs.datamappers.ActionDataMapper;

import java.lang.reflect.Method;
import java.util.List;

import javax.inject.Provider;

public class CallHandler {

    public static class CallHandlerModule extends InjectModule
    {
        @Override
        public void configure()
        {
            // The provider builds the handler through the protected constructor.
            bindSingletonProvider(CallHandler.class, new Provider<CallHandler>() {
                @Override
                public CallHandler get() {
                    return new CallHandler();
                }
            });
        }
    }

    protected CallHandler() {
        TraceLog.logDebug("GNCSTelephonyManager: constructor");
    }

    public void answerCall(Context context) {
        // On P and above the result of this first accept is not checked and any exception is
        // swallowed. The steps below then run regardless, so acceptRingingCall is called again by
        // answerCallViaTelecom.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TelecomManager tm = (TelecomManager)context.getSystemService(Context.TELECOM_SERVICE);
            try {
                if (tm != null) {
                    tm.acceptRingingCall();
                }
            } catch (Exception e) {
                // some devices may not support this telecom method and will throw an error
            }
        }
        boolean callSuccessfullyAnswered = false;
        // Below O the flag stays false, so the reflection path is always tried there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            callSuccessfullyAnswered = answerCallViaTelecom(context);
        }
        // Short-circuit: reflection runs only when the telecom path did not report success, and
        // the headset hook runs only when reflection also failed.
        if (!callSuccessfullyAnswered && !answerCallViaTelephony(context)) {
            // invoke headset hook dispatcher via media session
            answerCallViaHeadsetHook(context);
        }
    }

    /**
     * Ends the current call.
     *
     * Returns true if ending the call was successful.
     */
    public boolean endCall(Context context) {
        return endCallWithNotification(context, null);
    }
    /**
     * Ends the current call via telecom, ITelephony reflection or the notification's reject action.
     *
     * Returns true if ending the call was successful.
     */
    public boolean endCallWithNotification(Context context, @Nullable StatusBarNotification sbn) {
        boolean wasCallSuccessfullyEnded = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TelecomManager tm = (TelecomManager)context.getSystemService(Context.TELECOM_SERVICE);
            try {
                if (tm != null) {
                    wasCallSuccessfullyEnded = tm.endCall();
                }
            } catch (Exception e) {
                // some devices may not support this telecom method and will throw an error
            }
        }
        // The fallback's result is returned directly. It is true only when the notification's
        // reject action was handled, not when the ENDCALL key was sent.
        if (!wasCallSuccessfullyEnded) {
            wasCallSuccessfullyEnded = endCallViaTelephony(context);
            if (!wasCallSuccessfullyEnded) {
                return endCallFallback(context, sbn);
            }
        }
        return wasCallSuccessfullyEnded;
    }

    private boolean answerCallViaTelephony(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            // getITelephony is a hidden method, so it is made accessible and the service is driven
            // by name. A null manager or service, a missing method or a permission error all end
            // in the catch and return false.
            Class c = Class.forName(tm.getClass().getName());
            Method m = c.getDeclaredMethod("getITelephony");
            m.setAccessible(true);

            Object telephonyService = m.invoke(tm);
            telephonyService.getClass().getMethod("silenceRinger").invoke(telephonyService);
            telephonyService.getClass().getMethod("answerRingingCall").invoke(telephonyService);

            return true;

        } catch (Exception e) {
            TraceLog.logError("Exception calling answerRingingCall using ITelephony", e);
            return false;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void answerCallViaHeadsetHook(Context context) {
        MediaSessionManager msm = (MediaSessionManager) context.getApplicationContext()
                .getSystemService(Context.MEDIA_SESSION_SERVICE);
        try {
            // getActiveSessions requires the given component to be an enabled notification
            // listener; otherwise a SecurityException is logged and nothing is sent.
            List<MediaController> sessions = msm.getActiveSessions(new ComponentName(context,
                    GNCSListenerService.class));
            // Only the first session from the telecom package receives the key, and only an
            // ACTION_UP event is sent.
            for (MediaController mc : sessions) {
                if ("com.android.server.telecom".equals(mc.getPackageName())) {
                    // answer call
                    KeyEvent headsethook = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
                    mc.dispatchMediaButtonEvent(headsethook);
                    TraceLog.logDebug("HEADSETHOOK sent to telecom server");
                    break;
                }
            }
        } catch (SecurityException e) {
            TraceLog.logError("Permission error. Access to notification not granted to the app.", e);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private boolean answerCallViaTelecom(Context context) {
        boolean wasCallSuccessfullyAnswered = false;
        try {
            TelecomManager tm = (TelecomManager)context.getSystemService(Context.TELECOM_SERVICE);
            if (tm != null) {
                tm.acceptRingingCall();
            }
            // Success is reported whenever no SecurityException occurs, including when the manager
            // is null. Other runtime exceptions are not caught here and propagate to answerCall.
            wasCallSuccessfullyAnswered = true;
        } catch (SecurityException e) {
            TraceLog.logDebug("Exception trying to answer phone call on Android Oreo or above");
        }
        return wasCallSuccessfullyAnswered;
    }

    /**
     * End call via reflection with ITelephony.
     *
     * Returns true if successful.
     */
    private boolean endCallViaTelephony(Context context) {
        // From API 29 onward the reflection path is skipped entirely and the caller moves on to
        // the fallback.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            return false;
        }

        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            Class c = Class.forName(tm.getClass().getName());
            Method m = c.getDeclaredMethod("getITelephony");
            m.setAccessible(true);

            // If endCall returns null, unboxing the result throws and the catch turns it into
            // false.
            Object telephonyService = m.invoke(tm);
            telephonyService.getClass().getMethod("silenceRinger").invoke(telephonyService);

            // The boolean returned by endCall becomes the result.
            return (Boolean) telephonyService.getClass().getMethod("endCall").invoke(telephonyService);

        } catch (Exception e) {
            TraceLog.logError("Exception calling endCall using ITelephony", e);
            return false;
        }
    }

    /**
     * Calls the end call action of the incoming call notification.
     */
    private boolean rejectCallViaNotification(Context context, @NonNull StatusBarNotification sbn) {
        String packageName = sbn.getPackageName();
        if (packageName == null) {
            TraceLog.logDebug("Failed to send end call notification because failed to get the package name");
            return false;
        }
        if (!ActionUtils.isDialerPackage(context, packageName)) {
            TraceLog.logDebug("Failed to send end call notification because notification is not belong to dialer package:" + packageName);
            return false;
        }

        Notification n = sbn.getNotification();
        if (n == null || n.actions == null) {
            TraceLog.logDebug("Failed to send end call notification because failed to get notification actions list");
            return false;
        }

        // The chosen index is range-checked before use, so any out-of-range result is logged and
        // treated as failure.
        int negativeActionIndex = ActionDataMapper.pickActionIndex(false, n.actions.length);
        if (negativeActionIndex < 0 || negativeActionIndex >= n.actions.length) {
            TraceLog.logDebug("Failed to send end call notification because cannot get valid reject action index " +
                    "negativeActionIndex: " + negativeActionIndex + " n.actions.length: "+ n.actions.length);
            return false;
        }
        Notification.Action rejectAction = n.actions[negativeActionIndex];

        try {
            // A null action intent still counts as success. Only a cancelled PendingIntent yields
            // false.
            if (rejectAction.actionIntent != null) {
                rejectAction.actionIntent.send(context.getApplicationContext(), 0, null);
            }
            return true;

        } catch (PendingIntent.CanceledException e) {
            TraceLog.logError("Failed to send end call notification", e);
        }
        return false;
    }

    /**
     * Sends an end call key event to the Telecom service, then rejects the call via the notification.
     *
     * Returns true if successful.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private boolean endCallFallback(Context context, @Nullable StatusBarNotification sbn) {
        MediaSessionManager msm = (MediaSessionManager) context.getApplicationContext()
                .getSystemService(Context.MEDIA_SESSION_SERVICE);
        try {
            List<MediaController> sessions = msm.getActiveSessions(new ComponentName(context,
                    GNCSListenerService.class));
            // A DOWN then UP pair forms one complete ENDCALL press. The loop stops after the first
            // telecom session.
            for (MediaController mc : sessions) {
                if ("com.android.server.telecom".equals(mc.getPackageName())) {
                    // end call
                    KeyEvent endcall = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENDCALL);
                    mc.dispatchMediaButtonEvent(endcall);
                    KeyEvent endcallUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENDCALL);
                    mc.dispatchMediaButtonEvent(endcallUp);

                    TraceLog.logDebug("ENDCALL sent to telecom server");
                    break;
                }
            }
        } catch (SecurityException e) {
            TraceLog.logError("Permission error. Access to notification not granted to the app.", e);
        }
        // The notification step runs whatever happened with the key event, and its result alone
        // decides the return value.
        if (sbn != null) {
            return rejectCallViaNotification(context, sbn);
        }
        TraceLog.logDebug("Failed to send end call notification because sbn is null");
        return false;
    }
}
