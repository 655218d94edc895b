/*
 * Lists traffic cameras as places, showing each one's distance from the device and marking those
 * in the favorites list with a star. bindHolder first lets PlaceAdapter set up the distance view.
 * It then sets the star, uses the device location as the distance origin when one is known, and
 * sets the title.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.location.Location;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.model.TrafficCamera;
import com.garmin.android.apps.phonelink.util.LocationHelper;
import com.garmin.android.obn.client.location.LocationPropagator;
import com.garmin.android.obn.client.location.Place;

import java.util.ArrayList;

public class FavoritesAdapter extends PlaceAdapter<TrafficCamera> {

    /**
     * Replaced by reference through setFavorites. Membership is tested with contains, so it relies
     * on the elements' equals.
     */
    private ArrayList<TrafficCamera> favorites = new ArrayList<>();

    public FavoritesAdapter(final Context context, final LocationPropagator propagator) {

        super(context, propagator);
    }

    @Override
    protected void bindHolder(final ViewHolder vh, final int pos, final Place place) {

        super.bindHolder(vh, pos, place);

        PlaceViewHolder holder = (PlaceViewHolder) vh;

        Location lastKnown = LocationHelper.getLastKnownLocation(context);

        // With a null list the icon's visibility is left as it was.
        if (null != favorites) {
            if (favorites.contains(place)) {
                holder.iconView.setVisibility(View.VISIBLE);

                // The star is sized as a square with up_img_side pixels on each side.
                int size = context.getResources().getDimensionPixelSize(R.dimen.up_img_side);

                holder.iconView.setLayoutParams(new RelativeLayout.LayoutParams(size, size));
                holder.iconView.setImageResource(R.drawable.ic_star);
            } else {
                holder.iconView.setVisibility(View.GONE);
            }
        }

        if (null != lastKnown) {
            // The last known fix is wrapped as a coordinate Place so the distance view can use it
            // as the current location.
            Place deviceLocation = new Place(Place.PlaceType.COORDINATE, lastKnown.getLatitude(), lastKnown.getLongitude());
            holder.distanceView.setCurrentLocation(deviceLocation);
        }

        holder.distanceView.setDestinationLocation(place);

        holder.nameText.setText(place.getTitle());
    }

    public void setFavorites(final ArrayList<TrafficCamera> favorites) {

        // Takes effect at the next bind; no redraw is requested here.
        this.favorites = favorites;
    }
}
