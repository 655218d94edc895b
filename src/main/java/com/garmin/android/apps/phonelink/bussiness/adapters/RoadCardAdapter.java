/*
 * Feeds a grid with one card per traffic camera image URL, plus a final add card that opens
 * SelectRoadActivity. getView inflates grid_item_card_image only for new views and caches its
 * image and title views in a RoadViewHolder tag. Camera cards load their URL through the shared
 * ImageFetcher and take their title from the camera at the same index in places. imageUrls and
 * places are parallel lists kept by reference, not copied.
 */
package com.garmin.android.apps.phonelink.bussiness.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.access.image.ImageFetcher;
import com.garmin.android.apps.phonelink.access.image.RecyclingImageView;
import com.garmin.android.apps.phonelink.activities.SelectRoadActivity;
import com.garmin.android.apps.phonelink.model.TrafficCamera;

import java.util.ArrayList;

public class RoadCardAdapter extends BaseAdapter implements View.OnClickListener {
    @SuppressWarnings("unused")
    private static final String	TAG	= "q";

    private final AbsListView.LayoutParams layoutParams;
    private final ImageFetcher imageLoader;
    private final ArrayList<TrafficCamera> places;
    private final ArrayList<String> imageUrls;

    private final Context context;
    private final int endIndex;
    private final int startIndex;

    public RoadCardAdapter(Context context, ArrayList<TrafficCamera> places,
            ArrayList<String> imageUrls, ImageFetcher imageLoader) {
        this.startIndex = 0;
        this.endIndex = 0;

        this.context = context;
        
        layoutParams = new AbsListView.LayoutParams( AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT );
        this.imageLoader = imageLoader;
        this.imageUrls = imageUrls;
        this.places = places;
    }


    /**
     * One extra cell for the add card: 3 URLs give 4 cells, and a null URL list gives just the add
     * card.
     */
    @Override
    public int getCount() {
        if(imageUrls != null)
            return imageUrls.size() + 1;
        else
            return 1;
    }

    /**
     * For camera positions this returns the URL at that index; negative positions give null.
     */
    @Override
    public Object getItem(int position) {
        return (position < 0) ? null : imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (position < 0) ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cardView = convertView;
        RoadViewHolder holder =  null;
        
        // Inflates only when no recycled view is given. A recycled view must carry the
        // RoadViewHolder tag set here.
        if (convertView == null) {
            holder = new RoadViewHolder();
            cardView = LayoutInflater.from( context ).inflate(R.layout.grid_item_card_image, null);
            RecyclingImageView imageView = (RecyclingImageView)cardView.findViewById(R.id.load_image);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            TextView titleView = (TextView)cardView.findViewById(R.id.location);
            holder.imageView = imageView;
            holder.titleView = titleView;
            cardView.setTag(holder);
        } else {
            holder = (RoadViewHolder) convertView.getTag();
        }
        

        // The position just past the last URL, or position 0 when the list is null, is the add
        // card, and only it gets the click listener.
        if(imageUrls == null || position == imageUrls.size()) {
            holder.imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.glympse_toggle_background));
            holder.titleView.setText(context.getResources().getString(R.string.add_more_road));
            cardView.setOnClickListener(this);
        }
        else if((position < places.size()) && (position < imageUrls.size())){
            imageLoader.loadImage(imageUrls.get(position), holder.imageView);
            holder.titleView.setText(places.get(position).getTitle());
        }
        return cardView;
    }
    
    private  class RoadViewHolder {
        private RecyclingImageView imageView;
        private TextView titleView;
    }


    /**
     * Any click starts road selection from the adapter's context.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, SelectRoadActivity.class);
        context.startActivity(intent);
    }

}
