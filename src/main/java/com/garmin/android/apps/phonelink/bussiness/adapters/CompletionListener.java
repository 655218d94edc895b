/*
 * Declares a single no-argument callback, onFinished, for signalling completion.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

public interface CompletionListener {
    public void onFinished();
}
