/*
 * Base activity that hands day/night theme switching to a DayNightHelper and forwards lifecycle
 * events, results and dialog creation to it. Before the helper recreates the activity,
 * onBeforeRecreate stores the non-configuration instance in a static field.
 * getLastNonConfigurationInstance returns that value once, when the intent carries the
 * day/night-change flag, then clears both the field and the flag. Pause and resume also schedule
 * and cancel a shared IdleTimer timeout. It also offers helpers to measure the theme's action bar
 * height and to style the framework action bar title.
 */
package com.garmin.android.obn.client;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.obn.client.app.DayNightHelper;

/**
 * Common functionality used by Garmin activities.
 * <p>
 * NOTE: This supports AppCompatActivity.
 *
 */
public class GarminActivity extends AppCompatActivity
                                                      implements DayNightHelper.DayNightListener {

    // -----------------------------------------------------------------------
    // Constants
    // -----------------------------------------------------------------------

    /** Key for getting the current state of the day/night wrapper */
    protected static final String DAY_NIGHT_STATE_KEY = "daynightactivity.state";

    /** The last non-configuration instance of this Activity before being recreated. */
    protected static Object retainedInstance;
    // -----------------------------------------------------------------------
    // Action Bar
    // -----------------------------------------------------------------------

    /** The id of the Action Bar title. */
    public static final String ACTION_BAR_TITLE = "action_bar_title"; //$NON-NLS-1$

    /** String used with getIdentifier to get a resource id. */
    public static final String RESOURCE_TYPE_ID = "id"; //$NON-NLS-1$

    /** String used with getIdentifier to get a framework resource id. */
    public static final String ANDROID_PACKAGE = "android"; //$NON-NLS-1$

    /** Handler for the day/night functionality of this activity. */
    protected DayNightHelper lifecycleDelegate = new DayNightHelper(this, this);

    // -----------------------------------------------------------------------
    // Properties
    // -----------------------------------------------------------------------

    /**
     * Calculate the height in pixels needed for the action bar. This is queried
     * from a standard theme android attr and converted to pixels for the current
     * display metrics.
     *
     * @return the current action bar height in pixels.
     */
    public int getActionBarHeight() {
        // Get actionBarSize attribute
        TypedValue tv = new TypedValue();
        // Passing true resolves attribute references down to the final dimension.
        // complexToDimensionPixelSize then scales by density, so 56dp at density 2.0 gives 112
        // pixels.
        getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true);

        // Convert from DP to pixels
        return TypedValue.complexToDimensionPixelSize(
                tv.data, getResources().getDisplayMetrics());
    }

    /**
     * Styles the Action Bar title.
     *
     * @param target The Activity to be styled.
     * @param gravity Gravity of the title text.
     * @param textColor Resource color code for the action bar title.
     * @param paddingLeft Left padding in pixels.
     * @param paddingTop Top padding in pixels.
     * @param paddingRight Right padding in pixels.
     * @param paddingBottom Bottom padding in pixels.
     */
    public void styleActionBarTitle(Context target,
                                    int gravity,
                                    int textColor,
                                    int paddingLeft,
                                    int paddingTop,
                                    int paddingRight,
                                    int paddingBottom) {
        // Obtain the Action Bar Title
        int id = Resources.getSystem().getIdentifier(ACTION_BAR_TITLE, RESOURCE_TYPE_ID, ANDROID_PACKAGE);
        // target must be an Activity, or this cast throws ClassCastException.
        Activity activity = (Activity) target;
        // The id comes from the framework's resources, not the app's. If that name is absent the
        // id is 0 and findViewById returns null, which leads into the fallback branch.
        TextView actionBarTitle = (TextView) activity.findViewById(id);

        if (actionBarTitle == null) {
            // Action Bar Title not found; fall back to the activity's title color.
            if (textColor > 0) {
                // textColor is a color resource id; 0, or any non-positive value, means leave the
                // color unchanged.
                activity.setTitleColor(getResources().getColor(textColor));
            }
        } else {
            // Style the Action Bar Title
            if (textColor > 0) {
                actionBarTitle.setTextColor(getResources().getColor(textColor));
            }

            // Set layout parameters
            LinearLayout.LayoutParams params;
            // The title gets the full action bar height with wrapping width, so gravity can place
            // the text vertically within the bar.
            int actionBarSize = getActionBarHeight();
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, actionBarSize);
            actionBarTitle.setLayoutParams(params);

            // A gravity of 0 is treated as "not given" and keeps the view's current gravity.
            if (gravity > 0) {
                actionBarTitle.setGravity(gravity);
            }

            // Only apply the padding changes if they're non-zero
            if (paddingLeft != 0 ||
                    paddingRight != 0 ||
                    paddingTop != 0 ||
                    paddingBottom != 0) {

                // If any side is non-zero, all four are applied, so a zero side resets that edge's
                // padding to 0.
                actionBarTitle.setPadding(
                        paddingLeft,
                        paddingTop,
                        paddingRight,
                        paddingBottom);
            }
        }
    }

    /**
     * Handles a voice result. Does nothing by default.
     *
     * @param text The recognized text.
     */
    @Override
    public void onVoiceResult(String text) {
    }

    // -----------------------------------------------------------------------
    // Overrides (Day/Night Mode)
    // -----------------------------------------------------------------------
    @Override
    public void onBeforeRecreate() {
        // Stored in a static field so it outlives this instance and can be handed to the recreated
        // one in getLastNonConfigurationInstance.
        retainedInstance = onRetainNonConfigurationInstance();
    }

    @Override
    public Bundle saveState() {
        Bundle state = new Bundle();
        // Runs the normal save path into a fresh Bundle so the helper can carry the state across
        // its own recreation.
        onSaveInstanceState(state);
        return state;
    }

    /**
     * Returns the instance retained before a day/night recreation, if any.
     * @return the retained instance, or the default one otherwise
     */
    @Override
    public Object getLastNonConfigurationInstance() {
        // The retained object is used only when the helper allows recreation and the intent marks
        // a day/night change; otherwise the platform's normal non-configuration instance is
        // returned.
        if (lifecycleDelegate.isRecreateEnabled() && (getIntent().getBooleanExtra("daynightactivity.DAYNIGHTCHANGE", false))) {
            Object temp = retainedInstance;
            // Both the field and the extra are cleared, so the value is returned only once and a
            // later configuration change does not receive it.
            retainedInstance = null;
            getIntent().removeExtra("daynightactivity.DAYNIGHTCHANGE");
            return temp;
        }
        return super.getLastNonConfigurationInstance();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The helper sees the result first; the superclass gets it only when the helper reports
        // the result as not handled.
        if (!lifecycleDelegate.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate receives whatever Bundle the helper's restoreState returns, not the raw
        // saved state.
        super.onCreate(lifecycleDelegate.restoreState(savedInstanceState)) ;
    }

    /**
     * Lets the day/night helper create the dialog first.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog = lifecycleDelegate.createDialog(id);
        // The superclass builds the dialog only when the helper returns null for this id.
        return dialog != null ? dialog : super.onCreateDialog(id);
    }

    @Override
    protected void onPause() {
        // The idle timeout is scheduled when the screen leaves the foreground and cancelled in
        // onResume, so it runs only while no activity of this kind is resumed.
        IdleTimer.getInstance().scheduleTimeout();

        super.onPause();

        // The helper is released after the superclass pause and resumed after the superclass
        // resume, so it works only while the activity is in the foreground.
        lifecycleDelegate.release();
    }

    @Override
    protected void onResume() {
        IdleTimer.getInstance().cancelTimeout();

        super.onResume();

        lifecycleDelegate.onResume();
    }
}
