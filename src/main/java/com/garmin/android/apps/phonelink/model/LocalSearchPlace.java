/*
 * Turns a local search record into a Place of type LOCAL_SEARCH, keeping name, phone number,
 * distance, rating, description and reference id in its own fields and attaching a postal address
 * built from the record. It overrides title, contact label, rating and name so that callers of the
 * Place API see these values. The Parcel constructor and writeToParcel must stay in step: both
 * handle the superclass data first, then the six fields in the same order.
 */
package com.garmin.android.apps.phonelink.model;

import android.location.Address;
import android.os.Parcel;
import android.os.Parcelable;

import app.place.attributes.PlaceAddressAttributes;

import com.garmin.android.obn.client.location.Place;
import com.garmin.proto.generated.LocalSearchProto;

import java.util.Locale;

public class LocalSearchPlace extends Place implements android.os.Parcelable {

    // Constants----------------------------------------------

    public static final Parcelable.Creator<LocalSearchPlace> CREATOR = new Parcelable.Creator<LocalSearchPlace>() {
        @Override
        public LocalSearchPlace createFromParcel(final Parcel in) {
            return new LocalSearchPlace(in);
        }

        @Override
        public LocalSearchPlace[] newArray(final int size) {
            return new LocalSearchPlace[size];
        }
    };

    // Methods-------------------------------------------

    public LocalSearchPlace(LocalSearchProto.LocalSearchRecord entry) {
        // Coordinates go to the superclass; everything else is read from the record's nested
        // place, apart from rating, description and reference id, which sit on the record itself.
        super(PlaceType.LOCAL_SEARCH, entry.getPlace().getPosition().getLat(), entry.getPlace()
                .getPosition().getLon());

        this.name2 = entry.getPlace().getName();
        this.phoneNumber = entry.getPlace().getPhoneNumber();
        this.distance = entry.getPlace().getDistance();
        this.rating = entry.getOverallRating();
        this.description = entry.getDescription();
        this.referenceId = entry.getPlaceReferenceId();

        // Build the address from the record's place fields
        final Address addressEntry = new Address(Locale.getDefault());

        // The Address is given the device's default locale, not one derived from the record's
        // country, and the record's address string becomes its street line.
        addressEntry.setThoroughfare(entry.getPlace().getAddress());

        addressEntry.setLocality(entry.getPlace().getCity());

        addressEntry.setAdminArea(entry.getPlace().getState());

        addressEntry.setCountryName(entry.getPlace().getCountry());

        addressEntry.setCountryCode(entry.getPlace().getCountryCode());

        addressEntry.setPostalCode(entry.getPlace().getZip());

        // The filled Address is attached to this place through PlaceAddressAttributes rather than
        // kept in a field, so it is not among the six values this class writes to a Parcel itself.
        PlaceAddressAttributes.setAddress(this, addressEntry);
    }

    public String getDescription() {
        return description;
    }

    public int getDistance2() {
        return distance;
    }

    public float getRating2() {
        return rating;
    }

    public String getPhoneNumber2() {
        return phoneNumber;
    }

    public String getReferenceId() {
        return referenceId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void setName(String name){
        // Stores into name2 instead of the superclass name, so the value set here is what getTitle
        // returns.
        name2 = name;
    }

    public void setReferenceId(String referenceId) {
        this.referenceId = referenceId;
    }

    @Override
    public String getContactLabel() {
        // The phone number serves as the contact label for this place.
        return this.phoneNumber;
    }

    @Override
    public float getRating() {
        return this.rating;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The order here is the wire format: name, phone, distance, rating, description and
        // reference id after the superclass data. The Parcel constructor reads the same sequence,
        // so reorder both together.
        super.writeToParcel(dest, flags);
        dest.writeString(this.name2);
        dest.writeString(this.phoneNumber);
        dest.writeInt(this.distance);
        dest.writeFloat(this.rating);
        dest.writeString(this.description);
        dest.writeString(this.referenceId);
    }

    @Override
    public String getTitle() {
        return this.name2;
    }

    // Methods-------------------------------------------

    /**
     * Constructor used by Parcelable interface
     * 
     */
    protected LocalSearchPlace(final Parcel in) {
        super(in);

        this.name2 = in.readString();
        this.phoneNumber = in.readString();
        this.distance = in.readInt();
        this.rating = in.readFloat();
        this.description = in.readString();
        this.referenceId = in.readString();
    }

    // Members----------------------------

    private String name2; // Name returned as this place's title

    private String phoneNumber;

    private float rating;

    private int distance;

    private String description;

    private String referenceId;

}
