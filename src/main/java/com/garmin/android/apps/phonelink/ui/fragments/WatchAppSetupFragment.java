/*
 * Shows one step of the Connect IQ watch-app setup and reports progress to its host activity.
 * onAttach requires the host to implement ConnectIqSetupStepListener, and each onCreateView
 * creates a new WatchAppSetupViewModel, binds it to the layout and sets this fragment as its
 * listener. When the view model calls onNext, the store is opened and the host is told that setup
 * has moved to the INSTALL step.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqManager;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqSetupStepListener;
import com.garmin.android.apps.phonelink.bussiness.contracts.Assertion;
import com.garmin.android.apps.phonelink.databinding.WatchAppSetupBinding;
import com.garmin.android.apps.phonelink.ui.binding.WatchAppSetupViewModel;

public class WatchAppSetupFragment extends Fragment implements WatchAppSetupViewModel.WatchAppListener {

    private ConnectIqSetupStepListener stepListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the listener, the assertion fails and stepListener stays
        // null, so onNext would have no host to report the step to.
        if (context instanceof ConnectIqSetupStepListener) {
            stepListener = (ConnectIqSetupStepListener)context;
        } else {
            Assertion.check(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WatchAppSetupViewModel viewModel = new WatchAppSetupViewModel(getContext());
        viewModel.setListener(this);
        WatchAppSetupBinding binding = DataBindingUtil.inflate(
                inflater, R.layout.watch_app_setup, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onNext() {
        ConnectIqManager.getInstance().openStore();
        stepListener.onSetupStepChanged(ConnectIqSetupStepListener.SetupStep.INSTALL);
    }
}
