/*
 * Shows places with a title, a secondary description and, through PlaceAdapter, the distance to
 * each.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.view.View;

import com.garmin.android.obn.client.location.LocationPropagator;
import com.garmin.android.obn.client.location.Place;

public class PlainPlaceAdapter extends PlaceAdapter<Place> {
    public PlainPlaceAdapter(final Context context, final LocationPropagator propagator) {

        super(context, propagator);
    }

    @Override
    protected void bindHolder(final ViewHolder vh, final int pos, final Place place) {

        super.bindHolder(vh, pos, place);

        PlaceViewHolder holder = (PlaceViewHolder) vh;

        // Unlike the base binding, this dereferences place, so items here must not be null.
        holder.nameText.setText(place.getTitle());
        holder.addressText.setVisibility(View.VISIBLE);
        // The address line is made visible on every bind and filled from getDescription2.
        holder.addressText.setText(place.getDescription2(context));
    }
}
