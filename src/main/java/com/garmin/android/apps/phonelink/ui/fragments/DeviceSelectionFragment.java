/*
 * Lists the Connect IQ devices that are connected now so the user can pick one, and keeps that
 * list current while the fragment is resumed. onResume calls refreshDevices, which shuts the
 * manager down, builds the list from the connected devices, registers one DeviceStatusListener for
 * every known device, and hands the list and the saved device's index to the view model. The
 * listener posts REQUEST_REFRESH to the fragment's handler whenever a device's reported state
 * disagrees with the list, and handleMessage then refreshes again. onPause shuts the manager down.
 * Picking a device saves it and asks the manager for its app info, with the result going to the
 * activity's setup listener.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqDevice;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqManager;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqPreferences;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqSetupStepListener;
import com.garmin.android.apps.phonelink.bussiness.adapters.ConnectIQDeviceAdapter;
import com.garmin.android.apps.phonelink.bussiness.contracts.Assertion;
import com.garmin.android.apps.phonelink.databinding.TextViewBinding4;
import com.garmin.android.apps.phonelink.ui.binding.ConnectIQDeviceViewModel;
import com.garmin.android.connectiq.ConnectIQ;
import com.garmin.android.connectiq.IQDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceSelectionFragment extends Fragment implements ConnectIQDeviceViewModel.ConnectIQDeviceListener, Handler.Callback
{
    /**
     * The only message code handleMessage accepts; the listener also uses it to remove a refresh
     * that is still pending.
     */
    private static final int REQUEST_REFRESH = 1;

    private Handler handler;
    private ConnectIqSetupStepListener setupListener;
    private ConnectIQDeviceViewModel viewModel;

    @Override
    public boolean handleMessage(Message msg)
    {
        // Returning false for any other code lets the Handler fall back to its own handleMessage.
        if (msg.what != REQUEST_REFRESH)
        {
            return false;
        }

        // A refresh that arrives after onPause is consumed without work, because onResume always
        // refreshes anyway.
        if (isResumed())
        {
            refreshDevices();
        }

        return true;
    }

    @Override
    public void onDeviceSelected(ConnectIqDevice device)
    {
        if (device != null)
        {
            // Saved so that a later refreshDevices can preselect this device through
            // ConnectIqPreferences.getDevice.
            ConnectIqPreferences.saveDevice(getContext(), device);
            ConnectIqManager.getInstance().requestAppInfo(device, new ConnectIqSetupCallback(setupListener));
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs before onResume, so the handler already exists when
        // refreshDevices gives it to a listener.
        handler = new Handler(this);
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
        // A new view model is made for each view; refreshDevices fills it from onResume onward.
        viewModel = new ConnectIQDeviceViewModel(new ConnectIQDeviceAdapter(getContext()));
        viewModel.setListener(this);

        TextViewBinding4 binding = DataBindingUtil.inflate(inflater, R.layout.device_selection, container, false);
        binding.setViewModel(viewModel);
        binding.setRoot(binding.textView);

        return binding.getRoot();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // The manager stays shut down while the fragment is paused; the next onResume rebuilds
        // everything through refreshDevices.
        ConnectIqManager.getInstance().shutdown();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        refreshDevices();
    }

    private void refreshDevices()
    {
        final ConnectIqManager manager = ConnectIqManager.getInstance();

        // Every rebuild starts from a shut-down manager before any status listeners are registered
        // again.
        manager.shutdown();

        List<ConnectIqDevice> connectedDevices = new ArrayList<>();

        // Add all the connected devices to the list, and then set up callbacks for all the devices, including disconnected ones so
        // we will get status updates
        for (IQDevice device : manager.getConnectedDevices())
        {
            connectedDevices.add(new ConnectIqDevice(device));
        }

        // One listener serves all known devices and compares each report against the list built
        // just above.
        final DeviceStatusListener listener = new DeviceStatusListener(connectedDevices, handler);

        for (IQDevice device : manager.getKnownDevices())
        {
            manager.getDeviceStatus(device, listener);
        }

        // indexOf relies on ConnectIqDevice equality. For example, a saved device that is second
        // of two connected gives 1, while a saved device that is not connected, or no saved
        // device, gives -1.
        viewModel.updateDevices(connectedDevices, connectedDevices.indexOf(ConnectIqPreferences.getDevice(getContext())));
    }

    /**
     * Being static, the listener reaches the fragment only through the handler it is given.
     */
    private static final class DeviceStatusListener implements ConnectIQ.IQDeviceEventListener {

        private Handler handler;
        private List<ConnectIqDevice> devices;

        public DeviceStatusListener(List<ConnectIqDevice> devices, Handler handler)
        {
            this.handler = handler;
            this.devices = devices;
        }

        @Override
        public void onDeviceStatusChanged(IQDevice device, IQDevice.IQDeviceStatus status)
        {
            final ConnectIqDevice connectIqDevice = new ConnectIqDevice(device);
            // A refresh is needed when a listed device reports any status other than CONNECTED, or
            // when an unlisted device reports CONNECTED. A listed device reporting CONNECTED gives
            // true == true, so nothing is sent.
            if (devices.contains(connectIqDevice) != (status == IQDevice.IQDeviceStatus.CONNECTED))
            {
                // Removing the pending message first means a burst of status changes queues only
                // one refresh.
                handler.removeMessages(REQUEST_REFRESH);
                handler.sendEmptyMessage(REQUEST_REFRESH);
            }
        }
    }
}
