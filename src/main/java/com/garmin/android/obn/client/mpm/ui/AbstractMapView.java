/*
 * Keeps the zoom level, zoom progress indicator, auto-hide timer and optional screen wake lock for
 * a map embedded in an activity's layout, while subclasses drive the map engine through applyZoom,
 * getDefaultZoomIndex and getLayerZoomIndex. The zoom level is a position 0..14 in ZOOM_INDEXES,
 * and ZOOM_LEVEL_BY_INDEX maps a MapZoomIndex ordinal back to a level. The host calls setupMap
 * first, since it creates zoomHandler and sets zoomLevel, then resumeMap and pauseMap with its own
 * lifecycle, saveZoomState when saving state, and releaseResources at the end. Hiding the
 * indicator is a delayed HIDE_ZOOM_MESSAGE posted to zoomHandler, which calls back handleMessage.
 */
package com.garmin.android.obn.client.mpm.ui;

import app.settings.PreferenceUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;

import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.R;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.mpm.pois.MapLayerManager;
import com.garmin.android.obn.client.mpm.vector.MapZoomIndex;
import com.garmin.android.obn.client.util.SwitchableHandler;
import com.garmin.android.obn.client.widget.ZoomProgressView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Zoom and wake lock handling for a map shown inside the layout of an activity.
 */
public abstract class AbstractMapView implements
		Handler.Callback, MapLayerManager.MapLayerListener {
	
	/**
	 * Also used as the wake lock tag.
	 */
	private static final String TAG = "AbsMapActivity";
	
	public static final int NO_ZOOM_CHANGE_1 = -1,  NO_ZOOM_CHANGE_2 = -2,  NO_ZOOM_CHANGE_3 = -3,
							NO_ZOOM_CHANGE_4 = -4,  NO_ZOOM_CHANGE_5 = -5;
	
	/** Zoom index lookup table. Indexed by current zoom, eg. ZOOM_INDEXES[level] */
	private static final MapZoomIndex[] ZOOM_INDEXES = { MapZoomIndex.MAP_R600,
			MapZoomIndex.MAP_R300, MapZoomIndex.MAP_R100, MapZoomIndex.MAP_R50,
			MapZoomIndex.MAP_R25, MapZoomIndex.MAP_R10, MapZoomIndex.MAP_R5,
			MapZoomIndex.MAP_R2_5, MapZoomIndex.MAP_R1_2,
			MapZoomIndex.MAP_R0_6, MapZoomIndex.MAP_R0_3,
			MapZoomIndex.MAP_R1000MU, MapZoomIndex.MAP_R500MU,
			MapZoomIndex.MAP_R250MU, MapZoomIndex.MAP_R100MU, };

	public static final String INITIAL_ZOOM_KEY = "initialZoom";

	/** Number of available zoom levels. */
	protected static final int MAX_ZOOM_LEVEL = 15;

	private static final long HIDE_DELAY_MILLIS = 2000;
	/**
	 * Message code for the delayed hide of the zoom progress view; handleMessage ignores other
	 * codes by returning false.
	 */
	private static final int HIDE_ZOOM_MESSAGE = 234;
	private SwitchableHandler zoomHandler;

	/**
	 * Held weakly, so each use reads get() and checks it for null.
	 */
	private WeakReference<Activity> activityRef;
	private PowerManager.WakeLock wakeLock;
	private ZoomProgressView zoomProgress;

	/** Zoom level lookup table. Indexed by current zoom index, eg. ZOOM_LEVEL_BY_INDEX[index.ordinal()] */
	private static int[] ZOOM_LEVEL_BY_INDEX = { 
		10, 10, 10, 10, 
		9, 8, 
		7, 6, 
		5, 5,
		4, 
		3, 3,
		2, 
		1, 1, 1, 1, 
		0, 0, };

	/**
	 * Stays -1 until setupMap runs; getZoomIndex or getResolution3 before then would index -1 and
	 * throw.
	 */
	private int zoomLevel = -1;
	
	private final boolean keepAwake;
	private final boolean autoHide;
	
	protected AbstractMapView(boolean zoomAutoHide, boolean screenOn){
		autoHide = zoomAutoHide;
		keepAwake = screenOn;
		
	}


	/**
	 * At level 14, newZoom is 15, which fails the check, so the level stays and only the hide
	 * timer restarts, even when autoHide is false.
	 */
	protected void zoomIn() {
		final int newZoom = zoomLevel + 1;
		if (newZoom < MAX_ZOOM_LEVEL) {
			setZoomLevel(newZoom, true, true);
		} else {
			zoomHandler.removeMessages(HIDE_ZOOM_MESSAGE);
			zoomHandler.sendEmptyMessageDelayed(HIDE_ZOOM_MESSAGE,
					HIDE_DELAY_MILLIS);
		}
	}

	protected void zoomOut() {
		final int newZoom = zoomLevel - 1;
		if (newZoom >= 0) {
			setZoomLevel(newZoom, true, true);
		} else {
			zoomHandler.removeMessages(HIDE_ZOOM_MESSAGE);
			zoomHandler.sendEmptyMessageDelayed(HIDE_ZOOM_MESSAGE,
					HIDE_DELAY_MILLIS);
		}
	}

	/**
	 * Clears the bit of each layer type whose maximum zoom index comes before zoomIndex in enum
	 * order; for example, with objectTypes 0x0C and zoomIndex past getLayerZoomIndex(8), bit 8 is
	 * dropped and 0x04 is queried.
	 */
	protected List<Place> queryPlaces(int objectTypes, MapZoomIndex zoomIndex,
			int x0, int y0, int x1, int y1) {
		// drop each layer type whose maximum zoom index is exceeded
		if (zoomIndex.compareTo(getLayerZoomIndex(2)) > 0) {
			objectTypes &= ~2;
		}
		if (zoomIndex.compareTo(getLayerZoomIndex(32)) > 0) {
			objectTypes &= ~0x20;
		}
		if (zoomIndex.compareTo(getLayerZoomIndex(8)) > 0) {
			objectTypes &= ~8;
		}
		if (zoomIndex.compareTo(getLayerZoomIndex(4)) > 0) {
			objectTypes &= ~4;
		}
		if (zoomIndex.compareTo(getLayerZoomIndex(256)) > 0) {
			objectTypes &= ~0x100;
		}
		if (zoomIndex.compareTo(getLayerZoomIndex(512)) > 0) {
			objectTypes &= ~0x200;
		}
		if (zoomIndex.compareTo(getLayerZoomIndex(1024)) > 0) {
			objectTypes &= ~0x400;
		}
		if (zoomIndex.compareTo(getLayerZoomIndex(128)) > 0) {
			objectTypes &= ~0x80;
		}
		if (zoomIndex.compareTo(getLayerZoomIndex(64)) > 0) {
			objectTypes &= ~0x40;
		}
		if (zoomIndex.compareTo(getLayerZoomIndex(1)) > 0) {
			objectTypes &= ~1;
		}
		if (zoomIndex.compareTo(getLayerZoomIndex(16)) > 0) {
			objectTypes &= ~0x10;
		}
		return GarminMobileApplication.getMapLayerManager().getPlaces(objectTypes, x0, y0, x1, y1);
	}

	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == HIDE_ZOOM_MESSAGE) {
			// The layout may have no zoom progress view.
			if (zoomProgress != null) {
				zoomProgress.setVisibility(View.GONE);
			}
			return true;
		}
		return false;
	}

	protected int getZoomLevel(){
		return zoomLevel;
	}
	
	/** Returns the resolution value (eg. for querying the map engine) for the current zoom level. */
	protected int getResolution3(){
		// Valid only for zoomLevel 0..14.
		return ZOOM_INDEXES[zoomLevel].getResolution();
	}

	protected abstract MapZoomIndex getDefaultZoomIndex();
	
	/** Returns the currently visible map zoom index */
	protected MapZoomIndex getZoomIndex(){
		return ZOOM_INDEXES[zoomLevel];
	}
	
	/** Returns the maximum zoom index for the given layer type */
	protected abstract MapZoomIndex getLayerZoomIndex(int layerType);

	/** Initializes the zoom state, the zoom progress view and the wake lock. */
	protected void setupMap(Bundle savedInstanceState, int layoutResourceId, ViewGroup layout) {
		// The cast requires the layout's context to be an Activity, otherwise a ClassCastException
		// is thrown.
		this.activityRef = new WeakReference<Activity>((Activity)layout.getContext());
		zoomHandler = new SwitchableHandler(this);

		final int savedZoom;
		if (savedInstanceState != null) {
			savedZoom = savedInstanceState.getInt("zoom", -1);
		} else {
			savedZoom = -1;
		}
		// -1 marks that no zoom was saved; then the default index picks the level, e.g. ordinal 5
		// maps to level 8.
		if (savedZoom != -1) {
			zoomLevel = savedZoom;
		} else {
			zoomLevel = ZOOM_LEVEL_BY_INDEX[getDefaultZoomIndex().ordinal()];
		}

		Activity activity = activityRef.get();
		if(activity!=null){
			this.zoomProgress = (ZoomProgressView) activity.findViewById(R.id.zoom_progress);
			if (zoomProgress != null) {
				zoomProgress.setZoomCount(MAX_ZOOM_LEVEL);
				zoomProgress.setZoom(zoomLevel);
			}
		}

		// The wake lock is only created when keepAwake is set and the backlight preference is 2;
		// the default 1 leaves it null. It is acquired later, in resumeMap.
		if(keepAwake && activity!=null && PreferenceUtils.getIntPreference(activity, "backlight", 1) == 2){
			PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
					| PowerManager.ACQUIRE_CAUSES_WAKEUP
					| PowerManager.ON_AFTER_RELEASE, TAG);
		}
	}

	/**
	 * Disabling the handler stops a pending hide message from reaching a view that is gone.
	 */
	protected void releaseResources() {
		zoomHandler.disable();
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}


	protected void pauseMap() {
		// do not receive layer events when not visible
		GarminMobileApplication.getMapLayerManager().removeListener(this);
		if (keepAwake && wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		// Only a finishing activity shuts the handler down, so a plain pause keeps a pending hide.
		if(activityRef.get()!=null && activityRef.get().isFinishing()){
			zoomHandler.disable();
			zoomHandler.removeMessages(HIDE_ZOOM_MESSAGE);
		}
	}


	protected void resumeMap() {
		// Pushes the kept level to the map engine again, then registers for layer updates.
		applyZoom(getZoomIndex(), false);
		GarminMobileApplication.getMapLayerManager().addListener(this, null);
		if (keepAwake && wakeLock != null && !wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}


	protected void saveZoomState(Bundle outState) {
		// Read back under the same key by setupMap.
		outState.putInt("zoom", zoomLevel);
	}

	protected void setZoomLevel(int newZoom, boolean showZoomProgress,
			boolean animate) {
		// Without the view nothing changes: zoomLevel stays and applyZoom is not called, so
		// zoomIn, zoomOut and zoomBy have no effect on such layouts.
		if(zoomProgress==null){
			// the layout may have no zoom progress view
			return;
		}
		zoomLevel = newZoom;
		zoomProgress.setZoom(newZoom);
		if (showZoomProgress) {
			zoomProgress.setVisibility(View.VISIBLE);
			zoomHandler.removeMessages(HIDE_ZOOM_MESSAGE);
			if(autoHide)
				zoomHandler.sendEmptyMessageDelayed(HIDE_ZOOM_MESSAGE,
						HIDE_DELAY_MILLIS);
		}
		applyZoom(getZoomIndex(), animate);
	}
	
	protected void setZoomIndex(MapZoomIndex zoomIndex, boolean showZoomControl, boolean smoothZoom){
		// The table has 20 entries; ordinals 0 to 3 all map to level 10, and an ordinal of 20 or
		// more throws.
		setZoomLevel(ZOOM_LEVEL_BY_INDEX[zoomIndex.ordinal()], showZoomControl, smoothZoom);
	}
	
	protected boolean shouldShowZoomControls() {
		return false;
	}

	/**
	 * Clamps to 0..14 and does not animate; e.g. level 13 plus 5 gives 14, level 2 minus 5 gives
	 * 0.
	 */
	protected void zoomBy(int zoomByAmount) {
		int newZoom = zoomLevel + zoomByAmount;
		if (newZoom > MAX_ZOOM_LEVEL - 1) {
			newZoom = MAX_ZOOM_LEVEL - 1;
		} else if (newZoom < 0) {
			newZoom = 0;
		}
		setZoomLevel(newZoom, true, false);
	}

	/** Zooms the map engine view to the given zoom level using an animation if desired. */
	protected abstract void applyZoom(MapZoomIndex zoomIndex,
			boolean animateIfPossible);

	@Override
	public abstract void onPlacesUpdated(int placeTypes);
}
