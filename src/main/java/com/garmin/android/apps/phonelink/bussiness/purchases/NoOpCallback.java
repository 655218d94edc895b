/*
 * Implements PremiumServiceManager.Callback with empty methods, discarding results, cancellations
 * and errors for callers that need no outcome.
 */
package com.garmin.android.apps.phonelink.bussiness.purchases;

public class NoOpCallback<T> implements PremiumServiceManager.Callback<T> {

    @Override
    public void onComplete(T result) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(Throwable exc) {
    }

}
