package com.garmin.android.obn.client.util;

/**
 * A listener associated with a <code>CallbackFuture</code> to be notified when
 * an asynchronous callable has completed and invoked the future's callback.
 */
public interface CompletionListener<T> {
    /**
     * Notify the listener that the computation has finished and the results are 
     * available. This is called on the future's handler after 
     * {@link com.garmin.android.obn.client.util.CallbackFuture#compute()}
     * has returned or failed.
     * @param result the future from which the results can be queried, if any.
     */
    void onComplete(CallbackFuture<? extends T> result);
}
