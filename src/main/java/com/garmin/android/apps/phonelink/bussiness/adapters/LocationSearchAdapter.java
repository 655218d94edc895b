/*
 * Fills a list of PndLocationItem rows of two kinds. Header rows are inflated directly and cannot
 * be clicked. All other rows go through the base class's getView, and this class shapes them by
 * overriding createHolder and bindHolder. Each bound row with usable coordinates registers its
 * distance/bearing view on the shared LocationPropagator, which keeps it updated. The row's action
 * button sends clicks to this adapter. onClick clears that item's pending route in the favourites
 * table and then broadcasts an event.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.db.tables.FavoriteLocationTable;
import com.garmin.android.apps.phonelink.model.FavoriteLocation;
import com.garmin.android.apps.phonelink.model.PndLocationItem;
import com.garmin.android.obn.client.location.LocationPropagator;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.widget.DistanceBearingView;

import com.garmin.android.obn.client.util.geo.CoordinateConverter;

public class LocationSearchAdapter extends TemplateListAdapter<PndLocationItem> implements View.OnClickListener  {
    private static final String	TAG	= "n";
    /**
     * Shared location source, held for the adapter's lifetime; bindHolder subscribes and
     * unsubscribes row distance views on it.
     */
    private LocationPropagator propagator;
    private Location lastLocation = null;

    public LocationSearchAdapter(Context context, LocationPropagator propagator) {
        super(context, R.layout.list_item_place_add_page);
        
        this.propagator = propagator;
    }
        
    /**
     * Header rows report disabled, so the list ignores taps on them; every other row type is
     * enabled.
     */
    @Override
    public boolean isEnabled(int position) {
        PndLocationItem item = getItem(position);
        if(item.getRowType() == PndLocationItem.Type.Header)
            return false;
        else
            return true;
    }
    
    /**
     * Headers are type 1 and all other rows type 0; both values must stay below getViewTypeCount
     * (2) so the list only recycles headers into headers.
     */
    @Override
    public int getItemViewType(int position) {
        PndLocationItem item = getItem(position);
        if(item.getRowType() == PndLocationItem.Type.Header)
            return 1;
        else
            return 0;
    }
    
    @Override
    public int getViewTypeCount() {
        return 2;
    }
      
    /**
     * Header rows ignore convertView and inflate a new view on every call, showing only the item
     * title.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PndLocationItem item = getItem(position);


        View workingView = null;
        TextView textView = null;

        switch (item.getRowType()) {
        case Header:
            workingView = LayoutInflater.from( context ).inflate( R.layout.list_header_dark, null );
            // The cast requires the header layout's root view to be a TextView.
            textView = (TextView) workingView;
            textView.setText(item.getTitle());
            break;

        default:
            workingView = super.getView( position, convertView, parent );
            break;
        }
        
        return workingView ;
    }

    /**
     * Widgets are looked up once per new row view; the distance view starts hidden and bindHolder
     * decides when to show it.
     */
    @Override
    protected com.garmin.android.apps.phonelink.bussiness.adapters.TemplateListAdapter.ViewHolder createHolder( View convertView, int position ) {
        LocationViewHolder holder = new LocationViewHolder();
        
        holder.titleView = (TextView) convertView.findViewById( R.id.title );
        holder.subtitleView = (TextView) convertView.findViewById( R.id.subtitle );
        holder.distanceView = (DistanceBearingView) convertView.findViewById(R.id.list_card_grid_distance_bearing);
        holder.actionButton = (Button) convertView.findViewById(R.id.action_button);
        // The tag set here is replaced by the bound item in bindHolder, and onClick relies on
        // that item tag.
        holder.actionButton.setVisibility(View.VISIBLE);
        holder.actionButton.setTag(holder);
        holder.distanceView.setVisibility( View.GONE );
        return holder;
    }
     

    /**
     * Binds one row: the title always, the address as subtitle, and a live distance only when
     * toLocation yields a position.
     */
    @Override
    protected void bindHolder( com.garmin.android.apps.phonelink.bussiness.adapters.TemplateListAdapter.ViewHolder passed_holder, int position, PndLocationItem item ) {
        LocationViewHolder holder = (LocationViewHolder) passed_holder;
        
        String title = item.getTitle();
        holder.titleView.setText( title );
        // Every bound row sends its action button clicks to this adapter.
        holder.actionButton.setOnClickListener(this);
        holder.actionButton.setTag(item);
        switch (item.getRowType()) {
        
        case Header:
            // Do nothing
            break;
        default:
            
            String actual_address = item.getAddress();
            if (actual_address != null)
                holder.subtitleView.setText( actual_address );
            
            String	subtitle = item.getAddress();
            Location	location = toLocation(item);

            // Visibility follows the trimmed address: an address of "   " trims to length 0, so
            // the subtitle is hidden.
            setViewVisible(subtitle != null && subtitle.trim().length() > 0, holder.subtitleView);
            setViewVisible(location != null, holder.distanceView);

            //Initialize text views.
            if (subtitle != null) {
                holder.subtitleView.setText(subtitle);
            } else {
                holder.subtitleView.setText( item.getDescription2( context ) );
            }
                
            // set up distance view
            propagator.removeListener( holder.distanceView );
            if ( location != null ) {
                // The destination comes from the item's degree getters, not from the Location
                // built by toLocation.
                Place    place = new Place( Place.PlaceType.COORDINATE , item.getLatitudeDegrees(), item.getLongitudeDegrees() );
                
                propagator.addListener( holder.distanceView );
                holder.distanceView.setDestinationLocation( place );
            }
            break;
        }
        
    }
    
    static class LocationViewHolder extends TemplateListAdapter.ViewHolder {
        TextView	titleView;
        TextView	subtitleView;
        DistanceBearingView	distanceView;
        Button		actionButton;
        
        
    }
    
    /**
     * GONE rather than INVISIBLE, so a hidden view takes no space in the row.
     */
    protected static void setViewVisible(boolean visible, View view) {
        view.setVisibility(visible? View.VISIBLE: View.GONE);
    }

    /**
     * Converts the item's raw latitude and longitude with CoordinateConverter.toDegrees. Any
     * exception is caught and null is returned, which bindHolder treats as having no position.
     */
    protected static Location toLocation(PndLocationItem item) {
        Location	location = null;
        try {
            double	latitude = CoordinateConverter.toDegrees(item.getLatitude());
            double  longitude = CoordinateConverter.toDegrees(item.getLongitude());

            location = new Location( "explicit" );
            location.setLatitude(latitude);
            location.setLongitude(longitude);
        } catch (Exception e) {
            e.getMessage();
        }


        return location;
    }

    
    /**
     * Tells the list that not every row is enabled, matching the header rule in isEnabled.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Handles only the action button. Its tag holds the bound item, whose timestamp is the key for
     * clearing the pending route. The broadcast is sent even when the tag is null.
     */
    @Override
    public void onClick(View v) {

        if(v.getId() == R.id.action_button) {
            PndLocationItem item = (PndLocationItem)v.getTag();
            FavoriteLocationTable table = (FavoriteLocationTable) PhoneLinkApp.getInstance().getDatabase().getTable(FavoriteLocation.class);
            if(item != null) {
                table.clearPendingRouteById(item.getTimestamp());
            }
            Intent intent = new Intent("com.garmin.android.private.EVENT_PENDING_ROUTE_ADDED");
            context.sendBroadcast(intent);
        }
    }
}
