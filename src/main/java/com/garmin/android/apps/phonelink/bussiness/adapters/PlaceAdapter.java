/*
 * Base for place lists: createHolder looks up the views of a place row, and bindHolder sets up
 * that row's distance view. The distance is measured from selectedPlace when one is set; otherwise
 * the view is registered with the LocationPropagator for live updates. sortItems orders the
 * inherited items with comparator() and refreshes the list. setSelectedPlace changes the origin
 * that both use.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.obn.client.location.LocationPropagator;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.widget.DistanceBearingView;

import java.util.Collections;
import java.util.Comparator;

/**
 * An adapter for Place objects that shows the distance to each place.
 *
 * @see TemplateListAdapter
 * @see com.garmin.android.obn.client.location.Place
 * @see com.garmin.android.obn.client.location.LocationPropagator
 */
public abstract class PlaceAdapter<T extends Place> extends TemplateListAdapter<Place> {

    /**
     * Source of live location updates for distance views when no place is selected.
     */
    private final LocationPropagator propagator;
    /**
     * Origin for the distance display and for comparator(); when null, bindHolder registers
     * distance views with the propagator instead.
     */
    private Place selectedPlace;

    public PlaceAdapter(final Context context, final LocationPropagator propagator) {

        super(context, R.layout.place_list_item);

        this.propagator = propagator;
    }

    public PlaceAdapter(final Context context, final LocationPropagator propagator, final int layout) {

        super(context, layout);

        this.propagator = propagator;
    }

    @Override
    protected ViewHolder createHolder(final View view, final int position) {

        PlaceAdapter.PlaceViewHolder holder = new PlaceAdapter.PlaceViewHolder();

        // findViewById returns null for ids the layout lacks, which can happen with a layout
        // passed to the second constructor.
        holder.nameText = (TextView) view.findViewById(R.id.place_name);
        holder.addressText = (TextView) view.findViewById(R.id.place_address);
        holder.detailText = (TextView) view.findViewById(R.id.place_address2);
        holder.iconView = (ImageView) view.findViewById(R.id.place_icon);
        holder.thumbView = (ImageView) view.findViewById(R.id.place_thumb);
        holder.badgeView = (ImageView) view.findViewById(R.id.garage_icon);
        holder.ratingBar = (RatingBar) view.findViewById(R.id.place_rating);
        holder.distanceView = (DistanceBearingView) view.findViewById(R.id.dtb_view);

        return holder;
    }

    /**
     * Subclasses may override this; sortItems skips sorting when it returns null.
     */
    protected Comparator<Place> comparator() {

        return new Place.DistanceComparator(selectedPlace);
    }

    @Override
    protected void bindHolder(final ViewHolder viewHolder, final int position, final Place place) {

        PlaceViewHolder holder = (PlaceViewHolder) viewHolder;

        if (place != null) {
            holder.distanceView.setDestinationLocation(place);
            // Unregistering first keeps a recycled distance view from being registered twice. It
            // also stops live updates when a fixed origin applies.
            propagator.removeListener(holder.distanceView);
            if (selectedPlace != null) {
                holder.distanceView.setCurrentLocation(selectedPlace);
            } else {
                propagator.addListener(holder.distanceView);
            }
            holder.distanceView.setVisibility(View.VISIBLE);
        } else {
            // A null place hides the distance view.
            holder.distanceView.setVisibility(View.GONE);
        }
    }

    /**
     * Does not re-sort or rebind; call sortItems to apply the new origin to order and display.
     */
    public void setSelectedPlace(Place place) {

        this.selectedPlace = place;
    }

    public void sortItems() {

        Comparator<Place> comparator = comparator();
        if (comparator != null) {
            // Sorts the inherited items list in place, so any row's position can change.
            Collections.sort(items, comparator);
        }

        notifyDataSetChanged();
    }

    static class PlaceViewHolder extends ViewHolder {

        TextView nameText;
        TextView addressText;
        TextView detailText;
        ImageView iconView;
        ImageView thumbView;
        ImageView badgeView;
        RatingBar ratingBar;
        DistanceBearingView distanceView;
    }
}
