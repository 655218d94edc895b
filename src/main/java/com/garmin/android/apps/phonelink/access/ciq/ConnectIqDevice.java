package com.garmin.android.apps.phonelink.access.ciq;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.android.connectiq.IQDevice;

public class ConnectIqDevice extends IQDevice {

    public ConnectIqDevice(long identifier, String displayName) {
        super(identifier, displayName);
    }

    /**
     * Copies the identifier and name into this subclass so the Parcelable creator below can rebuild it as a
     * ConnectIqDevice.
     */
    public ConnectIqDevice(IQDevice device) {
        super(device.getDeviceIdentifier(), device.getFriendlyName());
    }

    public ConnectIqDevice(Parcel parcel) {
        super(parcel);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<ConnectIqDevice>() {

        public ConnectIqDevice createFromParcel(Parcel in) {

            return new ConnectIqDevice(in);
        }

        public ConnectIqDevice[] newArray(int size) {

            return new ConnectIqDevice[size];
        }
    };

    /**
     * Any IQDevice with the same identifier is equal, whatever else differs; null fails the
     * instanceof test.
     */
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof IQDevice && this.getDeviceIdentifier() == ((IQDevice)obj).getDeviceIdentifier());
    }
}
