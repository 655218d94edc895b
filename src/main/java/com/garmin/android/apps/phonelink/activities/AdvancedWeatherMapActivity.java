/*
 * Displays severe weather alerts on an OpenGL map. When the visible area changes and the view
 * isn't paused, reports for that area are fetched from the live content manager, and a background
 * task flattens their polygons into parallel alert-type and coordinate arrays for the map builder.
 * While the map is moving, the requested area is held in pendingBounds and replayed once the move
 * settles. A second task finds the report whose polygon contains the centre of a shown area and
 * opens a bubble there; the bubble's details action starts the alert details screen. A legend grid
 * shows one coloured cell per alert type, and fetch errors go to a text view.
 */
package com.garmin.android.apps.phonelink.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Rect;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import app.math.GeoUtils;
import app.poi.BoundingBox;

import com.garmin.android.apps.phonelink.PhoneLinkApp;
import com.garmin.android.apps.phonelink.R;
import com.garmin.android.apps.phonelink.bussiness.content.LiveContentManager;
import com.garmin.android.apps.phonelink.model.WeatherAlertType;
import com.garmin.android.apps.phonelink.model.SevereWeatherReport;
import com.garmin.android.apps.phonelink.model.WeatherZone;
import com.garmin.android.apps.phonelink.util.Polygon;
import com.garmin.android.framework.garminonline.query.ConnectionException;
import com.garmin.android.framework.util.AsyncResult;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.mpm.vector.MapZoomIndex;
import com.garmin.android.obn.client.widget.popups.MapBubblePopupView.MapBubbleAction;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Registered as a live content listener only between onResume and onPause, so content updates and
 * errors are handled only while the activity is in the foreground.
 */
public class AdvancedWeatherMapActivity extends AbstractOpenGlMapActivity implements LiveContentManager.LiveContentListener {
	public static final String TAG = "AdvancedWeatherMapActivity";
	/**
	 * Area requested while paused; non-null means a zone refresh is owed when the map next
	 * settles, after which it is cleared.
	 */
	private BoundingBox pendingBounds;
	/**
	 * Report whose bubble is currently shown; set on the UI thread by showAlertAt and read by
	 * onAction for the details action.
	 */
	private SevereWeatherReport selectedAlert;
	/**
	 * True from onViewStopped until onMoveSettled; while set, getPlacesInArea only records the
	 * area instead of fetching reports.
	 */
	private boolean paused;
	private TextView errorView;

	/**
	 * At most one task of each kind is kept: starting a new one cancels the previous one first.
	 */
	private UpdateWeatherZonesTask zoneUpdateTask;
	private LocateWeatherAlertTask locateAlertTask;
	
	public AdvancedWeatherMapActivity() {
		super(true, false, true);
	}
	

	/**
	 * Returns true at the first polygon containing the point; an empty list gives false.
	 */
	private boolean containsPoint(List<Polygon> polygons, double lat, double lon) {
		for(Polygon poly : polygons) {
			if(poly.containsCoordinates(lat, lon)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Appends each provider after the data_from text, with commas between them. For example,
	 * providers {A, B} give "prefix A, B". The order follows HashSet iteration, so it isn't fixed.
	 */
	private String buildProviderText(HashSet<String> providers) {
		StringBuilder sb = new StringBuilder(getResources().getString(R.string.data_from));
		Iterator<String> iter = providers.iterator();
		while(iter.hasNext()) {
			String s =  iter.next();
			sb.append(" " + s);
			if(iter.hasNext()) {
				sb.append(",");
			}
		}
		return sb.toString();
	}
	
	private void startZoneUpdate(List<SevereWeatherReport> reports, MapZoomIndex zoom, int left, int bottom, int right, int top) {
		if(this.zoneUpdateTask != null) {
			zoneUpdateTask.cancel(true);
		}	
		
		zoneUpdateTask = new UpdateWeatherZonesTask(reports, zoom, left, bottom, right, top);
		zoneUpdateTask.start();
	}
	
	private class UpdateWeatherZonesTask extends AsyncResult<Void> {
		private final List<SevereWeatherReport> reports;
		
		public UpdateWeatherZonesTask(List<SevereWeatherReport> reports, MapZoomIndex zoom, int left, int bottom, int right, int top) {
			super();
			this.reports = reports;			
		}

		/**
		 * Runs two passes over the reports: the first counts polygons to size the arrays and
		 * gathers provider names, the second fills the arrays. A report contributes its ad-hoc
		 * polygons if it has any, otherwise the polygons of all its weather zones. Both passes
		 * must make the same choice, or index would not match polySize.
		 */
		@Override
		protected Void compute() throws Exception {
			
			HashSet<String> providerSet = new HashSet<String>();
			
			int polySize = 0;
			for(SevereWeatherReport swr : reports){
				if (swr.getAdhocPolygons() != null && swr.getAdhocPolygons().size() > 0) {
					polySize += swr.getAdhocPolygons().size();					
				} else if (swr.getWeatherZones() != null) {
					for(WeatherZone wz :swr.getWeatherZones()){
						polySize += wz.getPolygons().size();					
					}
				}
				providerSet.add(swr.getProvider());
			}
			
			// An empty provider set leaves the string empty, which clears the error view text.
			String providerString = "";
			if (providerSet.size() > 0) {
				providerString = buildProviderText(providerSet);
			}
			final String s = providerString;
			// The text view is updated through runOnUiThread because views may only be touched on
			// the UI thread.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if (errorView != null) {
						if (s != null && s.length() > 0) {
							errorView.setText(s);
							return;
						}
					}
					errorView.setText("");
				}
			});
				
			// Parallel arrays: entry i holds the alert type and the coordinates of the i-th
			// polygon. For example, one report with two ad-hoc polygons plus one report with a
			// zone of three polygons gives length 5, and the first two entries take the first
			// report's type.
			int zoneIds[] = new int[polySize];
			int coords[][] = new int[polySize][];
			
			int index = 0;
			for(SevereWeatherReport swr : reports){
				if (swr.getAdhocPolygons() != null && swr.getAdhocPolygons().size() > 0) {
					for (Polygon p :swr.getAdhocPolygons()) {
						zoneIds[index] = swr.getAlertType();
						coords[index++] = p.getCoords();
					}				
				} else if (swr.getWeatherZones() != null) {
					for(WeatherZone wz :swr.getWeatherZones()){
						for (Polygon p : wz.getPolygons()) {
							zoneIds[index] = swr.getAlertType();
							coords[index++] = p.getCoords();
						}
					}					
				}
				
			}
			mapBuilder.updateWeatherZones(zoneIds, coords);			
			
			return null;
		}
		
	}
	
	/**
	 * On the UI thread, records the report for onAction and builds a place at the point, named
	 * after the report's caption. It then shows that place's bubble and pans there, keeping the
	 * current heading. Nothing happens if the bubble popup doesn't exist.
	 */
	private void showAlertAt(final SevereWeatherReport swr, final double lat, final double lon) {
		runOnUiThread(new Runnable() {
			public void run() {
				if (mapBubblePopup != null) {
					selectedAlert = swr;

					Place place = new Place(Place.PlaceType.UNKNOWN, lat, lon);
					place.setName(swr.getCaption());
					place.getLabel();
					setReferencePlace(place);

					showBubbleForPlace(place, -1L);

					panTo(place.getLatitude(), place.getLongitude(), getHeading(), true);
				}			
			}
		});
	}

	private class LocateWeatherAlertTask extends AsyncResult<Void> {
		private final List<SevereWeatherReport> reports;
		private final BoundingBox bounds;

		public LocateWeatherAlertTask(List<SevereWeatherReport> reports, BoundingBox bounds) {
			this.reports = reports;
			this.bounds = bounds;
		}

		/**
		 * Converts the bounds' fixed-point centre to degrees and shows the first report whose
		 * polygons contain it. A report is tested against its ad-hoc polygons if it has any,
		 * otherwise against each of its weather zones.
		 */
		protected Void compute() throws Exception {
			double lat = GeoUtils.fixedToDegrees(bounds.getCenterLatitude());
			double lon = GeoUtils.fixedToDegrees(bounds.getCenterLongitude());

			boolean foundAlert = false;

			for(SevereWeatherReport swr : reports) {
				if(foundAlert == true) {
					break;
				}

				if(swr.getAdhocPolygons() != null && swr.getAdhocPolygons().size() > 0) {
					if(containsPoint(swr.getAdhocPolygons(), lat, lon)) {
						showAlertAt(swr, lat, lon);
						break;
					}
				} else {
					for(WeatherZone w : swr.getWeatherZones()) {
						if(containsPoint(w.getPolygons(), lat, lon)) {
							showAlertAt(swr, lat, lon);
							foundAlert = true;
							break;
						}
					}
				}
			}

			return null;
		}
	}

	/**
	 * No place markers are supplied here; alerts reach the map as zones through getPlacesInArea.
	 */
	@Override
	public List<Place> getPlaces(MapZoomIndex zoom, int left,
			int bottom, int right, int top) {
		return null;
	}

	@Override
	public List<Place> getPlacesNear(MapZoomIndex zoom, int nearLeft, int nearBottom, int nearRight, int nearTop) {
		return null;
	}

	/**
	 * Receives the full visible area. When not paused, it fetches alert reports for the area and
	 * starts a zone update if there are any. When paused, it stores the area for onMoveSettled. It
	 * returns null on both paths, so no place markers are drawn.
	 */
	@Override
	public List<Place> getPlacesInArea(MapZoomIndex zoom,
			int fulLeft, int fulBottom, int fullRight, int fullTop) {
		super.getPlacesInArea(zoom, fulLeft, fulBottom, fullRight, fullTop);
		
		if(paused == false) {
			// content type 2: weather alerts
			List<SevereWeatherReport> reports = PhoneLinkApp.getInstance().getLiveContentManager()
				.getContentInArea(2, fullRight, fullTop, fulLeft, fulBottom);

			if(reports.size() > 0) {
				startZoneUpdate(reports, getZoomIndex(), fulLeft, fulBottom, fullRight, fullTop);
			}

			pendingBounds = null;
		} else {
			pendingBounds = new BoundingBox(fulLeft, fulBottom, fullRight, fullTop);
		}

		return null;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setupMap(savedInstanceState, R.layout.map_advance_weather_alert);
		getSupportActionBar().hide();
		
		GridView g = (GridView)findViewById(R.id.weather_legend_grid);
		g.setAdapter(new WeatherAlertTypeAdapter(this, Arrays.asList(WeatherAlertType.values())));
		// One column per alert type keeps the whole legend on a single row.
		g.setNumColumns(g.getAdapter().getCount());
		
		mapBuilder.setWeatherZonesEnabled(true);
		
		errorView = (TextView)findViewById(R.id.error_view);
		
		// These bubble actions, together with those in mapMode, are removed from the popup.
		int bits = MapBubbleAction.ACTION_CALL.getBits()
		| MapBubbleAction.ACTION_MORE.getBits()
		| MapBubbleAction.ACTION_NEAR.getBits()
		| MapBubbleAction.ACTION_SAVE.getBits()
		| MapBubbleAction.ACTION_SOCIAL.getBits()
		| MapBubbleAction.ACTION_WEATHER.getBits()
		| MapBubbleAction.ACTION_GO.getBits();
		mapBubblePopup.removeActions(MapBubbleAction.setFromBits(mapMode | bits));		

		hideBubble();
	}

	/**
	 * Unregistered here and registered again in onResume, so no content callbacks reach a paused
	 * activity.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		PhoneLinkApp.getInstance().getLiveContentManager().unregisterListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		PhoneLinkApp.getInstance().getLiveContentManager().registerListener(this, null);
	}

	/**
	 * Searches all weather reports held by the manager, not just those in the area, for an alert
	 * covering the area's centre. Any earlier locate task is replaced.
	 */
	@Override
	public void showPlacesInArea(int fullLeft, int fullBottom, int fullRight, int fullTop) {
		BoundingBox bounds = new BoundingBox(fullLeft, fullBottom, fullRight, fullTop);

		List<SevereWeatherReport> reports = PhoneLinkApp.getInstance().getLiveContentManager()
			.getContent(2);

		if(locateAlertTask != null) {
			locateAlertTask.cancel(true);
		}

		locateAlertTask = new LocateWeatherAlertTask(reports, bounds);
		locateAlertTask.start();		
	}

	/**
	 * Keeps the recenter button hidden whenever the base class would show it.
	 */
	@Override
	protected void showRecenterButton() {
		super.showRecenterButton();
		mRecenterButton.setVisibility(View.GONE);
	}

	/**
	 * Clears paused. If an area was queued while moving, fetches and draws its zones now, then
	 * drops the queued area.
	 */
	@Override
	protected void onMoveSettled() {
		super.onMoveSettled();

		paused = false;

		if(pendingBounds != null) {
			List<SevereWeatherReport> reports = PhoneLinkApp.getInstance().getLiveContentManager()
				.getContentInArea(2, pendingBounds.getNorthEastLatitude(),
						pendingBounds.getNorthEastLongitude(), pendingBounds.getSouthWestLatitude(), pendingBounds.getSouthWestLongitude());

			if(reports.size() > 0) {
				startZoneUpdate(reports, getZoomIndex(), pendingBounds.getSouthWestLatitude(), pendingBounds.getSouthWestLongitude(), pendingBounds.getNorthEastLatitude(), pendingBounds.getNorthEastLongitude());
			}

			pendingBounds = null;
		}
	}

	/**
	 * From here until the next settled move, area requests are queued rather than fetched.
	 */
	@Override
	protected void onViewStopped() {
		super.onViewStopped();

		paused = true;
	}

	/**
	Called when an action of a map bubble is chosen.
	 **/
	@Override
	public void onAction(Place p, MapBubbleAction action) {
		// Only the details action is handled, and only once an alert has been selected; the report
		// is passed as an extra to the details screen.
		if(action == MapBubbleAction.ACTION_DETAILS && selectedAlert != null) {
			Intent i = new Intent();
			i.putExtra("com.garmin.android.apps.phonelink.model.WeatherAlert", selectedAlert);
			i.setClass(this, WeatherAlertDetailsActivity.class);
			startActivity(i);
		} 
	}	

	/**
	 * On new alert content, redraws zones from every report the manager holds, not only those in
	 * view.
	 */
	@Override
	public void onContentUpdated(int type) {
		if (type == 2) {
			startZoneUpdate((List<SevereWeatherReport>) PhoneLinkApp.getInstance().getLiveContentManager().getContent(type), getZoomIndex(), 0, 0, 0,0);
		}
	}
	
	/**
	 * A failure whose cause is a ConnectionException shows the server error message; any other
	 * error clears the text.
	 */
	@Override
	public void onContentError(final int type, final Throwable error) {
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (errorView != null) {
					if (error.getCause() instanceof ConnectionException) {
						errorView.setText(R.string.server_error);
					} else {
						errorView.setText("");
					}
				}		
			}
		});
		
	}
	
	/**
	 * Legend adapter: each cell is a one-line centred label with a coloured bar drawn beneath it.
	 */
	class WeatherAlertTypeAdapter extends BaseAdapter {		
		private final Context context;
		private final List<WeatherAlertType> alertTypes;
		
		public WeatherAlertTypeAdapter(Context context, List<WeatherAlertType> alertTypes) {
			this.context = context;
			this.alertTypes = alertTypes;									
		}
		
		public WeatherAlertType getItem(int position) {
			return alertTypes.get(position); 
		}
		
		public int getCount() {
			return alertTypes.size();
		}
		
		public long getItemId(int position) {
			return 0;
		}
		
		/**
		 * Reuses a recycled TextView when given one and styles only newly created views. Text and
		 * the colour drawable are set on every call, since a recycled view may have shown another
		 * type.
		 */
		public View getView(int position, View v, ViewGroup parent) {
			TextView view;
			
			if (v == null) {
				view = new TextView(context);		
				view.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
				view.setGravity(Gravity.CENTER);
				view.setTextAppearance(context, R.style.wxlegendtext);
				view.setTextColor(getResources().getColor(R.color.abs__background_holo_light));
				view.setPadding(0, 4, 0, 8);
				view.setMaxLines(1);
			} else {			
				view = (TextView) v;			
			}						
			
			final WeatherAlertType alertType = this.getItem(position);
			final int colorId = alertType.getColorResId();
			
			view.setText(alertType.getTextResId());		
			// Fills a rectangle 50 pixels high, spanning x from minus half to plus half the canvas
			// width, in the type's colour. It then outlines the rectangle in black with a 1-pixel
			// stroke.
			ShapeDrawable d = new ShapeDrawable(new Shape() {			
				@Override
				public void draw(Canvas canvas, Paint paint) {				
					Rect r = new Rect();
					r.set(-(canvas.getWidth()/2), 0, (canvas.getWidth()/2), 50);							
					paint.setColor(context.getResources().getColor(colorId));
					paint.setStyle(Style.FILL);
					canvas.drawRect(r, paint);
					paint.setStyle(Style.STROKE);
					paint.setColor(Color.BLACK);								
					paint.setStrokeWidth(1.0f);								
					canvas.drawRect(r, paint);								
				}
			});
			
			// The call below sets the drawable's bounds from its intrinsic size, replacing these.
			d.setBounds(0, 0, view.getWidth(), view.getHeight());
			view.setCompoundDrawablesWithIntrinsicBounds(null, null, null, d);
			
			return view;
		}
	}
}
