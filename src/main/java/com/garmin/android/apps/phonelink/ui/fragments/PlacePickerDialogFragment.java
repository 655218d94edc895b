package com.garmin.android.apps.phonelink.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.obn.client.location.Place;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog providing the user a means of choosing between place details choices.
 */
public class PlacePickerDialogFragment extends DialogFragment {


    /* Index of selected place */
    private int selectedIndex = 0;
    
    /* Callback interface to activity which this fragment is attached to. */
    private PlacePickerDialogFragmentListener listener;

    /**
     * Callback interface definition for communication with PlacePickerDialog.
     */
    public interface PlacePickerDialogFragmentListener {
        /**
         * Notification the user has pressed the positive (selected place) button.
         */
        void onPlaceSelected(Place place);

        /**
         * Notification the user has pressed the negative (cancel) button.
         */
        void onPlacePickerCancelled();
    }

    /* Name to be assigned to fragment */
    public static final String TAG = "s";

    private static final String PLACES_KEY_ARG = "PLACES_KEY";
    private List<Place> places;
    

    /**
     * Creates a new instance of PlacePickerDialog.
     */
    public static PlacePickerDialogFragment newInstance(ArrayList<Place> places) {
    	// Places travel in the arguments bundle, so they survive when the fragment is re-created.
    	PlacePickerDialogFragment fragment = new PlacePickerDialogFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(PLACES_KEY_ARG, places);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Called with the activity is first associated with the fragment.
     *
     * @param activity The activity that is binding to this fragment
     */
    @Override
    public void onAttach(final Activity activity) {
        // The host activity must implement the listener; otherwise attaching throws
        // ClassCastException.
        super.onAttach(activity);

        // Verify that the host activity implements the callback interface
        try {
            // Instantiate an interface so we can send events to the host
            listener = (PlacePickerDialogFragmentListener) activity;
        } catch (final ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException("PlacePickerDialogFragment - Calling activity must implement PlacePickerDialogFragmentListener" + e);
        }
    }

    /**
     * Builds the place picker dialog, or an error dialog when no places were passed.
     *
     * @param savedInstanceState Last saved state of fragment
     */
    @SuppressWarnings("unchecked")
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Build an AlertDialog using AlertDialog.Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Create list of places
        Bundle arguments = getArguments();
        // Without the places argument, the dialog shows an error, and its OK button reports a
        // cancel.
        if (arguments != null && arguments.containsKey(PLACES_KEY_ARG)) {
        	final List<Place> places = arguments.getParcelableArrayList(PLACES_KEY_ARG);
        	
        	// Initialize the items array to the size of places list
        	final CharSequence[] items = new CharSequence[places.size()];

        	// Create array of CharSequence elements for the single choice items
        	for (int i = 0; i < places.size(); i++){
        		Place place = places.get(i);
        		// A null place leaves a null label at its index. The labels stay aligned with the
        		// list, so the chosen index maps back to the right place.
        		if (place != null) {
        			// first try the place's name
        			String resText = place.getTitle();

        			if (TextUtils.isEmpty(resText))
        				//if there is no name, use its address or coordinates
        				resText = place.getDescription2(getActivity());

        			items[i] = resText;
        		}
        	}
                        
        	// populate list items and set up event listener
        	builder.setTitle(R.string.select_place)
        		.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
        			@Override
        			public void onClick(final DialogInterface dialog, int which) {
        				selectedIndex = which;
        			}
        		})
        		.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
        			@Override
        			public void onClick(final DialogInterface dialog, int id) {
        				// Reads from the list taken from the arguments, not from the field.
        				listener.onPlaceSelected(places.get(selectedIndex));
        			}
        		}).setNegativeButton(R.string.upper_cancel, new DialogInterface.OnClickListener() {
        			@Override
        			public void onClick(final DialogInterface dialog, final int id) {
        				listener.onPlacePickerCancelled();
        			}
        		});
        }
        else {
            // something went wrong, give the user the option to cancel
            builder.setTitle(R.string.dialog_title_unavailable)
                .setMessage(R.string.dialog_message_generic_error)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int id) {
                        listener.onPlacePickerCancelled();
                    }
                })
                ;
        }

        // return AlertDialog
        return builder.create();
    }

    /**
     * Called when Fragment is no longer connected to its activity.
     */
    @Override
    public void onDetach() {
        // Reset so a later attach starts again at the first item and no callback reaches the
        // detached activity.
        listener = null;
        selectedIndex = 0;
        super.onDetach();
    }
}
