/*
 * Represents a named geographic point as a Parcelable. Latitude, longitude, name and presence
 * flags live in the properties bundle, and other data, such as a timestamp, lives in extras. When
 * AddressExtras returns an address for the place, the getters prefer its coordinates and feature
 * name, and every setter writes both the address and properties so the two stay in step. Static
 * helpers store places in Intent extras and Bundles under EXTRA_PLACE and EXTRA_PLACES, and
 * instances convert to and from geo URIs and Location objects.
 */
package com.garmin.android.framework.util.location;

import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.garmin.android.obn.client.util.geo.CoordinateConverter;

public class Place2 implements Parcelable {

    /**
     * Same string as EXTRA_PLACE, so a bundle filled by writeToBundle can be read back by
     * getPlace.
     */
    public static final String BUNDLE_PLACE_KEY = "com.garmin.android.location.Place";

    public static final String EXTRA_PLACE = "com.garmin.android.location.Place"; 

    public static final String EXTRA_PLACES = "com.garmin.android.location.Place[]";
    
    /**
     * Key under which GpxPlaceHandler stores a point's time in extras, in milliseconds since the
     * epoch.
     */
    public static final String TIMESTAMP_KEY = "timestamp";
    
    private static final String KEY_LONGITUDE = "com.garmin.android.location.Longitude";

    private static final String KEY_LATITUDE = "com.garmin.android.location.Latitude";

    private static final String KEY_NAME = "com.garmin.android.location.Name";
    
    /**
     * The presence flags are kept beside the coordinates because a stored 0.0 cannot be told apart
     * from a missing value; clearLatitude and clearLongitude reset only these flags.
     */
    private static final String KEY_HAS_LONGITUDE = "com.garmin.android.location.HasLongitude"; 
    
    private static final String KEY_HAS_LATITUDE = "com.garmin.android.location.HasLatitude";
    
    /**
     * Rebuilds places from parcels written by writeToParcel, through the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<Place2> CREATOR = new Parcelable.Creator<Place2>() {
        public Place2 createFromParcel(Parcel in) {
            return new Place2(in); 
        }

        public Place2[] newArray(int size) {
            return new Place2[size];
        }
    };
    
    /**
     * Additional data stored with this place, such as a timestamp.
     */
    private Bundle extras;

    /**
     * Coordinates and name of this place.
     */
    private Bundle properties;
    
    /**
     * Returns null for a null bundle or when no place is stored under EXTRA_PLACE.
     */
    public static Place2 getPlace(Bundle source) {
        if (source == null) {
            return null;
        }
        return source.getParcelable(EXTRA_PLACE);
    }

    /**
     * Parses a geo URI into a place named "Coordinates". The scheme-specific part must be
     * latitude,longitude, optionally followed by ?z=zoom or a ? or ; suffix; for "geo:12.5,-3.25",
     * groups 1 and 2 are "12.5" and "-3.25" and a place is returned. A place is returned only when
     * the query supplies no name, meaning it is absent or at most two characters. Other schemes
     * and text that does not match also give null.
     */
    public static Place2 fromGeoUri(Uri uri) {

        if (uri.getScheme().equalsIgnoreCase("geo")) {
            
            Pattern patt = Pattern.compile("\\A(-?(?:[0-9]*\\.[0-9]+)|(?:[0-9]+)),(-?(?:[0-9]*\\.[0-9]+)|(?:[0-9]+))(?:(?:\\?z=([0-9]+)+.*)|(?:[\\?;]+.*))?\\z");
            Matcher m = patt.matcher(uri.getSchemeSpecificPart());
            
            boolean matchedCoords = m.matches();
            
            double latitude = 0.0;
            try {
                if (matchedCoords)
                    latitude = Double.parseDouble(m.group(1));
            } catch(Exception e) {
                matchedCoords = false;
            }
            double longitude = 0.0;
            try {
                if (matchedCoords)
                    longitude = Double.parseDouble(m.group(2));
            } catch(Exception e) {
                matchedCoords = false;
            }
            // groups are only available after a successful match
            String zoom = matchedCoords ? m.group(3) : null;
            
            // The pattern allows only digits in the zoom, but parseInt can still overflow, for
            // example on an eleven-digit zoom, which rejects the whole URI.
            if (matchedCoords && (zoom != null && zoom.length() > 0)) {
                try {
                    Integer.parseInt(zoom);
                } catch (NumberFormatException e) {
                    matchedCoords = false;
                }
            }
            String placeName = null;
            String query = uri.getQuery();
            // The name is the query with its first two characters dropped.
            if (matchedCoords && (query != null && query.length() > 2))
                placeName = uri.getQuery().substring(2);
            
            if (matchedCoords && (placeName == null || placeName.length() <= 0)) {
                Place2 place = new Place2();
                place.setCoordinates(latitude, longitude);
                place.setName("Coordinates");
                return place;
            }
        }
        
        return null;
        
    }

    public static Place2 getPlaceFromIntent(Intent source) {
        return getPlace(source.getExtras());
    }

    /**
     * Returns null when the intent has no extras or no array under EXTRA_PLACES. Every element
     * must be a Place2, or System.arraycopy throws ArrayStoreException.
     */
    public static Place2[] getPlaces(Intent source) {
        Bundle extras = source.getExtras();
        if (extras == null)
            return null;
        Parcelable[] arr = extras.getParcelableArray(EXTRA_PLACES);
        if (arr != null) {
            final int count = arr.length;
            Place2[] places = new Place2[count];
            System.arraycopy(arr, 0, places, 0, count);
            return places;
        }
        else
            return null;
    }
    
    public static boolean hasPlace(Intent source) {
        Bundle sourceExtras = source.getExtras();
        if (sourceExtras == null)
            return false;
        return sourceExtras.containsKey(EXTRA_PLACE);
    }

    public static boolean hasPlaces(Intent source) {
        Bundle sourceExtras = source.getExtras();
        if (sourceExtras == null)
            return false;
        return sourceExtras.containsKey(EXTRA_PLACES);
    }
    
    /**
     * Stored as a Parcelable array, the form getPlaces reads back.
     */
    public static void putPlaces(Intent destination, Place2[] places) {
        destination.putExtra(EXTRA_PLACES, places);
    }
    
    public static void removePlace(Bundle source) {
        if (source != null)
            source.remove(EXTRA_PLACE);
    }

    public static void removePlacesFromIntent(Intent source) {
        removePlacesFromBundle(source.getExtras());
    }

    public static void removePlaceFromIntent(Intent source) {
        removePlace(source.getExtras());
    }
    
    public static void removePlacesFromBundle(Bundle source) {
        if (source != null)
            source.remove(EXTRA_PLACES);
    }
    
    /**
     * Both bundles start empty, so no coordinate flag is set and getLatitude and getLongitude
     * throw until coordinates are given.
     */
    public Place2() {
        super();
        extras = new Bundle();
        properties = new Bundle();
    }

    protected Place2(Parcel in) {
        this();
        readFromParcel(in);
    }

    /**
     * Used by clone; it skips this() because copyFrom assigns both bundles.
     */
    private Place2(Place2 other) {
        this.copyFrom(other);
    }
    
    /**
     * A null location gives a place without coordinates.
     */
    public Place2(Location location) {
        this();
        if (location != null) {
            this.setLatitude(location.getLatitude());
            this.setLongitude(location.getLongitude());
        }
    }

    /**
     * extras must not be null, because describeContents, writeToParcel and copyFrom dereference
     * it.
     */
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * The address is updated too, because getLatitude reads it first; writing only properties
     * would leave the old latitude visible while an address is attached.
     */
    public void setLatitude(double latitude) {
        Address address = AddressExtras.getAddress(this);
        if (address != null) {
            address.setLatitude(latitude);
        } 
        properties.putDouble(KEY_LATITUDE, latitude);
        properties.putBoolean(KEY_HAS_LATITUDE, true);
    }

    /**
     * Converts with CoordinateConverter.microToDegrees before storing; only degrees are kept.
     */
    public void setLatitudeMicro(int latitudeMicro) {
        setLatitude(CoordinateConverter.microToDegrees(latitudeMicro));
    }

    public void setLongitude(double longitude) {
        Address address = AddressExtras.getAddress(this);
        if (address != null) {
            address.setLongitude(longitude);
        }
        properties.putDouble(KEY_LONGITUDE, longitude);
        properties.putBoolean(KEY_HAS_LONGITUDE, true);
    }

    public void setLongitudeMicro(int longitudeMicro) {
        setLongitude(CoordinateConverter.microToDegrees(longitudeMicro));
    }

    /**
     * The feature name is updated because getName returns it instead of the properties name
     * whenever an address exists.
     */
    public void setName(String distinction) {
        Address address = AddressExtras.getAddress(this);
        if (address != null) {
            address.setFeatureName(distinction);
        }
        properties.putString(KEY_NAME, distinction);
    }

    public void setCoordinates(double latitude, double longitude) {
        Address address = AddressExtras.getAddress(this);
        if (address != null) {
            address.setLatitude(latitude);
            address.setLongitude(longitude);
        }
        properties.putDouble(KEY_LATITUDE, latitude);
        properties.putDouble(KEY_LONGITUDE, longitude);
        properties.putBoolean(KEY_HAS_LATITUDE, true);
        properties.putBoolean(KEY_HAS_LONGITUDE, true);
    }

    public void setCoordinatesMicro(int latitudeMicro, int longitudeMicro) {
        setCoordinates(CoordinateConverter.microToDegrees(latitudeMicro), 
                CoordinateConverter.microToDegrees(longitudeMicro));
    }
    
    /**
     * Returns null unless both coordinates are present; the provider name is always
     * "ITEM_LOCATION".
     */
    public Location toLocation() {
        Location result = null;
        if (hasLatitude() && hasLongitude()) {
            result = new Location("ITEM_LOCATION");
            result.setLatitude(getLatitude());
            result.setLongitude(getLongitude());
        }
        return result;
    }

    /**
     * Does nothing for a null destination.
     */
    public void writeToBundle(Bundle destination) {
        if (destination != null) { 
            destination.putParcelable(BUNDLE_PLACE_KEY, this);
        }
    }
    
    public void writeToIntent(Intent destination) {
        destination.putExtra(EXTRA_PLACE, this);
    }

    /**
     * Only the flag is reset and the stored value stays. If an attached address has a latitude,
     * hasLatitude still returns true.
     */
    public void clearLatitude() {
        properties.putBoolean(KEY_HAS_LATITUDE, false);
    }

    /**
     * ORs the flags of both bundles, so a file descriptor in either one is reported.
     */
    public int describeContents() {
        return extras.describeContents() | properties.describeContents();
    }
    
    public void clearLongitude() {
        properties.putBoolean(KEY_HAS_LONGITUDE, false);
    }

    /**
     * Returns a new place holding clones of both bundles; Bundle.clone copies the mappings, not
     * the objects they refer to.
     */
    public Place2 clone() {
        return new Place2(this);
    }

    /**
     * Replaces both bundles with clones of the source's; the source's bundles must be non-null.
     */
    public void copyFrom(Place2 source) {
        properties = (Bundle) source.properties.clone(); 
        extras = (Bundle) source.extras.clone();
    }

    public Bundle getExtras() {
        return extras;
    }

    /**
     * Builds a geo URI from the coordinates, an optional n= name, a1..aN address lines and a t=
     * phone, or returns null unless both coordinates exist. A place at 12.5, 3.0 named "Home" with
     * no address gives "geo:12.5,3.0?n=Home".
     */
    public Uri toUri() {
        if (this.hasLatitude() && this.hasLongitude()) {
            // append the lat/lon
            StringBuilder builder = new StringBuilder("geo:");
            builder.append(this.getLatitude());
            builder.append(",");
            builder.append(this.getLongitude());
            
            String placeName = this.getName();
            
            // append the name unless the formatted address already starts with it
            boolean nameAppended = false;
            if (AddressExtras.hasAddress(this)) {
                // Address lines are filled before the full address and the line loop below read
                // them.
                AddressFormatter.fillAddressLines(this);
                String fullAddress = AddressFormatter.getFullAddress(this);
                // The name is left out when the formatted address already starts with the trimmed
                // name; a null name is never appended.
                if (TextUtils.isEmpty(fullAddress) || !fullAddress.startsWith(placeName != null ? placeName.trim() : "")) {
                    if (placeName != null) {
                        builder.append("?n=").append(Uri.encode(placeName));
                        nameAppended = true;
                    }
                }
            } else {
                if (placeName != null) {
                    builder.append("?n=").append(Uri.encode(placeName));
                    nameAppended = true;
                }
            }
            
            // check for an address
            if (AddressExtras.hasAddress(this)) {
                // append separator and address
                if (!nameAppended) {
                    builder.append("?");
                    nameAppended = true;
                } else {
                    builder.append("&");
                }
                Address address = AddressExtras.getAddress(this);
                // Indexes run from 0 through getMaxAddressLineIndex and are numbered from 1, so
                // two lines give a1=...&a2=.... With no lines the maximum index is -1 and only the
                // separator is written.
                for (int i = 0; i <= address.getMaxAddressLineIndex(); i++)
                {
                    builder.append("a" + (i + 1) + "=");
                    builder.append(Uri.encode(address.getAddressLine(i)));
                    if (i != address.getMaxAddressLineIndex())
                    {
                        builder.append("&");
                    }
                }
                // nameAppended is already true after the address block, so the phone always
                // follows "&".
                if ((address.getPhone() != null)) {
                    if (!nameAppended) {
                        builder.append("?");
                    } else {
                        builder.append("&");                
                    }
                    builder.append("t=").append(address.getPhone());
                }
            }
            return Uri.parse(builder.toString());
        } else
            return null;
    }

    /**
     * Prefers the address latitude, then the stored one, and throws IllegalStateException when
     * neither exists, so callers check hasLatitude first.
     */
    public double getLatitude() {
        double result = 0.0;
        Address address = AddressExtras.getAddress(this);
        if (address != null) {
            if (address.hasLatitude()) {
                result = address.getLatitude();
            } else if (properties.getBoolean(KEY_HAS_LATITUDE)) { 
                result = properties.getDouble(KEY_LATITUDE);
            } else {
                throw new IllegalStateException("No latitude exists for this place");
            }
        } else {
            if (properties.getBoolean(KEY_HAS_LATITUDE)) {
                result = properties.getDouble(KEY_LATITUDE);
            } else {
                throw new IllegalStateException("No latitude exists for this place");
            }
        }
        return result;
    }

    @Deprecated
    public int getLatitudeMicro() {
        // Converts through CoordinateConverter and throws like getLatitude when no latitude
        // exists.
        return CoordinateConverter.degreesToMicro(getLatitude());
    }

    public double getLongitude() {
        double result = 0.0;
        Address address = AddressExtras.getAddress(this);
        if (address != null) {
            if (address.hasLongitude()) {
                result = address.getLongitude();
            } else if (properties.getBoolean(KEY_HAS_LONGITUDE)) { 
                result = properties.getDouble(KEY_LONGITUDE);
            } else {
                throw new IllegalStateException("No longitude exists for this place");
            }
        } else {
            if (properties.getBoolean(KEY_HAS_LONGITUDE)) {
                result = properties.getDouble(KEY_LONGITUDE);
            } else {
                throw new IllegalStateException("No longitude exists for this place");
            }
        }
        return result;
    }

    @Deprecated
    public int getLongitudeMicro() {
        return CoordinateConverter.degreesToMicro(getLongitude());
    }

    /**
     * When an address exists, its feature name is returned even if null, and the properties name
     * is ignored.
     */
    public String getName() {
        String name = null;
        if (AddressExtras.getAddress(this) != null) {
            name = AddressExtras.getAddress(this).getFeatureName();
        } else {
            name = properties.getString(KEY_NAME);
        }
        return name;
    }

    /**
     * Uses the same precedence as getLatitude, so true here means getLatitude will not throw.
     */
    public boolean hasLatitude() {
        Address address = AddressExtras.getAddress(this);
        if (address != null) {
            if (address.hasLatitude()) {
                return true;
            } else {
                return properties.getBoolean(KEY_HAS_LATITUDE);
            }
        } else {
            return properties.getBoolean(KEY_HAS_LATITUDE);
        }
    }

    public boolean hasLongitude() {
        Address address = AddressExtras.getAddress(this);
        if (address != null) {
            if (address.hasLongitude()) {
                return true;
            } else {
                return properties.getBoolean(KEY_HAS_LONGITUDE);
            }
        } else {
            return properties.getBoolean(KEY_HAS_LONGITUDE);
        }
    }
    
    /**
     * Returns null when no name was set.
     */
    public String toString() {
        return getName();
    }

    /**
     * The bundles must be read in the order writeToParcel writes them, extras then properties.
     * extras uses this class's loader so Parcelable values stored in it can be rebuilt.
     */
    protected void readFromParcel(Parcel in) {
        extras = in.readBundle(Place2.class.getClassLoader());
        properties = in.readBundle();
    }

    public void writeToParcel(Parcel dest, int flags) {
        extras.writeToParcel(dest, flags);
        properties.writeToParcel(dest, flags);
    }
    
}
