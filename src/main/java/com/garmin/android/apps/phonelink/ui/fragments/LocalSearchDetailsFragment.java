/*
 * Fills the local search details layout from the Place carried in the hosting activity's intent.
 * The phone number and rating appear only when present; otherwise each view is hidden together
 * with its label. With no Place extra the layout stays as inflated.
 */
package com.garmin.android.apps.phonelink.ui.fragments;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.obn.client.location.Place;

public class LocalSearchDetailsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.local_search_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads from the activity's intent, not fragment arguments, so the host activity must
        // carry the Place extra.
        Place place = Place.getPlaceExtra(getActivity().getIntent());

        if (place != null) {
            TextView phoneNumber = (TextView) view.findViewById(R.id.phone_number);
            // getContactLabel() must be non-null. An empty number hides both the number and its
            // label.
            if (place.getContactLabel().length() > 0) {
                phoneNumber.setText(place.getContactLabel());
            } else {
                phoneNumber.setVisibility(View.GONE);
                view.findViewById(R.id.phone_label).setVisibility(View.GONE);
            }

            RatingBar ratingBar = (RatingBar) view.findViewById(R.id.rating_bar);
            // A rating of zero or below counts as none and hides both the bar and its label.
            if (place.getRating() > 0) {
                ratingBar.setRating(place.getRating());
            } else {
                ratingBar.setVisibility(View.GONE);
                view.findViewById(R.id.rating_label).setVisibility(View.GONE);
            }
        }
    }
}
