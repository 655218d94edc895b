/*
 * Shows details of a place passed in the hosting activity's intent: for a flagged place, how long
 * ago the stored parking timestamp was, and the place's address text. The address is first shown
 * from the place as given. A reverse-geocoding task built from the place's latitude and longitude
 * then stores any address it finds in the place, redisplays it and hides the progress bar. When
 * the intent carries no place, the view is left as inflated.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.content.SharedPreferences;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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

public class PlaceDetailsFragment2 extends Fragment
{
    private TextView addressView;
    private ProgressBar progressBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_place_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // The extra is cast to FlaggedPlace, so any other Place subtype in the intent throws
        // ClassCastException; a null extra returns before any view is touched.
        final FlaggedPlace flaggedPlace = (FlaggedPlace) Place.getPlaceExtra(getActivity().getIntent());
        if (flaggedPlace == null) return;

        // Retention across configuration changes is turned on only once a place is present.
        setRetainInstance(true);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // Display time when properly flagged.
        if (flaggedPlace.isFlagged())
        {
            // -1 marks a missing timestamp; then the time section stays visible but its text is
            // not set.
            long lastTimestamp = prefs.getLong("last.parking.timestamp", -1);

            if (lastTimestamp != -1)
            {
                IntervalFormatter intervalFormatter = IntervalFormatter.getInstance(getActivity());

                Date last = new Date(lastTimestamp);
                Date now = new Date();

                // The interval runs from the stored millisecond timestamp to the current time.
                final String content = intervalFormatter.formatInterval(last, now);

                TextView textView = (TextView) getView().findViewById(R.id.textview_content);
                textView.setText(content);
            }
        }
        // Not flagged
        else
        {
            // Hide these sections.
            getView().findViewById(R.id.icon_time).setVisibility(View.GONE);
            getView().findViewById(R.id.textview_content).setVisibility(View.GONE);
        }

        // Display address to start
        addressView = (TextView) getView().findViewById(R.id.textview_address);
        displayAddress(flaggedPlace);

        progressBar = (ProgressBar) getView().findViewById(R.id.progressbar);

        Location[] locations = new Location[1];
        // Coordinates are joined as "lat,lon", e.g. 47.6 and -122.3 give "47.6,-122.3", and parsed
        // into the single Location the task receives.
        locations[0] = LocationParser.parseLocationWithAltitude(
                flaggedPlace.getLatitudeDegrees()+","+flaggedPlace.getLongitudeDegrees());

        new ReverseGeocoderTask(getActivity())
        {
            @Override
            protected void onPostExecute(Address address)
            {
                // A null result leaves the address from the intent on screen; the progress bar is
                // hidden either way.
                if (address != null)
                {
                    // Set the address in the place and re-display it.
                    PlaceAddressAttributes.setAddress(flaggedPlace, address);
                    displayAddress(flaggedPlace);
                }
                progressBar.setVisibility(View.GONE);
            }
        }.execute(locations);
    }

    private void displayAddress(Place place)
    {
        // Text is set unless the build scope is CHINA and PlaceMatcher matches the place's display
        // text; in that case the view keeps its previous text.
        if(PhoneLinkApp.buildScope != PhoneLinkApp.BUILD_SCOPE.CHINA
                || !PlaceMatcher.matchesDisplayText(place, getActivity())) {
            addressView.setText(place.getDescription2(getActivity()));
        }
    }
}
