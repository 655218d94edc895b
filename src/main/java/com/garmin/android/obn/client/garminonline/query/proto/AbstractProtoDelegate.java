/*
 * Abstract base for ProtoQueryDelegate implementations that holds one DefaultQueryParams, built
 * from a context and optionally a Place or a z-level with a result limit. Its getters forward to
 * those params; subclasses still supply getTag, prepare and translate.
 */
package com.garmin.android.obn.client.garminonline.query.proto;

import android.content.Context;

import com.garmin.android.obn.client.garminonline.query.DefaultQueryParams;
import com.garmin.android.obn.client.location.Place;

public abstract class AbstractProtoDelegate<T> implements ProtoQueryDelegate<T> {

	/**
	 * Assigned once by whichever constructor runs; every getter below reads from it.
	 */
	private final DefaultQueryParams queryParams;

	public AbstractProtoDelegate(Context context) {
		queryParams = new DefaultQueryParams(context);
	}

	public AbstractProtoDelegate(Context context, Place place) {
		queryParams = new DefaultQueryParams(context, place);
	}
	
	public AbstractProtoDelegate(Context context, int zLevel, int maxResults) {
		queryParams = new DefaultQueryParams(context, zLevel, maxResults);
	}

	/**
	 * These getters are final, so subclasses cannot change which parameter each one forwards to.
	 */
	public final int getMaxAttempts() {
		return queryParams.getRetryCount();
	}

	public final int getTimeout() {
		return queryParams.getCacheTime();
	}

	public final int getLocale() {
		return queryParams.getReadTimeout();
	}

	public final int getClientId() {
		return queryParams.getConnectTimeout();
	}

	/**
	 * Unlike the other getters this one is not final, so a subclass may override it.
	 */
	public boolean isEnabled() {
		return queryParams.isDefaultSecure();
	}

}
