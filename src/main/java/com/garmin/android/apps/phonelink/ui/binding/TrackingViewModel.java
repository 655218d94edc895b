/*
 * Data-binding view model for a tracking toggle screen. It holds running and active flags and a
 * status text. The toggle button only forwards to the listener, and the owner reports back through
 * setRunning and setActive. setRunning chooses the status string from the running flag and whether
 * live tracking dispatch is enabled, notifying each changed binding.
 */
package com.garmin.android.apps.phonelink.ui.binding;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;

public class TrackingViewModel extends BaseObservable {

    private TrackingListener listener;

    private boolean running;
    @Bindable
    public boolean isRunning() {
        return running;
    }

    private boolean active;
    @Bindable
    public boolean isActive() {
        return active;
    }

    private String statusText;
    @Bindable
    public String getStatusText() {
        return statusText;
    }

    /**
     * Clicks do not change running here; the state changes only when setRunning is called.
     */
    @Bindable
    public View.OnClickListener getToggleClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onToggle();
                }
            }
        };
    }

    @Bindable
    public boolean isFeatureEnabled() {
        return PhoneLinkApp.getInstance().isLiveTrackDispatchEnabled();
    }

    public void setListener(TrackingListener listener) {
        this.listener = listener;
    }

    public void setRunning(boolean running) {
        this.running = running;
        notifyPropertyChanged(9);

        // For example, running false with dispatch enabled selects the standby text for enabled
        // tracking; statusText stays null until the first call.
        if (this.running) {
            if (isFeatureEnabled()) {
                statusText = PhoneLinkApp.getInstance().getResources().getString(R.string.main_screen_running_live_tracking_enabled);
                notifyPropertyChanged(26);
            } else {
                statusText = PhoneLinkApp.getInstance().getResources().getString(R.string.main_screen_running_text);
                notifyPropertyChanged(26);
            }
        } else {
            if (isFeatureEnabled()) {
                statusText = PhoneLinkApp.getInstance().getResources().getString(R.string.main_screen_standby_tracking_enabled);
                notifyPropertyChanged(26);
            } else {
                statusText = PhoneLinkApp.getInstance().getResources().getString(R.string.main_screen_standby_tracking_disabled);
                notifyPropertyChanged(26);
            }
        }
    }

    /**
     * Independent of running; it does not touch statusText.
     */
    public void setActive(boolean active) {
        this.active = active;
        notifyPropertyChanged(25);
    }

    public interface TrackingListener {
        void onToggle();
    }
}
