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
import com.garmin.android.apps.phonelink.util.ReverseGeocoderTask;
import com.garmin.android.obn.client.location.Place;

/**
 * Shows the address of the place carried in the host activity's intent. If the place has none, it
 * reverse geocodes the coordinates while a progress bar is visible.
 */
public class ResolveCoordsFragment extends Fragment {

    private TextView addressView;
    private ProgressBar progressBar;
    private Place place;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.resolve_coords, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        place = Place.fromIntent(getActivity().getIntent());
        addressView = (TextView)getView().findViewById(R.id.address);
        // The place's existing address text shows before any geocoding result arrives.
        addressView.setText(place.getAddressText(getActivity()));
        progressBar = (ProgressBar) getView().findViewById(R.id.progress);
        setRetainInstance(true);

        final Location location = com.garmin.android.apps.phonelink.util.LocationUtil
                .parseLocation(place.getLatitude() + "," + place.getLongitude());

        // The progress bar is hidden only in the geocoding callback. When the place already has an
        // address, it keeps its layout visibility.
        if (!com.garmin.android.obn.client.location.geocode.AddressHelper.hasAddress(place)) {
            // reverse geocode in an Async Task, finish off by applying the Address to the Place
            new ReverseGeocoderTask(getActivity()) {
                @Override
                protected void onPostExecute(Object result) {
                    applyAddress((Address)result);
                };

                protected void applyAddress(Address address) {
                    if (address != null){
                        com.garmin.android.obn.client.location.geocode.AddressHelper.applyAddress(place, address);
                        addressView.setText(place.getAddressText(getActivity()));
                    }
                    // Hidden whether or not an address was found, so a failed lookup still ends
                    // the progress display.
                    progressBar.setVisibility(View.GONE);
                }
            }.execute(location);
        }
    }
}
