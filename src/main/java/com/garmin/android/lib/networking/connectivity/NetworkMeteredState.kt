/*
 * Ranks how data on a network may be charged; a higher priority marks a cheaper network, so
 * comparing priorities orders NOT_METERED above TEMPORARILY_NOT_METERED above METERED above
 * UNKNOWN.
 */
package com.garmin.android.lib.networking.connectivity

/**
 * Whether data on a network may be charged for. The priority orders connected states of the same
 * kind: a free network ranks above a metered one, and an unknown one lowest.
 */
enum class NetworkMeteredState(val priority: Double) {
    UNKNOWN(0.0),
    METERED(1.0),
    TEMPORARILY_NOT_METERED(2.0),
    NOT_METERED(3.0)
}
