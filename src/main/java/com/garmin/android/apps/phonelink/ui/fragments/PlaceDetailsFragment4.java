/*
 * Fills a place details screen with the phone number, rating and address of the PndLocationItem
 * passed in the host activity's intent. onCreateView inflates the layout, and onViewCreated fills
 * it. The phone and rating rows, labels included, are hidden when their values are empty or zero.
 * A stored, non-blank address is shown directly. Otherwise a reverse geocoding lookup starts from
 * the item's coordinates, and when it yields an address, the address is stored on the item and the
 * text is refreshed.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.place.attributes.PlaceAddressAttributes;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.model.PndLocationItem;
import com.garmin.android.apps.phonelink.util.HtmlStringUtils;
import com.garmin.android.apps.phonelink.util.LocationParser;
import com.garmin.android.apps.phonelink.util.ReverseGeocoderTask;
import com.garmin.android.obn.client.location.Place;

public class PlaceDetailsFragment4 extends Fragment {

    private TextView addressView;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The intent extra is cast to PndLocationItem; when it is missing, the method returns
        // before any view is filled, leaving the inflated layout untouched.
        final PndLocationItem item = (PndLocationItem) Place.getPlaceExtra(getActivity().getIntent());
        if (item == null) {
            return;
        }

        setRetainInstance(true);

        final TextView phoneNumber = (TextView) view.findViewById(R.id.phone_number_value);
        // An empty phone string hides both the value and its label, so no bare label is left on
        // screen.
        if (item.getPhone().length() > 0) {
            phoneNumber.setText(item.getPhone());
        } else {
            phoneNumber.setVisibility(View.GONE);
            View v = view.findViewById(R.id.phone_number_label);
            v.setVisibility(View.GONE);
        }

        final RatingBar rating = (RatingBar) view.findViewById(R.id.rating);
        // A rating of zero or less counts as no rating, which hides both the bar and its label.
        if (item.getRating() > 0) {
            rating.setRating(item.getRating());
        } else {
            rating.setVisibility(View.GONE);
            View v = view.findViewById(R.id.rating_label);
            v.setVisibility(View.GONE);
        }

        addressView = (TextView) getView().findViewById(R.id.location_value);
        // The description is shown first; below, it is replaced by the stored address, or by the
        // refreshed description once a lookup succeeds.
        addressView.setText(item.getDescription2(getActivity()));

        // Coordinates are joined as "lat,lon" and parsed back into a Location, which the geocoder
        // task needs.
        String latlon = item.getLatitudeDegrees() + "," + item.getLongitudeDegrees();
        final Location location = LocationParser.parseLocationWithAltitude(latlon);

        if (!HtmlStringUtils.isBlank(item.getAddress())) {
            addressView.setText(item.getAddress());
        } else {
            final ReverseGeocoderTask task = new ReverseGeocoderTask(getActivity()) {
                @Override
                protected void onPostExecute(final Address address) {
                    // A null result leaves the description text in place; nothing else on the
                    // screen depends on the lookup.
                    if (address != null) {
                        PlaceAddressAttributes.setAddress(item, address);
                        addressView.setText(item.getDescription2(PlaceDetailsFragment4.this.getActivity()));
                    }
                }
            };

            task.execute(location);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the view to the fragment manager.
        return inflater.inflate(R.layout.layout_place_details_main, container, false);
    }

}
