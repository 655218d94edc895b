/*
 * Shows an error or data-usage warning dialog chosen by an error-code ordinal in the arguments,
 * and finishes the host activity when the user cancels.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.garmin.android.apps.phonelink.R;

public class SocialErrorFragment extends DialogFragment {

    public static final String ERROR_CODE_KEY = "error_code";

    private DialogInterface.OnClickListener buttonListener;

    public enum SocialErrorCode {
        LOCATION,
        AUTH,
        NETWORK,
        FACEBOOK_DATA_WARN,
        FOURSQUARE_DATA_WARN
    }

    public void setButtonListener(DialogInterface.OnClickListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        getActivity().finish();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The ordinal indexes the enum directly: a missing key gives 0, which is LOCATION, and an
        // out-of-range value throws.
        final SocialErrorCode errorCode = SocialErrorCode.values()[getArguments().getInt(ERROR_CODE_KEY)];

        final AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());

        switch (errorCode) {
            case AUTH:
                dialog.setTitle(R.string.login);
                dialog.setMessage(R.string.social_auth_error);
                // The positive button uses whatever buttonListener was set before the dialog is
                // built; if none was set, the button just dismisses.
                dialog.setPositiveButton(R.string.login, buttonListener);
                break;

            case FACEBOOK_DATA_WARN:
                dialog.setMessage(R.string.facebook_data_warning);
                dialog.setTitle(R.string.facebook_data_title);
                dialog.setPositiveButton(android.R.string.ok, buttonListener);
                break;

            case FOURSQUARE_DATA_WARN:
                dialog.setMessage(getActivity().getResources().getString(R.string.social_data_warning, getResources()
                        .getString(R.string.foursquare)));
                dialog.setTitle(R.string.foursquare);
                dialog.setPositiveButton(android.R.string.ok, buttonListener);
                break;

            // LOCATION and NETWORK land here, with a generic message and only the Cancel button.
            default:
                dialog.setMessage(R.string.unable_to_fulfill_request);
        }

        // Cancel dismisses the dialog and also finishes the host activity, as onCancel does for
        // back presses.
        dialog.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SocialErrorFragment.this.dismiss();
                SocialErrorFragment.this.getActivity().finish();
            }
        });

        return dialog.create();
    }

}
