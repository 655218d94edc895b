/*
 * Displays a place taken from the hosting activity's intent. When the place has no address
 * attributes, its coordinates are reverse geocoded in the background, and the Address found is
 * stored on the place before the shown description is refreshed. A progress bar is hidden when the
 * geocoding result returns.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.util.LocationParser;
import com.garmin.android.apps.phonelink.util.ReverseGeocoderTask;
import com.garmin.android.obn.client.location.Place;

import app.place.attributes.PlaceAddressAttributes;

public class ResolveCoordsFragment extends Fragment {

    /**
     * These fields let the geocoding callback reach the place, the text view and the progress bar
     * after onActivityCreated returns.
     */
    private TextView addressView;
    private ProgressBar progressBar;
    private Place place;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing null as the parent means the layout root's own layout params are not applied
        // when it is inflated.
        return inflater.inflate(R.layout.resolve_coords, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        place = Place.getPlaceExtra(getActivity().getIntent());
        addressView = (TextView)getView().findViewById(R.id.address);
        // The description is shown right away, so the field has text before any address lookup
        // completes.
        addressView.setText(place.getDescription2(getActivity()));
        progressBar = (ProgressBar) getView().findViewById(R.id.progress);
        setRetainInstance(true);

        final Location location = LocationParser
                .parseLocationWithAltitude(place.getLatitudeDegrees() + "," + place.getLongitudeDegrees());

        // Only places without address attributes start a lookup, and the description stays as
        // already set for the others.
        if (!PlaceAddressAttributes.hasAddress(place)) {
            // reverse geocode in an Async Task, finish off by applying the Address to the Place
            new ReverseGeocoderTask(getActivity()) {
                @Override
                protected void onPostExecute(Address result) {
                    applyAddress(result);
                };

                protected void applyAddress(Address address) {
                    if (address != null){
                        PlaceAddressAttributes.setAddress(place, address);
                        addressView.setText(place.getDescription2(getActivity()));
                    }
                    // This also runs for a null result, so the spinner stops even when no address
                    // was found.
                    progressBar.setVisibility(View.GONE);
                }
            }.execute(location);
        }
    }
}
