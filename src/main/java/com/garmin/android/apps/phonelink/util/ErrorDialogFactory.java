/*
 * Contract for building an error AlertDialog.Builder for an activity and a throwable, given a
 * finish-on-dismiss flag.
 */
package com.garmin.android.apps.phonelink.util;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

public interface ErrorDialogFactory {
    AlertDialog.Builder createDialog(Activity activity, Throwable throwable, boolean finishOnDismiss);
}
