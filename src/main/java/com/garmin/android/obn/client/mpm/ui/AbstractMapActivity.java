package com.garmin.android.obn.client.mpm.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.widget.ImageButton;

import app.settings.PreferenceUtils;

import com.garmin.android.obn.client.GarminActivity;
import com.garmin.android.obn.client.GarminMobileApplication;
import com.garmin.android.obn.client.R;
import com.garmin.android.obn.client.location.Place;
import com.garmin.android.obn.client.mpm.pois.MapLayerManager;
import com.garmin.android.obn.client.mpm.vector.MapZoomIndex;
import com.garmin.android.obn.client.util.SwitchableHandler;
import com.garmin.android.obn.client.widget.ZoomProgressView;

import java.util.List;

public abstract class AbstractMapActivity extends GarminActivity implements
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
	private static final int HIDE_ZOOM_MESSAGE = 234;
	private SwitchableHandler zoomHandler;
	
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
	 * -1 until setupMap runs. getZoomIndex and getResolution2 use it as an index into
	 * ZOOM_INDEXES, so they must not be called before setupMap. Once set, it stays within 0 to
	 * MAX_ZOOM_LEVEL - 1, one level per ZOOM_INDEXES entry.
	 */
	private int zoomLevel = -1;
	
	private final boolean keepAwake;
	private final boolean autoHide;
	
	protected AbstractMapActivity(boolean zoomAutoHide, boolean screenOn){
		autoHide = zoomAutoHide;
		keepAwake = screenOn;
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Only the delayed hide message is consumed. Returning false leaves other messages to the
		// handler.
		if (msg.what == HIDE_ZOOM_MESSAGE) {
			zoomProgress.setVisibility(View.GONE);
			return true;
		}
		return false;
	}

	/** Returns the list of places current zoom index. */
	protected List<Place> queryPlaces(int objectTypes, MapZoomIndex zoomIndex,
			int x0, int y0, int x1, int y1) {
		// drop each layer type whose maximum zoom index is exceeded
		if (zoomIndex.compareTo(getLayerZoomIndex(2)) > 0) {
			// Enum compareTo orders by ordinal, so a type bit is cleared once zoomIndex lies past
			// that layer's maximum index. For example, objectTypes 0x0A with layer 8 exceeded
			// becomes 0x02.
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

	/** Zooms the map engine view to the given zoom level. */
	protected abstract void applyZoom(MapZoomIndex zoomIndex,
			boolean animateIfPossible);

	/** Returns the resolution value (eg. for querying the map engine) for the current zoom level. */
	protected int getResolution2(){
		return ZOOM_INDEXES[zoomLevel].getResolution();
	}

	protected abstract MapZoomIndex getDefaultZoomIndex();
	
	/** Returns the currently visible map zoom index */
	protected MapZoomIndex getZoomIndex(){
		return ZOOM_INDEXES[zoomLevel];
	}
	
	/** Returns the maximum zoom index for the given layer type */
	protected abstract MapZoomIndex getLayerZoomIndex(int layerType);

	/** Must be called within onCreate to properly initialize the AbstractMapActivity. */
	protected void setupMap(Bundle savedInstanceState, int layoutResourceId) {
		// The activity's own onCreate runs here, so a subclass calls this from onCreate in place
		// of super.onCreate.
		super.onCreate(savedInstanceState);

		setContentView(layoutResourceId);

		zoomHandler = new SwitchableHandler(this);

		final int savedZoom;
		// -1 means no saved level. "zoom" is the key written in onSaveInstanceState.
		if (savedInstanceState != null) {
			savedZoom = savedInstanceState.getInt("zoom", -1);
		} else {
			savedZoom = -1;
		}
		if (savedZoom != -1) {
			zoomLevel = savedZoom;
		} else {
			zoomLevel = ZOOM_LEVEL_BY_INDEX[getDefaultZoomIndex().ordinal()];
		}

		// zoom_in, zoom_out and zoom_progress must exist in the layout, since they are used
		// without null checks. screen_button is optional.
		View zoomInButton = findViewById(R.id.zoom_in);
		View zoomOutButton = findViewById(R.id.zoom_out);
		View screenButton = findViewById(R.id.screen_button);
		ZoomButtonListener listener = new ZoomButtonListener();
		zoomInButton.setOnClickListener(listener);
		zoomOutButton.setOnClickListener(listener);
		if(screenButton!=null)
			screenButton.setOnClickListener(listener);
		
		// Buttons start out matching the level: zoom out is disabled at 0, zoom in at 14.
		zoomOutButton.setEnabled(zoomLevel > 0);
		zoomInButton.setEnabled(zoomLevel < MAX_ZOOM_LEVEL - 1);

		this.zoomProgress = (ZoomProgressView) findViewById(R.id.zoom_progress);
		zoomProgress.setZoomCount(MAX_ZOOM_LEVEL);
		zoomProgress.setZoom(zoomLevel);

		// The wake lock is only created when keepAwake is set and the "backlight" preference is 2.
		// At the default of 1, wakeLock stays null and the lifecycle methods skip it.
		// ON_AFTER_RELEASE keeps the screen lit a little longer after release.
		if(keepAwake && PreferenceUtils.getIntPreference(this, "backlight", 1) == 2){
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK
					| PowerManager.ACQUIRE_CAUSES_WAKEUP
					| PowerManager.ON_AFTER_RELEASE, TAG);
		}
	}

	/** Sets the zoom level matching the given zoom index. */
	protected void setZoomIndex(MapZoomIndex zoomIndex, boolean showZoomControl, boolean smoothZoom){
		// Index to level goes by ordinal through ZOOM_LEVEL_BY_INDEX, and several indexes share a
		// level; for example, ordinals 0 to 3 all give level 10.
		setZoomLevel(ZOOM_LEVEL_BY_INDEX[zoomIndex.ordinal()], showZoomControl, smoothZoom);
	}
	
	protected boolean shouldShowZoomControls() {
		return false;
	}

	private class ZoomButtonListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			final int id = v.getId();
			if (id == R.id.zoom_in) {
				zoomIn();
			} else if (id == R.id.zoom_out) {
				zoomOut();
			}
		}
	}

	/** Zooms in or out by the given number of levels, updating both the model and the UI. */
	protected void zoomBy(int zoomByAmount) {
		// Clamped to 0..MAX_ZOOM_LEVEL - 1: level 12 + 5 gives 14, and 3 - 5 gives 0. The change
		// is not animated.
		int newZoom = zoomLevel + zoomByAmount;
		if (newZoom > MAX_ZOOM_LEVEL - 1) {
			newZoom = MAX_ZOOM_LEVEL - 1;
		} else if (newZoom < 0) {
			newZoom = 0;
		}
		setZoomLevel(newZoom, true, false);
	}

	/** Zooms into map by one level; if at max zoom in: restarts the hide timer of the zoom UI. */
	protected void zoomIn() {
		final int newZoom = zoomLevel + 1;
		if (newZoom < MAX_ZOOM_LEVEL) {
			setZoomLevel(newZoom, true, true);
		} else {
			// At the limit the level stays unchanged and only the hide timer restarts, so the view
			// hides two seconds after the last tap. This happens even when autoHide is false.
			zoomHandler.removeMessages(HIDE_ZOOM_MESSAGE);
			zoomHandler.sendEmptyMessageDelayed(HIDE_ZOOM_MESSAGE,
					HIDE_DELAY_MILLIS);
		}
	}

	/** Zooms out of the map by one level; if at max zoom out: restarts the hide timer of the zoom UI. */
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
	 * Sets the zoom level to the given amount, updating both the model and the
	 * UI, and animating zoom the map engine view if desired.
	 */
	private void setZoomLevel(int newZoom, boolean showZoomProgress,
			boolean animate) {
		// zoomLevel is stored first because applyZoom below is passed getZoomIndex(), which reads
		// it.
		zoomLevel = newZoom;
		zoomProgress.setZoom(newZoom);
		updateZoomButtons(newZoom);
		if (showZoomProgress) {
			zoomProgress.setVisibility(View.VISIBLE);
			// Dropping the pending hide keeps a single timer, counted from the latest change.
			// Without autoHide, nothing hides the view again.
			zoomHandler.removeMessages(HIDE_ZOOM_MESSAGE);
			if(autoHide)
				zoomHandler.sendEmptyMessageDelayed(HIDE_ZOOM_MESSAGE,
						HIDE_DELAY_MILLIS);
		}
		applyZoom(getZoomIndex(), animate);
	}

	/** Enables or disables the zoom buttons based on the given zoom level. */
	private void updateZoomButtons(int zoom) {
		// The zoom views in the layout must be ImageButtons for these casts.
		ImageButton zoomInButton = (ImageButton) findViewById(R.id.zoom_in);
		ImageButton zoomOutButton = (ImageButton) findViewById(R.id.zoom_out);
		zoomInButton.setEnabled(zoom < (MAX_ZOOM_LEVEL - 1));
		zoomOutButton.setEnabled(zoom > 0);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		zoomHandler.disable();
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// do not receive layer events when not visible
		GarminMobileApplication.getMapLayerManager().removeListener(this);
		// Paired with the acquire in onResume, so the lock is held only while the activity is in
		// the foreground.
		if (keepAwake && wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		// Pending hide messages are dropped only when the activity is finishing.
		if(isFinishing()){
			zoomHandler.disable();
			zoomHandler.removeMessages(HIDE_ZOOM_MESSAGE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Brings the engine view back in line with the kept level without animation, and
		// re-registers the listener removed in onPause.
		applyZoom(getZoomIndex(), false);
		GarminMobileApplication.getMapLayerManager().addListener(this, null);
		if (keepAwake && wakeLock != null && !wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("zoom", zoomLevel);
	}
	
	@Override
	public abstract void onPlacesUpdated(int placeTypes);
}
