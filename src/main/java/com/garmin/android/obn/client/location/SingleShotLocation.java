package com.garmin.android.obn.client.location;

import app.math.GeoUtils;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.garmin.android.obn.client.util.CallbackFuture;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Manager class for obtaining a single location update. The location may come from cache on the phone or from a network
 * or GPS based location fix request.
 * 
 */
public class SingleShotLocation {
	private static final String LOG_TAG = "SingleShotLocMgr";
	public static final long TIMEOUT_MS = 45000;
	public static final long MAX_AGE_MS = 15000;
	private static final int ZERO_TIMEOUT_MS = 0;
	private static final int ZERO_AGE_MS = 0;
	private static Criteria criteria = new Criteria();
	static {
		criteria.setCostAllowed(true);
	}

	/**
	 * For GPS only the GPS fix counts. Otherwise the newer of GPS and the given provider wins,
	 * with a tie going to the given provider; either may be null.
	 */
	private static Location getBestLastKnownLocation(LocationManager locMgr, String provider) {
		Location gps = locMgr.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		if (provider.equals(LocationManager.GPS_PROVIDER)) {
			return gps;
		}
		Location net = locMgr.getLastKnownLocation(provider);
		if (gps == null) {
			return net;
		}
		if (net == null) {
			return gps;
		}
		if (gps.getTime() > net.getTime()) {
			return gps;
		}
		return net;
	}

	private static Location getLastKnownWithinAge(LocationManager locMgr, String provider, long maxAge) {
		// A negative maxAge means MAX_AGE_MS. Example: maxAge 15000 accepts a fix stamped exactly
		// 15 s ago, because the bound is inclusive.
		if (maxAge < 0) {
			maxAge = MAX_AGE_MS;
		}
		long oldest = System.currentTimeMillis() - maxAge;

		Location lastKnownLoc = getBestLastKnownLocation(locMgr, provider);
		if (lastKnownLoc != null && lastKnownLoc.getTime() >= oldest) {
			return lastKnownLoc;
		}
		return null;
	}

	/**
	 * Get network location immediately from cache without waiting for a fix. If no cached location newer than
	 * MAX_AGE_MS exists, the last known location of any age is returned.
	 */
	public static CallbackFuture<Location> getNetworkLocation(final Context context) {
		return requestSingleLocation(context, LocationManager.NETWORK_PROVIDER, ZERO_TIMEOUT_MS, MAX_AGE_MS);
	}

	/**
	 * Get network location from cache, if no cached location newer than MAX_AGE_MS exists, waits up to TIMEOUT_MS for
	 * a network or gps fix and returns that.
	 */
	public static CallbackFuture<Location> getNetworkLocationWithDefaults(final Context context) {
		return requestSingleLocation(context, LocationManager.NETWORK_PROVIDER, TIMEOUT_MS, MAX_AGE_MS);
	}

	/**
	 * Get network location either from cache if newer than maxAge, or by waiting up to timeout period for a fix. Waits
	 * for network or gps fix.
	 */
	public static CallbackFuture<Location> getNetworkLocationWithin(final Context context, final long timeout,
		final long maxAge) {
		return requestSingleLocation(context, LocationManager.NETWORK_PROVIDER, timeout, maxAge);
	}

	public static CallbackFuture<Location> requestSingleLocation(final Context context, final String provider,
		final long timeout, final long maxAge) {
		final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		if (locationManager.getProvider(provider) == null) {
			String message = "Requesting location from unknown provider: " + provider;
		}
		Callable<Location> run = new Callable<Location>() {
			@Override
			public Location call() throws Exception {

				// A fresh cached fix returns before any updates are requested.
				Location loc = getLastKnownWithinAge(locationManager, provider, maxAge);
				if (loc != null) {
					return loc;
				}
				if (timeout == ZERO_TIMEOUT_MS) {
					/*
					 * Timeout of zero means just use the last cached value
					 * from either gps or network (and ignore max age)
					 */
					loc = getBestLastKnownLocation(locationManager, provider);
				} else {

					/*
					 * The first arriving location is returned. The listeners
					 * are removed once it arrived or the wait ended.
					 */
					BlockingQueue<Location> results = new ArrayBlockingQueue<Location>(1);
					// Both listeners share one queue of capacity 1, so whichever provider answers
					// first is returned.
					QueueLocationListener gpsListener = new QueueLocationListener(results);
					QueueLocationListener netListener = new QueueLocationListener(results);
					// Updates arrive on the main looper, so call() must not run on the main
					// thread, or the wait below cannot receive them.
					locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, gpsListener,
						Looper.getMainLooper());
					if (!provider.equals(LocationManager.GPS_PROVIDER)) {
						locationManager.requestLocationUpdates(provider, 0, 0, netListener, Looper.getMainLooper());
					}
					try {
						// A negative timeout waits without limit. A positive one yields null on
						// expiry, handled below.
						if (timeout < 0) {
							loc = results.take();
						} else {
							loc = results.poll(timeout, TimeUnit.MILLISECONDS);
						}
					} catch (InterruptedException e) {
						// ignore
					} finally {
						locationManager.removeUpdates(gpsListener);
						locationManager.removeUpdates(netListener);
					}
				}
				// Null here after a timeout or interruption; any cached fix of any age is then
				// used.
				if (loc == null) {
					loc = getBestLastKnownLocation(locationManager, provider);
				}

				// If loc is still null, this client needs some sort of location
				// regardless so create one
				if (loc == null) {
					// The result is never null: without stored values, the preference defaults of
					// 0 are converted.
					loc = new Location(provider);
					// Use the stored last known lat/lon if there is one so
					// that we have more accurate information
					// available.
					int lat = PreferenceManager.getDefaultSharedPreferences(context).getInt("LAST_KNOWN_LAT", 0);
					int lon = PreferenceManager.getDefaultSharedPreferences(context).getInt("LAST_KNOWN_LON", 0);
					loc.setLatitude(GeoUtils.fixedToDegrees(lat));
					loc.setLongitude(GeoUtils.fixedToDegrees(lon));
				}

				return loc;
			}
		};
		return new CallbackFuture<Location>(run, null);
	}

	/**
	 * Puts each location into the shared queue and ignores provider and status events.
	 */
	private static class QueueLocationListener implements LocationListener {
		private BlockingQueue<Location> queue;

		public QueueLocationListener(BlockingQueue<Location> queue) {
			this.queue = queue;
		}

		@Override
		public void onLocationChanged(Location l) {
			queue.offer(l);
		}

		@Override
		public void onProviderDisabled(String provider) {}

		@Override
		public void onProviderEnabled(String provider) {}

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {}

	}
}
