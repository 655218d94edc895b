/*
 * Collects place details from a URI query into fields and turns them into a Place. Coordinates are
 * held as semicircles, where 2^31 units span 180 degrees. parseUri reads every registered key,
 * then sets latitude and longitude from up to three sources in rising priority: latlon, then
 * lat/lon, then semi_lat/semi_lon. Decimal lat and lon values pass through parseCoordinate, which
 * rewrites them as "degrees.minutes.ten-thousandths of a minute" text, and then through
 * parseSemicircles, which reads that text; latlon goes to parseSemicircles directly. toPlace needs
 * at least one nonzero coordinate.
 */
package com.garmin.android.obn.client;

import android.location.Address;
import android.net.Uri;
import android.net.UrlQuerySanitizer;

import app.place.attributes.PlaceAddressAttributes;

import com.garmin.android.obn.client.location.Place;

import java.util.Locale;

/**
 * Uri parameters class to parse and hold on to uri parameters
 */
public class UrlParams {

    // URL parameters
    public static final String ACTION_KEY = "action";

    public static final String ADDRESS_KEY = "address";

    public static final String CITY_KEY = "city";

    public static final String COUNTRY_KEY = "country";

    public static final String LAT_KEY = "lat";

    public static final String LATLON_KEY = "latlon";

    public static final String LON_KEY = "lon";

    public static final String SEMI_LAT_KEY = "semi_lat";

    public static final String SEMI_LON_KEY = "semi_lon";

    public static final String NAME_KEY = "name";

    public static final String REFERENCE_CODE_KEY = "referenceCode";

    public static final String SEARCH_FOR_KEY = "searchfor";

    public static final String STATE_KEY = "state";

    public static final String ZIPCODE_KEY = "zipcode";

    public static final String PHONE_KEY = "phone";

    public static final String PHONE_DISPLAY_KEY = "phone_display";

    /**
     * parseUri does not register NAV_KEY through TRAFFIC_KEY, so none of them is read by this
     * class.
     */
    public static final String NAV_KEY = "nav";

    public static final String MAP_KEY = "map";

    public static final String POI_KEY = "poi";

    /**
     * Holds the same string, "address", as ADDRESS_KEY.
     */
    public static final String ADDRESS_TYPE_KEY = "address";

    public static final String GAS_PRICES_KEY = "gasprices";

    public static final String TRAFFIC_KEY = "traffic";

    private String action;

    private String address;

    private String city;

    private String country;

    /**
     * In semicircles a value is degrees times 2^31/180. A pair of zeros means no position to
     * toPlace, and toString omits a zero value.
     */
    private int latitude; // Semicircles
    private int longitude; // Semicircles

    private String name;

    private String referenceCode;

    private String searchFor;

    private String state;

    private String zipCode;

    private String phone;

    private String phoneDisplay;

    /**
     * Decimal degrees become "deg.min.frac" bytes: "38.5" gives "38.30.0" and "-0.5" gives
     * "-0.30.0". A non-numeric value throws from Double.valueOf, and parseUri catches that.
     */
    private byte[] parseCoordinate(String coord) {
        StringBuffer sb = new StringBuffer();

        final double coordinate = Double.valueOf(coord);
        int degree = (int) coordinate;
        double minutes = (coordinate - (double) degree) * 60.0d;
        // minutes carries the sign of coordinate, so only its size is kept here; the sign travels
        // with degree.
        if (minutes < 0) {
            minutes *= -1;
        }
        int m = (int) minutes;
        // Adding 0.00005 before scaling rounds the fraction to the nearest 1/10000 of a minute;
        // 30.25 minutes gives m = 30 and s = 2500.
        int s = (int) ((minutes - ((double) m) + 0.00005d) * 10000);

        // Below one degree in size, degree is 0 and prints no sign, so '-' is written explicitly;
        // for -38.5 the int -38 already prints its own '-'.
        if (coordinate < 0 && degree == 0) {
            sb.append('-');
        }
        sb.append(degree);
        sb.append('.');
        sb.append(m);
        sb.append('.');
        sb.append(s);
        return sb.toString().getBytes();
    }

    /**
     * Reads "[-]deg.min.frac" as digit runs. Each run ends at the first non-digit, and that one
     * separator byte is skipped whatever it is. A missing field counts as 0, so empty input
     * gives 0.
     */
    private int parseSemicircles(byte[] coord) {
        long degree = 0;
        long minutes = 0;
        long seconds = 0;
        int i = 0;
        int length = coord.length;
        int sign = 1;

        if (length > 0 && coord[i] == '-') {
            sign = -1;
            i++;
        }

        // Reads the degree digits; the field may be empty, so "-.30.0" gives 0 degrees.
        for (; i < length; i++) {
            byte c = coord[i];
            if (c < '0' || c > '9') {
                break;
            }

            degree *= 10;
            degree += (c - '0');
        }

        // Skips the byte that ended the previous run, whatever that byte is.
        i++;
        for (; i < length; i++) {
            byte c = coord[i];
            if (c < '0' || c > '9') {
                break;
            }

            minutes *= 10;
            minutes += (c - '0');
        }

        i++;
        for (; i < length; i++) {
            byte c = coord[i];
            if (c < '0' || c > '9') {
                break;
            }

            seconds *= 10;
            seconds += (c - '0');
        }

        // Degrees, minutes and 1/10000 minutes converted to semicircles.
        long dd = degree * (1L << 29) / 45;
        // Each term is truncated on its own. 38°30' gives 453357659 from the degree line plus
        // 5965232 here, 459322891 in all, about 38.5 × 2^31/180.
        dd += minutes * (1L << 27) / 675;
        dd += seconds * (1L << 27) / 6750000;

        // The sign is applied after the sum. 180 degrees gives 2^31, which the int cast wraps to
        // -2^31.
        return (int) (dd * sign);
    }

    /**
     * @param phone the phone to set
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * @param phoneDisplay the phoneDisplay to set
     */
    public void setPhoneDisplay(String phoneDisplay) {
        this.phoneDisplay = phoneDisplay;
    }

    /**
     * @param referenceCode the referenceCode to set
     */
    public void setReferenceCode(String referenceCode) {
        this.referenceCode = referenceCode;
    }

    /**
     * @param searchFor the searchFor to set
     */
    public void setSearchFor(String searchFor) {
        this.searchFor = searchFor;
    }

    /**
     * @param state the state to set
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * @param zipCode the zipCode to set
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getAction() {
        return this.action;
    }

    public String getAddress() {
        return this.address;
    }

    public String getCity() {
        return this.city;
    }

    public String getCountry() {
        return this.country;
    }

    /**
     * Joins address, a comma, then city and another comma when city is present, then state, then a
     * space and the zip when present, as in "1 Main St,Springfield,IL 12345".
     */
    public String getFullAddress() {
        StringBuffer sb = new StringBuffer();
        sb.append(this.address);
        sb.append(",");
        if (this.city != null) {
            sb.append(this.city);
            sb.append(",");
        }

        if (this.state != null) {
            sb.append(this.state);
        }

        if (this.zipCode != null) {
            sb.append(" ");
            sb.append(this.zipCode);
        }

        return sb.toString();
    }

    public int getLatitude() {
        return this.latitude;
    }

    public int getLongitude() {
        return this.longitude;
    }

    public String getName() {
        return this.name;
    }

    /**
     * @return the phone
     */
    public String getPhone() {
        return phone;
    }

    /**
     * @return the phoneDisplay
     */
    public String getPhoneDisplay() {
        return phoneDisplay;
    }

    /**
     * A place exactly at 0,0 can't be told apart from no position, so it gives null too.
     */
    public Place toPlace() {
        if (this.latitude == 0 && this.longitude == 0) {
            return null;
        }

        Address address = new Address(Locale.getDefault());
        address.setFeatureName(this.name);
        address.setThoroughfare(this.address);
        address.setLocality(this.city);
        address.setAdminArea(this.state);
        address.setPostalCode(this.zipCode);
        address.setPhone(this.phone);
        address.setCountryName(this.country);

        // The type is always UNKNOWN, and the name is set on the place as well as on the Address.
        Place place = new Place(Place.PlaceType.UNKNOWN, this.latitude, this.longitude);
        PlaceAddressAttributes.setAddress(place, address);
        PlaceAddressAttributes.setDisplayPhone(place, this.phoneDisplay);
        place.setName(name);
        return place;
    }

    /**
     * @return the referenceCode
     */
    public String getReferenceCode() {
        return referenceCode;
    }

    /**
     * @return the searchFor
     */
    public String getSearchFor() {
        return searchFor;
    }

    /**
     * @return the state
     */
    public String getState() {
        return state;
    }

    /**
     * @return the zipCode
     */
    public String getZipCode() {
        return zipCode;
    }

    public void parseUri(Uri uri) {
        // Only these keys are extracted, and their values are cleaned by the sanitizer's
        // all-but-NUL rule.
        final UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer();
        urlQuerySanitizer.registerParameters(new String[] {
                ACTION_KEY, ADDRESS_KEY, CITY_KEY,
                COUNTRY_KEY, LAT_KEY, LATLON_KEY,
                LON_KEY, NAME_KEY, REFERENCE_CODE_KEY,
                SEARCH_FOR_KEY, STATE_KEY, ZIPCODE_KEY,
                PHONE_DISPLAY_KEY, PHONE_KEY, SEMI_LAT_KEY,
                SEMI_LON_KEY
        }, UrlQuerySanitizer.getAllButNulLegal());

        final String temp = uri.toString();
        urlQuerySanitizer.parseUrl(temp);

        // getValue returns null for an absent key, so these setters clear any value left by an
        // earlier parseUri call on the same object.
        setAction(urlQuerySanitizer.getValue(ACTION_KEY));
        setName(urlQuerySanitizer.getValue(NAME_KEY));
        setSearchFor(urlQuerySanitizer.getValue(SEARCH_FOR_KEY));
        setAddress(urlQuerySanitizer.getValue(ADDRESS_KEY));
        // Parsed before lat and lon so that those values, when present, override it.
        setLatLon(urlQuerySanitizer.getValue(LATLON_KEY));
        setCity(urlQuerySanitizer.getValue(CITY_KEY));
        setState(urlQuerySanitizer.getValue(STATE_KEY));
        setCountry(urlQuerySanitizer.getValue(COUNTRY_KEY));
        setZipCode(urlQuerySanitizer.getValue(ZIPCODE_KEY));
        setPhone(urlQuerySanitizer.getValue(PHONE_KEY));
        setPhoneDisplay(urlQuerySanitizer.getValue(PHONE_DISPLAY_KEY));
        // Parse failures, such as a non-numeric lat, are swallowed and leave the coordinate from
        // latlon or from an earlier call.
        try {
            if (urlQuerySanitizer.hasParameter(LAT_KEY)) {
                setLatitude(parseSemicircles(parseCoordinate(urlQuerySanitizer
                        .getValue(LAT_KEY))));
            }
        } catch (Exception e) {
            // Unable to parse latitude. Ignore.
        }

        try {
            if (urlQuerySanitizer.hasParameter(LON_KEY)) {
                setLongitude(parseSemicircles(parseCoordinate(urlQuerySanitizer
                        .getValue(LON_KEY))));
            }
        } catch (Exception e) {
            // Unable to parse longitude. Ignore.
        }

        // Applied last, so semicircle values win. Integer.parseInt is outside any try, so a
        // non-integer semi_lat makes parseUri throw NumberFormatException after the other fields
        // are already set.
        if (urlQuerySanitizer.hasParameter(SEMI_LAT_KEY)) {
            setLatitude(Integer.parseInt(urlQuerySanitizer.getValue(SEMI_LAT_KEY)));
        }

        if (urlQuerySanitizer.hasParameter(SEMI_LON_KEY)) {
            setLongitude(Integer.parseInt(urlQuerySanitizer.getValue(SEMI_LON_KEY)));
        }
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Lists only action, name, searchFor, address and nonzero coordinates, one per line.
     */
    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        if (this.action != null) {
            sb.append("Action: ");
            sb.append(this.action);
            sb.append("\n");
        }

        if (this.name != null) {
            sb.append("Name: ");
            sb.append(this.name);
            sb.append("\n");
        }

        if (this.searchFor != null) {
            sb.append("SearchFor: ");
            sb.append(this.searchFor);
            sb.append("\n");
        }

        if (this.address != null) {
            sb.append("Address: ");
            sb.append(this.address);
            sb.append("\n");
        }

        if (this.latitude != 0) {
            sb.append("Latitude: ");
            sb.append(this.latitude);
            sb.append("\n");
        }

        if (this.longitude != 0) {
            sb.append("Longitude: ");
            sb.append(this.longitude);
            sb.append("\n");
        }

        return sb.toString();
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setLatitude(int lat) {
        this.latitude = lat;
    }

    /**
     * Each half is read as "deg.min.frac", not as decimal degrees. "38.30.0,-94.15.0" gives 38°30'
     * and -94°15', while "38.5,-94.25" reads as 38°5' and -94°25'. Null, or a value with no comma,
     * leaves both coordinates unchanged, and only the first comma splits the value.
     */
    public void setLatLon(String latlon) {
        if (latlon == null) {
            return;
        }

        int i = latlon.indexOf(',');
        if (i == -1) {
            return;
        }

        this.latitude = parseSemicircles(latlon.substring(0, i).getBytes());
        this.longitude = parseSemicircles(latlon.substring(i + 1).getBytes());
    }

    public void setLongitude(int lon) {
        this.longitude = lon;
    }

    public void setName(String name) {
        this.name = name;
    }

}
