// Stand-in for the watch-app SDK, which no registry serves: a message payload as
// the companion service's binder interface carries it.
package com.garmin.android.connectiq;

import android.os.Parcel;
import android.os.Parcelable;

public class IQMessage implements Parcelable {

    private final byte[] payload;

    public IQMessage(byte[] payload) {
        this.payload = payload;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(payload);
    }

    public static final Parcelable.Creator<IQMessage> CREATOR = new Parcelable.Creator<IQMessage>() {
        public IQMessage createFromParcel(Parcel in) {
            return new IQMessage(in.createByteArray());
        }

        public IQMessage[] newArray(int size) {
            return new IQMessage[size];
        }
    };
}
