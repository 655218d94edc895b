/*
 * Converts a protobuf weather zone into a Parcelable holding its id, version and the zone's
 * polygons wrapped in the local Polygon type. Only id and version go into a Parcel, so a zone
 * rebuilt from one has null polygons until setPolygons supplies them.
 */
package com.garmin.android.apps.phonelink.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.android.apps.phonelink.util.Polygon;
import com.garmin.proto.generated.DataTypesProto;

import java.util.ArrayList;
import java.util.List;

public class WeatherZone implements Parcelable {
    private final String id;
    private final int version;
    /**
     * Not final so setPolygons can attach polygons later, for instance to a zone rebuilt from a
     * Parcel.
     */
    private List<Polygon> polygons;

    public List<Polygon> getPolygons() {
        return polygons;
    }

    public int getVersion() {
        return version;
    }

    public String getId() {
        return id;
    }

    public void setPolygons(List<Polygon> polygons) {
        this.polygons = polygons;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(version);
    }

    public WeatherZone(com.garmin.proto.generated.WeatherProto.WeatherZone weatherZone){
        id = weatherZone.getId();
        version = weatherZone.getVersion();
        polygons = new ArrayList<Polygon>();
        for(DataTypesProto.Polygon polygon : weatherZone.getPolygonsList()){
            polygons.add(new Polygon(polygon));
        }
    }

    /**
     * Reads id then version, the order writeToParcel wrote them; polygons are left null.
     */
    private WeatherZone(Parcel parcel) {
        id = parcel.readString();
        version = parcel.readInt();
    }

    public static final Creator<WeatherZone> CREATOR = new Creator<WeatherZone>() {
        @Override
        public WeatherZone createFromParcel(Parcel source) {
            return new WeatherZone(source);
        }

        @Override
        public WeatherZone[] newArray(int size) {
            return new WeatherZone[size];
        }
    };
}
