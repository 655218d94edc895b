/*
 * Setup step that waits until the Connect IQ SDK is ready and then tells the host activity the
 * step is now GCM_SETUP. onStart reports the step at once if the manager says the SDK is ready.
 * Otherwise it registers a local broadcast receiver that reports the step when the SDK-initialized
 * action arrives, and onStop unregisters that receiver. onResume reinitializes the manager with
 * the application context. Because onStart runs before onResume, the readiness check sees the
 * state from before this fragment's reinitialize call. The view model's action callback finishes
 * the host activity.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqManager;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqSetupStepListener;
import com.garmin.android.apps.phonelink.bussiness.contracts.Assertion;
import com.garmin.android.apps.phonelink.databinding.GcmSetupBinding;
import com.garmin.android.apps.phonelink.ui.binding.GCMSetupViewModel;

public class GcmSetupFragment extends Fragment implements GCMSetupViewModel.GcmSetupListener
{
    private ConnectIqSetupStepListener setupListener;
    private SdkInitReceiver sdkInitReceiver;

    @Override
    public void onAction()
    {
        // This finishes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        // The host activity must implement ConnectIqSetupStepListener; otherwise the assertion
        // fires and setupListener stays null.
        if (context instanceof ConnectIqSetupStepListener)
        {
            setupListener = (ConnectIqSetupStepListener) context;
        }
        else
        {
            Assertion.check(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        GCMSetupViewModel viewModel = new GCMSetupViewModel(getContext());
        viewModel.setListener(this);
        GcmSetupBinding binding = DataBindingUtil.inflate(inflater, R.layout.gcm_setup, container, false);
        binding.setViewModel(viewModel);
        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The manager receives the application context, which outlives the hosting activity.
        ConnectIqManager.getInstance().reinitialize(getContext().getApplicationContext());
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (ConnectIqManager.getInstance().isSdkReady())
        {
            setupListener.onSetupStepChanged(ConnectIqSetupStepListener.SetupStep.GCM_SETUP);
        }
        else
        {
            // Wait for the SDK initialization broadcast before moving on
            sdkInitReceiver = new SdkInitReceiver(setupListener);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.garmin.android.apps.phonelink.action.CONNECT_SDK_INITIALIZED");
            LocalBroadcastManager.getInstance(getContext()).registerReceiver(sdkInitReceiver, intentFilter);
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // The receiver is registered only when the SDK was not ready at onStart. Clearing the
        // field lets the next onStart decide again without unregistering twice.
        if (sdkInitReceiver != null)
        {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(sdkInitReceiver);
            sdkInitReceiver = null;
        }
    }

    private class SdkInitReceiver extends BroadcastReceiver
    {

        private ConnectIqSetupStepListener listener;

        public SdkInitReceiver(ConnectIqSetupStepListener listener)
        {
            this.listener = listener;
        }

        @Override
        public void onReceive(Context context, Intent intent)
        {
            // This checks again for the same action the intent filter was registered with.
            if ("com.garmin.android.apps.phonelink.action.CONNECT_SDK_INITIALIZED".equals(intent.getAction()))
            {
                listener.onSetupStepChanged(ConnectIqSetupStepListener.SetupStep.GCM_SETUP);
            }
        }
    }
}
