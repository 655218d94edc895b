/*
 * Adds a single boolean flag to a Place and carries it through Android parcelling by appending it
 * after the superclass fields. The Parcel order must match on both sides: writeToParcel writes the
 * parent data and then the flag as an int, and the Parcel constructor reads them back in that same
 * order.
 */
package com.garmin.android.apps.phonelink.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.garmin.android.obn.client.location.Place;

public class FlaggedPlace extends Place implements android.os.Parcelable {

    // Constants----------------------------------------------

    public static final Parcelable.Creator<FlaggedPlace> CREATOR = new Parcelable.Creator<FlaggedPlace>() {
        @Override
        public FlaggedPlace createFromParcel(final Parcel in) {
            return new FlaggedPlace(in);
        }

        @Override
        public FlaggedPlace[] newArray(final int size) {
            return new FlaggedPlace[size];
        }
    };

    // Methods-------------------------------------------

    /**
     * Constructor used by Parcelable interface
     * 
     */
    protected FlaggedPlace(final Parcel in) {
        super(in);

        // Any value other than 1 reads back as false, matching writeToParcel, which writes only 1
        // or 0.
        this.flagged = (in.readInt() == 1) ? true : false;

    }

    public boolean isFlagged() {
        return flagged;
    }

    public void setFlagged(boolean flagged) {
        this.flagged = flagged;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.flagged ? 1 : 0);
    }

    // Methods-------------------------------------------

    public FlaggedPlace(PlaceType type, double latitude, double longitude) {
        super(type, latitude, longitude);
        flagged = false;
    }

    public FlaggedPlace(Place place) {
        // Copies only type, latitude and longitude from the source place; the flag keeps its field
        // default of false.
        super(place.getType(), place.getLatitude(), place.getLongitude());
    }

    private boolean flagged;
}
