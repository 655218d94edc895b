/*
 * Base list adapter that binds each item into one shared row layout: title, subtitle, tertiary
 * text, thumbnail, badge, icon, rating bar and a `DistanceBearingView`. Subclasses supply
 * `getItem` and override the hooks. Each default hook returns null or -1, which hides its part of
 * the row. The distance view is either given a fixed current place from `getCurrentPlace` or
 * registered with the `LocationPropagator` for live fixes.
 */
package com.garmin.android.obn.client.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.garmin.android.obn.client.AppResources;
import com.garmin.android.obn.client.location.LocationPropagator;
import com.garmin.android.obn.client.location.Place;

public abstract class LocationAwareAdapter<T> extends BaseAdapter {

	protected final Context context;
	private final LocationPropagator locationPropagator;
	
	public LocationAwareAdapter(Context context, LocationPropagator locationPropagator) {
		this.context = context;
		this.locationPropagator = locationPropagator;
	}
	
	/**
	 * Every hook with a null default hides its view when it is not overridden.
	 */
	protected Drawable getIconDrawable(T item) {
		return null;
	}
	
	protected Bitmap getImageBitmap(T item) {
		return null;
	}
	
	protected Drawable getImageDrawable(T item) {
		return null;
	}
	
	protected Drawable getBadgeDrawable(T item) {
		return null;
	}
	
	protected Place getPlace(T item) {
		return null;
	}
	
	@Override
	public abstract T getItem(int position);
	
	
	@Override
	public long getItemId(int position) {
		// The position doubles as the id, which is why `hasStableIds` reports false.
		return position;
	}
	
	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		
		if(view == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(
					Context.LAYOUT_INFLATER_SERVICE);
			
			// Inflated without attaching, because the list itself adds the row to `parent`.
			view = inflater.inflate(AppResources.LayoutIds.location_list_item, parent, false);
		}

		T item = getItem(position);
		
		String title = getTitle(item);
		
		TextView titleView = (TextView) view.findViewById(AppResources.ViewIds.list_item_title);
		
		if(title != null) {
			titleView.setText(title);
			titleView.setVisibility(View.VISIBLE);
		} else {
			titleView.setVisibility(View.GONE);
		}
		
		final String subtitle = getSubtitle(item);
		
		final TextView subtitleView = (TextView) view.findViewById(AppResources.ViewIds.list_item_subtitle);
		
		if(subtitle != null) {
			subtitleView.setText(subtitle);
			subtitleView.setVisibility(View.VISIBLE);
		} else {
			subtitleView.setVisibility(View.GONE);
		}
		
		final String tertiaryText = getTertiaryText(item);
		final TextView tertiaryTextView = (TextView) view.findViewById(AppResources.ViewIds.list_item_tertiary_text);
		
		if(tertiaryText != null) {
			tertiaryTextView.setText(tertiaryText);
			tertiaryTextView.setVisibility(View.VISIBLE);
			
			styleTertiaryText(tertiaryTextView);
		} else {
			tertiaryTextView.setVisibility(View.GONE);
		}
		
		final Bitmap bitmap = getImageBitmap(item);
		final Drawable drawable = getImageDrawable(item);
		
		ImageView thumbView = (ImageView) view.findViewById(AppResources.ViewIds.list_item_thumbnail);
		
		// A bitmap wins over a drawable. When neither exists, both image sources are cleared so a
		// recycled row holds no old picture.
		if(bitmap != null) {
			
			thumbView.setVisibility(View.VISIBLE);
			thumbView.setImageBitmap(bitmap);
			
		} else if(drawable != null) {
			
			thumbView.setVisibility(View.VISIBLE);
			thumbView.setImageDrawable(drawable);
			
		} else {

			thumbView.setVisibility(View.GONE);
			thumbView.setImageBitmap(null);
			thumbView.setImageDrawable(null);
			
		}
		
		final Drawable badgeDrawable = getBadgeDrawable(item);
		ImageView badgeView =(ImageView) view.findViewById(AppResources.ViewIds.list_item_badge);
		
		if(badgeDrawable != null) {
			
			badgeView.setVisibility(View.VISIBLE);
			badgeView.setImageDrawable(badgeDrawable);
			
		} else {

			badgeView.setVisibility(View.GONE);
			badgeView.setImageBitmap(null);
			badgeView.setImageDrawable(null);
			
		}
		
		
		final Drawable iconDrawable = getIconDrawable(item);
		final ImageView iconView = (ImageView) view.findViewById(AppResources.ViewIds.list_item_icon);
		
		if(iconDrawable != null) {
			
			iconView.setVisibility(View.VISIBLE);
			iconView.setImageDrawable(iconDrawable);
			
		} else {

			iconView.setVisibility(View.GONE);
			iconView.setImageDrawable(null);
			
		}
		
		int stars = getRatingStars(item);
		float rating = getRating(item);
		
		RatingBar ratingBar = (RatingBar) view.findViewById(AppResources.ViewIds.list_item_rating);
		
		// Shown only when the star count is positive and the rating is not negative. The defaults
		// of -1 therefore hide it.
		if(stars > 0 && rating >= 0f) {
			
			ratingBar.setVisibility(View.VISIBLE);
			ratingBar.setNumStars(stars);
			ratingBar.setRating(rating);
			
		} else {
			
			ratingBar.setVisibility(View.GONE);
		}
		
		DistanceBearingView db = (DistanceBearingView) view.findViewById(AppResources.ViewIds.list_item_distance_bearing);
		
		Place place = getPlace(item);
		
		// Always unregistered first, because a recycled row's view may still be registered for the
		// item it showed before.
		locationPropagator.removeListener(db);
		if(place != null) {
			
			db.setDestinationLocation(place);
			
			// A fixed current place wins. Only when the item has none does the view listen for
			// location updates.
			if(getCurrentPlace(item) != null) {
				db.setCurrentLocation(getCurrentPlace(item));
			} else {
				locationPropagator.addListener(db);
			}
			
			db.setVisibility(View.VISIBLE);
			
		} else {
			
			// Without a place the view is hidden and stays unregistered, since it was removed
			// above.
			db.setVisibility(View.GONE);
			
		}
		
		return view;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}
	
	protected float getRating(T item) {
		return -1f;
	}
	
	protected int getRatingStars(T item) {
		return -1;
	}
	
	protected String getSubtitle(T item) {
		return null;
	}
	
	protected Place getCurrentPlace(T item) {
		return null;
	}
	
	protected String getTertiaryText(T item) {
		return null;
	}
	
	protected String getTitle(T item) {
		return null;
	}
	
	/**
	 * Called only when tertiary text exists, after that text has been set.
	 */
	protected void styleTertiaryText(TextView view) {
		
	}

}
