/*
 * A dialog fragment configured through chained setters, which builds an `AlertDialog` in
 * `onCreateDialog` from whatever texts are set. The four strings are saved in
 * `onSaveInstanceState` and read back when the dialog is rebuilt after recreation. The listeners
 * are not saved, so after recreation they stay null unless they are set again.
 */
package com.garmin.android.obn.client.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class MessageDialogFragment extends DialogFragment {
	
	private String title;
	private String message;
	private String positiveText;
	private String negativeText;
	
	/**
	 * One listener serves both buttons; its `which` argument tells the buttons apart.
	 */
	private DialogInterface.OnClickListener clickListener;
	private DialogInterface.OnCancelListener cancelListener;
	
	private static final String KEY_TITLE = "title";
	private static final String KEY_MESSAGE = "message";
	private static final String KEY_POSITIVE_TEXT = "positiveText";
	private static final String KEY_NEGATIVE_TEXT = "negativeText";
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(KEY_TITLE, title);
		outState.putString(KEY_MESSAGE, message);
		outState.putString(KEY_POSITIVE_TEXT, positiveText);
		outState.putString(KEY_NEGATIVE_TEXT, negativeText);
	}
	
	/**
	 * Each setter returns `this` for chaining. Values are read only in `onCreateDialog`, so they
	 * must be set before the dialog is created.
	 */
	public MessageDialogFragment setCancelListener(DialogInterface.OnCancelListener cancelListener) {
		this.cancelListener = cancelListener;
		return this;
	}
	
	public MessageDialogFragment setClickListener(DialogInterface.OnClickListener clickListener) {
		this.clickListener = clickListener;
		return this;
	}
	
	public MessageDialogFragment setMessage(String message) {
		this.message = message;
		return this;
	}
	
	public MessageDialogFragment setNegativeText(String negativeText) {
		this.negativeText = negativeText;
		return this;
	}
	
	public MessageDialogFragment setPositiveText(String positiveText) {
		this.positiveText = positiveText;
		return this;
	}
	public MessageDialogFragment setTitle(String titleText) {
		title = titleText;
		return this;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
		
		if(savedInstanceState != null) {
			// `Bundle.getString` with a default falls back to the current field when the key is
			// missing or saved as null.
			title = savedInstanceState.getString(KEY_TITLE, title);
			message = savedInstanceState.getString(KEY_MESSAGE, message);
			positiveText = savedInstanceState.getString(KEY_POSITIVE_TEXT, positiveText);
			negativeText = savedInstanceState.getString(KEY_NEGATIVE_TEXT, negativeText);
		}
		
		// Each part is added only when non-null, so a button without text is left out entirely.
		if(title != null) {
			dialogBuilder.setTitle(title);
		}

		if(message != null) {
			dialogBuilder.setMessage(message);
		}
		
		if(positiveText != null) {
			dialogBuilder.setPositiveButton(positiveText, clickListener);
		}
		
		if(negativeText != null) {
			dialogBuilder.setNegativeButton(negativeText, clickListener);
		}
		
		if(cancelListener != null) {
			dialogBuilder.setOnCancelListener(cancelListener);
		}
		
		
		return dialogBuilder.create();
	}
}
