/*
 * Binds traffic cameras into a PlaceAdapter list showing only the title. After the base binding,
 * the distance view is hidden and the name text is replaced with the place's title.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.view.View;

import com.garmin.android.apps.phonelink.model.TrafficCamera;
import com.garmin.android.obn.client.location.LocationPropagator;
import com.garmin.android.obn.client.location.Place;

public class SimplePlaceAdapter extends PlaceAdapter<TrafficCamera> {
    private static final String TAG = "o";

    public SimplePlaceAdapter(Context context, LocationPropagator locationPropagator) {
        super(context, locationPropagator);
        
    }
    
    @Override
    protected void bindHolder(ViewHolder passed_holder, int position,
            Place place) {
        super.bindHolder(passed_holder, position, place);

        PlaceViewHolder	holder = (PlaceViewHolder) passed_holder;
        
        // GONE removes the distance view from layout, so it takes no space.
        holder.distanceView.setVisibility(View.GONE);
        
        holder.nameText.setText( place.getTitle() );
    }




}
