package com.garmin.android.framework.util.location

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper
import androidx.annotation.RequiresPermission
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.merge
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Helper location utilities for obtaining the last known location, tuned towards quickly returning a result.
 */
object SingleShotLocationManager {

    @JvmStatic
    private val LOG: Logger = LoggerFactory.getLogger("SingleShotLocationMgr")

    @JvmStatic
    @Throws(SecurityException::class)
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    fun getAnyLastKnownLocation(context: Context, useNetwork: Boolean): Location? {
        // Passing -1 disables the age filter.
        return getFreshLastKnownLocation(context, maxAgeMs = -1, useNetwork)
    }

    /* milliseconds */
    @JvmStatic
    val defaultTimeout: Long = 45000

    /* milliseconds */
    @JvmStatic
    val defaultStaleness: Long = 15000

    /* milliseconds */
    @JvmStatic
    val maxStaleness: Long = 600000

    @JvmStatic
    @Throws(SecurityException::class)
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    suspend fun getDefaultSingleShotLocation(context: Context): Location? {
        return getSingleShotLocationWithOptions(
            context,
            timeoutMs = defaultTimeout,
            stalenessMs = defaultStaleness,
            useGps = true,
            useNetwork = true,
            alwaysReturn = true
        )
    }

    @JvmStatic
    @Throws(SecurityException::class)
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    suspend fun getSingleShotLocation(context: Context, timeoutMs: Long, stalenessMs: Long): Location? {
        return getSingleShotLocationWithOptions(
            context,
            timeoutMs = timeoutMs,
            stalenessMs = stalenessMs,
            useGps = true,
            useNetwork = true,
            alwaysReturn = true
        )
    }

    /**
     * Should cheaply and quickly return the last known location, within [stalenessMs] of now.
     *
     * First looks for any fresh cached last known location. If one was not found, will wait up to [timeoutMs]
     * before returning a single shot location, selected from the GPS/Network providers. If still without a
     * location and [alwaysReturn] was set to `true`, may return any last know location, no matter how old.
     *
     * @param timeoutMs The maximum amount of time to wait for a location fix, in milliseconds. The maximum amount of
     * time which may be applied is capped.
     * @param stalenessMs The desired staleness of the location to be used, in milliseconds.
     * @param useGps True to include the GPS provider in the consideration of a good location.
     * @param useNetwork True to include the Network provider in the consideration of a good location.
     * @param alwaysReturn True to fall back to any last known location if none was obtained. This *may* return a
     *                     stale location that exceeds a given stalenessMs.
     */
    @JvmStatic
    @Throws(SecurityException::class)
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    suspend fun getSingleShotLocationWithOptions(context: Context, timeoutMs: Long, stalenessMs: Long, useGps:Boolean, useNetwork:Boolean, alwaysReturn:Boolean): Location? {
        LOG.debug("Obtain single shot location: timeout=${timeoutMs}, staleness=${stalenessMs}, useGps=${useGps}, useNetwork=${useNetwork}, alwaysReturn=${alwaysReturn}")
        // A fresh cached fix returns at once without registering any listener.
        getFreshLastKnownLocation(context, stalenessMs, useNetwork)?.let { return it }

        var location: Location? = null
        // A timeout of zero or less skips the live request and goes straight to the fallback.
        if (timeoutMs > 0) {
            val locationManager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Clamps the wait to 0..MAX_TIMEOUT_MS, so a request of 600000 waits at most 180000.
            val ms = 0L.coerceAtLeast(timeoutMs.coerceAtMost(MAX_TIMEOUT_MS))

            // Flows are cold, so no update is requested until merge collects them. If both
            // providers are disabled, the merge is empty and yields null.
            val gpsLocation = if (useGps && locationManager.getProvider(LocationManager.GPS_PROVIDER) != null) {flow { emit(awaitProviderLocation(locationManager, LocationManager.GPS_PROVIDER, ms)) } } else emptyFlow<Location?>()
            val networkLocation = if (useNetwork && locationManager.getProvider(LocationManager.NETWORK_PROVIDER) != null) {flow { emit(awaitProviderLocation(locationManager, LocationManager.NETWORK_PROVIDER, ms)) } } else emptyFlow<Location?>()

            // Takes whichever provider emits first, including a null from a timeout. Collection
            // then stops and the other flow is cancelled, which removes its listener.
            location = merge(gpsLocation, networkLocation).firstOrNull()
        }
        if (location == null && alwaysReturn) {
            // The fallback ignores stalenessMs and may return a fix of any age.
            location = getAnyLastKnownLocation(context, useNetwork)
        }
        if (location == null) {
            return null
        }
        // A fix from any other provider is weighed against the last known GPS fix, whatever its
        // age.
        if (location.provider == LocationManager.GPS_PROVIDER) {
            return location // GPS fixes are returned as they are
        }
        // Otherwise, return the better of the last known GPS location and this one
        return pickBetterLocation(getAnyLastKnownLocation(context, useNetwork = false), location)
    }

    /**
     * Returns the better of the last known GPS location and, if [useNetwork] is set, the last known network
     * location, each only if it is no older than [maxAgeMs]. A negative [maxAgeMs] accepts any age.
     *
     * @see LocationManager.getLastKnownLocation
     */
    @JvmStatic
    @Throws(SecurityException::class)
    private fun getFreshLastKnownLocation(context: Context, maxAgeMs: Long, useNetwork: Boolean): Location? {
        // A negative maxAgeMs yields a deadline of 0, so any fix is accepted. Otherwise, with
        // maxAgeMs 15000 at now 1,000,000, only fixes timed at 985,000 or later pass.
        val deadline = if (maxAgeMs < 0) 0 else System.currentTimeMillis() - maxAgeMs
        val locationManager = context.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Each provider is only queried if the device has it.
        val gps = (if (locationManager.getProvider(LocationManager.GPS_PROVIDER) != null) {
            locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
        } else null)?.let {
            it.takeIf { it.time >= deadline }
        }
        val net = (if (useNetwork && locationManager.getProvider(LocationManager.NETWORK_PROVIDER) != null) {
            locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
        } else null)?.let {
            it.takeIf { it.time >= deadline }
        }
        return pickBetterLocation(gps, net)
    }

    /**
     * Register a location listener for a single fix to become available before timing out in [timeoutMs].
     */
    @RequiresPermission(anyOf = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION])
    private suspend fun awaitProviderLocation(
        locationManager: LocationManager,
        provider: String,
        timeoutMs: Long,
    ): Location? {
        return withTimeoutOrNull(timeoutMs) {
            suspendCancellableCoroutine<Location> { continuation ->
                val listener = object : LocationListener {
                    override fun onLocationChanged(location: Location) {
                        // Resumes once. A single-update request delivers at most one fix to this
                        // listener.
                        continuation.resume(location)
                    }
                }
                // Registered before the request, so the listener is removed on timeout or caller
                // cancellation, not only after a fix.
                continuation.invokeOnCancellation {
                    locationManager.removeUpdates(listener)
                }
                // Callbacks run on the main looper, so this does not need a looper on the calling
                // thread.
                locationManager.requestSingleUpdate(provider, listener, Looper.getMainLooper())
            }
        }
    }

    /**
     * Keeps [first] (taking over the time of [second]) when it lies within the accuracy of [second] but farther
     * away than its age-adjusted accuracy; otherwise prefers [second] when it has an accuracy.
     */
    @JvmStatic
    private fun pickBetterLocation(first: Location?, second: Location?): Location? {
        if (first == null) {
            return second
        } else if (second == null || !second.hasAccuracy()) {
            return first
        }
        val distance = second.distanceTo(first)
        if (getAdjustedAccuracy(second) < distance && distance < second.accuracy) {
            // first keeps its position but takes second's timestamp.
            first.time = second.time
            return first
        } else {
            return second
        }
    }

    // Adds one meter of radius for every 360 milliseconds of age
    @JvmStatic
    private fun getAdjustedAccuracy(location: Location): Float {
        if (!location.hasAccuracy()) {
            // NaN makes every comparison false.
            return Float.NaN
        }
        // A 50 m accuracy on a fix 36000 ms old gives 50 + 100 = 150 m.
        return location.accuracy + (System.currentTimeMillis() - location.time) / 360.0f
    }

    /**
     * Upper bound applied to any requested timeout, in milliseconds.
     */
    @JvmStatic
    private val MAX_TIMEOUT_MS: Long = 180000
}
