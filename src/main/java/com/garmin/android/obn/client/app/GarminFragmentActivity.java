package com.garmin.android.obn.client.app;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.garmin.android.obn.client.IdleTimer;

/**
 * Base class for custom activities being used with support Fragment views.
 *
 */
public class GarminFragmentActivity extends AppCompatActivity implements
    DayNightHelper.DayNightListener {

    // DayNight related variables
    private static Object retainedInstance;

    protected DayNightHelper delegate = new DayNightHelper(this, this);

    /**
     * Static so the value survives the day/night recreation. It is shared by all instances of this
     * class and holds one hand-over at a time.
     */
    @Override
    public void onBeforeRecreate() {
        // Dark to light or vice versa
        retainedInstance = onRetainNonConfigurationInstance();
    }

    @Override
    public void onVoiceResult(String audioText) {
        // optional. Should be overridden.
    }

    @Override
    public Bundle saveState() {
        Bundle bundle = new Bundle();
        onSaveInstanceState(bundle);
        return bundle;
    }

    /**
     * Returns the day/night hand-over once, then clears the extra and the field, so later calls
     * get the framework value.
     */
    @Override
    public Object getLastNonConfigurationInstance() {
        if (getIntent().getBooleanExtra("daynightactivity.DAYNIGHTCHANGE", false)) {
            // This instance comes from day/night change.
            // Clean up intent extra and retainedInstance after use.
            Object ret = retainedInstance;
            retainedInstance = null;
            getIntent().removeExtra("daynightactivity.DAYNIGHTCHANGE");
            return ret;
        }
        else {
            return super.getLastNonConfigurationInstance();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The delegate gets the result first. Only results it does not handle reach the
        // superclass.
        if (!delegate.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Override to pass through to delegate
     */
    @Override
    protected void onCreate(Bundle savedState) {
        // The delegate may substitute the bundle passed to the superclass.
        super.onCreate(delegate.restoreState(savedState));
    }

    /**
     * Override to pass through to delegate
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog d = delegate.createDialog(id);
        if (d != null) {
            return d;
        }

        return super.onCreateDialog(id);
    }

    /**
     * Override to pass through to delegate
     */
    @Override
    protected void onPause() {
        // The idle timeout runs while paused and is cancelled again in onResume.
        IdleTimer.getInstance().scheduleTimeout();
        super.onPause();
        delegate.release();
    }

    /**
     * Override to pass through to delegate
     */
    @Override
    protected void onResume() {
        IdleTimer.getInstance().cancelTimeout();
        super.onResume();
        delegate.onResume();
    }

}
