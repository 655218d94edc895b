/*
 * Shows a running live tracking session: a LiveTrackRunningViewModel is filled with the stored
 * invites and activity name, bound to the live_track_running layout, and its button callbacks land
 * here. Connection and tracking updates arrive from ConnectionStatusFragment through the two
 * overridden setters. When the host implements LiveTrackListener, it is told the RUNNING step is
 * finished either when tracking turns inactive or when the user presses stop.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.activities.LiveTrackSettingsActivity;
import com.garmin.android.apps.phonelink.databinding.LiveTrackRunningBinding;
import com.garmin.android.apps.phonelink.ui.binding.LiveTrackRunningViewModel;
import com.garmin.android.apps.phonelink.ui.handler.LiveTrackListener;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackManager;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSessionEndedHowEnum;
import com.garmin.android.apps.phonelink.util.livetracking.LiveTrackSettingsManager;

import java.util.Arrays;

public class LiveTrackRunningFragment extends ConnectionStatusFragment implements LiveTrackRunningViewModel.LiveTrackListener2
{
    private LiveTrackRunningViewModel viewModel;
    private LiveTrackListener listener;

    /**
     * viewModel comes from onCreate, so it must already exist when the base class calls this
     * setter.
     */
    @Override
    protected void setBluetoothConnected(boolean isConnected)
    {
        // The view model's tracking flag follows the Bluetooth connection state.
        viewModel.setTracking(isConnected);
    }

    @Override
    protected void setTrackingActive(boolean isTrackingActive)
    {
        // Only a change to inactive is reported; turning active does nothing here.
        if (!isTrackingActive && listener != null)
        {
            listener.onStepFinished(LiveTrackListener.LiveTrackStep.RUNNING);
        }
    }

    @Override
    public void onDone()
    {
        startActivity(new Intent(getContext(), LiveTrackSettingsActivity.class));
    }

    @Override
    public void onShareClicked()
    {
        // createShareIntent can return null, in which case nothing is launched.
        Intent share = LiveTrackSettingsManager.createShareIntent(getActivity());
        if (share != null)
        {
            startActivity(share);
        }
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        if (context instanceof LiveTrackListener)
        {
            listener = (LiveTrackListener)context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        viewModel = new LiveTrackRunningViewModel(getContext());
        // The view model starts from the invites stored at creation time; later changes to storage
        // are not pushed to it here.
        viewModel.setTrackingItems(Arrays.asList(LiveTrackSettingsManager.getInvites()));

        viewModel.setListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        LiveTrackRunningBinding binding = DataBindingUtil.inflate(inflater, R.layout.live_track_running, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        String name = LiveTrackSettingsManager.getActivityName(getContext());
        viewModel.setSearchValue(name);
    }

    @Override
    public void onStopClicked()
    {
        // Stopping records the user-stop reason and then reports the RUNNING step finished at
        // once, without waiting for setTrackingActive.
        LiveTrackManager.getInstance().stopTracking(LiveTrackSessionEndedHowEnum.FROM_APP_USER_STOPPED_TRACKING);
        if (listener != null)
        {
            listener.onStepFinished(LiveTrackListener.LiveTrackStep.RUNNING);
        }
    }
}
