/*
 * Base for CLD query delegates: the constructor chosen decides how its DefaultQueryParams is
 * built, and every QueryParams getter forwards to it. Subclasses also get helpers that fetch an
 * ActivityResult by index from a CldResponse and read required string values, turning missing or
 * wrongly typed data into InvalidResponseException.
 */
package com.garmin.android.obn.client.garminonline.query.cld;

import android.content.Context;

import com.garmin.android.obn.client.garminonline.query.DefaultQueryParams;
import com.garmin.android.obn.client.garminonline.query.InvalidResponseException;
import com.garmin.android.obn.client.location.Place;

import java.util.List;
import java.util.Map;

public abstract class AbstractCldDelegate<T> implements QueryDelegate<T> {

	private final DefaultQueryParams params;
	
	public AbstractCldDelegate(final Context context) {
		params = new DefaultQueryParams(context);
	}
	
	public AbstractCldDelegate(final Context context, int latitudeOffset,
			int longitudeOffset) {
		params = new DefaultQueryParams(context, latitudeOffset, longitudeOffset);
	}

	public AbstractCldDelegate(final Context context, final Place area) {
		params = new DefaultQueryParams(context, area);
	}

	/**
	 * The timeout, retry and cache getters are final, so subclasses cannot change them; only
	 * isDefaultSecure can be overridden.
	 */
	@Override
	public final int getConnectTimeout() {
		return params.getConnectTimeout();
	}
	
	@Override
	public final int getReadTimeout() {
		return params.getReadTimeout();
	}
	
	@Override
	public boolean isDefaultSecure() {
		return params.isDefaultSecure();
	}
	
	@Override
	public final int getRetryCount() {
		return params.getRetryCount();
	}
	
	@Override
	public final int getCacheTime() {
		return params.getCacheTime();
	}
	
	protected List<Map<String, Object>> getResultList(final CldResponse cldResponse, int index) throws InvalidResponseException {
		return getActivityResult(cldResponse, index).getResults();
	}
	
	protected ActivityResult getActivityResult(final CldResponse cldResponse, int index) throws InvalidResponseException {
		// A null record is reported with code 4, so callers never get a null ActivityResult.
		final ActivityResult activityResult = cldResponse.getRecord(index);
		if (activityResult == null ) {
			throw new InvalidResponseException("missing activity result", 4);
		}
		
		return activityResult;
	}
	
	protected String getStringValue(final Map<String, Object> result, String key) throws InvalidResponseException {		
		String value;
		try {
			// The cast runs on the Object taken from the map, so a non-String value throws here
			// and is reported with code 1; an absent or null value is reported with code 2.
			value = (String) result.get(key);
		}
		catch (ClassCastException cce) {
			throw new InvalidResponseException("invalid value for key: " + key, 1);
		}
		
		if (value == null) {
			throw new InvalidResponseException("missing value for key: " + key, 2);
		}
		
		return value;
	}
	
}
