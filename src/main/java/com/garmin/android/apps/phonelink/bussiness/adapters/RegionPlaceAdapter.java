/*
 * Binds safety cameras into a PlaceAdapter list, with description text and camera icon. For
 * cameras whose coordinates fall inside the France polygon, the address and distance text are
 * hidden; elsewhere they are shown.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.view.View;

import com.garmin.android.apps.phonelink.model.SafetyCamera;
import com.garmin.android.apps.phonelink.util.Polygon;
import com.garmin.android.obn.client.location.LocationPropagator;
import com.garmin.android.obn.client.location.Place;

public class RegionPlaceAdapter  extends PlaceAdapter<SafetyCamera> {

    public RegionPlaceAdapter(Context context, LocationPropagator locationPropagator) {
        super(context, locationPropagator);
    }
    
    @Override
    protected void bindHolder(ViewHolder passed_holder, int position,
            Place place) {
        super.bindHolder(passed_holder, position, place);

        PlaceViewHolder	holder = (PlaceViewHolder) passed_holder;
        
        // The cast means every Place bound by this adapter must be a SafetyCamera, or a
        // ClassCastException is thrown.
        SafetyCamera cam = (SafetyCamera)place;
        boolean inFrance = Polygon.forRegion(Polygon.PolygonRegion.FRANCE)
                        .containsCoordinates( cam.getLatitudeDegrees(), cam.getLongitudeDegrees() );

        holder.nameText.setText( cam.getDescription( null, context ) );
        
        // INVISIBLE rather than GONE keeps the row layout the same size in both cases.
        if (inFrance) {
            holder.addressText.setVisibility( View.INVISIBLE );
            holder.distanceView.getDistanceView().setVisibility(View.INVISIBLE);  
        } else {
            holder.addressText.setVisibility( View.VISIBLE );
            holder.distanceView.getDistanceView().setVisibility(View.VISIBLE);
            holder.addressText.setText( cam.getDescription2( context ) );
        }

        holder.iconView.setVisibility(View.VISIBLE);
        holder.iconView.setImageResource(cam.applyIconResId());      
    }




}
