/*
 * Shows details of a location item taken from the hosting activity's intent. Phone and rating rows
 * are hidden when they have no value, and the address field starts with the item's description.
 * When the item has no address text, its coordinates are reverse geocoded in the background and
 * the field is refreshed once an Address arrives.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.model.PndLocationItem;
import com.garmin.android.apps.phonelink.util.LocationParser;
import com.garmin.android.apps.phonelink.util.ReverseGeocoderTask;
import com.garmin.android.obn.client.location.Place;

import app.place.attributes.PlaceAddressAttributes;

public class RecentLocationFragment extends Fragment {

    /**
     * Kept as a field so the geocoding callback, which runs after onViewCreated returns, can
     * update the same text view.
     */
    private TextView addressView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater
                .inflate(R.layout.local_search_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final PndLocationItem item = (PndLocationItem) Place.getPlaceExtra(
                getActivity().getIntent());
        // With no location item in the intent, the layout keeps its default contents and the
        // instance is not retained.
        if (item != null) {
            setRetainInstance(true);

            TextView numberView = (TextView) view.findViewById(R.id.phone_number);
            // An empty phone string removes both the number and its label, so no blank row shows.
            if (item.getPhone().length() > 0) {
                numberView.setText(item.getPhone());
            } else {
                numberView.setVisibility(View.GONE);
                view.findViewById(R.id.phone_label).setVisibility(View.GONE);
            }

            RatingBar ratingBar = (RatingBar)view.findViewById(R.id.rating_bar);
            // A rating of zero or below counts as no rating, so the bar and its label are removed.
            if(item.getRating() > 0)
                ratingBar.setRating(item.getRating());
            else
            {
                ratingBar.setVisibility(View.GONE);
                view.findViewById(R.id.rating_label).setVisibility(View.GONE);
            }

            addressView = (TextView) getView().findViewById(R.id.address);
            // The description is shown first so the field is not empty while geocoding runs.
            addressView.setText(item.getDescription2(getActivity()));
            // The coordinates are joined as text for LocationParser; for example, 47.6 and -122.3
            // give "47.6,-122.3".
            final Location location = LocationParser
                    .parseLocationWithAltitude(item.getLatitudeDegrees() + "," + item.getLongitudeDegrees());

            if (TextUtils.isEmpty(item.getAddress())) {
                // reverse geocode in an Async Task, finish off by applying the
                // Address to the Place
                new ReverseGeocoderTask(getActivity()) {
                    @Override
                    protected void onPostExecute(Address result) {
                        applyAddress(result);
                    };

                    protected void applyAddress(Address address) {
                        // A null result leaves the earlier description in place. Otherwise the
                        // address is stored on the item and the description is rebuilt from it.
                        if (address != null) {
                            PlaceAddressAttributes.setAddress(item, address);
                            addressView.setText(item.getDescription2(getActivity()));
                        }
                    }
                }.execute(location);
            } else {
                addressView.setText(item.getAddress());
            }
        }
    }
}
