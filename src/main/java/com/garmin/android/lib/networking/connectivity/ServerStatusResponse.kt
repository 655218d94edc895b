/*
 * Pairs the 0 to 4 code from parseServerStatus with data that is set only for 2xx.
 */
package com.garmin.android.lib.networking.connectivity

data class ServerStatusResponse(
    val serverStatus: Int,
    val serverStatusData: ServerStatusData? = null
)
