/*
 * Keeps an activity in step with the app-wide day/night color mode. On resume it registers with
 * the day/night manager. If the mode recorded by restoreState no longer matches the current one,
 * it rebuilds the activity. The rebuild calls recreate through reflection. If that fails, the
 * activity is relaunched with its own intent, which carries the listener's saved bundle and the
 * list scroll state, and restoreState and restoreListState read them back in the new instance. It
 * also holds a screen wake lock when the backlight preference is 0, checks a subscription, and
 * forwards voice-search results to the listener. restoreState must run before onResume, because
 * onResume compares against the mode that restoreState stored.
 */
package com.garmin.android.obn.client.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PowerManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.AbsListView;

import com.garmin.android.obn.client.AppResources;
import com.garmin.android.obn.client.ColorModeManager;
import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.garminonline.subscription.RestrictedDialogActivity;
import com.garmin.android.obn.client.garminonline.subscription.SubscriptionManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

import app.settings.PreferenceUtils;

public class DayNightHelper implements ColorModeManager.ColorModeListener {
    private static final String TAG = "DayNightAct";
    
    /**
     * Boolean extra put on the relaunch intent when the activity is restarted manually after a
     * color change.
     */
    public static final String ACTION_DAYNIGHT_CHANGE = "daynightactivity.DAYNIGHTCHANGE";
    private static final String EXTRA_STATE = "daynightactivity.state";
    private static final String EXTRA_LIST_STATE = "daynightactivity.liststate";

    private final Activity activity;
    private final DayNightListener listener;

    public interface DayNightListener {
        Bundle saveState();

        void onBeforeRecreate();

        void onVoiceResult(String result);
    }

    /**
     * Color mode recorded by restoreState and compared with the manager's current mode; it stays 0
     * until restoreState runs.
     */
    private int mode;
    /**
     * -1 means restoreState performs no subscription check.
     */
    private int subscriptionId = -1;
    /**
     * When false, color changes are ignored and neither onResume nor release touches the listener
     * registration, so set it before onResume and leave it unchanged until release.
     */
    private boolean recreateEnabled = true;
    private PowerManager.WakeLock wakeLock;

    public DayNightHelper(Activity activity, DayNightListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onColorModeChanged() {
        if (!recreateEnabled) {
            return;
        }
        // The rebuild is posted to the UI thread because it touches views and lifecycle methods.
        // getMethod finds the public recreate even when it is inherited, and every reflective
        // failure falls back to the manual restart.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Class<? extends Activity> clazz = activity.getClass();
                try {
                    Method recreate = clazz.getMethod("recreate");
                    recreate.invoke(activity);
                } catch (SecurityException e) {
                    startFinishingActivity();
                } catch (NoSuchMethodException e) {
                    startFinishingActivity();
                } catch (IllegalArgumentException e) {
                    startFinishingActivity();
                } catch (IllegalAccessException e) {
                    startFinishingActivity();
                } catch (InvocationTargetException e) {
                    // InvocationTargetException wraps anything thrown by recreate itself, so a
                    // failing recreate also ends in the manual restart.
                    startFinishingActivity();
                }
            }
        });
    }
    
    /**
     * The listener is told first, then asked for its state, so it can settle before saving. The
     * activity's current intent is modified in place and relaunched before this instance finishes.
     * The new instance then sees the extras through getIntent.
     */
    private void startFinishingActivity() {
        listener.onBeforeRecreate();
        Bundle extra = listener.saveState();
        Intent intent = activity.getIntent();
        intent.putExtra(ACTION_DAYNIGHT_CHANGE, true);
        intent.putExtra(EXTRA_STATE, extra);
        saveListState(activity.findViewById(android.R.id.list), intent);
        activity.startActivity(intent);
        activity.finish();
    }

    public void setRecreateEnabled(boolean enabled) {
        this.recreateEnabled = enabled;
    }

    public boolean isNightMode() {
        return mode == AppResources.StyleIds.night_theme;
    }

    public boolean isRecreateEnabled() {
        return recreateEnabled;
    }

    /**
     * True whenever the manager's mode differs from the one recorded at the last restoreState,
     * whether or not a change callback arrived.
     */
    public boolean isModeChanged() {
        return GarminMobileApplication.getDayNightManager().getColorMode() != mode;
    }

    /**
     * @return Whether or not we handled the result.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the voice request code is claimed. On cancel, or when no match comes back, the
        // listener still receives null, so it hears about every voice return.
        if (requestCode == VoiceSearchHelper.VOICE_REQUEST_CODE) {
            String result = null;
            if (resultCode == Activity.RESULT_OK) {
                ArrayList<String> matches = data.getStringArrayListExtra(
                        RecognizerIntent.EXTRA_RESULTS);
                if (matches != null && matches.size() > 0) {
                    // Only the first match is used; startVoiceRecognition asks for at most one
                    // result anyway.
                    result = matches.get(0);
                }
            }
            listener.onVoiceResult(result);
            return true;
        }
        return false;
    }

    /**
     * Before deciding which state to return, it also refreshes the recorded mode.
     */
    public Bundle restoreState(Bundle savedState) {
        // A subscription id set through setSubscriptionId that the manager doesn't report as held
        // opens the restricted screen, but the restore still goes ahead.
        if (subscriptionId != -1) {
            SubscriptionManager manager = SubscriptionManager.getInstance(activity);
            if (!manager.hasSubscription(subscriptionId)) {
                RestrictedDialogActivity.start(activity, subscriptionId);
            }
        }
        mode = GarminMobileApplication.getDayNightManager().readColorMode(activity);
        Bundle stateToRestore = activity.getIntent().getBundleExtra(EXTRA_STATE);
        // A bundle from a manual restart takes precedence over the system bundle. For example,
        // after a fallback restart the saveState bundle is returned even when savedState is
        // non-null.
        return stateToRestore != null ? stateToRestore : savedState;
    }
    
    public Dialog createDialog(int id) {
        return null;
    }

    /**
     * Undoes onResume: it drops the wake lock only if held, and unregisters only when registration
     * was enabled.
     */
    public void release() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (recreateEnabled) {
            GarminMobileApplication.getDayNightManager().removeListener(this);
        }
    }

    /**
     * List state is restored first. The wake lock and listener come next. The closing mode check
     * catches a change made while no listener was registered.
     */
    public void onResume() {
        restoreListState();
        // A backlight value of 0 (the default is 1) keeps the screen bright. The lock is created
        // once and reused, and is acquired without a timeout, so it stays held until release.
        if (PreferenceUtils.getIntPreference(activity, "backlight", 1) == 0) {
            if (wakeLock == null) {
                PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
                        | PowerManager.ACQUIRE_CAUSES_WAKEUP
                        | PowerManager.ON_AFTER_RELEASE, TAG);
            }
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        }
        if (recreateEnabled) {
            GarminMobileApplication.getDayNightManager().addListener(this);
        }
        if (isModeChanged()) {
            onColorModeChanged();
        }
    }
    
    /**
     * The list state stays in the intent, so every resume reapplies the same saved position.
     */
    public void restoreListState() {
        Intent intent = activity.getIntent();
        Parcelable state = intent.getParcelableExtra(EXTRA_LIST_STATE);
        if (state != null) {
            View lv = activity.findViewById(android.R.id.list);
            if (lv != null && lv instanceof AbsListView) {
                ((AbsListView) lv).onRestoreInstanceState(state);
            }
        }
    }
    
    /**
     * Only an AbsListView has its state saved; for anything else, including null, the intent is
     * left unchanged.
     */
    public void saveListState(View view, Intent target) {
        if (view != null && view instanceof AbsListView) {
            target.putExtra(EXTRA_LIST_STATE, ((AbsListView) view).onSaveInstanceState());
        }
    }

    public void setSubscriptionId(int subscriptionId) {
        this.subscriptionId = subscriptionId;
    }
    
    public void bindVoiceButton(View voiceButton, View.OnClickListener listener) {
        // The button is shown and wired only when some activity can take the recognizer intent;
        // otherwise it is removed from layout.
        if (VoiceSearchHelper.isVoiceSearchAvailable(activity)) {
            voiceButton.setVisibility(View.VISIBLE);
            voiceButton.setOnClickListener(listener);
        } else {
            voiceButton.setVisibility(View.GONE);
        }
    }
    
    public void startVoiceSearch() {
        VoiceSearchHelper.launchVoiceSearch(activity);
    }
}
