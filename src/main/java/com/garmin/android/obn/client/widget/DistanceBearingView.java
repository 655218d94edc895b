/*
 * Shows the straight-line distance and the direction from a current location to a destination. The
 * constructor inflates the row layout, adds a drawn arrow to it, and takes the current location
 * from the `near` place if one is given, otherwise from the application's last known location.
 * `updateDisplay` does nothing until both locations are known. After that it writes the distance
 * and either a compass-direction text or a rotated arrow. As a `LocationListener` it redraws on
 * every new fix, and it switches to the arrow only while the reported speed is above 1.34 m/s.
 */
package com.garmin.android.obn.client.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garmin.android.obn.client.AppResources;
import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.util.text.MeasurementConversion;

public class DistanceBearingView extends LinearLayout implements LocationListener{
	
	private TextView bearingText;
	private TextView distanceText;
	
	private MeasurementConversion measurement;
	
	/**
	 * Either location may be null, for example with no `near` place and no last fix.
	 * `updateDisplay` returns early in that case and leaves the previous text in place.
	 */
	private Location currentLocation;
	private Location destinationLocation;
	private BearingArrowView arrowView;
	
	/**
	 * Draws a filled arrow that points up at rotation 0. The arrow is turned about the centre of
	 * the canvas clip bounds by the angle given to `setRotation`.
	 */
	private class BearingArrowView extends View {
		
		private Paint paint;
		private Rect clipBounds;
		private Path arrowPath;
		
		private float rotation;
		private float density;
		
		public BearingArrowView(Context context) {
			super(context);
			
			paint = new Paint();
			arrowPath = new Path();
			
			// Path coordinates are in dp and are multiplied by the screen density. At density 2
			// the arrow tip lands at pixel (38, 0).
			float density = this.density = context.getResources().getDisplayMetrics().density;
			
			this.rotation = 0;
			
			// The outline fits a 38-unit box: the shaft spans x 16 to 22 and y 18 to 38, and the
			// head spans x 9 to 29, with its tip at (19, 0).
			arrowPath.moveTo(21 * density, 38 * density); // Bottom right
			arrowPath.lineTo(17 * density, 38 * density); // Bottom left
			arrowPath.lineTo(16 * density, 37 * density); // Top left line bottom
			arrowPath.lineTo(16 * density, 18 * density); // Top left line top
			arrowPath.lineTo(9 * density, 18 * density); // Top left
			arrowPath.lineTo(19 * density, 0 * density); // Arrow tip
			arrowPath.lineTo(29 * density, 18 * density); // Top right
			arrowPath.lineTo(22 * density, 18 * density); // Top right line top
			arrowPath.lineTo(22 * density, 37 * density); // Top right line bottom
			arrowPath.close();
		}

		@Override
		protected void onDraw(Canvas canvas) {
			
			Paint paint = this.paint;
			
			canvas.drawColor(Color.TRANSPARENT);
			
			paint.setAntiAlias(true);
			paint.setColor(Color.parseColor("#006000"));
			paint.setStyle(Paint.Style.FILL);
			
			// Clip bounds are captured on the first draw only, so every later rotation pivots
			// about that first centre.
			if(clipBounds == null) {
				clipBounds = canvas.getClipBounds();
			}
			
			// The canvas is rotated before the path is drawn, so positive degrees turn the arrow
			// clockwise from straight up.
			canvas.rotate(rotation, clipBounds.centerX(), clipBounds.centerY());
			canvas.drawPath(arrowPath, paint);
			
		}
		
		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			
			// 38 by 38
			
			float density = this.density;
			
			// Ignores the measure specs and always asks for a 38 dp square. At density 1.5 that is
			// 57 x 57 px.
			setMeasuredDimension((int) (38f * density), (int) (38f * density));
		}
		
		@Override
		public void setRotation(float degrees) {
			
			rotation = degrees;
			
			invalidate();
		}
		
	}
	
	public DistanceBearingView(Context context) {
		this(context, null, null, null);
	}
	
	public DistanceBearingView(Context context, AttributeSet attrs) {
		this(context, attrs, null, null);
	}
	
	public DistanceBearingView(Context context, Place destination) {
		this(context, destination, null);
	}
	
	public DistanceBearingView(Context context, Place destination, Place near) {
		this(context, null, destination, near);
	}
	
	private DistanceBearingView(Context context, AttributeSet attrs, Place destination, Place near) {
		super(context, attrs);
	
		LayoutInflater inflater =
			(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// The layout is inflated into this view first, because the `findViewById` calls below
		// depend on its children.
		inflater.inflate(AppResources.LayoutIds.distance_bearing_view, this, true);
		
		setOrientation(LinearLayout.VERTICAL);
		
		measurement = new MeasurementConversion(context);
		
		bearingText = (TextView) findViewById(AppResources.ViewIds.bearing_text);
		distanceText = (TextView) findViewById(AppResources.ViewIds.distance_text);
		
		LinearLayout arrowAddLayout = (LinearLayout) findViewById(AppResources.ViewIds.bearing_arrow_layout);
		arrowView = new BearingArrowView(arrowAddLayout.getContext());
		
		arrowAddLayout.addView(arrowView);
		
		// The destination is copied into a `Location` so that `distanceTo` and `bearingTo` can be
		// used.
		if(destination != null) {
			destinationLocation = new Location("ITEM_LOCATION");
			destinationLocation.setLatitude(destination.getLatitudeDegrees());
			destinationLocation.setLongitude(destination.getLongitudeDegrees());
		}

		// An explicit `near` place takes priority over the last known device location.
		if(near != null) {
			currentLocation = new Location("NEAR_LOCATION");
			currentLocation.setLatitude(near.getLatitudeDegrees());
			currentLocation.setLongitude(near.getLongitudeDegrees());
		} else {
			currentLocation = GarminMobileApplication.getGarminLocationManager().getLastLocation();
		}
		
		updateDisplay(false);
	}
	
	/**
	 * `distanceTo` gives metres, and `bearingTo` gives degrees in -180..180, which is shifted to
	 * 0..360 (-90 becomes 270). In compass mode the current heading from `getBearing` is
	 * subtracted so the arrow is relative to the direction of travel. For example, a bearing of 30
	 * with a heading of 350 gives -320, then 40.
	 */
	private void updateDisplay(boolean compassMode) {
		
		if(destinationLocation == null || currentLocation == null) {
			return;
		}
		
		float distance = currentLocation.distanceTo(destinationLocation);
		float bearing = currentLocation.bearingTo(destinationLocation);
		
		if(bearing < 0) {
			bearing = bearing += 360;
		}
		
		// The distance is truncated to whole metres before formatting.
		String distanceString = measurement.formatDistanceLong((long) distance);
		
		distanceText.setText(distanceString);
		
		if(compassMode) {
			bearing = bearing - currentLocation.getBearing();

			if(bearing < 0) {
				bearing = bearing += 360;
			}
			
			bearingText.setVisibility(View.GONE);
			arrowView.setVisibility(View.VISIBLE);
			
			arrowView.setRotation(bearing);
			
		} else {
			arrowView.setVisibility(View.GONE);
			bearingText.setVisibility(View.VISIBLE);
			
			// Text mode names the absolute bearing, not one relative to the heading.
			bearingText.setText(measurement.getCompassDirection(this.getContext(), bearing));
		}
	}
	
	public TextView getDistanceView() {
		return distanceText;
	}

	/**
	 * Speed is in m/s. Above 1.34 the arrow is shown; at or below it, the text direction is shown.
	 */
	@Override
	public void onLocationChanged(Location location) {
		currentLocation = location;
		updateDisplay(location.getSpeed() > 1.34);
	}

	/**
	 * On a lost provider the last current location is kept and redrawn in text mode.
	 */
	@Override
	public void onProviderDisabled(String provider) {
		updateDisplay(false);
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		// Only the out-of-service and temporarily-unavailable states force text mode; other states
		// change nothing.
		switch(status) {
			case LocationProvider.OUT_OF_SERVICE : 
			case LocationProvider.TEMPORARILY_UNAVAILABLE :
				updateDisplay(false);
				break;
		}
	}
	
	/**
	 * Replaces any live fix with a fixed place. The new `Location` carries no heading, and the
	 * display redraws in text mode.
	 */
	public void setCurrentLocation(Place location) {
		currentLocation = new Location("CURRENT_LOCATION");
		currentLocation.setLatitude(location.getLatitudeDegrees());
		currentLocation.setLongitude(location.getLongitudeDegrees());
		updateDisplay(false);
	}
	
	public void setDestinationLocation(Place location) {
		destinationLocation = new Location("ITEM_LOCATION");
		destinationLocation.setLatitude(location.getLatitudeDegrees());
		destinationLocation.setLongitude(location.getLongitudeDegrees());
		updateDisplay(false);
	}

}
