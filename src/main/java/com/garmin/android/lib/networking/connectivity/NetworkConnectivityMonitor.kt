package com.garmin.android.lib.networking.connectivity

import android.content.Context
import androidx.annotation.VisibleForTesting
import com.garmin.android.lib.networking.util.HttpResponse
import com.garmin.android.lib.networking.util.get
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The NetworkConnectivityMonitor reports on, and manages awareness of, the network connectivity state of the application.
 * The state may vary depending on network connectivity and communication availability with the expected server.
 *
 * Collect observeConnectivity() to be notified when the connectivity state changes.
 *
 * @param context a context whose application context is used to create the platform-specific network monitor.
 * @param statusUrl the status url to use when checking for server availability.
 * @param autoStart passed on to the server availability monitor.
 * @param serverStatusRequest the request used to check server availability; defaults to a request to statusUrl.
 */
class NetworkConnectivityMonitor(
    context: Context,
    statusUrl: String = "",
    autoStart: Boolean = true,
    serverStatusRequest: (() -> HttpResponse)? = null
) {
    /**
     * The internal connectivity state of the monitor.
     */
    private val connectivityState = MutableStateFlow<ConnectivityState?>(null)

    private val logger: Logger = LoggerFactory.getLogger("NetworkConnectivityMonitor")

    /**
     * SupervisorJob keeps a failure in one child coroutine from cancelling the other children; the
     * combine block runs on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /**
     * The internal platform-specific monitor that watches for changes to network connectivity.
     */
    private val platformMonitor = PlatformNetworkConnectivityMonitor(context.applicationContext)

    /**
     * The internal monitor that checks the availability of the expected server.
     */
    private val serverAvailabilityMonitor = ServerAvailabilityMonitor(
        scope,
        autoStart,
        serverStatusRequest ?: { URL(statusUrl).get() }
    )

    init {
        // combine emits nothing until both the platform state and the server status have a first
        // value; after that, any change from either re-resolves the state.
        platformMonitor.connectivityState()
            .combine(serverAvailabilityMonitor.statusFlow) { platformConState, srvStatus ->
                val resolvedState = resolveState(platformConState, srvStatus)
                // StateFlow already drops equal values; this check also keeps repeats out of the
                // log.
                if (connectivityState.value != resolvedState) {
                    logger.debug("Connection state updated: $resolvedState")
                    connectivityState.value = resolvedState
                }
            }
            .launchIn(scope)
    }

    /**
     * Stops monitoring by cancelling the internal coroutine scope and clears the current connectivity state.
     */
    fun stop() {
        // A cancelled scope cannot be reused, so a stopped monitor stays stopped.
        scope.cancel()
        // observeConnectivity() filters out this null, so collectors receive no further values.
        connectivityState.value = null
    }

    /**
     * Get notified when the connectivity state changes.
     *
     * @return a flow of the current and following non-null connectivity states.
     */
    fun observeConnectivity(): Flow<ConnectivityState> {
        // New collectors get the current state at once, or wait for the first resolved state while
        // it is still null.
        return connectivityState.asStateFlow().filterNotNull()
    }

    /**
     * Passes the error code of a failed server request on to the server availability monitor,
     * which may then check the server again.
     */
    fun onErrorCode(code: Int) {
        serverAvailabilityMonitor.onErrorCode(code)
    }

    companion object {
        @VisibleForTesting
        fun resolveState(
            connectivityState: ConnectivityState,
            serverStatusResponse: ServerStatusResponse
        ): ConnectivityState =
            if (connectivityState is ConnectivityState.ConnectedState) {
                when (serverStatusResponse.serverStatus) {
                    0, 1, 2 -> connectivityState
                    // any other server status marks the server as not available
                    else -> ConnectivityState.ServerNotAvailableState(
                        serverStatusResponse.serverStatusData,
                        connectivityState.metered
                    )
                }
            } else {
                // Any state other than ConnectedState passes through unchanged, whatever the
                // server reports.
                connectivityState
            }
    }
}
