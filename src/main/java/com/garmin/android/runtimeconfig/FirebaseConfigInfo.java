package com.garmin.android.runtimeconfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigInfo;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

/**
 * The type Firebase config info.
 */
public class FirebaseConfigInfo implements FirebaseRemoteConfigInfo {
	/**
	 * Both fields are 0 until their setters are called.
	 */
	private long lastFetchTime;
	private int lastFetchStatus;

	/**
	 * Gets fetch time millis.
	 *
	 * @return the fetch time millis
	 */
	@Override
	public long getFetchTimeMillis() {
		return lastFetchTime;
	}

	/**
	 * Always null.
	 * @return remote config settings
	 */
	@Override
	public FirebaseRemoteConfigSettings getConfigSettings() {
		// Always returns null, so callers that read settings from this info must handle null.
		return null;
	}

	/**
	 * Gets last fetch status.
	 *
	 * @return the last fetch status
	 */
	@Override
	public int getLastFetchStatus() {
		return lastFetchStatus;
	}

	/**
	 * Sets last fetch time.
	 *
	 * @param lastFetchTime the last fetch time
	 */
	public void setLastFetchTime(long lastFetchTime) {
		this.lastFetchTime = lastFetchTime;
	}

	/**
	 * Sets last fetch status.
	 *
	 * @param lastFetchStatus the last fetch status
	 */
	public void setLastFetchStatus(int lastFetchStatus) {
		this.lastFetchStatus = lastFetchStatus;
	}
}
