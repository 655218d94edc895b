/*
 * Declares one callback that takes an activity, an error and an alert flag, and returns a boolean.
 */
package com.garmin.android.obn.client.app;

import androidx.appcompat.app.AppCompatActivity;

public interface ErrorHandler {

    boolean handleError(AppCompatActivity activity, Throwable reason, boolean alertOnError);
}
