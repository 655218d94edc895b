package com.garmin.android.apps.phonelink.util.livetracking;

/**
 * Interface for when asynchronous responses are finished (usually by query delegates)
 */
public interface ResponseCallback<T> {
	/**
	 * Called when the response is finished successfully.
	 * @param value - the return object (typically a protobuf obj)
	 */
	void onSuccess(T value);
	
	/**
	 * Called when the query fails for some reason
	 * @param error - the exception that caused the failure
	 */
	void onError(Exception error);
}
