package com.garmin.android.lib.networking.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * Device and app headers to be used with GCS requests.
 */
object DeviceHeaders {
    internal const val unitIdHeader = "X-Garmin-Unit-Id"
    internal const val firmwareVersionHeader = "X-Garmin-Firmware-Version"
    internal const val swPartNumberHeader = "X-Garmin-SW-Part-Number"
    internal const val pairedAppVersionHeader = "X-Garmin-Paired-App-Version"
    internal const val clientPlatformHeader = "X-Garmin-Client-Platform"
    internal const val userAgentHeader = "X-Garmin-User-Agent"

    /*
     * Indicates device-specific headers.
     *
     * @param unitId the unit's ID
     * @param firmwareVersion the device firmware version
     * @param swPartNumber the software part number
     */
    @JvmStatic
    fun getDeviceHeaders(
        unitId: Long?,
        firmwareVersion: String?,
        swPartNumber: String?,
    ): Map<String, String> = HashMap<String, String>(3).apply {
        // Null values are left out rather than sent empty; all-null input gives an empty map.
        unitId?.let { put(unitIdHeader, it.toString()) }
        firmwareVersion?.let { put(firmwareVersionHeader, it) }
        swPartNumber?.let { put(swPartNumberHeader, it) }
    }

    /**
     * Indicates app-specific headers.
     *
     * @param context the context used for resolving app info.
     */
    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppHeaders(context: Context): Map<String, String> =
        HashMap<String, String>(2).apply {
            put(clientPlatformHeader, "Android")
            // Falls back to "unknown" when packageManager or versionName is null; a package that
            // is not found still throws NameNotFoundException.
            put(
                pairedAppVersionHeader,
                context.packageManager?.getPackageInfo(context.packageName, 0)?.versionName
                    ?: "unknown",
            )
        }
}
