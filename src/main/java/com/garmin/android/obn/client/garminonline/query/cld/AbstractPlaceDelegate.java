/*
 * Turns the first ActivityResult of a CldResponse into PlaceResults. parseResponse resolves the
 * result tag, then addPlaces copies any places from a PlaceResults handed to the constructor and
 * appends one Place for each record that parsePlace can read. Each Place gets the delegate's
 * placeType, its coordinates and an Address built from the record's fields. Subclasses supply the
 * request side and the tag from QueryDelegate.
 */
package com.garmin.android.obn.client.garminonline.query.cld;

import android.content.Context;
import android.location.Address;

import app.place.attributes.PlaceAddressAttributes;

import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.obn.client.garminonline.query.ParseException;
import com.garmin.android.obn.client.garminonline.query.RemoteQueryException;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.location.Place.PlaceType;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class AbstractPlaceDelegate extends AbstractCldDelegate<PlaceResults> {
	
	public AbstractPlaceDelegate(final Context context, final PlaceType placeType) {
		super(context);
		
		this.placeType = placeType;
	}
	
	public AbstractPlaceDelegate(final Context context, final PlaceResults placeResults, final PlaceType placeType) {
		super(context);
		
		this.result = placeResults;
		this.placeType = placeType;
	}
	
	public AbstractPlaceDelegate(final Context context, final Place area, final PlaceType placeType) {
		super(context, area);
		
		this.placeType = placeType;
	}
	
	public AbstractPlaceDelegate(final Context context, final int latitudeOffset,
			final int longitudeOffset, final PlaceType placeType) {
		super(context, latitudeOffset, longitudeOffset);
		this.placeType = placeType;
	}
	
	public AbstractPlaceDelegate(final Context context, final Place area, PlaceResults placeResults, final PlaceType placeType) {
		super(context, area);
		
		this.result = placeResults;
		this.placeType = placeType;
	}

	/**
	 * Applied to every Place this delegate parses.
	 */
	private PlaceType placeType;
	
	/**
	 * Earlier results, set only by some constructors; when non-null, their places are put ahead of
	 * newly parsed ones.
	 */
	private PlaceResults result;
	
	public PlaceResults getResult() {
		return result;
	}
	
	protected Place parsePlace(final PlaceResults placeResults, final Map<String, ?> poiData) {
		//Skip any records missing lat or lon.
		int latitude;
		int longitude;
		try
		{
			// A missing key gives null, and Integer.parseInt(null) also throws
			// NumberFormatException, so a record without both coordinates is skipped by returning
			// null.
			latitude = Integer.parseInt((String) poiData.get(CldCodec.dlat));
			longitude = Integer.parseInt((String) poiData.get(CldCodec.dlon));
		}
		catch (NumberFormatException nfe)
		{
			return null;
		}
		
		final Place place = new Place(placeType, latitude, longitude);
		
		// Absent address fields stay null in the Address; only the display phone is checked before
		// it is stored.
		final Address placeAddress = new Address(Locale.getDefault());
		placeAddress.setThoroughfare((String) poiData.get(CldCodec.address));
		placeAddress.setLocality((String) poiData.get(CldCodec.city));
		placeAddress.setAdminArea((String) poiData.get(CldCodec.state));
		placeAddress.setPostalCode((String) poiData.get(CldCodec.zip));
		placeAddress.setCountryName((String) poiData.get(CldCodec.country));
		placeAddress.setPhone((String) poiData.get(CldCodec.phone));
		
		PlaceAddressAttributes.setAddress(place, placeAddress);
		
		final String displayPhone = (String) poiData.get(CldCodec.phoneDisplay);
		if (displayPhone != null && displayPhone.length() > 0) {
			PlaceAddressAttributes.setDisplayPhone(place, displayPhone);
		}
		
		place.setName((String) poiData.get(CldCodec.name));
		
		return place;
	}

	
	protected void addPlaces(final PlaceResults placeResults, final List<Map<String, Object>> jsonResults) {
		// Prior places come first, then new records in response order; records that parsePlace
		// rejects are dropped without notice.
		if (result != null) {
			//append the places of the previous result before the new ones.
			List<Place> places = result.getPlaces();
			if (places != null && places.size() > 0) {
				placeResults.addPlaces(places);
			}
		}
		
		for (final Map<String, Object> poiData : jsonResults) {
			final Place place = parsePlace(placeResults, poiData);
			if (place != null) {
				placeResults.addPlace(place);
			}
		}

	}
	
	@Override
	public final PlaceResults parseResponse(CldResponse response) throws ParseException, QueryException {
		
		// Only the first record is read, and a missing one is reported with code 5.
		final ActivityResult activityResult = response.getRecord(0);
		if (activityResult == null) {
			throw new RemoteQueryException(5);
		}
		
		String tag = activityResult.getTag();
		// A missing tag is derived from the data: any results give CldCodec.resultsFollow, and
		// none give CldCodec.noResults.
		if (tag == null) {
			if (activityResult.getResults() != null && activityResult.getResults().size() > 0) {
				tag = CldCodec.resultsFollow;
			} else {
				tag = CldCodec.noResults;
			}
		}
		
		List<Map<String, Object>> jsonResults = activityResult.getResults();
		// With no records, the returned PlaceResults holds only the tag, and places from a prior
		// result are not copied in.
		if (jsonResults == null || jsonResults.size() <= 0) {
			return new PlaceResults(tag);
		}
		
		PlaceResults placeResults = new PlaceResults(tag);

		addPlaces(placeResults, jsonResults);

		return placeResults;
	}

}
