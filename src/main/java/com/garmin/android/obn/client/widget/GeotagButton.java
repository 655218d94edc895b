/*
 * An image button that always shows the geotag icon, registers itself as its own click listener,
 * and keeps the `Place` given to `setLocation`.
 */
package com.garmin.android.obn.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

import com.garmin.android.obn.client.AppResources;
import com.garmin.android.obn.client.location.Place;

public class GeotagButton extends ImageButton implements View.OnClickListener {

	private Place place;
	
	public GeotagButton(Context context) {
		this(context, null);
	}

	public GeotagButton(Context context, AttributeSet attrs) {
		// The two-argument form passes `geotag_button_style` as the default style resource, while
		// the three-argument form uses only the caller's `defStyle`. Both then attach the listener
		// and the icon.
		super(context, attrs, 0, AppResources.StyleIds.geotag_button_style);

		setOnClickListener(this);
		setImageResource(AppResources.AppIcons.geotag);
	}

	public GeotagButton(Context context, AttributeSet attrs, int defStyle) {
		super(context,attrs,defStyle);

		setOnClickListener(this);
		setImageResource(AppResources.AppIcons.geotag);
	}
	
	public void setLocation(Place place) {
		this.place = place;
	}
	
	@Override
	public void onClick(View view) {
	}
	
	
}
