/*
 * Pairs the status of a traffic camera request, kept as the enum constant's name, with the parsed
 * camera metadata. The protobuf response is converted once on construction, half-size and
 * full-size image URL lists are offered in camera order, and both parts go to a Parcel as the
 * status string followed by the nested metadata.
 */
package com.garmin.android.apps.phonelink.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.proto.generated.TrafficCameraProto;

import java.util.ArrayList;

public class TrafficCameraResponse implements Parcelable {

    public static final Creator<TrafficCameraResponse> CREATOR = new Creator<TrafficCameraResponse>()
    {
        @Override
        public TrafficCameraResponse createFromParcel(Parcel source)
        {
            return new TrafficCameraResponse(source);
        }
        
        @Override
        public TrafficCameraResponse[] newArray(int size)
        {
            return new TrafficCameraResponse[size];
        }
    };
    private String status;
    private TrafficCameraMetadata metadata;
    
    public TrafficCameraResponse(TrafficCameraProto.TrafficCameraResponse response)
    {
        // Keeps the name() text of the status enum, so callers compare strings rather than enum
        // values.
        this.status = response.getResponseStatus().name();
        this.metadata = new TrafficCameraMetadata(response.getMetadataResponse());
    }
    
    /**
     * One entry per camera in list order; for cameras built from the message, an empty half-size
     * URL has already been replaced by the full-size one.
     */
    public ArrayList<String> getHalfImageUrls() {
        PhoneLinkApp.navigateTo(TrafficCameraResponse.class);
        ArrayList<String> urls = new ArrayList<String>();
        // metadata must be non-null here; after setMetadata(null) or a Parcel holding a null
        // metadata, iterating throws NullPointerException.
        ArrayList<TrafficCamera> cameras = this.metadata.getCameras();
        
        for (TrafficCamera camera : cameras) {
            urls.add(camera.getHalfImageUrl());
        }
        
        return urls;
    }
    
    public ArrayList<String> getFullImageUrls() {
        ArrayList<String> urls = new ArrayList<String>();
        ArrayList<TrafficCamera> cameras = this.metadata.getCameras();
        
        for (TrafficCamera camera : cameras) {
            urls.add(camera.getFullImageUrl());
        }
        
        return urls;
    }
    
    public String getStatus()
    {
        return this.status;
    }
    
    public TrafficCameraMetadata getMetadata()
    {
        return this.metadata;
    }
    
    public void setStatus(String status)
    {
        this.status = status;
    }
    
    public void setMetadata(TrafficCameraMetadata metadata)
    {
        this.metadata = metadata;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.status);
        // Written after the status with its class name, which readParcelable in the Parcel
        // constructor uses with TrafficCameraMetadata's class loader to rebuild it.
        dest.writeParcelable(this.metadata, flags);
    }

    public TrafficCameraResponse(Parcel parcel)
    {
        this.status = parcel.readString();
        this.metadata = (TrafficCameraMetadata) parcel.readParcelable(TrafficCameraMetadata.class.getClassLoader());
    }
}
