package com.garmin.android.obn.client.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.text.TextUtils;

import com.garmin.android.obn.client.location.LocationPropagator;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.util.SortType;

import app.place.attributes.PlaceAddressAttributes;
import app.place.attributes.PlaceRating;
import app.place.attributes.PlaceThumbnail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Implementation of a {@link LocationAwareAdapter}, which offers few methods to sort the results.
 */
public class SortablePlaceAdapter extends LocationAwareAdapter<Place> {

	/**
	 * The list that is shown and sorted in place. It is the caller's list, not a copy. It is null
	 * when the adapter is built without places, and it then reads as empty.
	 */
	private List<Place> places;
	private Place currentPlace;
	/**
	 * A snapshot of the order given at construction or in setPlaces. It restores that order when a
	 * sort type has no comparator.
	 */
	private List<Place> originalPlaces;

	public SortablePlaceAdapter(Context context, LocationPropagator propagator) {
		super(context, propagator);
	}

	/**
	 * Constructs an adapter with a list of places.
	 * @param context the context in which to draw/create views
	 * @param places the places to use
	 */
	public SortablePlaceAdapter(Context context, LocationPropagator propagator, List<Place> places) {
		super(context, propagator);
		this.places = places;
		originalPlaces = new ArrayList<Place>(places);
	}

	/**
	 * Sets the current place, which is used as a base when calculating
	 * a distance to the places in the list of results.
	 *
	 * @param place The current place
	 */
	public void setCurrentPlace(Place place) {
		currentPlace = place;
	}

	/**
	 * Sets the actual sort method, which will trigger sorting for the list of
	 * items within the adapter.
	 *
	 * When there is no comparator for the sort type the data will be set back
	 * to the original state.
	 *
	 * @param sortType The sort type to apply for the list
	 */
	public void sort(SortType sortType) {
		Comparator<Place> comparator = comparatorFor(sortType);

		if (comparator != null && places != null) {
			// Sorts the shown list in place. originalPlaces is a separate copy and keeps the given
			// order.
			Collections.sort(places, comparator);
		} else if (places != null) {

			// no sorting, but the places are set back to the original order
			places.clear();
			places.addAll(originalPlaces);
		}

		notifyDataSetChanged();
	}

	/**
	 * @see android.widget.Adapter#getCount()
	 */
	public int getCount() {
		return (places == null) ? 0 : places.size();
	}

	/* (non-Javadoc)
	 * @see com.garmin.android.obn.client.widget.LocationAwareAdapter#getIconDrawable(com.garmin.android.obn.client.location.Place)
	 */
	@Override
	protected Drawable getIconDrawable(Place item) {
		return super.getIconDrawable(item);
	}

	/* (non-Javadoc)
	 * @see com.garmin.android.obn.client.widget.LocationAwareAdapter#getImageBitmap(com.garmin.android.obn.client.location.Place)
	 */
	@Override
	protected Bitmap getImageBitmap(Place item) {
		return PlaceThumbnail.getThumbnail(item);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Place getItem(int index) {
		return (places == null) ? null : places.get(index);
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int index) {
		return index;
	}

	/* (non-Javadoc)
	 * @see com.garmin.android.obn.client.widget.LocationAwareAdapter#getPlace(com.garmin.android.obn.client.location.Place)
	 */
	@Override
	protected Place getPlace(Place item) {
		return item;
	}

	/* (non-Javadoc)
	 * @see com.garmin.android.obn.client.widget.LocationAwareAdapter#getTitle(com.garmin.android.obn.client.location.Place)
	 */
	@Override
	protected String getTitle(Place item) {
		return item.getTitle();
	}

	/* (non-Javadoc)
	 * @see com.garmin.android.obn.client.widget.LocationAwareAdapter#getSubtitle(com.garmin.android.obn.client.location.Place)
	 */
	@Override
	protected String getSubtitle(Place item) {

		// special case: coordinate places
		// show only coordinate in the first subtitle line
		if (item.getType() == Place.PlaceType.COORDINATE) {
			return super.getSubtitle(item);		
		}

		String label = item.getLabel();
		// The label and address are joined. Label "Home", locality "Paris" and postal code "75001"
		// give "Home, Paris 75001". With neither present the result is empty.
		String subTitle = "";

		if (!TextUtils.isEmpty(label)) {
			subTitle += label + ", ";
		}

		if (PlaceAddressAttributes.hasAddress(item)) {
			Address address = PlaceAddressAttributes.getAddress(item);
			subTitle += address.getLocality() + " " + address.getPostalCode();
		}

		return subTitle;
	}

	/**
	 * Returns the current place being used as source for distance calculations
	 *
	 * @return The place
	 */
	public Place getCurrentPlace() {
		return currentPlace;
	}

	/**
	 * @param item The current item
	 * @return The maximum number of stars to show on the rating bar
	 */
	@Override
	protected int getRatingStars(Place item) {
		// The scale is fixed whatever the item, and getRating is shown against five stars.
		final int maxStars = 5;

		return maxStars;
	}

	/* (non-Javadoc)
	 * @see com.garmin.android.obn.client.widget.LocationAwareAdapter#getRating(com.garmin.android.obn.client.location.Place)
	 */
	@Override
	protected float getRating(Place item) {
		// Places without a rating fall back to the base class value.
		if (PlaceRating.hasRating(item)) {
			return PlaceRating.getRating(item);
		}

		return super.getRating(item);
	}

	/**
	 * @see com.garmin.android.obn.client.widget.LocationAwareAdapter#getCurrentPlace(com.garmin.android.obn.client.location.Place)
	 */
	@Override
	protected Place getCurrentPlace(Place item) {
		return currentPlace;
	}

	/**
	 * @param sortType The sort type
	 * @return The comparator for the sort type, or <code>null</code> to keep the original order
	 */
	protected Comparator<Place> comparatorFor(SortType sortType) {
		Comparator<Place> comparator = null;

		switch (sortType) {
		case NAME :
			comparator = new Place.NameComparator();
			break;
		case DISTANCE :
			// The comparator uses the current place as it is now. A later setCurrentPlace does not
			// reorder the list until sort is called again.
			comparator = new Place.DistanceComparator(currentPlace);
			break;
		default :
			comparator = null;
			break;
		}

		return comparator;
	}

	/**
	 * @param items The places as list or array
	 */
	public void setPlaces(List<Place> items) {
		places = items;
		// Copies the new list so the restore order does not change with later in-place sorts. A
		// null list leaves both fields null.
		originalPlaces = (items != null) ? new ArrayList<Place>(items) : null;

		notifyDataSetChanged();
	}

	/**
	 * @return the places
	 */
	public List<Place> getPlaces() {
		return places;
	}
}
