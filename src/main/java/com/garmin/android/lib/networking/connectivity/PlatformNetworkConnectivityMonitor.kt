/*
 * Turns platform connectivity events into a cold Flow of ConnectivityState. Each collection first
 * emits the current state. It then registers a NetworkConnectivityCallback that sends its updates
 * into the same channel. If no callback got registered, either because there is no
 * ConnectivityManager or because registering threw, a BroadcastReceiver for CONNECTIVITY_ACTION
 * re-reads the state on each broadcast instead. Whatever was registered is unregistered in
 * awaitClose when the collector stops.
 */
package com.garmin.android.lib.networking.connectivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import org.slf4j.LoggerFactory

internal class PlatformNetworkConnectivityMonitor(
    private val context: Context
) {

    private val logger = LoggerFactory.getLogger("PlatformNetworkConnectivityMonitor")

    @Suppress("LongMethod")
    fun connectivityState(): Flow<ConnectivityState> = callbackFlow {
        // The callback receives this ProducerScope, so its publishBestState sends into this flow's
        // channel.
        val networkCallback = NetworkConnectivityCallback(context, this)
        // This flag is set only after registerNetworkCallback returns, so a throw leaves it false
        // and selects the broadcast fallback. awaitClose also reads it to decide whether there is
        // anything to unregister.
        var callbackRegistered = false
        var receiver: BroadcastReceiver? = null

        try {
            // When no manager is available, the run branch emits DisconnectedState and leaves
            // callbackRegistered false, so the receiver fallback below is still set up.
            ConnectivityHelper.getConnectivityManager(context)?.let { connectivityManager ->
                trySend(ConnectivityHelper.getConnectionState(connectivityManager, null))
                // The request is built without any added criteria.
                val networkRequest = NetworkRequest.Builder().build()
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
                callbackRegistered = true
            } ?: run {
                trySend(ConnectivityState.DisconnectedState)
            }
        } catch (exception: Exception) {
            // The exception is logged and swallowed, so collection continues with the fallback.
            logger.error("Failed to register network callback", exception)
        }

        // Fall back to the connectivity broadcast when no network callback could be registered.
        if (!callbackRegistered) {
            // Captured here because inside the anonymous object `this` refers to the receiver, not
            // the ProducerScope.
            val producer = this
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    try {
                        // Uses the Context handed to onReceive, not the monitor's context.
                        ConnectivityHelper.getConnectivityManager(context)?.let { cm ->
                            producer.trySend(ConnectivityHelper.getConnectionState(cm, null))
                        }
                    } catch (exception: Exception) {
                        logger.error("Failed to get current network connection state", exception)
                    }
                }
            }.also { broadcastReceiver ->
                try {
                    // If this registration throws, receiver is still non-null, so awaitClose will
                    // attempt unregisterReceiver anyway and log that failure too.
                    context.registerReceiver(
                        broadcastReceiver,
                        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
                    )
                } catch (exception: Exception) {
                    logger.error("Failed to register connectivity receiver", exception)
                }
            }
        }

        // Suspends until the channel closes or the collector is cancelled. callbackFlow throws
        // IllegalStateException if the block ends without awaitClose.
        awaitClose {
            // Unregister the network callback and the receiver once the flow is closed
            try {
                if (callbackRegistered) {
                    // The manager is looked up again. If it is null now, the callback is not
                    // unregistered.
                    ConnectivityHelper.getConnectivityManager(context)?.let { connectivityManager ->
                        connectivityManager.unregisterNetworkCallback(networkCallback)
                    }
                }
            } catch (exception: Exception) {
                logger.error("Failed to unregister network callback", exception)
            }
            // A separate try keeps a failure in the first unregistration from skipping the
            // receiver cleanup.
            try {
                receiver?.run {
                    context.unregisterReceiver(this)
                }
            } catch (exception: Exception) {
                logger.error("Failed to unregister connectivity receiver", exception)
            }
        }
    }
}
