/*
 * Shows Place objects as grid cards through PlaceAdapter's holder scheme, using the base class's
 * PlaceViewHolder. createHolder caches the card's text, icon, thumbnail, badge and
 * distance/bearing widgets. bindHolder runs the base binding first, then sets the card text and
 * icon. It shows or hides the distance view according to showDistance, which starts true and is
 * changed with setShowDistance.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.place.attributes.PlaceTrafficData;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.obn.client.location.LocationPropagator;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.widget.DistanceBearingView;

public class PlaceCardAdapter extends PlaceAdapter<Place> {
    /**
     * Read on each bind, so a change only affects cards bound afterwards.
     */
    private boolean showDistance = true;
    
    public PlaceCardAdapter(Context context, LocationPropagator locationPropagator) {
        super(context, locationPropagator, R.layout.list_card_item_map_grid );
        
    }
    
    @Override
    protected ViewHolder createHolder(View convertView, int position) {
        PlaceViewHolder holder = new PlaceViewHolder();

        holder.nameText = (TextView) convertView.findViewById( R.id.list_card_grid_distance_text );
        holder.iconView = (ImageView) convertView.findViewById(R.id.list_card_grid_image_icon); 
        holder.thumbView = (ImageView) convertView.findViewById(R.id.list_card_grid_image_thumb);
        holder.badgeView = (ImageView) convertView.findViewById(R.id.list_card_grid_badge);
        holder.distanceView = (DistanceBearingView) convertView.findViewById(R.id.list_card_grid_distance_bearing);
      
        return holder;
    }
    
    @Override
    protected void bindHolder(ViewHolder passed_holder, int position, Place place) {
        // The base binding runs first, so the values set below win over any it put on the same
        // views.
        super.bindHolder(passed_holder, position, place);
           
        PlaceViewHolder holder = (PlaceViewHolder)passed_holder;
        
        String	street = PlaceTrafficData.getStreet(place);
       
        // With distance shown, the text is a formatted string of street and title; otherwise it is
        // the place's description.
        if (showDistance) {
            holder.nameText.setText( context.getString(R.string.list_card_image_grid_description, street, place.getTitle()) );
        }
        else {
            holder.nameText.setText( PlaceTrafficData.getDescription( place ) );
        }        

        // The inner distance text is made visible on every bind, while the outer view's visibility
        // follows showDistance below.
        holder.distanceView.getDistanceView().setVisibility(View.VISIBLE);
        holder.iconView.setVisibility(View.VISIBLE);
        holder.iconView.setImageDrawable( PlaceTrafficData.getIconDrawable(context, place) );
        
        if (showDistance) {
            holder.distanceView.setVisibility( View.VISIBLE );
        }
        else {
            holder.distanceView.setVisibility( View.GONE );
        }
    }        
    
    public void setShowDistance( boolean showDistance ) {
        this.showDistance = showDistance;
    }

}
