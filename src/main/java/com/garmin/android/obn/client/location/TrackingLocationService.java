package com.garmin.android.obn.client.location;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;

import androidx.core.content.ContextCompat;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Bound service that forwards GPS fixes to registered listeners on its own handler thread. Between
 * fixes, while movement looks steady, it repeats an extrapolated position every DISPATCH_DELAY_MS.
 */
public class TrackingLocationService extends Service implements LocationListener, Handler.Callback {

	private static final long DISPATCH_DELAY_MS = 100;	// After a location change, delay dispatch of an extrapolated location
	private static final long UPDATE_INTERVAL_MS = 1000; // How often we ask for location updates
	private static final float BEARING_SPEED_MPS = 1.8f; // The speed above which we use the GPS bearing indication
	private static final float MIN_DISTANCE_M = 0.0f;
	private static final float MIN_SPEED_MPS = 2.2352f; // 5 MPH
	private static final int MAX_BEARING_CHANGE = 30;
	private static final long MAX_LOCATION_AGE_MS = 30000;
	private static final int MSG_DISPATCH = 13; // The msg id for the dispatch loop message

	private static final double ECC_SQUARED = 0.00669437999013;
	private static final double SEMI_MAJOR_AXIS_M = 6378137.0;
	private static final double MIN_COS_LAT = 0.00002908882668;	// COS(89.99833333)

	private LocationManager locationManager;
	private final GpsListener passiveListener = new GpsListener();
	private final GpsListener gpsFixListener = new GpsListener();
	/**
	 * Copy-on-write, so listeners can be added or removed from other threads while a dispatch is
	 * iterating on the handler thread.
	 */
	private final CopyOnWriteArraySet<LocationListener> listeners = new CopyOnWriteArraySet<LocationListener>();
	private LocalBinder binder;
	private Handler handler;
	private long lastFixTime;
	private Location lastLocation;
	private LocationListener fallbackListener;
	private float scaleLat;
	private float scaleLon;
	private float lastBearing;
	private long lastScaleUpdateTime;

	public class LocalBinder extends Binder {
		public TrackingLocationService getService() {
			return TrackingLocationService.this;
		}
	}

	/**
	 * Forwards every location, but provider and status events only for the "gps" provider. This
	 * keeps the passive and network sources from reporting their own state changes to clients.
	 */
	private class GpsListener implements LocationListener {
		@Override
		public void onLocationChanged(Location location) {
			TrackingLocationService.this.onLocationChanged(location);
		}

		@Override
		public void onProviderDisabled(String provider) {
			if ("gps".equals(provider)) {
				TrackingLocationService.this.onProviderDisabled(provider);
			}
		}

		@Override
		public void onProviderEnabled(String provider) {
			if ("gps".equals(provider)) {
				TrackingLocationService.this.onProviderEnabled(provider);
			}
		}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {
			if ("gps".equals(provider)) {
				TrackingLocationService.this.onStatusChanged(provider, status, extras);
			}
		}
	}

	/**
	 * Dead reckoning from the stored fix. Elapsed time is measured from lastFixTime, not from the
	 * previous extrapolation, so repeated calls don't pile up offsets. Example: 10 m/s for 500 ms
	 * at bearing 90 gives obn 5 m and nbo 0, so only longitude moves, by about 5 × 1.57e-7 rad,
	 * roughly 4.5e-5 degrees, at the equator.
	 */
	private Location extrapolateLocation(Location location) {
		double brng = Math.toRadians(location.getBearing());
		long elapsed = System.currentTimeMillis() - lastFixTime;
		double distanceM = elapsed / 1000.0 * location.getSpeed();
		double obn = Math.sin(brng) * distanceM;
		double nbo = Math.cos(brng) * distanceM;
		double latOffset = Math.toDegrees(nbo * scaleLat);
		double lonOffset = Math.toDegrees(obn * scaleLon);
		Location ret = new Location(location);
		ret.setLatitude(location.getLatitude() + latOffset);
		ret.setLongitude(location.getLongitude() + lonOffset);
		return ret;
	}

	/**
	 * Runs on the handler thread. With repeat set, it schedules handleMessage, which dispatches
	 * and reschedules again. The loop ends when a new fix is not significant or the stored fix is
	 * older than MAX_LOCATION_AGE_MS.
	 */
	private void dispatchLocation(Location location, boolean repeat) {
		/*
		 * Make sure there is not one queued up already, so we don't have to
		 * deal with it arriving late and messing up the order
		 */
		handler.removeMessages(MSG_DISPATCH);
		for (LocationListener l : listeners) {
			l.onLocationChanged(location);
		}
		if (repeat) {
			Message msg = handler.obtainMessage(MSG_DISPATCH);
			handler.sendMessageDelayed(msg, DISPATCH_DELAY_MS);
		}
	}

	/*
	 * Extrapolated locations keep being dispatched only while the speed is
	 * above MIN_SPEED_MPS and the bearing changed by less than
	 * MAX_BEARING_CHANGE degrees since the previous location.
	 * This prevents the user location marker from flopping around the screen
	 * when speed is erratic or the bearing is swinging.
	 */
	private boolean isSignificantChange(Location prev, Location cur) {
		return cur.getSpeed() > MIN_SPEED_MPS
				&& (prev == null || Math.abs((prev.getBearing() - cur.getBearing() + 540) % 360 - 180) < MAX_BEARING_CHANGE);
	}

	/*
	 * This part assumes a WGS84 ellipsoid for the earth. If the values don't
	 * look right, the earth model may need to be evaluated.
	 */
	private void updateScaleFactors() {
		// Reads lastLocation, so it must be set before this is called. At the equator sinLat is 0
		// and psim2 is 1, giving N = 6378137 m and M = a(1 - e²), about 6335439 m.
		Location loc = lastLocation;
		/*
		 * Simplify the names of these. scaleLat is 1/M and scaleLon is 1/(N * cos(lat))
		 */
		double M;
		double N;
		double a = SEMI_MAJOR_AXIS_M;
		double latRadians = Math.toRadians(loc.getLatitude());
		double cosLat = Math.cos(latRadians);
		// The clamp keeps scaleLon finite at the poles, where cos(lat) reaches 0 and 1/(N cos lat)
		// would divide by zero.
		if (cosLat < MIN_COS_LAT) {
			cosLat = MIN_COS_LAT;
		}
		double sinLat = Math.sin(latRadians);
		double psim2 = 1.0 / (1.0 - ECC_SQUARED * sinLat * sinLat);
		N = a * Math.sqrt(psim2);
		M = a * (1.0 - ECC_SQUARED) * psim2 * Math.sqrt(psim2);
		double alt = loc.hasAltitude() ? loc.getAltitude() : 0;
		// Altitude is added to both radii, so points above the ellipsoid get proportionally
		// smaller degree offsets per metre.
		N += alt;
		M += alt;
		scaleLat = (float) (1.0 / M);
		scaleLon = (float) (1.0 / (N * cosLat));
	}

	public Location getLastLocation() {
		if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
			return null;
		}
		// Falls back from the GPS to the network last known location and caches the result in
		// lastLocation. Later calls return it even when it is a network fix.
		if (lastLocation == null) {
			lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		}
		if (lastLocation == null) {
			lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		return lastLocation;
	}

	public boolean isProviderEnabled(String provider) {
		if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
			return false;
		}
		return locationManager.isProviderEnabled(provider);
	}

	public void removeSingleUpdate() {
		// Cleared before the check, so the fallback is dropped even when the check fails.
		fallbackListener = null;
		if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
			return;
		}
		locationManager.removeUpdates(gpsFixListener);
	}

	public void removeUpdates(LocationListener listener) {
		// Removed before the check, so a listener leaves the set even when the check fails.
		listeners.remove(listener);
		if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
			return;
		}
		// The last client is gone: stop the 1 s GPS and network requests and return to passive
		// listening. With a fallback set, GPS is requested again through gpsFixListener.
		if (listeners.size() == 0) {
			locationManager.removeUpdates(this);
			locationManager.removeUpdates(passiveListener);
			locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, UPDATE_INTERVAL_MS,
				MIN_DISTANCE_M, passiveListener, handler.getLooper());
			if (fallbackListener != null) {
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, (long) 1E7, (float) 8.64E8,
					gpsFixListener,
					handler.getLooper());
			}
		}
	}

	public void requestLocationUpdates(LocationListener listener) {
		if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
			return;
		}
		// When the check above fails the listener is never added.
		listeners.add(listener);
		// First client: replace the passive and fallback requests with network updates (through
		// passiveListener) and 1 s GPS updates delivered to this service itself.
		if (listeners.size() == 1) {
			locationManager.removeUpdates(passiveListener);
			locationManager.removeUpdates(gpsFixListener);
			if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
				locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, UPDATE_INTERVAL_MS,
					MIN_DISTANCE_M, passiveListener, handler.getLooper());
			}
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, UPDATE_INTERVAL_MS, MIN_DISTANCE_M,
				this, handler.getLooper());
		}
	}

	public void requestSingleUpdate(LocationListener location) {
		// Null is ignored; only removeSingleUpdate clears the fallback.
		if (location == null) {
			return;
		}
		if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
			return;
		}
		fallbackListener = location;
		// With clients registered, the GPS request from requestLocationUpdates is already active, so only the
		// idle case needs its own request.
		if (listeners.size() == 0) {
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, (long) 1E7, (float) 8.64E8,
				gpsFixListener, handler.getLooper());
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Other ids return false so Handler falls back to its own handling.
		if (msg.what != MSG_DISPATCH) {
			return false;
		}
		Location loc = lastLocation;
		// Extrapolates from the last real fix each time, never from a previously dispatched
		// extrapolation.
		if (loc != null && System.currentTimeMillis() - loc.getTime() < MAX_LOCATION_AGE_MS) {
			loc = extrapolateLocation(loc);
			dispatchLocation(loc, true);
		}
		return true;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Synchronized so concurrent binds share the same LocalBinder.
		synchronized (this) {
			if (binder == null) {
				binder = new LocalBinder();
			}
		}
		return binder;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);

		/*
		 * Create a handler thread and machinery to forward location events from
		 * the location manager to clients of this service
		 */
		HandlerThread handlerThread = new HandlerThread("TrackingLocationService");
		handlerThread.start();
		// Created before the check so later calls to handler.getLooper() find it set even when the
		// check fails.
		handler = new Handler(handlerThread.getLooper(), this);

		if (PackageManager.PERMISSION_GRANTED != ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
			return;
		}

		/*
		 * Start from the last known location and listen to the passive
		 * provider until clients register.
		 */
		Location lastLoc = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (lastLoc == null) {
			lastLoc = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		}
		lastLocation = lastLoc;
		locationManager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, UPDATE_INTERVAL_MS, MIN_DISTANCE_M,
			passiveListener, handler.getLooper());
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		locationManager.removeUpdates(this);
		locationManager.removeUpdates(passiveListener);
		locationManager.removeUpdates(gpsFixListener);
		// Quitting the looper also drops any pending MSG_DISPATCH, ending the extrapolation loop.
		handler.getLooper().quit();
	}

	@Override
	public void onLocationChanged(Location location) {
		// Once GPS delivers with clients registered, the passive and network requests on
		// passiveListener stop. From then on only GPS feeds clients until the last one leaves.
		if (LocationManager.GPS_PROVIDER.equals(location.getProvider()) && listeners.size() > 0) {
			locationManager.removeUpdates(passiveListener);
		}
		Location previous = lastLocation;
		lastLocation = location;
		long now = System.currentTimeMillis();
		// Scale factors read lastLocation, so it is assigned first.
		if (now - lastScaleUpdateTime > 60) {
			updateScaleFactors();
			lastScaleUpdateTime = now;
		}
		lastFixTime = now;

		/*
		 * Keep the GPS bearing if it appears believable. This logic will keep
		 * us from just trusting the bearing as it flips back and forth, but
		 * accepts a good bearing.
		 */
		if (location.getSpeed() > BEARING_SPEED_MPS) {
			lastBearing = location.getBearing();
		} else {
			// Below BEARING_SPEED_MPS the incoming object itself gets the last kept bearing, so
			// the stored and dispatched location carry it. lastBearing starts at 0.
			location.setBearing(lastBearing);
		}
		// A change that is not significant dispatches once. Because queued messages are removed
		// first, this also ends the extrapolation loop.
		dispatchLocation(location, isSignificantChange(previous, location));
	}

	@Override
	public void onProviderDisabled(String provider) {
		for (LocationListener l : listeners) {
			l.onProviderDisabled(provider);
		}
		// The fallback receives only provider and status events; locations are never dispatched to
		// it.
		LocationListener fallback = fallbackListener;
		if (fallback != null) {
			fallback.onProviderDisabled(provider);
		}
	}

	@Override
	public void onProviderEnabled(String provider) {
		for (LocationListener l : listeners) {
			l.onProviderEnabled(provider);
		}
		LocationListener fallback = fallbackListener;
		if (fallback != null) {
			fallback.onProviderEnabled(provider);
		}
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
		for (LocationListener l : listeners) {
			l.onStatusChanged(provider, status, extras);
		}
		LocationListener fallback = fallbackListener;
		if (fallback != null) {
			fallback.onStatusChanged(provider, status, extras);
		}
	}
}
