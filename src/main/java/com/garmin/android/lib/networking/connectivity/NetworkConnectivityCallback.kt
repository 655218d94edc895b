/*
 * Keeps one connectivity state per network, keyed by its network handle, and after each change
 * sends the highest-priority state of all known networks to the producer channel passed to
 * ConnectivityCallback. onCapabilitiesChanged and onLost write to networkStates, and
 * publishBestState reduces it to a single value.
 */
package com.garmin.android.lib.networking.connectivity

import android.content.Context
import android.net.Network
import android.net.NetworkCapabilities
import androidx.annotation.VisibleForTesting
import kotlinx.coroutines.channels.ProducerScope
import java.util.HashMap

internal class NetworkConnectivityCallback(
    context: Context,
    producer: ProducerScope<ConnectivityState>
) : ConnectivityCallback(context, producer) {

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val networkStates: MutableMap<Long, ConnectivityState> = HashMap()

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun publishBestState() {
        // Starting from UnknownState means an empty map publishes UnknownState. Only a strictly
        // higher priority replaces the current best, so on a tie the state found first wins.
        var bestState: ConnectivityState = ConnectivityState.UnknownState
        networkStates.values.forEach { state ->
            if (state.priority > bestState.priority) {
                bestState = state
            }
        }
        // trySend does not suspend, and its result is ignored.
        producer.trySend(bestState)
    }

    override fun onCapabilitiesChanged(
        network: Network,
        networkCapabilities: NetworkCapabilities
    ) {
        // The captive portal check comes first, so a network that reports both captive portal and
        // internet is recorded as CaptivePortalState.
        if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_CAPTIVE_PORTAL)) {
            networkStates[network.networkHandle] = ConnectivityState.CaptivePortalState
        } else if (networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            val metered = ConnectivityHelper.getMeteredState(networkCapabilities)
            networkStates[network.networkHandle] = ConnectivityState.ConnectedState(metered)
        } else {
            // A network with neither capability leaves the map unchanged, and nothing is
            // published.
            return
        }
        publishBestState()
    }

    override fun onLost(network: Network) {
        networkStates[network.networkHandle] = ConnectivityState.DisconnectedState
        publishBestState()
    }
}
