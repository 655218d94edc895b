/*
 * Data-binding view model for choosing a device from a list. It exposes the adapter, an item-click
 * listener that records the tapped row as the adapter's selection, and a select button listener
 * that passes the adapter's currently selected device to the registered listener. updateDevices
 * replaces the list and the selection, then notifies both the list view and the bindings.
 */
package com.garmin.android.apps.phonelink.ui.binding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.garmin.android.apps.phonelink.access.ciq.ConnectIqDevice;
import com.garmin.android.apps.phonelink.bussiness.adapters.ConnectIQDeviceAdapter;

import java.util.List;

public class ConnectIQDeviceViewModel extends BaseObservable {
    
    private ConnectIQDeviceAdapter deviceAdapter;
    private ConnectIQDeviceListener listener;

    public ConnectIQDeviceViewModel(ConnectIQDeviceAdapter adapter) {
        deviceAdapter = adapter;
    }

    @Bindable
    public BaseAdapter getAdapter() {
        return deviceAdapter;
    }

    @Bindable
    public View.OnClickListener getSelectClickListener() {
        // A new listener object is created on each call; the selection is read at click time, not
        // when the listener is built.
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeviceSelected(deviceAdapter.getSelectedDevice());
                }
            }
        };
    }

    @Bindable
    public AdapterView.OnItemClickListener getItemClickListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the selection changes on a tap; the listener is told only when the select
                // button is pressed.
                deviceAdapter.setSelectedPosition(position);
            }
        };
    }

    @Bindable
    public boolean isDevicesAvailable() {
        return deviceAdapter.getCount() > 0;
    }

    public void updateDevices(List<ConnectIqDevice> devices, int position) {
        deviceAdapter.setDevices(devices);
        // Negative positions are clamped to 0, for example -1 selects the first row.
        deviceAdapter.setSelectedPosition(position < 0 ? 0 : position);
        deviceAdapter.notifyDataSetChanged();
        // Notifies bindings of property id 8 once the adapter holds the new data.
        notifyPropertyChanged(8);
    }

    public void setListener(ConnectIQDeviceListener listener) {
        this.listener = listener;
    }

    public interface ConnectIQDeviceListener {
        void onDeviceSelected(ConnectIqDevice device);
    }
}
