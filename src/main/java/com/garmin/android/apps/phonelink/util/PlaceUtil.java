/*
 * Geographic and place helpers: bounding boxes around a point in fixed-point coordinates, text for
 * parking price bands, traffic icons chosen by severity, copying protobuf place fields into a
 * Place's address, and Parcel encoding for booleans and nullable strings. It also checks the
 * device country against a resource list. Parcel reads must match the writes in the same order.
 */
package com.garmin.android.apps.phonelink.util;

import android.content.Context;
import android.location.Address;
import android.os.Parcel;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.model.ParkingPlace;
import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.location.Place;
import com.garmin.proto.generated.DataTypesProto;

import app.place.attributes.PlaceAddressAttributes;
import app.place.attributes.PlaceTrafficData;
import app.math.GeoUtils;
import app.poi.BoundingBox;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Locale;

public final class PlaceUtil {

    /**
     * Mean Earth radius in kilometres, used to turn a distance into an angle in radians.
     */
    private static final int R_KM = 6371;

    public static BoundingBox getBoundingBox(double lat, double lon, double distanceK) {
        // angular distance
        double d = distanceK / R_KM;
        // A degree of longitude shrinks by cos(lat), so the span is widened by 1/cos(lat). For
        // example, 111.2 km gives d of about 0.01745 rad, which is ±1° at the equator and ±2° at
        // latitude 60. The span grows without bound near the poles.
        double lonMin = lon - Math.toDegrees(d/Math.cos(Math.toRadians(lat)));
        double lonMax = lon + Math.toDegrees(d/Math.cos(Math.toRadians(lat)));
        double latMin = lat - Math.toDegrees(d);
        double latMax = lat + Math.toDegrees(d);
        int latFixedMin = GeoUtils.degreesToFixed(latMin);
        int lonFixedMin = GeoUtils.degreesToFixed(lonMin);
        int latFixedMax = GeoUtils.degreesToFixed(latMax);
        int lonFixedMax = GeoUtils.degreesToFixed(lonMax);
        return new BoundingBox(latFixedMin, lonFixedMin, latFixedMax, lonFixedMax);
    }

    public static BoundingBox getBoundingBoxAround(int latFixed, int lonFixed, double distanceK) {
        double lat = GeoUtils.fixedToDegrees(latFixed);
        double lon = GeoUtils.fixedToDegrees(lonFixed);
        return getBoundingBox(lat, lon, distanceK);
    }

    public static String formatPriceRange(ParkingPlace.PriceBand priceBand) {
        NumberFormat numberFormat = NumberFormat.getCurrencyInstance();
        DecimalFormat formatter = (DecimalFormat) numberFormat;
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
        symbols.setCurrencySymbol(priceBand.getCurrencySymbol2());
        // getDecimalFormatSymbols returns a copy, so the edited symbols must be set back. Only
        // then does the new currency symbol reach numberFormat, which is the same object.
        formatter.setDecimalFormatSymbols(symbols);
        Context mContext = GarminMobileApplication.getAppContext();
        String plural = mContext.getResources().getString(R.string.min);
        String rangeStr;
        // Minutes come from dividing the band times by 60. For right-to-left default languages the
        // maximum comes first, so times of 1800 and 3600 give "30-60" left to right and "60-30"
        // right to left.
        if (LanguageMapper.isRtlDefault()) {
            rangeStr = priceBand.getMaxTime()/60 + "-" + priceBand.getMinTime()/60;
        } else {
            rangeStr = priceBand.getMinTime()/60 + "-" + priceBand.getMaxTime()/60;
        }
        return numberFormat.format(priceBand.getPrice()) + " / " + rangeStr + " " + plural;
    }

    public static int getPlaceIconRes(final Place place) {
        // Only the remainder mod 4 counts: 1 or 5 give the slow icon, 2 or 6 the stopped icon. A
        // remainder of 0 or 3, or any negative severity, gives the normal icon.
        switch (PlaceTrafficData.getSeverity(place) % 4) {
            case 1:
                return R.drawable.traffic_slow;
            case 2:
                return R.drawable.traffic_stopped;
            default:
                return R.drawable.traffic_normal;
        }
    }

    /**
     * Only fields present in the message are copied, so a missing name leaves the place's existing
     * name. The address is always handed to setAddress as a fresh Address built in the default
     * locale.
     */
    public static void copyPlaceDetails(final Place place, final DataTypesProto.Place builder) {
        if (builder.hasName()) {
            place.setName(builder.getName());
        }
        final Address addr = new Address(Locale.getDefault());
        if (builder.hasAddress()) {
            addr.setAddressLine(0, builder.getAddress());
        }
        if (builder.hasAddressLine2()) {
            addr.setAddressLine(1, builder.getAddressLine2());
        }
        if (builder.hasCity()) {
            addr.setLocality(builder.getCity());
        }
        if (builder.hasZip()) {
            addr.setPostalCode(builder.getZip());
        }
        if (builder.hasCountry()) {
            addr.setCountryName(builder.getCountry());
        }
        if (builder.hasCountryCode()) {
            addr.setCountryCode(builder.getCountryCode());
        }
        if (builder.hasPhoneNumber()) {
            addr.setPhone(builder.getPhoneNumber());
        }
        if (builder.hasState()) {
            addr.setAdminArea(builder.getState());
        }
        PlaceAddressAttributes.setAddress(place, addr);
    }

    /**
     * Any byte other than 1 reads as false.
     */
    public static boolean readBoolean(final Parcel item) {
        byte val = item.readByte();
        return val == 1;
    }

    /**
     * Expects the 0/1 marker byte from writeNullableString first. When the marker is 0, no string
     * is read.
     */
    public static String readNullableString(final Parcel item) {
        byte val = item.readByte();
        if (val == 1) {
            return item.readString();
        } else {
            return null;
        }
    }

    public static void writeBoolean(final Parcel item, boolean value) {
        item.writeByte((byte)(value ? 1 : 0));
    }

    public static void writeNullableString(final String s, Parcel item) {
        if (s == null) {
            item.writeByte((byte)0);
        } else {
            item.writeByte((byte)1);
            item.writeString(s);
        }
    }

    public static boolean isListedCountry() {
        final Locale locale = Locale.getDefault();
        // Entries in listed_countries must be uppercase to match, since only the locale's country
        // is uppercased.
        final String country = locale.getCountry().toUpperCase();
        final Context context = GarminMobileApplication.getAppContext();
        final String[] countryArray = context.getResources().getStringArray(R.array.listed_countries);
        return Arrays.asList(countryArray).contains(country);
    }
}
