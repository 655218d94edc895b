/*
 * Shows Connect IQ devices as a single-choice list of checkable rows and tracks which row is
 * selected. setDevices replaces the contents, and setSelectedPosition records an index and
 * redraws. getView checks only the row whose position equals that index, and getSelectedDevice
 * turns the index back into a device, returning null when nothing valid is selected.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.ciq.ConnectIqDevice;
import com.garmin.android.connectiq.IQDevice;

import java.util.List;

public class ConnectIQDeviceAdapter
  extends ArrayAdapter<ConnectIqDevice>
{
  private LayoutInflater inflater;
  /**
   * -1 means no selection. setDevices does not reset this index, so after the list changes it may
   * point at another device or past the end.
   */
  private int selectedPosition = -1;
  
  public ConnectIQDeviceAdapter(Context paramContext)
  {
    // The resource id -1 is never inflated for list rows, because getView below inflates its own
    // layout.
    super(paramContext, -1);
    this.inflater = LayoutInflater.from(paramContext);
  }
  
  public ConnectIqDevice getSelectedDevice()
  {
    // The bounds check covers an index left over from an earlier list; for example, index 3 with 2
    // devices returns null.
    if ((this.selectedPosition >= 0) && (this.selectedPosition < getCount())) {
      return (ConnectIqDevice)getItem(this.selectedPosition);
    }
    return null;
  }
  
  public void setDevices(List<ConnectIqDevice> paramList)
  {
    clear();
    if (paramList != null) {
      addAll(paramList);
    }
    notifyDataSetChanged();
  }
  
  public void setSelectedPosition(int paramInt)
  {
    this.selectedPosition = paramInt;
    notifyDataSetChanged();
  }
  
  public View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    ConnectIQDeviceAdapter.DeviceViewHolder localDeviceViewHolder = null;
    if (paramView == null)
    {
      paramView = this.inflater.inflate(R.layout.connect_iq_device, paramViewGroup, false);
      localDeviceViewHolder = new ConnectIQDeviceAdapter.DeviceViewHolder();
      localDeviceViewHolder.label = ((CheckedTextView)paramView.findViewById(android.R.id.text1));
      paramView.setTag(localDeviceViewHolder);
    }
    else
    {
      localDeviceViewHolder=(DeviceViewHolder) paramView.getTag();
    }
    IQDevice localIQDevice = (IQDevice)this.getItem(paramInt);
    // Fall back to the device identifier when the device has no name
    localDeviceViewHolder.label.setText(TextUtils.isEmpty(localIQDevice.getFriendlyName()) ? "" + localIQDevice.getDeviceIdentifier() : localIQDevice.getFriendlyName());
    // Each bound row sets its checked state explicitly, so a recycled view does not keep the check
    // mark of the row it showed before.
    if (paramInt == this.selectedPosition) {
      localDeviceViewHolder.label.setChecked(true);
    } else {
      localDeviceViewHolder.label.setChecked(false);
    }
    return paramView;
  }
  
  private class DeviceViewHolder
  {
    public CheckedTextView label;
    
    private DeviceViewHolder() {}
  }
}
