/*
 * Receives each result batch that ResultContainer delivers on the main thread.
 */
package com.garmin.android.framework.util;

@kotlin.Deprecated(message = "Use Kotlin Coroutines. This will be removed in a future release.")
public interface ResultListener<T> {

	void onResults(T... results);
	
}
