/*
 * Represents a traffic camera, with its image, video and location details, as a Place so it can be
 * shown and passed around like other places. It can be built from a
 * TrafficCameraProto.CameraMetaData message, from a database Cursor row with fixed column
 * positions, from a Parcel, or empty and then filled through setters. Integer latitude2 and
 * longitude2 copies sit beside the Place coordinates, and compareTo orders cameras by ascending
 * rank. The camera name lives in the Place name and travels through the Parcel as its title.
 */
package com.garmin.android.apps.phonelink.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.android.obn.client.location.Place;
import com.garmin.proto.generated.TrafficCameraProto;

/**
 * Raw Comparable, so compareTo takes Object and casts; comparing with anything other than a
 * TrafficCamera throws ClassCastException.
 */
public class TrafficCamera extends Place implements Parcelable, Comparable {

    public static final Creator<TrafficCamera> CREATOR = new Creator<TrafficCamera>() {
        @Override
        public TrafficCamera createFromParcel(Parcel source) {
            return new TrafficCamera(source);
        }

        @Override
        public TrafficCamera[] newArray(int size) {
            return new TrafficCamera[size];
        }
    };

    /**
     * No constructor fills this; it is set only through setUpdatedTime.
     */
    private long updatedTime;

    private String averageSpeedUrl;
    private String zipCode;
    private String cameraId;
    private String cameraOrientation;
    private String videoUrl;
    private String streetPlacement;
    private String cityCode;
    private String fullImageUrl;
    private String halfImageUrl;
    /**
     * Integer copies taken from the same source values as the Place coordinates in the proto and
     * Cursor constructors; setLatitude and setLongitude change only these copies, not the Place
     * position.
     */
    private int latitude2;
    private int longitude2;
    private String imageProvider;
    private boolean imageAvailable;
    private int cameraRefreshRate;
    private int cameraPriority;
    /**
     * Set by TrafficCameraMetadata from the response for proto-built cameras, and from column 12
     * for Cursor-built ones.
     */
    private int providerId;
    /**
     * Sort key for compareTo; the proto constructor does not set it, so proto-built cameras keep 0
     * until setRank is called.
     */
    private int rank;
    private String cityName;

    public long getUpdatedTime() {
        return updatedTime;
    }

    public String getAverageSpeedUrl() {
        return averageSpeedUrl;
    }

    public String getCameraId() {
        return cameraId;
    }

    public String getCameraOrientation() {
        return cameraOrientation;
    }

    public int getCameraPriority() {
        return cameraPriority;
    }

    public int getCameraRefreshRate() {
        return cameraRefreshRate;
    }

    public String getCityName() {
        return cityName;
    }

    public String getFullImageUrl() {
        return fullImageUrl;
    }

    public String getHalfImageUrl() {
        return halfImageUrl;
    }

    public String getImageProvider() {
        return imageProvider;
    }

    public int getLatitude2() {
        return latitude2;
    }

    public int getLongitude2() {
        return longitude2;
    }

    public int getRank() {
        return rank;
    }

    public int getProviderId() {
        return providerId;
    }

    public String getStreetPlacement() {
        return streetPlacement;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getZipCode() {
        return zipCode;
    }

    public boolean isImageAvailable() {
        return imageAvailable;
    }

    @Override
    public int compareTo(Object obj) {
        int val;
        // Uses < and > rather than subtraction, so extreme ranks cannot overflow; ranks 2 and 5
        // give -1, sorting lower ranks first.
        if (this.getRank() < ((TrafficCamera) obj).getRank()) {
            val = -1;
        } else if (this.getRank() > ((TrafficCamera) obj).getRank()) {
            val = 1;
        } else {
            val = 0;
        }
        return val;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public void setAverageSpeedUrl(String averageSpeedUrl) {
        this.averageSpeedUrl = averageSpeedUrl;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public void setCameraOrientation(String cameraOrientation) {
        this.cameraOrientation = cameraOrientation;
    }

    public void setCameraPriority(int cameraPriority) {
        this.cameraPriority = cameraPriority;
    }

    public void setCameraRefreshRate(int cameraRefreshRate) {
        this.cameraRefreshRate = cameraRefreshRate;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setFullImageUrl(String fullImageUrl) {
        this.fullImageUrl = fullImageUrl;
    }

    public void setHalfImageUrl(String halfImageUrl) {
        this.halfImageUrl = halfImageUrl;
    }

    public void setImageAvailable(boolean imageAvailable) {
        this.imageAvailable = imageAvailable;
    }

    public void setImageProvider(String imageProvider) {
        this.imageProvider = imageProvider;
    }

    /**
     * Writes latitude2 only; the Place latitude given to the constructor stays as it was.
     */
    public void setLatitude(int latitude) {
        this.latitude2 = latitude;
    }

    public void setLongitude(int longitude) {
        this.longitude2 = longitude;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setProviderId(int providerId) {
        this.providerId = providerId;
    }

    public void setStreetPlacement(String streetPlacement) {
        this.streetPlacement = streetPlacement;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Place data goes first, then the fields in one fixed order that the Parcel constructor
        // reads back field for field, with the name sent as getTitle and the boolean as one byte.
        super.writeToParcel(dest, flags);
        dest.writeString(averageSpeedUrl);
        dest.writeString(zipCode);
        dest.writeString(cameraId);
        dest.writeString(getTitle());
        dest.writeString(cameraOrientation);
        dest.writeString(videoUrl);
        dest.writeString(streetPlacement);
        dest.writeString(cityCode);
        dest.writeString(fullImageUrl);
        dest.writeString(halfImageUrl);
        dest.writeInt(latitude2);
        dest.writeInt(longitude2);
        dest.writeString(imageProvider);
        dest.writeByte((byte) (imageAvailable ? 1 : 0));
        dest.writeInt(cameraRefreshRate);
        dest.writeInt(cameraPriority);
        dest.writeInt(providerId);
        dest.writeInt(rank);
        dest.writeString(cityName);
    }

    public TrafficCamera() {
        // Empty camera at coordinate 0,0; all fields stay null or 0 until the setters are called.
        super(Place.PlaceType.COORDINATE, 0, 0);
    }

    protected TrafficCamera(Parcel in) {
        super(in);
        this.averageSpeedUrl = in.readString();
        this.zipCode = in.readString();
        this.cameraId = in.readString();
        // Restores the title written by writeToParcel as the Place name.
        this.setName(in.readString());
        this.cameraOrientation = in.readString();
        this.videoUrl = in.readString();
        this.streetPlacement = in.readString();
        this.cityCode = in.readString();
        this.fullImageUrl = in.readString();
        this.halfImageUrl = in.readString();
        this.latitude2 = in.readInt();
        this.longitude2 = in.readInt();
        this.imageProvider = in.readString();
        this.imageAvailable = in.readByte() != 0;
        this.cameraRefreshRate = in.readInt();
        this.cameraPriority = in.readInt();
        this.providerId = in.readInt();
        this.rank = in.readInt();
        this.cityName = in.readString();
    }

    public TrafficCamera(TrafficCameraProto.CameraMetaData metadata) {
        super(Place.PlaceType.COORDINATE, metadata.getPosition().getLat(), metadata.getPosition().getLon());
        this.averageSpeedUrl = metadata.getAverageSpeedUrl();
        this.zipCode = metadata.getZipCode();
        this.cameraId = metadata.getCameraId();
        this.setName(metadata.getCameraName());
        this.cameraOrientation = metadata.getCameraOrientation();
        this.videoUrl = metadata.getVideoUrl();
        this.streetPlacement = metadata.getStreetPlacement();
        this.cityCode = metadata.getCityCode();

        // An empty half-size URL falls back to the full-size URL, so halfImageUrl is non-empty
        // whenever fullImageUrl is.
        if (metadata.getHalfImageUrl().length() == 0) {
            this.halfImageUrl = metadata.getFullImageUrl();
        } else {
            this.halfImageUrl = metadata.getHalfImageUrl();
        }
        this.fullImageUrl = metadata.getFullImageUrl();
        this.latitude2 = metadata.getPosition().getLat();
        this.longitude2 = metadata.getPosition().getLon();
        this.imageProvider = metadata.getImageProvider();
        // The field's value; a message without the field reads as false.
        this.imageAvailable = metadata.getImageAvailable();
        this.cameraRefreshRate = metadata.getCameraRefreshRate();
        this.cameraPriority = metadata.getCameraPriority();
        this.cityName = metadata.getCityName();
    }

    public TrafficCamera(Cursor c) {
        // The cursor must sit on a row with this fixed column layout; columns 10 and 11 give both
        // the Place coordinates and latitude2 and longitude2.
        super(PlaceType.COORDINATE, c.getInt(10), c.getInt(11));

        this.cameraId = c.getString(0);
        this.setName(c.getString(1));
        this.imageProvider = c.getString(2);
        this.cameraOrientation = c.getString(3);
        this.cameraPriority = c.getInt(4);
        this.cameraRefreshRate = c.getInt(5);
        this.streetPlacement = c.getString(6);
        // Stored as text: only "true", ignoring case, gives true, and any other text or null gives
        // false.
        this.imageAvailable = Boolean.parseBoolean(c.getString(7));
        this.halfImageUrl = c.getString(8);
        this.fullImageUrl = c.getString(9);
        this.latitude2 = c.getInt(10);
        this.longitude2 = c.getInt(11);
        this.providerId = c.getInt(12);
        this.rank = c.getInt(13);
        this.videoUrl = c.getString(14);
        this.averageSpeedUrl = c.getString(15);
        this.cityName = c.getString(16);
    }
}
