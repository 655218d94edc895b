/*
 * Data-binding view model for the live tracking screen. It keeps paused and tracking flags and a
 * status text, forwards start, stop and done clicks to a LiveTrackListener2, and flips the paused
 * flag locally on pause. setTracking picks one of four status strings from the tracking flag and
 * whether live tracking dispatch is enabled, then notifies bindings of each changed value.
 */
package com.garmin.android.apps.phonelink.ui.binding;

import android.content.Context;
import android.view.View;

import androidx.databinding.Bindable;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;

public class LiveTrackRunningViewModel extends LiveTrackBaseViewModel {

    private LiveTrackListener2 listener;

    private boolean paused;
    @Bindable
    public boolean isPaused() {
        return paused;
    }

    private boolean tracking;
    @Bindable
    public boolean isTracking() {
        return tracking;
    }

    private String statusText;
    @Bindable
    public String getStatusText() {
        return statusText;
    }

    public LiveTrackRunningViewModel(Context context) {
        // Passes false as showDeleteColumn to the inherited adapter.
        super(context, false);
    }

    @Bindable
    public View.OnClickListener getStartClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareClicked();
                }
            }
        };
    }

    @Bindable
    public View.OnClickListener getPauseClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pause click is handled here alone: the listener is not told, only the flag
                // flips and bindings are notified.
                paused = !paused;
                notifyPropertyChanged(20);
            }
        };
    }

    @Bindable
    public View.OnClickListener getStopClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onStopClicked();
                }
            }
        };
    }

    @Override
    @Bindable
    public View.OnClickListener getDoneClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDone();
                }
            }
        };
    }

    @Override
    public void setSearchValue(String value) {
        // Behaves the same as the base implementation: it stores the value and notifies property
        // id 30.
        searchValue = value;
        notifyPropertyChanged(30);
    }

    public void setListener(LiveTrackListener2 listener) {
        this.listener = listener;
    }

    @Bindable
    public boolean isFeatureEnabled() {
        return PhoneLinkApp.getInstance().isLiveTrackDispatchEnabled();
    }

    /**
     * The feature flag is read at call time, so statusText reflects it as it was then; calling
     * again refreshes it.
     */
    public void setTracking(boolean tracking) {
        this.tracking = tracking;
        notifyPropertyChanged(24);

        // There are four cases: for example, tracking true with dispatch disabled selects the
        // standby subtitle for disabled live tracking, while tracking false with dispatch enabled
        // selects the ready-to-run text.
        if (this.tracking) {
            if (isFeatureEnabled()) {
                // Strings come from the app instance's resources because the constructor context
                // is not stored.
                statusText = PhoneLinkApp.getInstance().getResources().getString(R.string.activity_tracking_subtitle_standby_live_tracking_enabled);
                notifyPropertyChanged(36);
            } else {
                statusText = PhoneLinkApp.getInstance().getResources().getString(R.string.activity_tracking_subtitle_standby_live_tracking_disabled);
                notifyPropertyChanged(36);
            }
        } else {
            if (isFeatureEnabled()) {
                statusText = PhoneLinkApp.getInstance().getResources().getString(R.string.main_screen_warmup_ready_to_run);
                notifyPropertyChanged(36);
            } else {
                statusText = PhoneLinkApp.getInstance().getResources().getString(R.string.main_screen_warmup_ready_to_run_live_tracking_disabled);
                notifyPropertyChanged(36);
            }
        }
    }

    public interface LiveTrackListener2 {
        void onShareClicked();
        void onStopClicked();
        void onDone();
    }
}
