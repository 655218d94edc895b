/*
 * Callback that AsyncResult invokes on its handler's thread once its task finishes.
 */
package com.garmin.android.framework.util;

@kotlin.Deprecated(message = "Use Kotlin Coroutines. This will be removed in a future release.")
public abstract interface CompletionListener<T> {

	public void onComplete(AsyncResult<? extends T> result);

}
