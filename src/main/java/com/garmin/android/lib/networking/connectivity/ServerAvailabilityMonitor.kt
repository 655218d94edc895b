/*
 * Tracks whether a server is reachable by running a status request supplied as a delegate, and
 * exposes the latest ServerStatusResponse as a flow that starts as available. onErrorCode decides
 * from an error code, the current status and the time since the last finished check whether to
 * start a check. checkServerStatus runs that check on Dispatchers.IO in the given scope, retrying
 * timeouts and errors, then stores the result and the finish time. checkInProgress and
 * lastCheckTime are shared between callers and the launched coroutine. Together they keep at most
 * one check running and space new checks at least MIN_CHECK_INTERVAL_MS after the previous one
 * finished.
 */
package com.garmin.android.lib.networking.connectivity

import android.os.SystemClock
import android.text.format.DateUtils
import androidx.annotation.IntDef
import androidx.annotation.VisibleForTesting
import com.garmin.android.lib.networking.util.HttpResponse
import java.net.SocketTimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import javax.net.ssl.HttpsURLConnection
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ServerAvailabilityMonitor(
    private val coroutineScope: CoroutineScope,
    checkImmediately: Boolean,
    private val statusUrlDelegate: () -> HttpResponse
) {
    private val status = MutableStateFlow(ServerStatusResponse(STATUS_AVAILABLE))

    /**
     * Backed by a StateFlow, so new collectors get the latest status immediately.
     */
    val statusFlow: Flow<ServerStatusResponse>
        get() = status

    /**
     * True from the moment a check is claimed until its coroutine has stored the result.
     */
    private val checkInProgress = AtomicBoolean(false)

    // SystemClock.elapsedRealtime() of the last finished check, -1 if there was none yet
    @VisibleForTesting
    @Volatile
    var lastCheckTime = -1L

    init {
        if (checkImmediately) {
            // Set before launching, so an onErrorCode call during this first check does not start
            // a second one.
            checkInProgress.set(true)
            checkServerStatus()
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private suspend fun getServerStatusResponse(retryAttempts: Int): ServerStatusResponse {
        // Any exception from the delegate or from parsing becomes a local status: socket timeouts
        // give TIMEOUT, everything else gives ERROR.
        val response = try {
            statusUrlDelegate().parseServerStatus()
        } catch (e: Exception) {
            if (e is SocketTimeoutException) {
                ServerStatusResponse(STATUS_TIMEOUT)
            } else {
                ServerStatusResponse(STATUS_ERROR)
            }
        }
        // Only TIMEOUT and ERROR are retried; any other status is returned as is. With
        // MAX_RETRY_ATTEMPTS 2, the worst case is three requests with two 5 s delays, so 10 s plus
        // the request times.
        if ((response.serverStatus == STATUS_TIMEOUT ||
                response.serverStatus == STATUS_ERROR) &&
            retryAttempts > 0
        ) {
            delay(RETRY_DELAY_MS)
            return getServerStatusResponse(retryAttempts - 1)
        }
        return response
    }

    @Suppress("LongMethod")
    @VisibleForTesting
    fun checkServerStatus() {
        coroutineScope.launch(Dispatchers.IO) {
            val statusObject = getServerStatusResponse(MAX_RETRY_ATTEMPTS)
            status.value = statusObject
            // Recorded after the result is stored, so the interval in onErrorCode counts from when
            // a check finished.
            lastCheckTime = SystemClock.elapsedRealtime()
            checkInProgress.set(false)
        }
    }

    /**
     * Example: while AVAILABLE, code 404 returns at once. Code 503 four seconds after the last
     * finished check also returns without a check. Code 503 twelve seconds after starts one unless
     * a check is running. When the status is not AVAILABLE, any code can trigger a check.
     */
    @Suppress("ReturnCount", "MagicNumber")
    @Synchronized
    fun onErrorCode(code: Int) {
        // While the server is considered available, only server side error codes trigger a check.
        if (status.value.serverStatus == STATUS_AVAILABLE &&
            code != CONNECTION_RESET_ERROR_CODE &&
            code != HttpsURLConnection.HTTP_INTERNAL_ERROR &&
            code != HttpsURLConnection.HTTP_NOT_IMPLEMENTED &&
            code != HttpsURLConnection.HTTP_BAD_GATEWAY &&
            code != HttpsURLConnection.HTTP_UNAVAILABLE &&
            code != HttpsURLConnection.HTTP_GATEWAY_TIMEOUT
        ) {
            return
        }
        // A negative lastCheckTime means no check has finished yet, so the first qualifying code
        // passes the interval test.
        if (lastCheckTime < 0 || SystemClock.elapsedRealtime() - lastCheckTime >= MIN_CHECK_INTERVAL_MS) {
            // getAndSet tests and claims the flag in one atomic step.
            if (!checkInProgress.getAndSet(true)) {
                // no new check while another one is still running
                checkServerStatus()
            }
        }
    }

    companion object {
        /**
         * Lint uses this source-only annotation to restrict annotated Int values to the five
         * constants below.
         */
        @IntDef(STATUS_ERROR, STATUS_AVAILABLE, STATUS_CHECKING, STATUS_UNAVAILABLE, STATUS_TIMEOUT)
        @Retention(AnnotationRetention.SOURCE)
        annotation class ServerStatusAnnotation

        const val STATUS_ERROR = 0
        const val STATUS_AVAILABLE = 1
        const val STATUS_CHECKING = 2
        const val STATUS_UNAVAILABLE = 3
        const val STATUS_TIMEOUT = 4

        /**
         * onErrorCode treats this code like the 5xx server errors.
         */
        private const val CONNECTION_RESET_ERROR_CODE = 104

        private const val MIN_CHECK_INTERVAL_MS = 10 * DateUtils.SECOND_IN_MILLIS

        private const val RETRY_DELAY_MS = 5 * DateUtils.SECOND_IN_MILLIS

        /**
         * Counts retries after the first attempt, so a check makes up to three requests.
         */
        private const val MAX_RETRY_ATTEMPTS = 2
    }
}
