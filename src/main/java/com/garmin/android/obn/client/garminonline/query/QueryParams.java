/*
 * Connection and read timeouts, retry count, cache time and the default security setting that a
 * query implementation supplies.
 */
package com.garmin.android.obn.client.garminonline.query;

public interface QueryParams {

	public abstract int getConnectTimeout();
	public abstract int getReadTimeout();
	public abstract boolean isDefaultSecure();
	public abstract int getRetryCount();
	public abstract int getCacheTime();
	
}
