/*
 * Represents a map location as a type, two fixed-point coordinates, an optional name and a Bundle
 * of extras. Address, local info, transit stop, social and rating data are read and written
 * through the PlaceAddressAttributes, PlaceLocalInfo, PlaceTransitStopData, PlaceSocialData and
 * PlaceRating helpers, which take the Place as an argument. A place moves between components in
 * three ways: as a Parcelable in Intent extras, as a versioned byte array through serialize and
 * deserialize, or built from a coordinate URI with an optional name and address query. Titles,
 * labels and descriptions are derived from the name and the attached address, and the two
 * comparators sort lists by distance or by title.
 */
package com.garmin.android.obn.client.location;

import app.math.GeoUtils;
import app.place.attributes.PlaceAddressAttributes;
import app.place.attributes.PlaceLocalInfo;
import app.place.attributes.PlaceRating;
import app.place.attributes.PlaceSocialData;
import app.place.attributes.PlaceTransitStopData;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.util.text.CoordinatesFormatter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Comparator;
import java.util.Locale;

public class Place implements Parcelable {

    /**
     * Serialized by name in the byte format and by Serializable in parcels, so renaming a constant
     * breaks reading data that holds the old name.
     */
    public enum PlaceType {
        POI, ADDRESS,
        CITY,
        COORDINATE, TRAFFIC, AIRPORT, CONTACT, LOCAL_SEARCH, PROXIMITY_POINT,
        INTERSECTION, SUGGESTION, TRANSIT_CHANGE, TRANSIT_STOP, WIKIPEDIA,
        FOURSQUARE, FACEBOOK, DIRECT_RES,
        UNKNOWN }
    
    /**
     * Keys under which a single place and a place array are stored in Intent extras; the put, get,
     * has and remove helpers must all use the same keys.
     */
    public static final String EXTRA_PLACE = "com.garmin.android.location.Place";
    public static final String EXTRA_PLACE_ARRAY = "com.garmin.android.location.Place[]";

    /**
     * A null intent or an intent with no extras counts as having no place.
     */
    public static boolean hasPlaceExtra(Intent intent) {
        if(intent == null) return false;
        
        Bundle extras = intent.getExtras();
        if(extras == null) return false;
        
        return extras.containsKey(EXTRA_PLACE);
    }
    
    
    public static boolean hasPlaceArrayExtra(Intent intent){
        Bundle extras = intent.getExtras();
        if(extras == null) return false;
        return extras.containsKey(EXTRA_PLACE_ARRAY);
    }
    
    public static void removePlaceExtra(Intent intent){
        intent.removeExtra(EXTRA_PLACE);
    }
    
    public static void removePlaceArrayExtra(Intent intent){
        intent.removeExtra(EXTRA_PLACE_ARRAY);
    }
    
    public static void putPlaceArrayExtra(Intent intent, Place[] places) {
        intent.putExtra(EXTRA_PLACE_ARRAY, places);
    }

    /**
     * The place that putPlaceExtra stored in the intent, or null.
     */
    public static Place getPlaceExtra(Intent intent) {
        return intent.getParcelableExtra(EXTRA_PLACE);
    }

    /**
     * The places that putPlaceArrayExtra stored in the intent, or null.
     */
    public static Place[] getPlaceArrayExtra(Intent intent) {
        // getParcelableArrayExtra returns a Parcelable[], which cannot be cast to Place[], so the
        // elements are copied one by one into a new typed array.
        Parcelable[] parcelables = intent.getParcelableArrayExtra(EXTRA_PLACE_ARRAY);
        if (parcelables == null) {
            return null;
        }
        Place[] places = new Place[parcelables.length];
        System.arraycopy(parcelables, 0, places, 0, parcelables.length);
        return places;
    }

    /**
     * The coordinates are fixed-point ints from GeoUtils.degreesToFixed, not degrees;
     * getLatitudeDegrees and getLongitudeDegrees convert them back.
     */
    private final PlaceType type;
    private final int latitude;
    /**
     * Mutable name; equals, hashCode, getTitle and the byte and parcel formats all read it.
     */
    private String name;
    private final int longitude;
    private Bundle extras;
    
    /**
     * Takes coordinates that are already in fixed-point form, as returned by getLatitude and
     * getLongitude, and stores them unchanged.
     */
    public Place(PlaceType t, int lat, int lon) {
        extras = new Bundle();
        type = t;
        latitude = lat;
        longitude = lon;
    }
    
    /**
     * Takes coordinates in degrees and converts each to fixed point before storing it.
     */
    public Place(PlaceType t, double lat, double lon) {
        extras = new Bundle();
        type = t;
        latitude = GeoUtils.degreesToFixed(lat);
        longitude = GeoUtils.degreesToFixed(lon);
    }
    
    /**
     * Reads the layout that serialize writes, gated by the leading version number so older byte
     * arrays still load: type from version 3, a presence flag before the name from version 4,
     * transit data from 2, network id from 5, rating from 6. A version-1 array therefore yields
     * type UNKNOWN with a name that is always present.
     */
    public static Place deserialize(byte[] place) throws IOException {
        ByteArrayInputStream bais = new ByteArrayInputStream(place);
        DataInputStream dis = new DataInputStream(bais);
        
        int ver = dis.readInt();
        PlaceType type = PlaceType.UNKNOWN;
        if(ver >= 3) type = PlaceType.valueOf(dis.readUTF());//type
        
        String temp = null;
        if(ver >= 4) { //label
            if(dis.readBoolean()) temp = dis.readUTF();
        } else {
            temp = dis.readUTF();
        }
        int latitude = dis.readInt();//latitude
        int longitude = dis.readInt();//longitude
        
        Place retval = new Place(type, latitude, longitude);
        // No address is attached at this point, so setName only sets the name field and does not
        // set the address feature name.
        retval.setName(temp);
        
        if(dis.readBoolean()) {//has address
            // Only the language of the original locale was written, so the rebuilt Address has a
            // language-only locale, and every string field that was null or empty when written
            // comes back as an empty string.
            Address address = new Address(new Locale(dis.readUTF()));
            address.setAdminArea(dis.readUTF());
            address.setCountryCode(dis.readUTF());
            address.setCountryName(dis.readUTF());
            address.setLocality(dis.readUTF());
            // The count is the highest line index, not the number of lines, hence the inclusive
            // loop; a count of -1 reads no lines.
            int lines = dis.readInt();
            for(int x=0; x<=lines; x++) {
                address.setAddressLine(x, dis.readUTF());
            }
            address.setPhone(dis.readUTF());
            PlaceAddressAttributes.setDisplayPhone(retval, dis.readUTF());
            address.setPostalCode(dis.readUTF());
            address.setSubAdminArea(dis.readUTF());
            address.setThoroughfare(dis.readUTF());
            address.setUrl(dis.readUTF());
            PlaceAddressAttributes.setAddress(retval, address);
        }
        if(dis.readBoolean()) {//has local content
            PlaceLocalInfo.setLocalDescription(retval, dis.readUTF());
            PlaceLocalInfo.setLocalEmail(retval, dis.readUTF());
            PlaceLocalInfo.setLocalHours(retval, dis.readUTF());
            PlaceLocalInfo.setLocalLink(retval, dis.readUTF());
            PlaceLocalInfo.setReportLink(retval, dis.readUTF());
            PlaceLocalInfo.setLocalUrl(retval, dis.readUTF());
        }
        
        //TransitStopData
        if(ver >= 2 && dis.readBoolean()) {
            PlaceTransitStopData.setNodeId(retval, dis.readInt());
            PlaceTransitStopData.setMapId(retval, dis.readInt());
        }
        
        //SocialData
        if(ver >= 5 && dis.readBoolean()) {
            PlaceSocialData.setNetworkId(retval, dis.readUTF());
        }
        
        //rating
        if(ver >= 6 && dis.readBoolean()) {
            PlaceRating.setRating(retval, dis.readFloat());
        }
        
        dis.close();
        bais.close();
        
        return retval;
    }

    /**
     * This class can be used with Collections.sort() to sort a Collection of
     * Place objects in order of closest to farthest, given a Place or, if none,
     * the current location.
     */
    public static class DistanceComparator implements Comparator<Place> {
        
        /**
         * Reference position in fixed-point form, taken once at construction; later changes to the
         * device position do not affect an existing comparator.
         */
        private int latitude;
        private int longitude;
        
        /**
         * Sorts around the device's last known location, as the null branch of the next
         * constructor shows.
         */
        public DistanceComparator() {
            this(null);
        }
        
        public DistanceComparator(Place place) {
            if(place != null) {
                latitude = (place.getLatitude());
                longitude = (place.getLongitude());
            } else {
                // getLastLocation is read once here and its degrees are converted to fixed point
                // to match the coordinates of the places being compared.
                Location current = GarminMobileApplication.getGarminLocationManager().getLastLocation();
                latitude = GeoUtils.degreesToFixed(current.getLatitude());
                longitude = GeoUtils.degreesToFixed(current.getLongitude());
            }
        }

        /**
         * Compares two places based on their distance to the position supplied
         * to the constructor.
         * @return a negative integer, zero, or a positive integer as the first
         *     argument is less than, equal to, or greater than the second.
         * @see Comparator#compare(Object, Object)
         */
        @Override
        public int compare(Place object1, Place object2) {
            int lat1 = object1.getLatitude();
            int lon1 = object1.getLongitude();
            int lat2 = object2.getLatitude();
            int lon2 = object2.getLongitude();
            
            // Both distances are measured to the same reference point, so only their order
            // matters; boxing them as Long allows compareTo, which avoids the overflow that
            // subtracting two longs into an int could cause.
            Long distance1 = GeoUtils.distance(lat1, lon1, latitude, longitude);
            Long distance2 = GeoUtils.distance(lat2, lon2, latitude, longitude);
            
            return distance1.compareTo(distance2);
        }
    }
    
    /**
     * Orders places by getTitle, which never returns null, using case-sensitive String.compareTo,
     * so uppercase titles sort before lowercase ones.
     */
    public static class NameComparator implements Comparator<Place> {
        @Override
        public int compare(Place object1, Place object2) {
            return object1.getTitle().compareTo(object2.getTitle());
        }
    }

    /**
     * Builds a place from a URI whose scheme-specific part starts with "lat,lon" in degrees, then
     * applies the name and address query. For example, a scheme-specific part of
     * "47.6,-122.3?n=Home" gives latitude 47.6, longitude -122.3 and the name "Home". With fewer
     * than two comma-separated parts the place stays at 0,0, and an unparsable number returns
     * null.
     */
    public static Place fromUri(Uri uri, PlaceType type) {
        // expecting string with lat or lat,lon
        String body = uri.getSchemeSpecificPart();
        // The query is cut off before splitting so that it does not end up inside the longitude
        // text; a '?' at index 0 is left in place.
        int encodedQueryStart = body.indexOf("?");
        if(encodedQueryStart > 0) {
            body = body.substring(0, encodedQueryStart);
        }
        String[] pos = body.split(",");
        
        double dlat = 0, dlon = 0;
        try {
            if(pos.length >= 2) {
                dlat = Double.parseDouble(pos[0]);  
                dlon = Double.parseDouble(pos[1]);
            }
        } catch (NumberFormatException e) {
            return null;
        }
        
        Place result = new Place(type, dlat, dlon);
        // The query comes from the URI itself, not from the trimmed body, so stripping it above
        // does not lose the name or address.
        return parseUrlQuery(uri.getQuery(), result);
    }

    private static Place parseUrlQuery(String query, Place result) {
        if(query == null) return result;
        
        UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
        // Unregistered parameters are accepted rather than making the parse fail; the registered
        // ones are filtered with the sanitizer's legal-character sets, where n and the address
        // lines allow everything except NUL.
        sanitizer.setAllowUnregisteredParamaters(true);
        sanitizer.registerParameter("n", UrlQuerySanitizer.getAllButNulLegal());
        sanitizer.registerParameter("a1", UrlQuerySanitizer.getAllButNulLegal());
        sanitizer.registerParameter("a2", UrlQuerySanitizer.getAllButNulLegal());
        sanitizer.registerParameter("a3", UrlQuerySanitizer.getAllButNulLegal());
        sanitizer.registerParameter("a4", UrlQuerySanitizer.getAllButNulLegal());
        sanitizer.registerParameter("t", UrlQuerySanitizer.getSpaceLegal());
        sanitizer.registerParameter("l", UrlQuerySanitizer.getSpaceLegal());
        sanitizer.parseQuery(query);
        
        // label stays true until something has supplied the name, so an explicit n takes
        // precedence over the first address line.
        boolean label = true;
        boolean hasAddress = false;
        
        // get name
        String name = sanitizer.getValue("n");
        if(!TextUtils.isEmpty(name)) {
            result.setName(name);
            label = false;
        }
        
        // get address
        Address address = new Address(Locale.getDefault());
        String line = null;
        // Scans a1 to a4 in order. With no n, the first line found becomes the name, and only that
        // case attaches the address. For example, "a1=1 Main St&a2=Springfield" gives the name "1
        // Main St" and two address lines, while adding n=Home keeps the name "Home" and drops the
        // lines.
        for(int i = 1; i < 5; i++) {
            String key = "a" + String.valueOf(i);
            if(sanitizer.hasParameter(key)) {
                line = sanitizer.getValue(key);
                if(line != null) {
                    address.setAddressLine(i-1, line);
                    // the address is only attached when its first line became the name
                    if(label) {
                        result.setName(line);
                        hasAddress = true;
                        label = false;
                    }
                }
            }
        }
        
        // get phone
        if(sanitizer.hasParameter("t")) {
            address.setPhone(sanitizer.getValue("t"));
        }
        
        if(hasAddress) {
            PlaceAddressAttributes.setAddress(result, address);
        }
        
        return result;
    }

    /**
     * Secondary text chosen by type: addresses and intersections show the city and region line,
     * cities show nothing, and airports show the locality followed by the admin area or, when that
     * is empty, the country name. For example, locality "Denver" with admin area "CO" gives
     * "Denver, CO". All other types use getPoiLabel.
     */
    public String getLabel() {
        String label = null;
        Address address = PlaceAddressAttributes.getAddress(this);
        switch(type) {
        case ADDRESS:
        case INTERSECTION:
            label = getAddressLabel();
            break;
        case CITY:
            label = null;
            break;
        case AIRPORT:
            // Without an address an airport has no label and returns null.
            if(address == null) break;
            String where;
            if(TextUtils.isEmpty(address.getAdminArea())) {
                where = address.getCountryName();
            } else {
                where = address.getAdminArea();
            }
            if(!TextUtils.isEmpty(where)) {
                label = address.getLocality() + ", " + where;
            } else {
                label = address.getLocality();
            }
            break;
        default:
            label = getPoiLabel(address);
            break;
        }
        return label;
    }

    /**
     * Tries the second address line, then the thoroughfare, then the city and region line. The
     * last one must be longer than one character, so a line made only of a single separator is
     * rejected. Returns null when there is no address or all three candidates are empty.
     */
    private String getPoiLabel(Address address) {
        if(address != null) {
            String label = address.getAddressLine(1);
            if(label != null && label.length() > 0) return label;
            label = address.getThoroughfare();
            if(label != null && label.length() > 0) return label;
            label = AddressFormatter.getCityRegionLine(this);
            if(label != null && label.length() > 1) return label;
        }
        return null;
    }

    private String getAddressLabel() {
        String label = null;
        label = AddressFormatter.getCityRegionLine(this);
        return label;
    }
    
    public PlaceType getType() {
        return type;
    }
    
    
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }
    
    /**
     * Keeps the attached address's feature name in step with the name, but only when an address is
     * already attached at the time of the call.
     */
    public void setName(String name) {
        Address a = PlaceAddressAttributes.getAddress(this);
        if(a != null) a.setFeatureName(name);
        this.name = name;
    }
    
    /**
     * Writes format version 6: type name, a name presence flag with the name, both coordinates,
     * then flagged address, local info, transit stop, network id and rating sections, in the order
     * deserialize reads them. Null or empty strings are written as "" because writeUTF cannot take
     * null, so they read back as empty strings.
     */
    public byte[] serialize() throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(baos);

        dos.writeInt(6);//version
        dos.writeUTF(getType().name());//type
        // label
        if(!TextUtils.isEmpty(name)) {
            dos.writeBoolean(true);
            dos.writeUTF(name);
        } else {
            dos.writeBoolean(false);
        }
        dos.writeInt(getLatitude());
        dos.writeInt(getLongitude());
        // address
        if(PlaceAddressAttributes.hasAddress(this)) {
            dos.writeBoolean(true);
            Address a = PlaceAddressAttributes.getAddress(this);
            // Only the locale's language is kept, so the country and variant of the address locale
            // are lost on a round trip.
            String data = a.getLocale().getLanguage();
            if(!TextUtils.isEmpty(data)) {
                dos.writeUTF(data);
            } else {
                dos.writeUTF("");
            }
            data = a.getAdminArea();
            if(!TextUtils.isEmpty(data)) {
                dos.writeUTF(data);
            } else {
                dos.writeUTF("");
            }
            data = a.getCountryCode();
            if(!TextUtils.isEmpty(data)) {
                dos.writeUTF(data);
            } else {
                dos.writeUTF("");
            }
            data = a.getCountryName();
            if(!TextUtils.isEmpty(data)) {
                dos.writeUTF(data);
            } else {
                dos.writeUTF("");
            }
            data = a.getLocality();
            if(!TextUtils.isEmpty(data)) {
                dos.writeUTF(data);
            } else {
                dos.writeUTF("");
            }
            // getMaxAddressLineIndex gives -1 when there are no lines, and writing -1 makes the
            // reader skip the line loop.
            int lines = a.getMaxAddressLineIndex();
            dos.writeInt(lines);
            for(int x=0; x<=lines; x++) {
                data = a.getAddressLine(x);
                if(!TextUtils.isEmpty(data)) {
                    dos.writeUTF(data);
                } else {
                    dos.writeUTF("");
                }
            }
            data = a.getPhone();
            if(!TextUtils.isEmpty(data)) {
                dos.writeUTF(data);
            } else {
                dos.writeUTF("");
            }
            
            // The display phone is written inside the address section, so it is lost when no
            // address is attached, even if it was set.
            data = PlaceAddressAttributes.getDisplayPhone(this);
            if(!TextUtils.isEmpty(data)) {
                dos.writeUTF(data);
            } else {
                dos.writeUTF("");
            }
            
            data = a.getPostalCode();
            if(!TextUtils.isEmpty(data)) {
                dos.writeUTF(data);
            } else {
                dos.writeUTF("");
            }
            data = a.getSubAdminArea();
            if(!TextUtils.isEmpty(data)) {
                dos.writeUTF(data);
            } else {
                dos.writeUTF("");
            }
            data = a.getThoroughfare();
            if(!TextUtils.isEmpty(data)) {
                dos.writeUTF(data);
            } else {
                dos.writeUTF("");
            }
            data = a.getUrl();
            if(!TextUtils.isEmpty(data)) {
                dos.writeUTF(data);
            } else {
                dos.writeUTF("");
            }
        } else {
            dos.writeBoolean(false);
        }
        // local content
        if(PlaceLocalInfo.hasLocalInfo(this)) {
            dos.writeBoolean(true);
            
            String data = PlaceLocalInfo.getLocalDescription(this);
            if(!TextUtils.isEmpty(data)) {
                dos.writeUTF(data);
            } else {
                dos.writeUTF("");
            }
            data = PlaceLocalInfo.getLocalEmail(this);
            if(!TextUtils.isEmpty(data)) {
                dos.writeUTF(data);
            } else {
                dos.writeUTF("");
            }
            data = PlaceLocalInfo.getLocalHours(this);
            if(!TextUtils.isEmpty(data)) {
                dos.writeUTF(data);
            } else {
                dos.writeUTF("");
            }
            data = PlaceLocalInfo.getLocalLink(this);
            if(!TextUtils.isEmpty(data)) {
                dos.writeUTF(data);
            } else {
                dos.writeUTF("");
            }
            data = PlaceLocalInfo.getReportLink(this);
            if(!TextUtils.isEmpty(data)) {
                dos.writeUTF(data);
            } else {
                dos.writeUTF("");
            }
            data = PlaceLocalInfo.getLocalUrl(this);
            if(!TextUtils.isEmpty(data)) {
                dos.writeUTF(data);
            } else {
                dos.writeUTF("");
            }

        } else {
            dos.writeBoolean(false);
        }
        
        // Transit Stop Data
        int nodeId = PlaceTransitStopData.getNodeId(this);
        int mapId = PlaceTransitStopData.getMapId(this);
        if(nodeId != 0 && mapId != 0) {
            dos.writeBoolean(true);
            // node id
            dos.writeInt(nodeId);
            // map id
            dos.writeInt(mapId);
        } else {
            dos.writeBoolean(false);
        }
        if(PlaceSocialData.hasNetworkId(this)) {
            dos.writeBoolean(true);
            dos.writeUTF(PlaceSocialData.getNetworkId(this));
        } else {
            dos.writeBoolean(false);
        }
        
        if(PlaceRating.hasRating(this)) {
            dos.writeBoolean(true);
            dos.writeFloat(PlaceRating.getRating(this));
        } else {
            dos.writeBoolean(false);
        }
        
        // Flushing the DataOutputStream before toByteArray pushes any buffered bytes into the
        // array.
        dos.flush();
        baos.flush();
        byte[] retval = baos.toByteArray();
        dos.close();
        baos.close();
        return retval;
    }
    
    @Override
    public int describeContents() {
        // Delegates to the extras Bundle, because any file descriptors would come from its
        // contents.
        return extras.describeContents();
    }

    /**
     * Compares type, coordinates and name only; extras, and with them any attached address or
     * other attributes, are ignored, so two places that differ only in those attributes are equal.
     */
    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        if(other == null) return false;
        if(getClass() != other.getClass()) return false;
        Place place = (Place)other;
        if(latitude != place.latitude) return false;
        if(longitude != place.longitude) return false;
        // Two null names count as equal; a null name never equals a non-null one.
        if(name == null) {
            if(place.name != null) return false;
        } else if(!name.equals(place.name)) return false;
        if(type != place.type) return false;
        return true;
    }
    
    /**
     * Stores this place under EXTRA_PLACE as a Parcelable, to be read back with getPlaceExtra.
     */
    public void putPlaceExtra(Intent intent) {
        intent.putExtra(EXTRA_PLACE, this);
    }
    
    /**
     * Uses the same fields as equals, so places that are equal produce the same hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + latitude;
        result = prime * result + longitude;
        result = prime * result
                + ((name == null) ? 0 : name.hashCode());
        result = prime * result
                + ((type == null) ? 0 : type.hashCode());
        return result;
    }

    public static final Creator<Place> CREATOR = new Creator<Place>(){

        @Override
        public Place createFromParcel(Parcel source) {
            return new Place(source);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them: bundle, type, latitude,
     * longitude, then a 1/0 flag for the name. Changing one side without the other misreads every
     * later field.
     */
    protected Place(Parcel parcel) {
        extras = parcel.readBundle();
        type = (PlaceType) parcel.readSerializable();
        latitude = parcel.readInt();
        longitude = parcel.readInt();
        if(parcel.readInt() == 1) name = parcel.readString();
    }

    /**
     * Converts the fixed-point coordinates back to degrees before formatting them for display.
     */
    public String getCoordinatesText(Context context) {
        return new CoordinatesFormatter(context).formatPosition(GeoUtils.fixedToDegrees(getLatitude()),
                GeoUtils.fixedToDegrees(getLongitude()));
    }
    
    public Bundle getExtras() {
        // The extras Bundle may have been unparcelled with a class loader that cannot see the
        // app's own classes, so the app loader is set before any value inside it is read.
        extras.setClassLoader(GarminMobileApplication.getAppContext().getClassLoader());
        return extras;
    }
    
    public double getLatitudeDegrees() {
        return GeoUtils.fixedToDegrees(latitude);
    }

    public double getLongitudeDegrees() {
        return GeoUtils.fixedToDegrees(longitude);
    }
    
    /**
     * Prefers the display phone exactly as stored; otherwise formats the raw address phone with
     * PhoneNumberUtils; returns null when neither is present.
     */
    public String getContactLabel() {
        String result = null;
        String phone = PlaceAddressAttributes.hasAddress(this) ? PlaceAddressAttributes.getAddress(this).getPhone() : null;
        String displayPhone = PlaceAddressAttributes.getDisplayPhone(this);
        if(displayPhone != null && displayPhone.length() > 0) {
            result = displayPhone;
        } else if(!TextUtils.isEmpty(phone)) {
            result = PhoneNumberUtils.formatNumber(phone);
        }
        return result;
    }
    
    public float getRating() {
        return 0;
    }

    public String getDescription2(Context context) {
        return buildDescription(context, true);
    }
    
    /**
     * Uses the full address after AddressFormatter.fillAddressLines has run on this place, trimmed
     * of surrounding whitespace. Only when that is absent or empty does it fall back to formatted
     * coordinates, and only if assumeCoordinates is true; otherwise it returns an empty string.
     */
    public String buildDescription(Context context, boolean assumeCoordinates) {

        StringBuilder descr = new StringBuilder();

        String address = null;
        if (PlaceAddressAttributes.hasAddress(this)) {
            AddressFormatter.fillAddressLines(this);
            address = AddressFormatter.getFullAddress(this).trim();
        }

        if (!TextUtils.isEmpty(address)) {
            descr.append(address);
        } else if (assumeCoordinates) {
            descr.append(getCoordinatesText(context));
        }

        return descr.toString();
    }


    /**
     * Title, then a newline, then the address or coordinates description.
     */
    public String getFullDescription(Context context) {
        return new StringBuilder(getTitle()).append("\n").append(getDescription2(context)).toString();
    }

    public int getLatitude() {
        return latitude;
    }

    /**
     * Writes the layout that the protected Parcel constructor reads back in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        extras.writeToParcel(dest, flags);
        dest.writeSerializable(type);
        dest.writeInt(latitude);
        dest.writeInt(longitude);
        // writeString alone would not make the null case clear to the reader, so a 0/1 flag comes
        // first and the name follows only when it is present.
        if(name == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeString(name);
        }
    }
    
    public int getLongitude() {
        return longitude;
    }

    /**
     * Returns the name whenever it is non-null, even when it is empty, and otherwise the first
     * address line. It falls back to an empty string, never null, which is what lets
     * NameComparator call compareTo without null checks.
     */
    public String getTitle() {
        Address a = PlaceAddressAttributes.getAddress(this);
        String address = "";
        if(a != null) {
            String local = a.getAddressLine(0);
            if(!TextUtils.isEmpty(local)) {
                address = local;
            }
        }
        if (name != null) {
            return name;
        } else {
            return address;
        }
    }
    
    /**
     * Copies the location's latitude and longitude in degrees and converts them through the double
     * constructor; nothing else from the Location is kept.
     */
    public Place(Location location, Place.PlaceType type) {
        this(type, location.getLatitude(), location.getLongitude());
    }
}
