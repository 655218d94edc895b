/*
 * Fills the second place-details page from the Place carried in the host activity's intent, hiding
 * the contact and rating rows, along with their captions, when the place has no data for them.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.obn.client.location.Place;

public class PlaceDetailsFragment3 extends Fragment {
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_place_details_two, container, false);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Place place = Place.getPlaceExtra(getActivity().getIntent());
        // Without a Place the layout stays exactly as inflated, with every row visible.
        if (null == place) {
            return;
        }

        TextView contactLabel = view.findViewById(R.id.contact_information);

        // An empty contact label hides both the value and its caption row.
        if (place.getContactLabel().length() > 0) {
            contactLabel.setText(place.getContactLabel());
        } else {
            contactLabel.setVisibility(View.GONE);
            view.findViewById(R.id.contact_information_label).setVisibility(View.GONE);
        }

        RatingBar ratingBar = view.findViewById(R.id.place_rating_rating_bar);

        // A rating of zero or less counts as no rating, so 0 hides the bar and its caption, while
        // any positive rating is set on the bar.
        if (place.getRating() > 0) {
            ratingBar.setRating(place.getRating());
        } else {
            ratingBar.setVisibility(View.GONE);
            view.findViewById(R.id.ratings_label).setVisibility(View.GONE);
        }
    }
}
