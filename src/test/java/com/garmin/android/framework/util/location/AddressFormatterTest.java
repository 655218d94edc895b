package com.garmin.android.framework.util.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.location.Address;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class AddressFormatterTest {
    private static Place2 place(String street, String city, String region, String zip, String code, String country) {
        Address address = new Address(Locale.US);
        address.setThoroughfare(street);
        address.setLocality(city);
        address.setAdminArea(region);
        address.setPostalCode(zip);
        address.setCountryCode(code);
        address.setCountryName(country);
        Place2 place = new Place2();
        AddressExtras.setAddress(place, address);
        return place;
    }

    @Test
    public void formatsAddressesOfTwoCountries() {
        Place2 us = place("1 Main St", "Springfield", "IL", "62701", "US", "United States");
        Place2 de = place("Hauptstr. 1", "Muenchen", "Bayern", "80331", null, "Germany");

        assertEquals("USA", AddressFormatter.getCountryCode(us));
        assertEquals("DEU", AddressFormatter.getCountryCode(de));
        assertEquals("1 Main St\nSpringfield, IL 62701\nUnited States", AddressFormatter.getFullAddress(us));
        assertEquals("Muenchen", AddressFormatter.getCityRegion(de));

        AddressFormatter.fillAddressLines(de);
        assertEquals("Hauptstr. 1", AddressExtras.getAddress(de).getAddressLine(0));
        assertEquals("80331 Muenchen", AddressExtras.getAddress(de).getAddressLine(1));
    }

    @Test
    public void unknownCountryHasNoCodeAndMissingPartsAreLeftOut() {
        Place2 nowhere = place(null, "Atlantis", "Deep", null, "QQ", "Atlantis");

        assertNull(AddressFormatter.getCountryCode(nowhere));
        assertEquals("Atlantis, Deep\nAtlantis", AddressFormatter.getFullAddress(nowhere));
    }
}
