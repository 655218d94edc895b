/*
 * Wraps a favorite location, a route or a list header as a Place so they can share one list and be
 * parcelled. The factory methods copy fields from a FavoriteLocation, set the row type and keep
 * the favorite as the source object. The parcel constructor reads back exactly what writeToParcel
 * writes. The row type and source are not in the parcel, so they are lost in that round trip.
 */
package com.garmin.android.apps.phonelink.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.android.obn.client.location.Place;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Wrapper class to hold a location, a route or a header entry.
 */
public class PndLocationItem extends Place implements Parcelable {
    private long timestamp;
    private String title;
    private String address;
    private String phone;
    private String category;

    /**
     * None of the factory methods set this field, so it stays null until setFavoriteType is
     * called.
     */
    private FavoriteLocation.Type favoriteType;
    /**
     * rowType tells a location, route or header row apart. favoriteType separately records the
     * source favorite's type.
     */
    private Type rowType;
    /**
     * Set only by fromRoute and fromLocation, to the FavoriteLocation they wrapped; it is null for
     * headers.
     */
    private Object source;

    private int rank;

    public static enum Type {
        Location, Route, Header;
    }

    /**
     * A header uses the no-argument constructor, so its place is the coordinate 0,0, and its
     * timestamp, rank and source keep their defaults.
     */
    public static PndLocationItem createHeader(String title) {
        PndLocationItem location = new PndLocationItem();
        location.rowType = PndLocationItem.Type.Header;
        location.title = title;
        return location;
    }

    public static PndLocationItem fromRoute(FavoriteLocation route) {
        // Double.valueOf throws NullPointerException for a null coordinate and
        // NumberFormatException for a non-numeric one, so a route with bad coordinates can't be
        // wrapped. Phone and rank are not copied from the route.
        PndLocationItem location = new PndLocationItem(PlaceType.COORDINATE, Double.valueOf(route.getLatitude()).doubleValue(), Double.valueOf(route.getLongitude()).doubleValue());

        location.rowType = PndLocationItem.Type.Route;
        location.source = route;
        location.timestamp = route.getTimestamp();
        location.category = null;
        location.address = null;

        String routeName = route.getName();

        // A null, empty or whitespace-only name is replaced by the place's latitude and longitude
        // in degrees, joined by a comma and formatted with Locale.US.
        if (routeName == null || routeName.trim().length() == 0) {
            routeName = String.format(Locale.US, "%s,%s", location.getLatitudeDegrees(), location.getLongitudeDegrees());
        }

        location.title = routeName;
        return location;
    }

    public static PndLocationItem fromLocation(FavoriteLocation favorite) {
        // Parsing fails on bad coordinates in the same way as in fromRoute. Unlike a route, the
        // title is taken as it is, even when it is null or blank.
        PndLocationItem location = new PndLocationItem(PlaceType.COORDINATE, Double.valueOf(favorite.getLatitude()).doubleValue(), Double.valueOf(favorite.getLongitude()).doubleValue());

        location.rowType = PndLocationItem.Type.Location;
        location.source = favorite;
        location.timestamp = favorite.getTimestamp();
        location.title = favorite.getName();
        location.category = favorite.getCategory();
        location.phone = favorite.getPhone();
        location.address = favorite.getAddress();
        location.rank = favorite.getRank();

        return location;
    }

    /**
     * This returns an empty list for an empty iterable. If any item has bad coordinates the
     * exception stops the loop, so no partial list is returned.
     */
    public static List<PndLocationItem> fromLocations(Iterable<FavoriteLocation> items) {
        List<PndLocationItem> list = new ArrayList<PndLocationItem>();
        for (FavoriteLocation item : items) {
            list.add(fromLocation(item));
        }
        return list;
    }

    public static List<PndLocationItem> fromRoutes(Iterable<FavoriteLocation> items) {
        List<PndLocationItem> list = new ArrayList<PndLocationItem>();
        for (FavoriteLocation item : items) {
            list.add(fromRoute(item));
        }
        return list;
    }

    public PndLocationItem(PlaceType placeType, double latitudeDegrees, double longitudeDegrees) {
        super(placeType, latitudeDegrees, longitudeDegrees);
    }

    public PndLocationItem(PlaceType placeType, int latitude, int longitude) {
        super(placeType, latitude, longitude);
    }

    /**
     * This builds a coordinate place at 0,0, which createHeader relies on.
     */
    public PndLocationItem() {
        super(PlaceType.COORDINATE, 0, 0);
    }

    /**
     * The name goes into title, so getTitle returns names set through the Place setter.
     */
    @Override
    public void setName(String name) {
        title = name;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getCategory() {
        return category;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getRank() {
        return rank;
    }

    public String getPhone() {
        return phone;
    }

    public FavoriteLocation.Type getFavoriteType() {
        return favoriteType;
    }

    public Type getRowType() {
        return rowType;
    }

    public Object getSource() {
        return source;
    }

    public void setAddress(String v) {
        address = v;
    }

    public void setCategory(String v) {
        category = v;
    }

    public void setTimestamp(long v) {
        timestamp = v;
    }

    public void setRank(int v) {
        rank = v;
    }

    public void setPhone(String v) {
        phone = v;
    }

    public void setFavoriteType(FavoriteLocation.Type type) {
        favoriteType = type;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);

        parcel.writeLong(timestamp);

        // Null strings are written as "", so after a round trip these fields read back as "" and
        // not null.
        if (title == null) {
            parcel.writeString("");
        } else {
            parcel.writeString(title);
        }

        if (address == null) {
            parcel.writeString("");
        } else {
            parcel.writeString(address);
        }

        if (phone == null) {
            parcel.writeString("");
        } else {
            parcel.writeString(phone);
        }

        if (category == null) {
            parcel.writeString("");
        } else {
            parcel.writeString(category);
        }

        // The reader always expects an int here, so a placeholder is written when no type is set
        if (favoriteType != null) {
            // A null type is written as -1. On read, FavoriteLocation.Type.fromOrdinal(-1) finds
            // no match and gives SavedLocation, so a missing type comes back as SavedLocation.
            parcel.writeInt(favoriteType.ordinal());
        } else {
            parcel.writeInt(-1);
        }

        parcel.writeInt(rank);
    }

    public static final Creator<PndLocationItem> CREATOR = new Creator<PndLocationItem>() {
        @Override
        public PndLocationItem createFromParcel(Parcel in) {
            return new PndLocationItem(in);
        }

        @Override
        public PndLocationItem[] newArray(int n) {
            return new PndLocationItem[n];
        }
    };

    /**
     * Reads must match writeToParcel exactly: superclass fields, timestamp, title, address, phone,
     * category, type ordinal, then rank. rowType and source are not in the parcel, so they are null
     * after reading.
     */
    private PndLocationItem(Parcel parcel) {
        super(parcel);

        timestamp = parcel.readLong();
        title = parcel.readString();
        address = parcel.readString();
        phone = parcel.readString();
        category = parcel.readString();

        // The ordinal is written with ordinal() and read with fromOrdinal, so both sides rely on
        // the declared order of FavoriteLocation.Type.
        favoriteType = FavoriteLocation.Type.fromOrdinal(parcel.readInt());
        rank = parcel.readInt();
    }
}
