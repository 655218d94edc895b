/*
 * Collects a username through a generic text-input view model and saves it for Live Tracking. The
 * view model calls back onSubmit, which stores the value through LiveTrackSettingsManager and
 * then, if the host activity implements LiveTrackListener, reports the USERNAME step as finished
 * so the host can move on.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.databinding.ViewModelBinding;
import com.garmin.android.apps.phonelink.ui.binding.TextInputViewModel;
import com.garmin.android.apps.phonelink.ui.handler.LiveTrackListener;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSettingsManager;

/**
 * Simple fragment that takes a username as input and saves it to be used by Live Tracking
 *
 */
public class LiveTrackUsernameFragment extends Fragment implements TextInputViewModel.TextInputListener {

    /**
     * Set from the host context in onAttach; stays null when the host does not implement
     * LiveTrackListener.
     */
    private LiveTrackListener listener;

    // ----------------------------------------------------------------
    // TextInputListener
    // ----------------------------------------------------------------

    @Override public void onSubmit(String result) {
        LiveTrackSettingsManager.setUsername(result);
        // Without a listener the name is still saved, but no step is reported to anyone.
        if (listener != null) {
            listener.onStepFinished(LiveTrackListener.LiveTrackStep.USERNAME);
        }
    }

    // ----------------------------------------------------------------
    // Android Lifecycle
    // ----------------------------------------------------------------

    @Override public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof LiveTrackListener) {
            listener = (LiveTrackListener)context;
        }
    }


    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // A new view model is made each time the view is created, with this fragment as its submit
        // listener.
        TextInputViewModel viewModel = new TextInputViewModel();
        viewModel.setListener(this);

        // Inflated with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        ViewModelBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_model,
                container, false);
        binding.setViewModel(viewModel);

        return binding.getRoot();
    }
}
