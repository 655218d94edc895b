package com.garmin.android.obn.client.util;

/**
 * A listener interface for ResultContainer.
 * 
 * @see com.garmin.android.obn.client.util.ResultContainer
 */
public interface ResultCallback<T> {
    /**
     * Called whenever results are added to a ResultContainer.
     * 
     * @param results new results added to the ResultContainer
     */
    void onResults(T ... results);
}
