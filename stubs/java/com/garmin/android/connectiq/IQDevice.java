// Stand-in for the watch-app SDK, which no registry serves: a watch known to the
// phone, by identifier and name.
package com.garmin.android.connectiq;

import android.os.Parcel;
import android.os.Parcelable;

public class IQDevice implements Parcelable {

    public enum IQDeviceStatus {
        NOT_PAIRED,
        NOT_CONNECTED,
        CONNECTED,
        UNKNOWN
    }

    private final long deviceIdentifier;
    private final String friendlyName;

    public IQDevice(long deviceIdentifier, String friendlyName) {
        this.deviceIdentifier = deviceIdentifier;
        this.friendlyName = friendlyName;
    }

    public IQDevice(Parcel in) {
        this(in.readLong(), in.readString());
    }

    public long getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(deviceIdentifier);
        dest.writeString(friendlyName);
    }

    public static final Parcelable.Creator<IQDevice> CREATOR = new Parcelable.Creator<IQDevice>() {
        public IQDevice createFromParcel(Parcel in) {
            return new IQDevice(in);
        }

        public IQDevice[] newArray(int size) {
            return new IQDevice[size];
        }
    };
}
