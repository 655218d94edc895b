package com.garmin.android.apps.phonelink.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.databinding.LiveTrackEndedBinding;
import com.garmin.android.apps.phonelink.ui.binding.LiveTrackViewModel;
import com.garmin.android.apps.phonelink.ui.handler.LiveTrackListener;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSettingsManager;

/**
 * Shows the end of a live-track session and passes the view model's callbacks on to the host
 * activity.
 */
public class LiveTrackEndedFragment extends Fragment implements LiveTrackViewModel.Callbacks {

    public static final String sessionUrlKey = "session_url";

    private LiveTrackListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // A new view model is built from the current session each time the view is created.
        LiveTrackViewModel viewModel = new LiveTrackViewModel(LiveTrackSettingsManager.getCurrentSession());
        viewModel.setCallbacks(this);

        LiveTrackEndedBinding binding = DataBindingUtil.inflate(inflater, R.layout.live_track_ended, container, false);
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host is used only if it implements LiveTrackListener. Otherwise listener stays null
        // and notifyEnded does nothing.
        if (context instanceof LiveTrackListener) {
            listener = (LiveTrackListener) context;
        }
    }

    @Override
    public void launchSettingsIntent() {
        Intent intent = LiveTrackSettingsManager.createIntent(getActivity());
        // createIntent can return null, and then no settings screen is started.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void notifyEnded() {
        if (listener != null) {
            listener.onStepCompleted(LiveTrackListener.LiveTrackStep.ENDED);
        }
    }
}
