/*
 * Lets the user compose a check-in for one place, with a status message plus public, Facebook and
 * Twitter sharing choices. onCreateView reads the place from the arguments, restores the saved
 * Facebook and Twitter choices from default shared preferences, and disables the button when the
 * place is already checked in. The button or the keyboard GO action calls checkin, which packs the
 * place, message and public flag into the arguments of a FoursquareCheckinResultsFragment placed
 * into the activity's content container.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.util.FoursquareUtil;
import com.garmin.android.obn.client.location.Place;

/**
 * Updates a user's status on Foursquare for the indicated place.
 */
public class SocialCheckinFragment extends Fragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener {

    private Place place;
    private Button checkinButton;
    private EditText statusInput;

    private CheckBox publicCheck;
    private CheckBox facebookCheck;
    private CheckBox twitterCheck;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        place = getArguments().getParcelable("com.garmin.android.location.Place");

        // Retaining the instance keeps place and this fragment across configuration changes.
        setRetainInstance(true);

        View view = inflater.inflate(R.layout.checkin_dialog_foursquare, null);

        checkinButton = (Button) view.findViewById(R.id.checkin_button);
        checkinButton.setOnClickListener(this);

        statusInput = (EditText) view.findViewById(R.id.checkin_status);
        statusInput.setHint(R.string.status_hint);
        statusInput.setOnEditorActionListener(this);

        publicCheck = (CheckBox) view.findViewById(R.id.share_public_check);
        facebookCheck = (CheckBox) view.findViewById(R.id.share_facebook_check);
        twitterCheck = (CheckBox) view.findViewById(R.id.share_twitter_check);

        publicCheck.setOnCheckedChangeListener(this);
        facebookCheck.setOnCheckedChangeListener(this);
        twitterCheck.setOnCheckedChangeListener(this);

        // Listeners are already attached, so a saved value that differs from the current state
        // fires onCheckedChanged, which saves it back unchanged.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        facebookCheck.setChecked(prefs.getBoolean("fs_share_fb", false));
        twitterCheck.setChecked(prefs.getBoolean("fs_share_tw", false));

        // A place already checked in gets a disabled button, so neither the click nor the GO path
        // can check in again.
        if (FoursquareUtil.isCheckedIn(place)) {
            checkinButton.setText(R.string.checked_in);
            checkinButton.setEnabled(false);
        } else {
            checkinButton.setText(R.string.check_in);
            checkinButton.setEnabled(true);
        }

        TextView nameInfo = (TextView) view.findViewById(R.id.name);
        nameInfo.setText(place.getName());

        return view;
    }

    /*
     * (non-Javadoc)
     * @see android.widget.TextView.OnEditorActionListener#onEditorAction(android.widget.TextView, int,
     * android.view.KeyEvent)
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // GO is consumed even when the button is disabled; other actions return false.
        switch (actionId) {
            case EditorInfo.IME_ACTION_GO:
                if (checkinButton.isEnabled()) {
                    checkin();
                }
                return true;
        }

        return false;
    }

    /**
     * Runs only for FOURSQUARE places. The Intent only carries the extras, which become the
     * results fragment's arguments; the Facebook and Twitter choices are not added to them.
     */
    public void checkin() {
        if (place.getPlaceType() == Place.PlaceType.FOURSQUARE) {

            Intent checkinIntent = new Intent();
            place.writeToIntent(checkinIntent);

            checkinIntent.putExtra("checkin.status_message", statusInput.getText()
                    .toString());
            checkinIntent.putExtra("checkin.share_public", publicCheck.isChecked());
            Fragment checkinResultsFragment = new FoursquareCheckinResultsFragment();
            checkinResultsFragment.setArguments(checkinIntent.getExtras());

            FragmentTransaction transaction = getFragmentManager().a();
            transaction.b(android.R.id.content, checkinResultsFragment);
            transaction.h();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == checkinButton) {
            hideKeyboard();
            checkin();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        hideKeyboard();

        // Unchecking public disables the Facebook and Twitter boxes but keeps their checked state
        // and saved preferences.
        if (buttonView == publicCheck) {
            facebookCheck.setEnabled(isChecked);
            twitterCheck.setEnabled(isChecked);
        } else if (buttonView == facebookCheck) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("fs_share_fb", isChecked);
            editor.apply();
        } else if (buttonView == twitterCheck) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean("fs_share_tw", isChecked);
            editor.apply();
        }
    }

    /**
     * Closes the soft keyboard opened for the status field, using that field's window token.
     */
    private void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(statusInput.getApplicationWindowToken(), 0);
    }
}
