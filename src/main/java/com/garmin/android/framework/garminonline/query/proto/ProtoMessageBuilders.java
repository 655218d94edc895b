/*
 * Converts between app-side types (phone identifiers, Locale, Place2, android.location.Address)
 * and the generated protobuf messages, and checks response lists and service statuses. Every
 * method is static and keeps no state. Outgoing places go from Place2 to Address to a proto Place,
 * with coordinates converted to semicircles. Incoming places go from a proto Place to an Address
 * and then onto a Place2 through AddressExtras. The two check methods turn unusable responses into
 * exceptions, so toResult code can rely on a single response and a usable status.
 */
package com.garmin.android.framework.garminonline.query.proto;

import android.content.Context;
import android.location.Address;

import com.garmin.android.obn.client.garminonline.query.InvalidRequestException;
import com.garmin.android.obn.client.garminonline.query.InvalidResponseException;
import com.garmin.android.framework.garminonline.query.PhoneInfo;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.util.location.AddressExtras;
import com.garmin.android.framework.util.location.Place2;
import com.garmin.android.obn.client.util.geo.CoordinateConverter;
import com.garmin.proto.generated.Auth;
import com.garmin.proto.generated.DataTypesProto;
import com.garmin.proto.generated.ResponseTypesProto;

import java.util.List;
import java.util.Locale;

public class ProtoMessageBuilders {

	/**
	 * Builds a DeviceId from the phone's identifiers.
	 * 
	 * @throws QueryException
	 *             if the IMEI is missing
	 */
	public static Auth.DeviceId buildDeviceId(Context context) throws QueryException {
		// All identifiers are read before the check, and only the IMEI is required. IMSI and ICCID
		// are set only when present, because generated protobuf setters reject null.
		final Auth.DeviceId.Builder deviceId = Auth.DeviceId.newBuilder();
		final String imei = PhoneInfo.getImei(context);
		final String imsi = PhoneInfo.getImsi(context);
		final String iccid = PhoneInfo.getIccid(context);
		if (imei == null) {
			throw new InvalidRequestException("auth request missing imei", 6);
		}
		deviceId.setImei(imei);
		if (imsi != null) {
			deviceId.setImsi(imsi);
		}
		deviceId.setUnitId("1");
		if (iccid != null) {
			deviceId.setIccid(iccid);
		}
		return deviceId.build();
	}

	/**
	 * Helper to create a Language object
	 */
	public static DataTypesProto.Language buildLanguage(String languageCode, String countryCode) {
		final DataTypesProto.Language.Builder language = DataTypesProto.Language.newBuilder();
		// Both codes are passed through unchanged, and a null code makes the generated setter
		// throw NullPointerException.
		language.setCountryCode(countryCode);
		language.setLanguageCode(languageCode);
		return language.build();
	}

	public static DataTypesProto.Language buildLanguage(Locale locale) {
		// Takes the language and country codes as Locale returns them, without normalizing them.
		return buildLanguage(locale.getLanguage(), locale.getCountry());
	}

	/**
	 * Helper to create a Locale object
	 */
	public static DataTypesProto.Locale buildLocale(String languageCode, String countryCode) {
		final DataTypesProto.Locale.Builder locale = DataTypesProto.Locale.newBuilder();
		locale.setCountryCode(countryCode);
		locale.setLanguageCode(languageCode);
		return locale.build();
	}

	/**
	 * Build a locale from a Java locale object.
	 */
	public static DataTypesProto.Locale buildLocale(java.util.Locale locale) {
		return buildLocale(locale.getLanguage(), locale.getCountry());
	}

	/**
	 * Helper to create a proto Place builder from a Place2.
	 */
	public static DataTypesProto.Place.Builder buildPlace(Place2 place) {
		// Coordinates are read from the Address form of the place rather than from Place2
		// directly.
		final Address address = AddressExtras.toAddress(place);
		final DataTypesProto.Place.Builder dstPlace = DataTypesProto.Place.newBuilder();
		final DataTypesProto.ScPoint.Builder position = DataTypesProto.ScPoint.newBuilder();
		position.setLat(CoordinateConverter.toSemicircles(address.getLatitude())); // latitude
		position.setLon(CoordinateConverter.toSemicircles(address.getLongitude())); // longitude
		dstPlace.setPosition(position);
		// Address getters return null for unset fields, and the generated setters reject null. The
		// place therefore needs an address line, locality, country name, phone, postal code and
		// name to build without an exception.
		dstPlace.setAddress(address.getAddressLine(0)); // address
		dstPlace.setCity(address.getLocality()); // city
		dstPlace.setCountry(address.getCountryName()); // country
		dstPlace.setName(place.getName()); // name
		dstPlace.setPhoneNumber(address.getPhone()); // phone number
		dstPlace.setZip(address.getPostalCode());
		// Returns the builder rather than a built message, so callers can add fields before
		// building.
		return dstPlace;
	}

	/**
	 * Build a Place2 object from a proto place object.
	 * 
	 * @throws InvalidResponseException
	 *             if the place has no position
	 */
	public static Place2 toGeoPlace(DataTypesProto.Place place) throws InvalidResponseException {
		final Place2 geoPlace = new Place2();
		// set the position
		if (place.hasPosition()) {
			geoPlace.setLatitude(place.getPosition().getLat());
			geoPlace.setLongitude(place.getPosition().getLon());
		} else { // throw parse exception if no data
			final String returnedPlaceToString = place.toString();
			final String unknownID = (place.hasName()) ? place.getName() : returnedPlaceToString;
			throw new InvalidResponseException("No location data provided for " + unknownID, 2);
		}
		// set the name
		if (place.hasName())
			geoPlace.setName(place.getName());
		// set the other description fields
		final Address address = new Address(Locale.getDefault());
		if (place.hasAddress())
			address.setAddressLine(0, place.getAddress());
		if (place.hasAddressLine2())
			address.setAddressLine(1, place.getAddressLine2());
		if (place.hasCity())
			address.setLocality(place.getCity());
		if (place.hasZip())
			address.setPostalCode(place.getZip());
		if (place.hasCountry())
			address.setCountryName(place.getCountry());
		if (place.hasCountryCode())
			address.setCountryCode(place.getCountryCode());
		if (place.hasPhoneNumber())
			address.setPhone(place.getPhoneNumber());
		if (place.hasState())
			address.setAdminArea(place.getState());
		AddressExtras.applyAddress(geoPlace, address);
		return geoPlace;
	}

	public static DataTypesProto.ScPoint buildScPoint(int lat, int lon) {
		final DataTypesProto.ScPoint.Builder point = DataTypesProto.ScPoint.newBuilder();
		point.setLat(lat); // latitude
		point.setLon(lon); // longitude
		return point.build();
	}

	/**
	 * Builds an arbitrary place with some junk data. Not really meant for use in an app, more like a starting place.
	 * 
	 * @return Place proto buf builder
	 */
	public static DataTypesProto.Place.Builder buildSamplePlace() {
		final DataTypesProto.Place.Builder place = DataTypesProto.Place.newBuilder();
		final DataTypesProto.ScPoint.Builder position = DataTypesProto.ScPoint.newBuilder();
		// Gives values from -100 to 99. Casting truncates toward zero, so for example -99.7
		// becomes -99, and -100 occurs only when Math.random returns exactly 0.
		position.setLat((int) (Math.random() * 200 - 100)); // latitude
		position.setLon((int) (Math.random() * 200 - 100)); // longitude
		place.setPosition(position);
		place.setAddress("1732 Easy St"); // address
		place.setCity("Coolsville"); // city
		place.setCountry("Canada"); // country
		place.setName("Some kind of name"); // name
		place.setPhoneNumber("555-0100"); // phone number
		place.setZip("31337");
		return place;
	}

	/**
	 * Builds a request for a range of records
	 * 
	 * @return RequestRecordData proto buf object
	 */
	public static DataTypesProto.RequestRecordData buildRecordRequest(int startRecordNum, int maxRecords) {
		// No range checks are made; both values are sent as given.
		final DataTypesProto.RequestRecordData.Builder requestRecordData = DataTypesProto.RequestRecordData.newBuilder();
		requestRecordData.setStartRecordNum(startRecordNum); // starting record
		requestRecordData.setMaxRecords(maxRecords); // maximum number of records
		return requestRecordData.build();
	}

	/**
	 * @param point
	 *            ScPoint
	 * @param name
	 *            null, or the name to put in the Place
	 * @return resulting Place2
	 */
	public static Place2 geoPlaceFromPoint(DataTypesProto.ScPoint point, String name) {
		Place2 geoPlace = new Place2();
		geoPlace.setCoordinatesMicro(point.getLat(), point.getLon());
		// The name is set only when non-null, otherwise Place2 keeps its default.
		if (name != null)
			geoPlace.setName(name);
		return geoPlace;
	}

	/**
	 * Throws for an empty list as well as for more than one response; for example, two entries
	 * give "Size was: 2". A null list throws NullPointerException.
	 */
	public static ResponseTypesProto.ServiceResponse getSingleResponse(List<ResponseTypesProto.ServiceResponse> response) throws InvalidResponseException {
		if (response.size() != 1)
			throw new InvalidResponseException("Response list size not exactly one. Size was: " + response.size(), 0);
		return response.get(0);
	}

	/**
	 * Statuses not listed, including success, fall through the empty default and return normally.
	 * The four grouped statuses share one error code, and the other two get their own. A null
	 * status throws NullPointerException at the switch.
	 */
	public static void checkServiceStatus(ResponseTypesProto.ServiceStatus serviceStatus) throws QueryException {
		switch (serviceStatus) {
		case DATA_UNAVAILABLE:
		case NOT_AUTHORIZED_AT_LOCATION:
		case UNHANDLED_EXCEPTION:
		case UNKNOWN_SERVICE: {
			throw new InvalidResponseException(0);
		}
		case MISSING_PARAMETERS:
			throw new InvalidResponseException(2);
		case OUT_OF_RANGE_VALUES:
			throw new InvalidResponseException(1);
		default:
		}
	}
}
