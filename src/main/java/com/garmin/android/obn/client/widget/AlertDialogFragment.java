/*
 * Dialog fragment configured through chained setters, each storing one value and returning this,
 * that builds its AlertDialog from whatever was set. onCreateDialog adds each part only when its
 * field is non-null, so an unset title, message or button is simply left out. A single click
 * listener serves both buttons and must tell them apart by the which argument.
 */
package com.garmin.android.obn.client.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class AlertDialogFragment extends DialogFragment
{
    private String title;
    private String message;
    private String positiveText;
    private String negativeText;

    private DialogInterface.OnClickListener clickListener;
    private DialogInterface.OnCancelListener cancelListener;

    public AlertDialogFragment setClickListener(
            final DialogInterface.OnClickListener clickListener )
    {
        this.clickListener = clickListener;
        return this;
    }

    public AlertDialogFragment setCancelListener(
            final DialogInterface.OnCancelListener cancelListener )
    {
        this.cancelListener = cancelListener;
        return this;
    }

    public AlertDialogFragment setTitle( final String title )
    {
        this.title = title;
        return this;
    }

    public AlertDialogFragment setMessage( final String message )
    {
        this.message = message;
        return this;
    }

    public AlertDialogFragment setPositiveText( final String positiveText )
    {
        this.positiveText = positiveText;
        return this;
    }

    public AlertDialogFragment setNegativeText( final String negativeText )
    {
        this.negativeText = negativeText;
        return this;
    }

    @Override
    public Dialog onCreateDialog( final Bundle savedInstanceState )
    {
        final AlertDialog.Builder builder =
                new AlertDialog.Builder( getActivity() );

        if ( message != null )
        {
            builder.setMessage( this.message );
        }

        if ( title != null )
        {
            builder.setTitle( this.title );
        }

        if ( positiveText != null )
        {
            builder.setPositiveButton( this.positiveText, clickListener );
        }

        if ( negativeText != null )
        {
            builder.setNegativeButton( this.negativeText, clickListener );
        }

        // The cancel listener is attached to the builder and is also called from onCancel below.
        if ( cancelListener != null )
        {
            builder.setOnCancelListener( cancelListener );
        }

        return builder.create();
    }

    /**
     * Forwards the fragment's cancel callback, which fires on back press or outside touch but not
     * on button clicks.
     */
    @Override
    public void onCancel( final DialogInterface dialog )
    {
        super.onCancel( dialog );
        if ( cancelListener != null )
        {
            cancelListener.onCancel( dialog );
        }
    }
}
