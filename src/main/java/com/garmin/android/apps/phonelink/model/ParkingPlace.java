/*
 * Models a parking facility as a POI Place, built either from a dynamic parking facility message
 * or from a parking record, and carried between components as a Parcelable. Two nested parcelable
 * types hold today's opening hours and the detailed price bands. The two source constructors fill
 * different subsets: the facility message supplies hours, price bands, brand and attribution,
 * while the record supplies a plain hours string and an HTML price description. descriptionAsHtml
 * records which path was taken so getDescriptionText knows how to render. All fields are written
 * and read in one fixed order by writeToParcel and the Parcel constructor.
 */
package com.garmin.android.apps.phonelink.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.util.PlaceUtil;
import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.location.Place;
import com.garmin.proto.generated.DynamicParkingProto;
import com.garmin.proto.generated.Parking;

public class ParkingPlace extends Place {

    /**
     * One day's opening window as start and end hour and minute plus a label. Any part missing
     * from the message stays at zero, and a missing label becomes an empty string.
     */
    public static class ParkingHours implements Parcelable {

        public static final Parcelable.Creator<ParkingHours> CREATOR = new Parcelable.Creator<ParkingHours>() {
                @Override
                public ParkingHours createFromParcel(final Parcel in) {
                    return new ParkingHours(in);
                }

                @Override
                public ParkingHours[] newArray(final int size) {
                    return new ParkingHours[size];
                }
            };

        // Methods-------------------------------------------

        public ParkingHours(final DynamicParkingProto.Hours hoursEntry) {

            if (hoursEntry.hasStartTimeHours()) {
                startHour = hoursEntry.getStartTimeHours();
            }

            if (hoursEntry.hasEndTimeHours()) {
                endHour = hoursEntry.getEndTimeHours();
            }

            if (hoursEntry.hasStartTimeMinutes()) {
                startMinute = hoursEntry.getStartTimeMinutes();
            }

            if (hoursEntry.hasEndTimeMinutes()) {
                endMinute = hoursEntry.getEndTimeMinutes();
            }

            label = hoursEntry.hasLabel() ? hoursEntry.getLabel() : "";
        }

        /*
         * (non-Javadoc)
         * 
         * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
         */
        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            // Write order must match the private Parcel constructor below: start hour, start
            // minute, end hour, end minute, label.
            dest.writeInt(startHour);
            dest.writeInt(startMinute);
            dest.writeInt(endHour);
            dest.writeInt(endMinute);
            dest.writeString(label);

        }

        @Override
        public String toString() {
            // A null label is replaced with an empty string, and the field itself is updated, so
            // the label is never formatted as null.
            if (label == null) {
                label = "";
            }
            // The format comes from the app's string resources and receives its arguments in the
            // order start hour, start minute, end hour, end minute, label; which of them appear
            // depends on that resource.
            final String aFormat = GarminMobileApplication.getAppContext().getResources().getString(R.string.hours_details_format);

            final String aTime = String.format(aFormat, startHour, startMinute, endHour, endMinute, label);

            return aTime;
        }

        /*
         * (non-Javadoc)
         * 
         * @see android.os.Parcelable#describeContents()
         */
        @Override
        public int describeContents() {
            return 0;
        }

        // Methods-------------------------------------------

        /**
         * Constructor used by Parcelable interface
         * 
         */
        private ParkingHours(final Parcel in) {
            startHour = in.readInt();
            startMinute = in.readInt();
            endHour = in.readInt();
            endMinute = in.readInt();
            label = in.readString();
        }

        // Members-------------------------------------------

        private int startHour;

        private int startMinute;

        private int endHour;

        private int endMinute;

        private String label;
    }

    // Public Nested Classes------------------------------

    public static class PriceBand implements Parcelable {

        public static final Parcelable.Creator<PriceBand> CREATOR = new Parcelable.Creator<PriceBand>() {
                @Override
                public PriceBand createFromParcel(final Parcel in) {
                    return new PriceBand(in);
                }

                @Override
                public PriceBand[] newArray(final int size) {
                    return new PriceBand[size];
                }
            };

        // Methods-------------------------------------------

        public PriceBand(final DynamicParkingProto.DetailedPriceMap priceBand) {
            // One price band from the message: minimum and maximum time, the rate type kept as its
            // numeric enum value, and a price with its currency symbol and whether that symbol
            // precedes the amount. All fields are final.
            minTime = priceBand.getMinTime();
            maxTime = priceBand.getMaxTime();
            rateType = priceBand.getRateType().getNumber();
            price = priceBand.getPrice().getCurrencyValue();
            symbolBeforeValue = priceBand.getPrice().getSymbolBeforeValue();
            currencySymbol = priceBand.getPrice().getCurrencySymbol();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        // Methods-------------------------------------------

        public String getCurrencySymbol2() {
            return this.currencySymbol;
        }

        public double getPrice() {
            return this.price;
        }

        public int getMaxTime() {
            return this.maxTime;
        }

        public int getMinTime() {
            return this.minTime;
        }

        public int getRateType() {
            return this.rateType;
        }

        public boolean isSymbolBeforeValue() {
            return this.symbolBeforeValue;
        }

        @Override
        public String toString() {
            return PlaceUtil.formatPriceRange(this);
        }

        @Override
        public void writeToParcel(final Parcel dest, final int flags) {
            // Parcel order must match the PriceBand(Parcel) constructor; the boolean and the
            // possibly null currency symbol go through PlaceUtil helpers on both sides.
            dest.writeInt(minTime);
            dest.writeInt(maxTime);
            dest.writeInt(rateType);
            dest.writeDouble(price);
            PlaceUtil.writeBoolean(dest, symbolBeforeValue);
            PlaceUtil.writeNullableString(currencySymbol, dest);
        }

        // Methods-------------------------------------------

        /**
         * Constructor used by Parcelable interface
         * 
         */
        public PriceBand(final Parcel in) {
            minTime = in.readInt();
            maxTime = in.readInt();
            rateType = in.readInt();
            price = in.readDouble();
            symbolBeforeValue = PlaceUtil.readBoolean(in);
            currencySymbol = PlaceUtil.readNullableString(in);
        }

        // Members-------------------------------------------

        private final int minTime;

        private final int maxTime;

        private final int rateType;

        private final double price;

        private final boolean symbolBeforeValue;

        private final String currencySymbol;
    }

    // Constants----------------------------------------------

    public static final Parcelable.Creator<ParkingPlace> CREATOR = new Parcelable.Creator<ParkingPlace>() {
            @Override
            public ParkingPlace createFromParcel(final Parcel in) {
                return new ParkingPlace(in);
            }

            @Override
            public ParkingPlace[] newArray(final int size) {
                return new ParkingPlace[size];
            }
        };

    // Methods-------------------------------------------

    public ParkingPlace(final DynamicParkingProto.ParkingFacilityInfo info) {
        // The facility's position becomes the Place coordinates and its place details are copied
        // by PlaceUtil. The counts, price, height, id and becoming-available status (stored as its
        // enum number) are read unconditionally.
        super(Place.PlaceType.POI, info.getPlace().getPosition().getLat(),
                info.getPlace().getPosition().getLon());

        PlaceUtil.copyPlaceDetails(this, info.getPlace());

        totalSpaces = info.getTotalSpaces();
        spacesAvailable = info.getAreSpacesAvailable();
        availableSpaces = info.getAvailableSpaces();
        pricePerHour = info.getPricePerHour();
        maxHeight = info.getMaxHeight();
        uniqueId = info.getUniqueId();
        spacesBecomingAvailable = info.getAreSpacesBecomingAvailable().getNumber();

        /*
         * Find all of the optional values to the parking place and read their
         * values from the ParkingFacilityInfo
         */

        if (info.hasAttributionText()) {
            attributionText = info.getAttributionText();
        }
        if (info.hasFacilityTypeString()) {
            brand = info.getBrand();
        }
        if (info.getPricesToday().hasDescription()) {
            priceDescription = info.getPricesToday().getDescription();
        }
        if (info.hasFacilityTypeString()) {
            facilityType = info.getFacilityTypeString();
        }

        // The price band array is sized from the count, so priceMapCount and priceMaps.length
        // start equal, which the Parcel constructor depends on. With zero bands the array is
        // empty, not null.
        priceMapCount = info.getPricesToday().getDetailedPriceMapCount();
        priceMaps = new PriceBand[priceMapCount];
        for (int i = 0; i < priceMapCount; i++) {
            priceMaps[i] = new PriceBand(info.getPricesToday().getDetailedPriceMap(i));
        }

        // Hours are always built from today's hours message, so a place from this constructor has
        // non-null hours whose missing parts read as zero.
        hours = new ParkingHours(info.getHoursToday());

        if (info.hasUrl()) {
            url = info.getUrl();
        }

        // Marks this path as plain text: getDescriptionText joins brand, facility type and
        // attribution instead of rendering the price description. hoursText is empty because the
        // hours are held in the hours object.
        this.descriptionAsHtml = false;
        this.hoursText = "";
    }

    public ParkingPlace(final Parking.ParkingRecord record) {
        super(Place.PlaceType.POI, record.getLocation().getPosition().getLat(),
                record.getLocation().getPosition().getLon());

        PlaceUtil.copyPlaceDetails(this, record.getLocation());

        // The record has no facility id, price per hour, becoming-available status, hours object
        // or price bands, so those are fixed at zero, null or an empty array. The strings not
        // assigned here stay null.
        totalSpaces = record.getTotalSpace();
        availableSpaces = record.getAvailableSpace();
        // Availability is derived from the count, e.g. 0 free spaces gives false and 5 gives true.
        spacesAvailable = availableSpaces > 0;
        pricePerHour = 0;
        maxHeight = record.getHeightLimit();
        uniqueId = 0;
        spacesBecomingAvailable = 0;
        hours = null;
        priceMapCount = 0;
        priceMaps = new PriceBand[] {};

        // The record's price text is treated as HTML, so getDescriptionText renders it through
        // Html.fromHtml instead of joining brand and facility details.
        priceDescription = record.getPrice();

        this.descriptionAsHtml = true;

        // Opening and closing times are joined with " ~ ", e.g. 08:00 and 20:00 give "08:00 ~
        // 20:00".
        this.hoursText = String.format("%s ~ %s",
                record.getOpenTime(), record.getCloseTime());

    }

    /**
     * Constructor used by Parcelable interface
     * 
     */
    public ParkingPlace(final Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them; adding or moving a field
        // means changing both methods together.
        super(in);

        this.totalSpaces = in.readInt();
        this.spacesAvailable = PlaceUtil.readBoolean(in);
        this.availableSpaces = in.readInt();
        this.pricePerHour = in.readDouble();
        this.maxHeight = in.readDouble();
        this.uniqueId = in.readInt();
        this.spacesBecomingAvailable = in.readInt();
        this.attributionText = PlaceUtil.readNullableString(in);
        this.brand = PlaceUtil.readNullableString(in);
        this.priceDescription = PlaceUtil.readNullableString(in);
        this.facilityType = PlaceUtil.readNullableString(in);
        this.priceMapCount = in.readInt();
        // The array is allocated from the count read just before, and readTypedArray fills it in
        // place. Android's Parcel requires that length to equal the length written by
        // writeTypedArray and rejects a mismatch.
        this.priceMaps = new PriceBand[this.priceMapCount];
        in.readTypedArray(this.priceMaps, PriceBand.CREATOR);
        // hours is null for record-built places; writeParcelable and readParcelable carry that
        // null through.
        this.hours = in.readParcelable(ParkingHours.class.getClassLoader());
        this.url = PlaceUtil.readNullableString(in);
        this.descriptionAsHtml = PlaceUtil.readBoolean(in);
        this.hoursText = PlaceUtil.readNullableString(in);
    }

    // Methods-------------------------------------------

    public String getAttributionText() {
        return this.attributionText;
    }

    public int getAvailableSpaces() {
        return this.availableSpaces;
    }

    public String getBrand() {
        return this.brand;
    }

    public String getPriceDescription() {
        return this.priceDescription;
    }

    public String getDescriptionText() {
        final StringBuilder formattedDescriptionEntry = new StringBuilder();

        // Which branch runs depends on the constructor used: record-built places render only the
        // HTML price description, while facility-built places list brand, facility type and
        // attribution.
        if (this.descriptionAsHtml) {

            if (this.priceDescription != null && this.priceDescription.length() > 0) {
                // Html.fromHtml returns styled text; appending it to the StringBuilder keeps only
                // its characters, so the markup is dropped.
                formattedDescriptionEntry.append(Html.fromHtml(this.priceDescription));
            }
        }
        else {
            if (this.brand != null && this.brand.length() > 0) {
                formattedDescriptionEntry.append(this.brand);

            }
            if (this.facilityType != null && this.facilityType.length() > 0) {
                // A newline is added only when something precedes this entry. For example, an
                // empty brand, facility type "Garage" and attribution "Source" give
                // "Garage\nSource" with no leading newline; if all three are empty the result is
                // an empty string.
                formattedDescriptionEntry
                        .append((formattedDescriptionEntry.length() > 0) ? "\n" + this.facilityType
                                : this.facilityType);
            }
            if (this.attributionText != null && this.attributionText.length() > 0) {
                formattedDescriptionEntry.append((formattedDescriptionEntry.length() > 0) ? "\n"
                        + this.attributionText : this.attributionText);
            }
        }
        return formattedDescriptionEntry.toString();

    }

    public String getFacilityType() {
        return this.facilityType;
    }

    public ParkingHours getHours() {
        return this.hours;
    }

    public double getMaxHeight() {
        return this.maxHeight;
    }

    public double getPricePerHour() {
        return this.pricePerHour;
    }

    public PriceBand[] getPriceMaps() {
        return this.priceMaps;
    }

    public int getPriceMapCount() {
        return this.priceMapCount;
    }

    public int getSpacesBecomingAvailable() {
        return this.spacesBecomingAvailable;
    }

    public int getTotalSpaces() {
        return this.totalSpaces;
    }

    public String getHoursText() {
        return this.hoursText;
    }

    public int getUniqueId() {
        return this.uniqueId;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isSpacesAvailable() {
        return this.spacesAvailable;
    }

    public boolean isDescriptionAsHtml() {
        return this.descriptionAsHtml;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The superclass data comes first, then this class's fields in the order the Parcel
        // constructor reads them; null strings are handled by PlaceUtil's nullable helpers.
        super.writeToParcel(dest, flags);

        dest.writeInt(this.totalSpaces);
        PlaceUtil.writeBoolean(dest, this.spacesAvailable);
        dest.writeInt(this.availableSpaces);
        dest.writeDouble(this.pricePerHour);
        dest.writeDouble(this.maxHeight);
        dest.writeInt(this.uniqueId);
        dest.writeInt(this.spacesBecomingAvailable);
        PlaceUtil.writeNullableString(this.attributionText, dest);
        PlaceUtil.writeNullableString(this.brand, dest);
        PlaceUtil.writeNullableString(this.priceDescription, dest);
        PlaceUtil.writeNullableString(this.facilityType, dest);
        dest.writeInt(this.priceMapCount);
        // Writes the array with its own length ahead of the elements; priceMapCount, written just
        // above, is what the reader uses to size its array.
        dest.writeTypedArray(this.priceMaps, 0);
        dest.writeParcelable(this.hours, 0);
        PlaceUtil.writeNullableString(this.url, dest);
        PlaceUtil.writeBoolean(dest, this.descriptionAsHtml);
        PlaceUtil.writeNullableString(this.hoursText, dest);
    }

    // Members-------------------------------------------

    private final boolean spacesAvailable;
    private final int totalSpaces;
    private final int availableSpaces;
    private final double pricePerHour;
    private final double maxHeight;
    private final int uniqueId;
    private final int spacesBecomingAvailable;
    private String attributionText;
    private String brand;
    private String priceDescription;
    private String facilityType;
    private final int priceMapCount;
    private final PriceBand[] priceMaps;
    private final ParkingHours hours;
    private String url;
    private final boolean descriptionAsHtml;
    private final String hoursText;
}
