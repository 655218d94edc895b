package com.garmin.android.obn.client.widget;

import android.content.Context;

import com.garmin.android.obn.client.location.AddressFormatter;
import com.garmin.android.obn.client.location.LocationPropagator;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.framework.util.ResultListener;
import com.garmin.android.framework.util.ResultContainer;

/**
 * List adapter which presents search results represented by a ResultContainer.
 * The adapter registers with the container and grows with the results it receives.
 */

public class PlaceSourceAdapter extends LocationAwareAdapter<Place> implements ResultListener<Place> {

	/**
	 * The number of results announced so far: the container size at binding plus the length of
	 * every later onResults batch. getItem reads from the container by position.
	 */
	private int count;
	private ResultContainer<Place> source;
	private Place currentPlace;

	/**
	 * @param propagator The location propagator to add the listener to
	 * @param source The source container for items
	 * @see ResultContainer
	 */
	public PlaceSourceAdapter(Context context, LocationPropagator propagator,
			ResultContainer<Place> source) {
		// Without a current place, getCurrentPlace returns null until setCurrentPlace is called.
		this(context, propagator, source, null);
	}

	/**
	 * @param propagator The location propagator to add the listener to
	 * @param source The source container for items
	 * @param currentPlace The current place
	 * @see ResultContainer
	 */
	public PlaceSourceAdapter(Context context, LocationPropagator propagator,
			ResultContainer<Place> source, Place currentPlace) {
		super(context, propagator);
		bindSource(source, currentPlace);
	}

	/**
	 * Sets the adapter's source where will be fetched the items for the list.
	 * <br/>
	 * The adapter will register with the <code>ResultContainer</code> to receive all the results.
	 * @param source The source container to use
	 * @param currentPlace The current place
	 */
	private void bindSource(ResultContainer<Place> source, Place currentPlace) {
		this.source = source;
		// Registers with the container so that later results grow the list.
		this.source.addListener(this);		
		this.currentPlace = currentPlace;
		this.count = source.size();
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getCount()
	 */
	public int getCount() {
		return count;
	}

	/* (non-Javadoc)
	 * @see android.widget.Adapter#getItem(int)
	 */
	public Place getItem(int position) {
		return source.getResult(position);
	}

	protected Place getPlace(Place item) {
		return item;
	}

	protected String getTitle(Place item) {
		// A null item shows as empty text.
		return (item != null) ? item.getTitle() : "";
	}

	protected String getSubtitle(Place item) {
		return (item != null) ? AddressFormatter.getStreetLine(item) : "";
	}

	/**
	 * Returns the current place.
	 * 
	 * @return Current place
	 */
	public Place getCurrentPlace() {
		return currentPlace;
	}

	@Override
	protected Place getCurrentPlace(Place item) {
		return currentPlace;
	}

	/* (non-Javadoc)
	 * @see com.garmin.android.framework.util.ResultListener#onResults(java.lang.Object[])
	 */
	@Override
	public void onResults(Place... results) {
		// Only the count grows. The places stay in the container and are fetched on demand.
		count += results.length;
		notifyDataSetChanged();
	}

	/**
	 * Sets the current place.
	 * 
	 * @param currentPlace the place to set
	 */
	public void setCurrentPlace(Place currentPlace) {
		this.currentPlace = currentPlace;
	}
}
