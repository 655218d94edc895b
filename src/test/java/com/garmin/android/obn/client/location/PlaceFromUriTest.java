package com.garmin.android.obn.client.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.location.Address;
import android.net.Uri;

import app.math.GeoUtils;
import app.place.attributes.PlaceAddressAttributes;

import com.garmin.android.obn.client.UrlParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class PlaceFromUriTest {
    @Test
    public void geoUriGivesPlaceWithNameOrAddress() {
        Place named = Place.fromUri(Uri.parse("geo:48.1374,11.5755?n=Marienplatz"), Place.PlaceType.POI);
        assertEquals(GeoUtils.degreesToFixed(48.1374), named.getLatitude());
        assertEquals(GeoUtils.degreesToFixed(11.5755), named.getLongitude());
        assertEquals("Marienplatz", named.getTitle());
        assertNull(PlaceAddressAttributes.getAddress(named));

        Place addressed = Place.fromUri(Uri.parse("geo:-33.86,151.21?a1=1%20Macquarie%20St&a2=Sydney&t=555-0100"),
                Place.PlaceType.ADDRESS);
        assertEquals("1 Macquarie St", addressed.getTitle());
        assertEquals("Sydney", PlaceAddressAttributes.getAddress(addressed).getAddressLine(1));
        assertEquals("555-0100", PlaceAddressAttributes.getAddress(addressed).getPhone());
    }

    @Test
    public void aGermanAddressIsLabelledByItsCountrysCityLine() {
        Address address = new Address(Locale.GERMANY);
        address.setLocality("Muenchen");
        address.setAdminArea("Bayern");
        address.setCountryCode("DE");
        Place place = new Place(Place.PlaceType.ADDRESS, 48.1374, 11.5755);
        PlaceAddressAttributes.setAddress(place, address);
        assertEquals("Muenchen", place.getLabel());
    }

    @Test
    public void anAirportWithoutAddressHasNoLabel() {
        assertNull(new Place(Place.PlaceType.AIRPORT, 41.97, -87.9).getLabel());
    }

    @Test
    public void aLatlonWithNothingAfterItsCommaStillReadsTheLink() {
        UrlParams params = new UrlParams();
        params.parseUri(Uri.parse("http://example.com/place?latlon=45.30.0,&city=Springfield"));
        assertEquals(542836144, params.getLatitude());
        assertEquals(0, params.getLongitude());
        assertEquals("Springfield", params.getCity());
    }

    @Test
    public void unparsableCoordinatesGiveNoPlace() {
        assertNull(Place.fromUri(Uri.parse("geo:north,east?n=Nowhere"), Place.PlaceType.POI));
    }
}
