/*
 * Shows the details of the place carried in the host activity's intent. For a flagged place, it
 * shows how long ago the parking timestamp stored in default shared preferences was; otherwise it
 * hides the parked-here label and text. The place's address is shown at once. A
 * ReverseGeocoderTask then looks up the place's coordinates, and a returned address is stored on
 * the place and redrawn. showAddress chooses between a fixed point string and the place's second
 * description.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.content.SharedPreferences;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.model.FlaggedPlace;
import com.garmin.android.apps.phonelink.util.IntervalFormatter;
import com.garmin.android.apps.phonelink.util.LocationParser;
import com.garmin.android.apps.phonelink.util.PlaceMatcher;
import com.garmin.android.apps.phonelink.util.ReverseGeocoderTask;
import com.garmin.android.obn.client.location.Place;

import app.place.attributes.PlaceAddressAttributes;

import java.util.Date;

public class LastMilePlaceDetailsFragment extends Fragment{

    /**
     * Assigned in onViewCreated before the first showAddress call, which writes to it.
     */
    private TextView addressView;

    /**
     * Stays visible until the geocoder result arrives, whatever that result is.
     */
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return inflater.inflate(R.layout.last_mile_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState){
        super.onViewCreated(view, savedInstanceState);
        
        final FlaggedPlace lastMilePlace =
                 (FlaggedPlace) Place.getPlaceExtra(getActivity().getIntent());
        // Without a place extra, nothing is filled in and the fragment is not retained.
        if(lastMilePlace != null){
            setRetainInstance(true);

            final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            if(lastMilePlace.isFlagged()){

                // -1 marks a missing timestamp, in which case the text view keeps its layout
                // content.
                final long lastParkedTime = prefs.getLong("last.parking.timestamp", -1);
                if(lastParkedTime != -1){
                    // The interval runs from the stored parking time to the current time.
                    final String text = IntervalFormatter.getInstance(getActivity()).formatInterval(new Date(lastParkedTime), new Date());
                    final TextView parkedHereText = ((TextView)getView().findViewById(R.id.parked_here_text_view));
                    parkedHereText.setText(text);
                }
            }
            else{
                getView().findViewById(R.id.last_parked_here_label).setVisibility(View.GONE);
                getView().findViewById(R.id.parked_here_text_view).setVisibility(View.GONE);
            }

            addressView = ((TextView)getView().findViewById(R.id.address));
            showAddress(lastMilePlace);

            progressBar = (ProgressBar)getView().findViewById(R.id.progress);

            // Latitude 47.5 and longitude -122.3 become the string "47.5,-122.3" for the parser.
            Location location = LocationParser.parseLocationWithAltitude(lastMilePlace.getLatitudeDegrees() +
                    "," + lastMilePlace.getLongitudeDegrees());

            new ReverseGeocoderTask(getActivity()){
                @Override
                protected void onPostExecute(Address result){
                    updateAddress(result);
                }

                // A null address, or one that arrives after the fragment left its activity, keeps
                // the one already shown. The progress bar is hidden in all cases.
                protected void updateAddress(Address address){
                    if(address != null && isAdded()){
                        PlaceAddressAttributes.setAddress(lastMilePlace, address);
                        showAddress(lastMilePlace);
                    }
                    progressBar.setVisibility(View.GONE);
                }

            }.execute(new Location[]{location});
        }
    }

    private void showAddress(Place place){
        
        // Only in the China build scope, and only when the place matches its display text, is the
        // generic point label shown instead of the description.
        if(PhoneLinkApp.buildScope == PhoneLinkApp.BUILD_SCOPE.CHINA && PlaceMatcher.matchesDisplayText(place, getActivity())){
            addressView.setText(getString(R.string.point));
        }
        else{
            addressView.setText(place.getDescription2(getActivity()));
        }

    }
}
