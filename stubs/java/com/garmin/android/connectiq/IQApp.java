// Stand-in for the watch-app SDK, which no registry serves: a watch app by its id,
// with its install status on a device.
package com.garmin.android.connectiq;

import android.os.Parcel;
import android.os.Parcelable;

public class IQApp implements Parcelable {

    public enum IQAppStatus {
        UNKNOWN,
        INSTALLED,
        NOT_INSTALLED,
        NOT_SUPPORTED
    }

    private final String applicationId;
    private final IQAppStatus status;

    public IQApp(String applicationId) {
        this(applicationId, IQAppStatus.UNKNOWN);
    }

    IQApp(String applicationId, IQAppStatus status) {
        this.applicationId = applicationId;
        this.status = status;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public IQAppStatus getStatus() {
        return status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(applicationId);
        dest.writeString(status.name());
    }

    public static final Parcelable.Creator<IQApp> CREATOR = new Parcelable.Creator<IQApp>() {
        public IQApp createFromParcel(Parcel in) {
            return new IQApp(in.readString(), IQAppStatus.valueOf(in.readString()));
        }

        public IQApp[] newArray(int size) {
            return new IQApp[size];
        }
    };
}
