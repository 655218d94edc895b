/*
 * Turns failures from online queries into a dialog on the activity that hit them. handleException
 * sorts the throwable by type, checking the throwable and, for most types, its direct cause. It
 * then picks one of three dialog fragments: a connection or authorization message, a software
 * update prompt, or a prompt to send a diagnostic report. Each fragment carries its inputs in its
 * arguments Bundle and reads them back in onCreate. The isOnCreate flag travels through as the
 * rule for whether closing the dialog finishes the activity.
 */
package com.garmin.android.apps.phonelink.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.activities.SafetyCamerasListActivity;
import com.garmin.android.framework.garminonline.query.QueryException;
import com.garmin.android.framework.garminonline.query.proto.ServiceResponseException;
import com.garmin.android.obn.client.app.ExceptionHandler;
import com.garmin.android.obn.client.garminonline.query.AuthenticationException;
import com.garmin.android.obn.client.garminonline.query.ConnectionException;
import com.garmin.android.obn.client.garminonline.query.CrashReportQuery;
import com.garmin.android.obn.client.garminonline.query.VersionCheck;
import com.garmin.android.obn.client.garminonline.query.VersionException;
import com.garmin.android.obn.client.garminonline.subscription.stub.SubscriptionActivity;
import com.garmin.android.obn.client.util.QueryTask;

public class GarminOnlineExceptionHandler implements ExceptionHandler
{

    private static final String TAG = GarminOnlineExceptionHandler.class.getSimpleName();

    /**
     * Asks whether to send a diagnostic report for a throwable no other branch recognized, and
     * submits the report if the user agrees.
     */
    public static final class LoggableExceptionDialogFragment extends DialogFragmentUtil.CustomDialogFragment
            implements DialogInterface.OnClickListener
    {
        /**
         * newInstance writes these argument keys and onCreate reads them back, so both sides must
         * change together.
         */
        private static final String ARG_THROWABLE = "throwable";

        private static final String ARG_FINISH_ON_DISMISS = "finish_on_dismiss";

        private Throwable throwable;

        private boolean  finishOnDismiss;

        /**
         * The throwable is stored as a Serializable argument next to the finish flag. The dialog
         * is cancelable, and a cancel by back press or outside touch runs neither button case, so
         * it never finishes the activity.
         */
        public static DialogFragment newInstance( final Throwable throwable,
                final boolean finishOnDismiss )
        {
            final Bundle args = new Bundle();
            args.putSerializable( ARG_THROWABLE, throwable );
            args.putBoolean( ARG_FINISH_ON_DISMISS, finishOnDismiss );
            final DialogFragment fragment = new LoggableExceptionDialogFragment();
            fragment.setArguments( args );
            fragment.setCancelable( true );
            return fragment;
        }

        @Override
        public void onCreate( @Nullable final Bundle savedInstanceState )
        {
            super.onCreate( savedInstanceState );
            // Values come from the arguments rather than savedInstanceState, so they are the same
            // on first creation and after recreation.
            throwable =
                    (Throwable) getArguments().getSerializable( ARG_THROWABLE );
            finishOnDismiss = getArguments().getBoolean( ARG_FINISH_ON_DISMISS );
        }

        @NonNull
        @Override
        public Dialog onCreateDialog( final Bundle arg0 )
        {
            final AlertDialog.Builder builder =
                    new AlertDialog.Builder( getContext() );
            builder.b( R.string.report_diagnostic_prompt2 );
            builder.b( R.string.no, this );
            builder.a( R.string.yes, this );
            return builder.b();
        }

        @Override
        public void onClick( final DialogInterface dialog, final int which )
        {
            final Activity activity = getActivity();
            switch ( which )
            {
            case DialogInterface.BUTTON_POSITIVE:
                // The report query is built from the stored throwable and started through a
                // QueryTask; this handler does not inspect its result.
                final CrashReportQuery submitCrashReport =
                        new CrashReportQuery( activity, throwable, false );
                new QueryTask<>( submitCrashReport, null ).start();
                //NOTE: intentionally no break here
            case DialogInterface.BUTTON_NEGATIVE:
                // This is reached from No and, through the fall-through above, from Yes, so either
                // answer finishes the activity when finishOnDismiss is set. For example, a failure
                // raised with isOnCreate true closes the activity once the user answers.
                if ( finishOnDismiss )
                {
                    activity.finish();
                }
            default:
                break;
            }
        }
    }

    /**
     * Offers a software update using the version number and URL taken from a VersionException. The
     * dialog is not cancelable, so the user must press a button to close it.
     */
    public static final class UpdateDialogFragment
            extends DialogFragmentUtil.CustomDialogFragment
            implements DialogInterface.OnClickListener
    {
        private static final String ARG_VERSION_NUMBER = "version_number";
        private static final String ARG_UPDATE_URL     = "update_url";

        /**
         * Version number that changes the negative button: with it, pressing that button neither
         * records a decline nor finishes the activity.
         */
        private static final int MANDATORY_VERSION = 9;

        private int    versionNumber;
        private String updateUrl;

        /**
         * Only the number and URL are copied into the arguments, not the exception itself.
         */
        public static DialogFragment newInstance( final VersionException e )
        {
            final Bundle args   = new Bundle();
            args.putInt( ARG_VERSION_NUMBER, e.getVersionNumber() );
            args.putString( ARG_UPDATE_URL, e.getUpdateUrl() );
            final DialogFragment fragment = new UpdateDialogFragment();
            fragment.setArguments( args );
            fragment.setCancelable( false );
            return fragment;
        }

        @Override
        public void onCreate( @Nullable final Bundle savedInstanceState )
        {
            super.onCreate( savedInstanceState );
            versionNumber =
                    getArguments().getInt( ARG_VERSION_NUMBER );
            updateUrl = getArguments().getString( ARG_UPDATE_URL );
        }

        @NonNull
        @Override
        public Dialog onCreateDialog( final Bundle arg0 )
        {
            final AlertDialog.Builder builder =
                    new AlertDialog.Builder( getContext() );
            builder.b( R.string.msg_garmin_device_software_update_available );
            // The negative button's label depends on MANDATORY_VERSION: Cancel when versionNumber
            // equals it, Close otherwise.
            if ( versionNumber == MANDATORY_VERSION )
            {
                builder.b( R.string.lbl_cancel, this );
            }
            else
            {
                builder.b( R.string.lbl_close, this );
            }
            builder.a( R.string.lbl_update, this );
            return builder.b();
        }

        @Override
        public void onClick( final DialogInterface dialog, final int which )
        {
            final Activity activity = getActivity();
            switch ( which )
            {
            case DialogInterface.BUTTON_POSITIVE:
                // Opens updateUrl with ACTION_VIEW so the system chooses the handler, and the
                // current activity is left running.
                final Intent intent = new Intent( Intent.ACTION_VIEW );
                intent.setData( Uri.parse( updateUrl ) );
                activity.startActivity( intent );
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                // For any other version the decline is recorded through VersionCheck, and the
                // activity finishes unless it is a SubscriptionActivity. For example,
                // versionNumber 9 skips both steps and only closes the dialog.
                if ( versionNumber != MANDATORY_VERSION )
                {
                    VersionCheck.setUpdateDeclined( true );
                    if ( !(activity instanceof SubscriptionActivity) )
                    {
                        activity.finish();
                    }
                }
            default:
                break;
            }
        }
    }

    /**
     * Shows a message with one positive button, and its cancelable state doubles as the flag for
     * finishing the activity when the dialog goes away.
     */
    public static final class ConnectionExceptionDialogFragment
            extends DialogFragmentUtil.AlertDialogFragment
    {
        public static DialogFragment newInstance( final CharSequence message,
                final CharSequence positiveButtonText, final boolean finishOnDismiss )
        {
            final Bundle args = new Bundle();
            args.putCharSequence( DialogFragmentUtil.messageKey, message );
            args.putCharSequence( DialogFragmentUtil.positiveButtonTextKey, positiveButtonText );
            final DialogFragment fragment = new ConnectionExceptionDialogFragment();
            fragment.setArguments( args );
            // finishOnDismiss is kept only as the inverse of cancelable: true makes the dialog
            // non-cancelable, and onDismiss reads that back as the signal to finish.
            fragment.setCancelable( !finishOnDismiss );
            return fragment;
        }

        @Override
        public void onDismiss( final DialogInterface dialog )
        {
            super.onDismiss( dialog );
            final Activity activity = getActivity();
            // Any dismissal of a non-cancelable instance finishes the activity, for example
            // pressing OK on a dialog raised with isOnCreate true. The null check covers a
            // fragment that is no longer attached to an activity.
            if ( !isCancelable() && activity != null )
            {
                activity.finish();
            }
        }
    }

    /**
     * Shows exactly one dialog per call and always returns true. Branch order matters because a
     * throwable can match several tests and the first match wins; anything unmatched ends at the
     * diagnostic report prompt.
     */
    @Override
    public boolean handleException( final AppCompatActivity activity, Throwable throwable,
            final boolean isOnCreate )
    {
        DialogFragment fragment;
        // Service response errors get the authorization message, and here only the throwable
        // itself is tested, not its cause.
        if ( throwable instanceof ServiceResponseException )
        {
            fragment = ConnectionExceptionDialogFragment
                    .newInstance( activity.getString( R.string.not_authorized_error_message ),
                            activity.getString( R.string.lbl_ok ), isOnCreate );

        }
        else if ( throwable instanceof VersionException
                || throwable.getCause() instanceof VersionException )
        {
            // The VersionException may be the throwable or its direct cause. Deeper nesting is not
            // searched, so such a throwable goes on to the later branches.
            if ( throwable instanceof VersionException )
            {
                fragment = UpdateDialogFragment
                        .newInstance( (VersionException) throwable );
            }
            else
            {
                fragment = UpdateDialogFragment
                        .newInstance( (VersionException) throwable.getCause() );
            }
        }
        else if ( throwable instanceof AuthenticationException
                || throwable.getCause() instanceof AuthenticationException )
        {
            fragment = ConnectionExceptionDialogFragment
                    .newInstance( activity.getString( R.string.authentication_error ),
                            activity.getString( R.string.lbl_ok ), isOnCreate );
        }
        else if ( throwable instanceof QueryException
                || throwable.getCause() instanceof QueryException
                || ( activity instanceof SafetyCamerasListActivity
                && throwable instanceof NullPointerException ) )
        {
            final StringBuilder message = new StringBuilder();
            // Only the throwable's own type selects the network-unavailable text, from either of
            // the two ConnectionException classes. A ConnectionException found only as the cause,
            // or the NullPointerException case, gets the generic text.
            if ( throwable instanceof ConnectionException
                    || throwable instanceof com.garmin.android.framework.garminonline
                    .query.ConnectionException )
            {
                message.append( activity.getText( R.string.network_unavailable ) );
            }
            else
            {
                message.append( activity.getText( R.string.unable_to_fulfill_request ) );
            }
            message.append( "\n" );
            fragment = ConnectionExceptionDialogFragment
                    .newInstance( message.toString(),
                            activity.getString( R.string.lbl_ok ), isOnCreate );
        }
        else
        {
            fragment = LoggableExceptionDialogFragment.newInstance( throwable, isOnCreate );
        }
        DialogFragmentUtil.showDialog( activity.getSupportFragmentManager(), fragment, null );
        return true;
    }
}
