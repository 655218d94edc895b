/*
 * Shows a parking place's details as a list of titled sections, taking the place from the host
 * activity's intent. onViewCreated does nothing unless that extra is a ParkingPlace. It then
 * builds a SeparatedListAdapter with sections disabled and fills it in one of two ways: for an
 * HTML description it adds the hours and then the description, and otherwise it adds the prices,
 * the full address and the description. Each section is an ArrayAdapter over a string or price
 * array.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.fragment.app.ListFragment;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.bussiness.adapters.SeparatedListAdapter;
import com.garmin.android.apps.phonelink.model.ParkingPlace;
import com.garmin.android.obn.client.location.AddressFormatter;
import com.garmin.android.obn.client.location.Place;

import app.place.attributes.PlaceAddressAttributes;

public class PlaceDetailsFragment extends ListFragment {

    /**
     * Set only when the intent holds a ParkingPlace, and null otherwise.
     */
    ParkingPlace place;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Place placeExtra = Place.getPlaceExtra(getActivity().getIntent());
        // instanceof is false for null too, so a missing extra leaves the list with no adapter.
        if (!(placeExtra instanceof ParkingPlace)) {
            return;
        }
        place = (ParkingPlace) placeExtra;
        SeparatedListAdapter adapter = new SeparatedListAdapter(getActivity());
        adapter.disableSections();

        if (place.isDescriptionAsHtml()) {
            String[] desc;
            desc = new String[1];
            desc[0] = place.getHoursText();
            // The hours row is skipped when the text is null or empty, while the description
            // section below is always added.
            if (!TextUtils.isEmpty(desc[0])) {
                adapter.addSection(getResources().getString(R.string.address_section), new ArrayAdapter<String>(getActivity(), R.layout.activity_compat_spinner_item_material, desc));
            }

            desc = new String[1];
            desc[0] = place.getDescriptionText();
            adapter.addSection(getResources().getString(R.string.details_section), new ArrayAdapter<String>(getActivity(), R.layout.activity_compat_spinner_item_material, desc));

        } else {

            // add price
            final ParkingPlace.PriceBand[] prices = place.getPriceMaps();
            // The prices section is added only for a non-empty array, with one row per band shown
            // through the ArrayAdapter's text of each element.
            if (prices.length > 0) {
                adapter.addSection(getResources().getString(R.string.prices),
                        new ArrayAdapter<ParkingPlace.PriceBand>(getActivity(), R.layout.activity_compat_spinner_item_material, prices));
            }

            // add address
            if (PlaceAddressAttributes.hasAddress(place)) {
                String[] addressList = {AddressFormatter.getFullAddress(place)};
                adapter.addSection(getResources().getString(R.string.address_section),
                        new ArrayAdapter<String>(getActivity(), R.layout.activity_compat_spinner_item_material, addressList));
            }

            // The description always forms the last section, even when its text is null or empty.
            String[] list = {place.getDescriptionText()};
            adapter.addSection(getResources().getString(R.string.details_section),
                    new ArrayAdapter<String>(getActivity(), R.layout.activity_compat_spinner_item_material, list));
        }

        setListAdapter(adapter);
    }
}
