/*
 * Closed set of connectivity states, each with a numeric priority. Base priorities rise from -100
 * for unknown and 0 for disconnected, through 100 for a captive portal, to 200 for
 * server-not-available and 300 for connected. The last two states add their NetworkMeteredState
 * priority to that base.
 */
package com.garmin.android.lib.networking.connectivity

sealed class ConnectivityState(val priority: Double) {
    object UnknownState : ConnectivityState(priority = -100.0) {
        override fun toString(): String {
            return "Unknown"
        }
    }

    object DisconnectedState : ConnectivityState(priority = 0.0) {
        override fun toString(): String {
            return "Disconnected"
        }
    }

    object CaptivePortalState : ConnectivityState(priority = 100.0) {
        override fun toString(): String {
            return "CaptivePortal"
        }
    }

    /**
     * serverStatusData may be null, and as a data class field it takes part in equality along with
     * metered.
     */
    data class ServerNotAvailableState(
        val serverStatusData: ServerStatusData?,
        val metered: NetworkMeteredState
    ) : ConnectivityState(priority = 200.0 + metered.priority) {
        override fun toString(): String {
            return "ServerNotAvailable: server status data - $serverStatusData, metered - $metered"
        }
    }

    data class ConnectedState(
        val metered: NetworkMeteredState
    ) : ConnectivityState(priority = 300.0 + metered.priority) {
        override fun toString(): String {
            return "Connected: metered - $metered"
        }
    }
}
