/*
 * Wraps the traffic cameras from one metadata response and carries them across a Parcel. Cameras
 * are built one per CameraMetaData entry, in response order, and each is stamped with the
 * response's provider id.
 */
package com.garmin.android.apps.phonelink.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.proto.generated.TrafficCameraProto;

import java.util.ArrayList;
import java.util.List;

public class TrafficCameraMetadata implements Parcelable {

    public static final Creator<TrafficCameraMetadata> CREATOR = new Creator<TrafficCameraMetadata>() {
        @Override
        public TrafficCameraMetadata createFromParcel(Parcel source) {
            return new TrafficCameraMetadata(source);
        }

        @Override
        public TrafficCameraMetadata[] newArray(int size) {
            return new TrafficCameraMetadata[size];
        }
    };
    private ArrayList<TrafficCamera> cameras;

    public TrafficCameraMetadata(TrafficCameraProto.TrafficCameraMetadataResponse response) {
        // The cast holds because parseCameras always builds an ArrayList.
        this.cameras = (ArrayList<TrafficCamera>) this.parseCameras(response);
    }

    private List<TrafficCamera> parseCameras(TrafficCameraProto.TrafficCameraMetadataResponse response) {
        ArrayList<TrafficCamera> cameras = new ArrayList<TrafficCamera>();

        // An empty entry list in the response yields an empty, non-null camera list.
        for (TrafficCameraProto.CameraMetaData data : response.getCameraMetaDataList()) {
            TrafficCamera camera = new TrafficCamera(data);
            camera.setProviderId(response.getProviderId());
            cameras.add(camera);
        }

        return cameras;
    }

    public ArrayList<TrafficCamera> getCameras() {
        return this.cameras;
    }

    /**
     * The list passed in is stored as given, and getCameras returns that same object.
     */
    public void setCameras(ArrayList<TrafficCamera> cameras) {
        this.cameras = cameras;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList sends each TrafficCamera as a Parcelable value, which the Parcel constructor
        // reads back with TrafficCamera's class loader.
        dest.writeList(this.cameras);
    }

    protected TrafficCameraMetadata(Parcel in) {
        this.cameras = new ArrayList<TrafficCamera>();
        in.readList(this.cameras, TrafficCamera.class.getClassLoader());
    }
}
