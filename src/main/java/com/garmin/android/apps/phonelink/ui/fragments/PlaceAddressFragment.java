/*
 * Shows the address of the place carried in the host activity's intent, and starts a reverse
 * geocoding lookup when that place has no address yet. onCreateView inflates the layout, then
 * onActivityCreated reads the place, fills the text view from its description and builds a
 * Location from its latitude and longitude. When a lookup runs, its result is stored back on the
 * place and the text is rebuilt from it. The progress bar is hidden when the lookup finishes, or
 * right away when the place already has an address.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.place.attributes.PlaceAddressAttributes;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.util.LocationParser;
import com.garmin.android.apps.phonelink.util.ReverseGeocoderTask;
import com.garmin.android.obn.client.location.Place;

/**
 * Shows the address of a place, reverse geocoding it when the place has none.
 */
public class PlaceAddressFragment extends Fragment {

    private Place place;
    private TextView addressView;
    private ProgressBar progressBar;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        place = Place.getPlaceExtra(getActivity().getIntent());

        addressView = (TextView) getView().findViewById(R.id.location_value);
        addressView.setText(place.getDescription2(getActivity()));

        progressBar = (ProgressBar) getView().findViewById(R.id.progress);

        // Keeps this fragment instance across activity re-creation.
        setRetainInstance(true);

        // Joins the coordinates as "lat,lon" (for example 38.85,-94.8), which the parser turns
        // back into a Location for the geocoder.
        String latlon = place.getLatitudeDegrees() + "," + place.getLongitudeDegrees();
        final Location location = LocationParser.parseLocationWithAltitude(latlon);

        if (!PlaceAddressAttributes.hasAddress(place)) {

            // The lookup callback hides the progress bar even when the address is null, in which
            // case the description set above stays on screen.
            final ReverseGeocoderTask task = new ReverseGeocoderTask(getActivity()) {
                @Override
                protected void onPostExecute(final Address address) {
                    if (address != null) {
                        // Stores the found address on the place before the text is rebuilt from
                        // the place's description.
                        PlaceAddressAttributes.setAddress(place, address);
                        addressView.setText(place.getDescription2(PlaceAddressFragment.this.getActivity()));
                    }

                    progressBar.setVisibility(View.GONE);
                }
            };

            task.execute(location);
        } else {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from the XML root are not applied.
        return inflater.inflate(R.layout.layout_place_details_item, null);
    }
}
