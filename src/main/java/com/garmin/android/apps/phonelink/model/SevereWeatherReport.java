/*
 * Turns one protobuf severe weather report into a Parcelable value object that can be passed
 * between Android components. The proto constructor copies severity and alert type as their enum
 * numbers, replaces an absent text or caption with an empty string, and wraps each weather zone
 * and each ad-hoc polygon in the local WeatherZone and Polygon types. Equality and hashing look
 * only at the report id. writeToParcel and the private Parcel constructor must handle the same
 * fields in the same order; ad-hoc polygons are not among them, so a copy rebuilt from a Parcel
 * has null adhocPolygons.
 */
package com.garmin.android.apps.phonelink.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.android.apps.phonelink.util.Polygon;
import com.garmin.proto.generated.DataTypesProto;
import com.garmin.proto.generated.WeatherProto;

import java.util.ArrayList;
import java.util.List;

public class SevereWeatherReport implements Parcelable {
    private final String reportId;
    private final int severity;
    private final int alertType;
    private final String text;
    private final String caption;
    private final long expireTime;
    /**
     * Stays null unless the proto report carries an ad-hoc zone, which is why this field is not
     * final.
     */
    private List<Polygon> adhocPolygons;
    private final List<WeatherZone> weatherZones;
    private final String provider;

    public List<Polygon> getAdhocPolygons() {
        return adhocPolygons;
    }

    public String getCaption() {
        return caption;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getProvider() {
        return provider;
    }

    public String getReportId() {
        return reportId;
    }

    @Override
    public boolean equals(Object o) {
        boolean equals = false;
        if ( this == o ) {
            equals = true;
        }
        else if ( o != null && o.getClass() == this.getClass() ) {
            SevereWeatherReport otherReport = (SevereWeatherReport) o;
            // The same-reference test covers both ids being null; otherwise a non-null id is
            // compared by value, so a null id equals only another null id.
            equals = reportId == otherReport.getReportId() ||
                     reportId != null && reportId.equals(otherReport.getReportId());
        }
        return equals;
    }

    public int getSeverity() {
        return severity;
    }

    public String getText() {
        return text;
    }

    public int getAlertType() {
        return alertType;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Only the id feeds the hash, matching equals; a null id gives 31 * 1 + 0 = 31.
        result = prime * result + (reportId == null ? 0 : reportId.hashCode());
        return result;
    }

    public List<WeatherZone> getWeatherZones() {
        return weatherZones;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(severity);
        dest.writeInt(alertType);
        dest.writeString(text);
        dest.writeString(caption);
        dest.writeLong(expireTime);
        dest.writeString(provider);
        dest.writeString(reportId);
        // Each zone writes itself through WeatherZone.writeToParcel, which carries only its id and
        // version.
        dest.writeTypedList(weatherZones);
    }

    public SevereWeatherReport(com.garmin.proto.generated.WeatherProto.AlertsResponse.SevereWeatherReport report){
        severity = report.getSeverity().getNumber();
        alertType = report.getAlertType().getNumber();
        text = report.hasText() ? report.getText() : "";
        caption = report.hasCaption() ? report.getCaption() : "";
        expireTime = report.getExpireTime();
        provider = report.getProvider();
        weatherZones = new ArrayList<WeatherZone>();
        for(WeatherProto.WeatherZone weatherZone : report.getWeatherZoneList()){
            weatherZones.add(new WeatherZone(weatherZone));
        }
        // With no ad-hoc zone the list is never created, so callers see null rather than an empty
        // list.
        if(report.hasAdhocZone()){
            adhocPolygons = new ArrayList<Polygon>();
            for ( DataTypesProto.Polygon polygon : report.getAdhocZone().getPolygonsList() ){
                adhocPolygons.add(new Polygon(polygon));
            }
        }
        reportId = report.getReportId();
    }

    private SevereWeatherReport(Parcel parcel){
        // Reads must follow the exact order of writeToParcel: two ints, two strings, a long, two
        // strings, then the zone list.
        severity = parcel.readInt();
        alertType = parcel.readInt();
        text = parcel.readString();
        caption = parcel.readString();
        expireTime = parcel.readLong();
        provider = parcel.readString();
        reportId = parcel.readString();
        weatherZones = new ArrayList<WeatherZone>();
        parcel.readTypedList(weatherZones,WeatherZone.CREATOR);

    }

    public static final Creator<SevereWeatherReport> CREATOR = new Creator<SevereWeatherReport>() {
        @Override
        public SevereWeatherReport createFromParcel(Parcel source) {
            return new SevereWeatherReport(source);
        }

        @Override
        public SevereWeatherReport[] newArray(int size) {
            return new SevereWeatherReport[size];
        }
    };
}
