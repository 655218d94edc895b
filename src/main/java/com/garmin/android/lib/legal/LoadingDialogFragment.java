/*
 * Shows an indeterminate progress dialog with no message, since newInstance takes no arguments and
 * onCreateDialog sets none.
 */
package com.garmin.android.lib.legal;

import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * A spinner shown by ViewWebDocumentFragment while a page loads.
 */
public class LoadingDialogFragment extends DialogFragment {

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getActivity());
        // Indeterminate, because no progress value is ever set.
        dialog.setIndeterminate(true);
        return dialog;
    }
}
