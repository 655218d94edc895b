/*
 * Shows the connection summary panel bound to a TrackingViewModel and passes the base class's
 * Bluetooth and tracking status on to it. The view model is created in onCreate, before
 * onCreateView binds it as the layout's action handler, and the status hooks write into it. The
 * view model calls back onToggle, which opens LiveTrackActivity.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.activities.LiveTrackActivity;
import com.garmin.android.apps.phonelink.databinding.SummaryBinding;
import com.garmin.android.apps.phonelink.ui.binding.TrackingViewModel;

public class LiveTrackStatusFragment extends ConnectionStatusFragment implements TrackingViewModel.TrackingListener {
    private static final String TAG = "LiveTrackStatusFragment";
    private TrackingViewModel viewModel;

    /**
     * Connection state becomes the view model's running flag; this relies on onCreate having
     * already created viewModel.
     */
    @Override
    protected void setBluetoothConnected(boolean connected) {
        viewModel.setRunning(connected);
    }

    @Override
    protected void setTrackingActive(boolean active) {
        viewModel.setActive(active);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new TrackingViewModel();
        viewModel.setListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The base class's onCreateView still runs, but its return value is dropped and the
        // data-bound summary layout is returned instead.
        super.onCreateView(inflater, container, savedInstanceState);
        SummaryBinding binding = DataBindingUtil.inflate(inflater, R.layout.summary, container, false);
        binding.setActionHandler(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onToggle() {
        Intent intent = new Intent(getContext(), LiveTrackActivity.class);
        startActivity(intent);
    }
}
