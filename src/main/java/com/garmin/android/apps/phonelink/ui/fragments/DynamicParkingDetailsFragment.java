/*
 * Lists a parking place's details, taken from the host activity's intent, as titled sections in a
 * SeparatedListAdapter. Nothing is shown unless the place is a ParkingPlace. isDescriptionAsHtml
 * picks the set of sections: when false, rates and structured hours; when true, plain-text hours.
 * A facility section is added in both cases.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.os.Bundle;
import androidx.fragment.app.ListFragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.bussiness.adapters.SeparatedListAdapter;
import com.garmin.android.apps.phonelink.model.ParkingPlace;
import com.garmin.android.obn.client.location.Place;

/**
 * Dynamic parking details fragment
 */
public class DynamicParkingDetailsFragment extends ListFragment {

    /**
     * Set only in onViewCreated, and only when the intent holds a ParkingPlace.
     */
    ParkingPlace parkingPlace;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Place place = Place.getPlaceExtra(getActivity().getIntent());

        if (place instanceof ParkingPlace) {
            parkingPlace = (ParkingPlace) place;

            SeparatedListAdapter adapter = new SeparatedListAdapter(getActivity());
            // Each section is added with its title; the adapter is new here, so this starts it
            // from no sections.
            adapter.clearSections();
            if (!parkingPlace.isDescriptionAsHtml()) {
                ParkingPlace.PriceBand[] rates = parkingPlace.getPriceMaps();

                // An empty rates array adds no section; ArrayAdapter shows each PriceBand through
                // its toString in the row layout, which must be a TextView.
                if (rates.length > 0) {
                    adapter.addSection(getResources().getString(R.string.rates), new ArrayAdapter<ParkingPlace.PriceBand>(getActivity(),
                            R.layout.simple_text_view_row, rates));
                }
                // Structured hours are shown as one row made from their toString.
                if (parkingPlace.getHours() != null) {
                    String[] hours = new String[1];
                    hours[0] = parkingPlace.getHours().toString();
                    adapter.addSection(getResources().getString(R.string.hours), new ArrayAdapter<String>(getActivity(), R.layout.simple_text_view_row, hours));
                }
                String[] facility = new String[1];
                facility[0] = parkingPlace.getFacilityType();
                adapter.addSection(getResources().getString(R.string.facility), new ArrayAdapter<String>(getActivity(), R.layout.simple_text_view_row, facility));

            } else {
                // hours as plain text
                String hours = parkingPlace.getHoursText();

                String[] hoursText = new String[1];
                hoursText[0] = hours;

                // Null or empty hours text skips the section, so only the facility row may remain.
                if (!TextUtils.isEmpty(hours)) {
                    adapter.addSection(getResources().getString(R.string.hours), new ArrayAdapter<String>(getActivity(), R.layout.simple_text_view_row,
                            hoursText));
                }
                String[] facility = new String[1];
                facility[0] = parkingPlace.getFacilityType();
                adapter.addSection(getResources().getString(R.string.facility), new ArrayAdapter<String>(getActivity(), R.layout.simple_text_view_row, facility));

            }
            // The adapter is set only for a ParkingPlace; otherwise the list keeps its empty
            // state.
            setListAdapter(adapter);
        }
    }
}
