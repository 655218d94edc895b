/*
 * Turns a throwable raised in an AppCompatActivity into one of three dialog fragments and shows it
 * through DialogUtils. handleError checks the throwable and its direct cause in a fixed priority
 * order. It then picks a plain message dialog, an update prompt for version errors, or a prompt
 * that offers to send a diagnostic report. ErrorDialogFragment and VersionDialogFragment pack
 * their inputs into the arguments Bundle in newInstance and read them back in onCreate. Whether
 * the host activity is finished afterwards depends on finishOnDismiss, which each fragment carries
 * differently.
 */
package com.garmin.android.apps.phonelink.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.activities.SafetyCamerasListActivity;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.proto.ServiceResponseException;
import com.garmin.android.obn.client.garminonline.query.AuthenticationException;
import com.garmin.android.obn.client.garminonline.query.ConnectionException;
import com.garmin.android.obn.client.garminonline.query.DeviceInfo;
import com.garmin.android.obn.client.garminonline.query.DiagnosticReportTask;
import com.garmin.android.obn.client.garminonline.query.VersionException;
import com.garmin.android.obn.client.garminonline.subscription.stub.SubscriptionActivity;
import com.garmin.android.obn.client.util.CallbackFuture;

public class ErrorHandler implements com.garmin.android.obn.client.app.ErrorHandler {
    /**
     * Shows a fixed message with a single positive button. The finish-on-dismiss flag is not
     * stored separately; it lives only in the fragment's cancelable state, which onDismiss reads
     * back.
     */
    public static final class MessageDialogFragment extends DialogUtils.OptionsDialog {
        public static DialogFragment newInstance(CharSequence message, CharSequence positiveButtonLabel, boolean finishOnDismiss) {
            Bundle args = new Bundle();
            args.putCharSequence(DialogUtils.messageKey, message);
            args.putCharSequence(DialogUtils.positiveButtonKey, positiveButtonLabel);
            MessageDialogFragment fragment = new MessageDialogFragment();
            fragment.setArguments(args);
            // A non-cancelable dialog means the activity finishes on dismiss. If this fragment
            // were made cancelable elsewhere, the activity would stop finishing.
            fragment.setCancelable(!finishOnDismiss);
            return fragment;
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            super.onDismiss(dialog);
            Activity activity = this.getActivity();
            // getActivity returns null once the fragment is detached, so finishing is skipped in
            // that case.
            if(!this.isCancelable() && activity != null) {
                activity.finish();
            }
        }
    }

    /**
     * Asks whether to send a diagnostic report for a throwable that matched no other case. It is
     * always cancelable, and within this class only the button handler acts on finishOnDismiss.
     */
    public static final class ErrorDialogFragment extends DialogUtils.BaseDialog implements DialogInterface.OnClickListener {
        private static final String finishOnDismissKey = "finish_on_dismiss";
        private boolean finishOnDismiss;
        private static final String throwableKey = "throwable";
        private Throwable throwable;

        public static DialogFragment newInstance(Throwable throwable, boolean finishOnDismiss) {
            Bundle args = new Bundle();
            // These literal keys equal throwableKey and finishOnDismissKey, and onCreate reads
            // them back with the same literals, so the two sides must change together.
            args.putSerializable("throwable", throwable);
            args.putBoolean("finish_on_dismiss", finishOnDismiss);
            ErrorDialogFragment fragment = new ErrorDialogFragment();
            fragment.setArguments(args);
            fragment.setCancelable(true);
            return fragment;
        }

        @Override  // android.content.DialogInterface$OnClickListener
        public void onClick(DialogInterface dialog, int whichButton) {
            Activity activity = this.getActivity();
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
            switch(whichButton) {
                case -1: {
                    // Wraps a DiagnosticReportTask for the stored throwable in a CallbackFuture
                    // with a null callback and starts it. There is no break, so control falls into
                    // the -2 case and Yes also finishes the activity when finishOnDismiss is set.
                    new CallbackFuture(new DiagnosticReportTask(activity, this.throwable, false), null).start();
                }
                case -2: {
                    if(this.finishOnDismiss) {
                        activity.finish();
                    }

                    break;
                }
            }
        }

        @Override  // androidx.fragment.app.DialogFragment
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Arguments are non-null because newInstance always sets them, and the fragment
            // framework restores them on recreation.
            this.throwable = ((Throwable)this.getArguments().getSerializable("throwable"));
            this.finishOnDismiss = this.getArguments().getBoolean("finish_on_dismiss");
        }

        @NonNull
        @Override  // androidx.fragment.app.DialogFragment
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
            // The message is the same for every throwable; the throwable is used only for the
            // report.
            builder.setMessage(R.string.report_diagnostic_prompt2);
            builder.setNegativeButton(R.string.no, this);
            builder.setPositiveButton(R.string.yes, this);
            return builder.create();
        }
    }

    /**
     * Prompts for an update after a VersionException. It is never cancelable, so it closes only
     * through its two buttons.
     */
    public static final class VersionDialogFragment extends DialogUtils.BaseDialog implements DialogInterface.OnClickListener {
        private String updateUrl;
        private static final String updateUrlKey = "update_url";
        private int versionNumber;
        private static final String versionNumberKey = "version_number";
        /**
         * Status that changes the dialog: with it, the negative button reads Cancel and closing
         * leaves the activity open. The code compares against the literal 9 rather than this
         * field.
         */
        private static final int unknownVersion = 9;

        public static DialogFragment newInstance(VersionException versionException) {
            Bundle args = new Bundle();
            // The version status is the int compared with 9 later; the update URL is opened by the
            // positive button.
            args.putInt("version_number", versionException.getVersionStatus());
            args.putString("update_url", versionException.getUpdateUrl());
            VersionDialogFragment fragment = new VersionDialogFragment();
            fragment.setArguments(args);
            fragment.setCancelable(false);
            return fragment;
        }

        @Override  // android.content.DialogInterface$OnClickListener
        public void onClick(DialogInterface dialog, int whichButton) {
            Activity activity = this.getActivity();
            switch(whichButton) {
                case -1: {
                    // Hands updateUrl to whatever app handles ACTION_VIEW. This path does not
                    // finish the activity.
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(this.updateUrl));
                    activity.startActivity(intent);
                    break;
                }
                case -2: {
                    // For any status other than 9, closing enables DeviceInfo debug mode and then
                    // finishes the activity, unless the activity is a SubscriptionActivity.
                    if(this.versionNumber != 9) {
                        DeviceInfo.setDebugEnabled(true);
                        if(!(activity instanceof SubscriptionActivity)) {
                            activity.finish();
                        }
                    }

                    break;
                }
            }
        }

        @Override  // androidx.fragment.app.DialogFragment
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            this.versionNumber = this.getArguments().getInt("version_number");
            this.updateUrl = this.getArguments().getString("update_url");
        }

        @NonNull
        @Override  // androidx.fragment.app.DialogFragment
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this.getContext());
            builder.setMessage(R.string.msg_garmin_device_software_update_available);
            // Status 9 gets a Cancel label; any other status gets Close, matching the two outcomes
            // in onClick.
            if(this.versionNumber == 9) {
                builder.setNegativeButton(R.string.lbl_cancel, this);
            }
            else {
                builder.setNegativeButton(R.string.lbl_close, this);
            }

            builder.setPositiveButton(R.string.lbl_update, this);
            return builder.create();
        }
    }

    private static final String tag = "n";

    @Override
    public boolean handleError(AppCompatActivity activity, Throwable throwable, boolean finishOnDismiss) {
        // First match wins. A ServiceResponseException gives the not-authorized message. A
        // VersionException as the throwable or its direct cause gives the update prompt, and
        // finishOnDismiss is not passed to it. An AuthenticationException gives the authentication
        // message. A QueryException, or a NullPointerException inside SafetyCamerasListActivity,
        // gives network-unavailable if the throwable itself is either ConnectionException type,
        // otherwise unable-to-fulfill. Anything else gets the report prompt. Example: an
        // IOException wrapping a VersionException yields the update prompt built from the cause.
        DialogFragment dialog = (throwable instanceof ServiceResponseException ? ErrorHandler.MessageDialogFragment.newInstance(activity.getString(R.string.not_authorized_error_message), activity.getString(R.string.lbl_ok), finishOnDismiss) : throwable instanceof VersionException || throwable.getCause() instanceof VersionException ? ErrorHandler.VersionDialogFragment.newInstance((throwable instanceof VersionException ? ((VersionException)throwable) : ((VersionException)throwable.getCause()))) : throwable instanceof AuthenticationException || throwable.getCause() instanceof AuthenticationException ? ErrorHandler.MessageDialogFragment.newInstance(activity.getString(R.string.authentication_error), activity.getString(R.string.lbl_ok), finishOnDismiss) : (throwable instanceof QueryException || throwable.getCause() instanceof QueryException || activity instanceof SafetyCamerasListActivity && throwable instanceof NullPointerException ? ErrorHandler.MessageDialogFragment.newInstance("" + activity.getText((throwable instanceof ConnectionException || throwable instanceof com.garmin.android.framework.garminonline.query.ConnectionException ? R.string.network_unavailable : R.string.unable_to_fulfill_request)) + "\n", activity.getString(R.string.lbl_ok), finishOnDismiss) : ErrorHandler.ErrorDialogFragment.newInstance(throwable, finishOnDismiss)));
        // The dialog is shown with a null third argument. handleError always returns true, so
        // every error is reported as handled.
        DialogUtils.showDialog(activity.getSupportFragmentManager(), dialog, null);
        return true;
    }
}
