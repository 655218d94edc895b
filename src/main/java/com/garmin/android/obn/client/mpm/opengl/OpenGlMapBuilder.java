package com.garmin.android.obn.client.mpm.opengl;

import app.place.attributes.PlaceTrafficData;

import android.content.Context;

import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.mpm.vector.MapZoomIndex;
import com.garmin.android.obn.client.nav.Point2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * This class controls map drawing operations. It turns UI requests into native commands.
 */
public class OpenGlMapBuilder {
	private static final String TAG = "OpenGlMapBuilder";

	/**
	 * destroy sets this to null. Methods pass get() to native calls that take a long, so a call
	 * after destroy throws NullPointerException. Only updateMapCenter checks first.
	 */
	private final AtomicReference<Long> mNativePtr;
	private final PoiProviderImpl mPoiProvider;
	private final Context mContext;
	private final float	mScale = 1.0f;

	public OpenGlMapBuilder(Context context,
							OpenGlMapRenderer renderer,
							MapTileRenderer mapTileRenderer,
							PlaceSource source,
							String renderPolicyDataPath) {
		mContext = context;
		mPoiProvider = new PoiProviderImpl(context, source);
		// The renderer, tile renderer and POI provider native pointers must all be live. The
		// provider is created first because its pointer is passed here.
		long mapBuilderPtr = createNativeMapBuilder(renderer.getNativeRenderer(),
				mapTileRenderer.getNativeRenderer(),
				mPoiProvider.getNativePointer(),
				renderPolicyDataPath);
		mNativePtr = new AtomicReference<>(mapBuilderPtr);
	}

	/**
	 * Pass the traffic lines of the place to the native builder.
	 */
	private void handleTraffic(Place traffic) {
		// points stays null when there are no lines or fewer than two points. Speed and severity
		// stay 0 only when there are no lines.
		int[] points = null;
		int speed = 0;
		int severity = 0;
		if (PlaceTrafficData.hasLines(traffic)) {
			speed = PlaceTrafficData.getSpeed(traffic);
			severity =  PlaceTrafficData.getSeverity(traffic);
			List<Point2> lines = PlaceTrafficData.getLines(traffic);
			int size = lines.size();
			if (size >= 2) {
				// Interleaved x,y pairs: 3 points give [x0,y0,x1,y1,x2,y2].
				points = new int[size * 2];
				for (int i = 0; i < size; i++) {
					Point2 p = lines.get(i);
					points[i * 2] = p.xPos;
					points[i * 2 + 1] = p.yPos;
				}
			}
		}
		// A null points array is passed through to the native side unchanged.
		updateTraffic(mNativePtr.get(), points, speed, severity);
	}

	/**
	 * Clean-up unused assets.
	 */
	public void destroy() {
		// getAndSet hands the pointer over only once. A second call passes null and throws
		// NullPointerException on unboxing.
		destroyNativeMapBuilder(mNativePtr.getAndSet(null));
	}

	/**
	 * Draw the last mile line from the start place to the stop place.
	 */
	public void drawLastMileLine(Place startPlace, Place stopPlace) {
		// Uses the traffic channel with two points given as latitude/longitude pairs, speed 0 and
		// severity 101.
		int[] latLons = new int[4];
		latLons[0] = startPlace.getLatitude();
		latLons[1] = startPlace.getLongitude();
		latLons[2] = stopPlace.getLatitude();
		latLons[3] = stopPlace.getLongitude();
		updateTraffic(mNativePtr.get(), latLons, 0, 101);
	}

	/**
	 * Follow the vehicle.
	 */
	public void followVehicle() {
		followVehicle(mNativePtr.get());
	}

	/**
	 * Force a render.
	 */
  	public void forceRender() {
		// Passes false for the native immediate flag, where refreshTiles passes true.
		refresh(mNativePtr.get(), false);
	}

	/**
	 * Lost gps fix. Does nothing.
	 */
  	public synchronized void lostGpsFix() {
	}

	/**
	 * New map version detected.
	 */
	public void notifyNewMapVersion() {
		notifyNewMapVersion(mNativePtr.get());
	}

	/**
	 * New POIs received.
	 */
	public void notifyNewPois() {
		notifyNewPois(mNativePtr.get());
	}

	/**
	 * Notify builder that the selected POI has changed.
	 */
	public void notifySelectedPoiChanged() {
		notifySelectedPoiChanged(mNativePtr.get());
	}

	/**
	 * Refresh tiles.
	 */
	public void refreshTiles() {
		refresh(mNativePtr.get(), true);
	}

	/**
	 * Set the current color mode.
	 */
	public void setColorMode(boolean isNight){
		updateDayNight(mNativePtr.get(), isNight);
	}

	/**
	 * Set the current view.
	 */
	public void setMapView(int mapViewId) {
		updateMapView(mNativePtr.get(), mapViewId);
	}

	/**
	 * Show or hide all model objects.
	 */
	public void setModelsEnabled(boolean enabled) {
		updateDrawModels(mNativePtr.get(), enabled);
	}

	/**
	 * Set whether or not the start flag is rendered.
	 */
	public void setShowStartFlag(boolean show) {
		setStartFlagEnabled(mNativePtr.get(), show);
	}

	public void setTurnArrowsEnabled(boolean enabled) {
		setTurnsArrowsEnabled(mNativePtr.get(), enabled);
	}

	/**
	 * Set pixel dimensions.
	 * @param width in pixels
	 * @param height in pixels
	 */
	public void setViewSize(int width, int height) {
		updateViewSize(mNativePtr.get(), width, height);
	}

	/**
	 * Enable or disable weather zones.
	 */
	public void setWeatherZonesEnabled(boolean enabled) {
		setWeatherZonesEnabled(mNativePtr.get(), enabled);
	}

	/**
	 * Start the map builder.
	 */
	public void start(){
		start(mNativePtr.get());
	}

	/**
	 * Stop the map builder.
	 */
	public void stop() {
		stop(mNativePtr.get());
	}

	/**
	 * Update vehicle position.
	 */
	public void updateLocation(int latZ, int lonZ, float hdg, float alt, float speed, boolean hasStarted) {
		updateLocation(mNativePtr.get(), latZ, lonZ, hdg, alt, speed, hasStarted);
	}

	/**
	 * Rotation and center of latitude/longitude within the map view.
	 */
	public void updateMapCenter(int latZ, int lonZ, float rotation, int focusX, int focusY, boolean rotScreen) {
		// avoid NPE while destroying map
		if ( mNativePtr != null && mNativePtr.get() != null) {
			updateMapCenterWithOffset(mNativePtr.get(), latZ, lonZ, rotation, focusX, focusY, rotScreen);
		}
	}

	/**
	 * Update the touch state of the user.
	 */
	public void updateTouchState(boolean isTouching){
		updateTouchState(mNativePtr.get(), isTouching);
	}

	/**
	 * Update traffic.
	 */
	public void updateTraffic(Place traffic) {
		handleTraffic(traffic);
	}

	/**
	 * Update the filename to the vehicle image.
	 */
	public void updateVehicle(String fileName) {
		updateVehicle(mNativePtr.get(), fileName);
	}

	/**
	 * Update weather zones.
	 */
	public void updateWeatherZones(int[] names, int[][] polygons) {
		updateWeatherZones(mNativePtr.get(), names, polygons);
	}

	/**
	 * Set an absolute zoom level.
	 * @param index zoom level index.
	 */
	public void updateZoomIndex(MapZoomIndex index, float heightFract, boolean adjustRotation) {
		// Sends the enum ordinal, so the native side depends on MapZoomIndex declaration order.
		// Reordering constants changes the index sent.
		updateZoomIndex(mNativePtr.get(), index.ordinal(), heightFract, adjustRotation);
	}

	private native long createNativeMapBuilder(long rendererNativePtr,
											   long mapTileRendererNativePtr,
											   long poiProviderNativePtr,
											   String renderPolicyDataPath);

	private native void destroyNativeMapBuilder(long mapBuilderNativePtr);

	private native void endUpdateRoute(long mNativePtr, int centerLat, int centerL, int zoomIndex, int width, int height);

	private native void followVehicle(long mNativePtr);

	private native void notifyNewMapVersion(long mNativePtr);

	private native void notifyNewPois(long mNativePtr);

	private native void notifySelectedPoiChanged(long mNativePtr);

	private native void refresh(long mNativePtr, boolean immediate);

	private native void setStartFlagEnabled(long mNativePtr, boolean enabled);

	private native void setTurnsArrowsEnabled(long mNativePtr, boolean enabled);

	private native void setVehicleFilename(long mNativePtr, String fileName);

	private native void setWeatherZonesEnabled(long mNativePtr, boolean enabled);

	private native void start(long mNativePtr);

	private native void startUpdateRoute(long mNativePtr);

	private native void stop(long mNativePtr);

	private native void updateDayNight(long mNativePtr, boolean isNight);

	private native void updateDrawModels(long mNativePtr, boolean enabled);

	private native void updateLocation(long mNativePtr, int latZ, int lonZ, float hdg, float alt, float speed, boolean hasStarted);

	private native void updateManeuver(long mNativePtr);

	private native void updateManeuverIndex(long mNativePtr, int legIndex);

	private native void updateMapCenterWithOffset(long mNativePtr, int latZ, int lonZ, float focusX, int focusY, int focusZ, boolean rotScreen);

	private native void updateMapView(long mNativePtr, int viewId);

	private native void updateRouteLeg(long mNativePtr, int[] latLons, int legIndex);

	private native void updateRouteLegWithColor(long mNativePtr, int[] latLons, int legIndex, int r, int g, int b);

	private native void updateTouchState(long mNativePtr, boolean isTouching);

	private native void updateTraffic(long mNativePtr, int[] points, int trafficSpeed, int trafficSeverity);

	private native void updateVehicle(long mNativePtr, String fileName);

	private native void updateViewSize(long mNativePtr, int width, int height);

	private native void updateWeatherZones(long mNativePtr, int[] names, int[][] polygons);

	private native void updateZoomIndex(long mNativePtr, int index, float heightFract, boolean adjustRotation);
}
