/*
 * Shows the screen for a finished live-tracking session, built from a data-bound layout whose view
 * model holds the current session URL from LiveTrackSettingsManager. The fragment registers itself
 * as the view model's message listener, so the view model's two actions call back into it. The
 * secondary action starts a share intent, and the primary action reports the ENDED step to the
 * host activity if that host implements LiveTrackListener.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.databinding.ButtonDataBinding;
import com.garmin.android.apps.phonelink.ui.binding.MessageViewModel;
import com.garmin.android.apps.phonelink.ui.handler.LiveTrackListener;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSettingsManager;

public class LiveTrackEndedFragment extends Fragment implements MessageViewModel.MessageListener {

    public static final String sessionUrlKey = "session_url";

    private LiveTrackListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The URL is read each time the view is created, so a changed session URL only shows after
        // the view is rebuilt.
        MessageViewModel viewModel = new MessageViewModel(LiveTrackSettingsManager.getLiveTrackSessionUrl());
        viewModel.setListener(this);

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        ButtonDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.live_track_ended, container, false);
        binding.setBinding(viewModel);

        return binding.getRoot();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host is used only if it implements LiveTrackListener. Otherwise listener stays null
        // and onPrimary does nothing.
        if (context instanceof LiveTrackListener) {
            listener = (LiveTrackListener) context;
        }
    }

    @Override
    public void onSecondary() {
        Intent intent = LiveTrackSettingsManager.createShareIntent(getActivity());
        // createShareIntent can return null, and then no share screen is started.
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onPrimary() {
        if (listener != null) {
            listener.onStepFinished(LiveTrackListener.LiveTrackStep.ENDED);
        }
    }
}
