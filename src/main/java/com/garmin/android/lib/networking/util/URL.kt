/*
 * Adds blocking HTTP verbs to java.net.URL, plus a suspending GET whose cancellation disconnects
 * the socket. Each verb goes through execute, which opens an HttpURLConnection via withConnection
 * and hands it to performRequest. performRequest sets the timeouts, headers and body, then reads
 * the status, headers and bytes into an HttpResponse. withConnection disconnects when the block
 * returns or throws, so the response bytes must be fully read before it ends.
 */
package com.garmin.android.lib.networking.util

import com.garmin.android.lib.networking.environment.GcsEnvironment
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun URL.cancellableGet(
    headers: Map<String, List<String>> = emptyMap(),
    connectTimeout: Int = 30000,
    readTimeout: Int = 60000,
): HttpResponse = suspendCancellableCoroutine { continuation ->
    var connection: HttpURLConnection? = null
    // Cancellation can arrive from another thread while the request blocks; disconnecting makes
    // the pending I/O fail so the call can finish, and any failure in disconnect is swallowed.
    continuation.invokeOnCancellation {
        try {
            connection?.disconnect()
        } catch (ex: Exception) {
            // Ignore the exception
        }
    }
    // The request runs synchronously inside this block, and runCatching turns any thrown exception
    // into a failed result, so the caller resumes with that exception instead of it escaping here.
    continuation.resumeWith(runCatching {
        withConnection {
            connection = this
            performRequest(connectTimeout, readTimeout, "GET", headers, null)
        }
    })
}

fun URL.delete(
    headers: Map<String, List<String>> = emptyMap(),
    connectTimeout: Int = 30000,
    readTimeout: Int = 60000,
): HttpResponse = execute(connectTimeout, readTimeout, "DELETE", headers, null)

@Throws(IOException::class)
private inline fun <R> URL.withConnection(block: HttpURLConnection.() -> R): R {
    var connection: URLConnection? = null
    try {
        connection = this.openConnection()
        if (connection is HttpURLConnection) {
            return connection.block()
        } else {
            // Non-HTTP schemes such as file URLs yield other connection types and are rejected
            // here.
            throw IllegalStateException("Expecting an HttpURLConnection")
        }
    } finally {
        if (connection is HttpURLConnection) {
            try {
                connection.disconnect()
            } catch (e: Throwable) {
                // Exceptions thrown while disconnecting are ignored.
            }
        }
    }
}

@Throws(IOException::class)
private fun HttpURLConnection.performRequest(
    connectTimeout: Int,
    readTimeout: Int,
    method: String,
    headers: Map<String, List<String>>,
    body: ByteArray?,
): HttpResponse {
    this.connectTimeout = connectTimeout
    this.readTimeout = readTimeout
    useCaches = false
    this.requestMethod = method
    headers.forEach { (key, value) ->
        value.forEach { headerValue ->
            addRequestProperty(key, headerValue)
        }
    }
    body
        // Empty bodies are not sent.
        ?.takeIf { it.isNotEmpty() }
        ?.also {
            doOutput = true
            setRequestProperty("Content-Length", it.size.toString())
            outputStream.use { stream ->
                stream.write(it)
            }
        }
    val statusCode = responseCode
    // Codes 200 to 399 read the normal stream; for any other code, such as 404, the error stream
    // is read instead, and it may be null, which leaves the body null.
    val response = if (statusCode in 200 until 400) {
        inputStream.use { it.readBytes() }
    } else {
        errorStream?.use { it.readBytes() }
    }
    return HttpResponse(statusCode, headerFields, response)
}

private fun URL.execute(
    connectTimeout: Int,
    readTimeout: Int,
    method: String,
    headers: Map<String, List<String>>,
    body: ByteArray?,
): HttpResponse = withConnection { performRequest(connectTimeout, readTimeout, method, headers, body) }

fun URL.get(
    headers: Map<String, List<String>> = emptyMap(),
    connectTimeout: Int = 30000,
    readTimeout: Int = 60000,
): HttpResponse = execute(connectTimeout, readTimeout, "GET", headers, null)

val URL.isGcsUrl: Boolean
    get() = GcsEnvironment.values().any {
        // Matches when the host ends with any environment's baseUrl, ignoring case, so longer
        // hosts ending in that text also match.
        host.endsWith(it.baseUrl, ignoreCase = true)
    }

fun URL.post(
    headers: Map<String, List<String>> = emptyMap(),
    body: ByteArray? = null,
    connectTimeout: Int = 30000,
    readTimeout: Int = 60000,
): HttpResponse = execute(connectTimeout, readTimeout, "POST", headers, body)

fun URL.put(
    headers: Map<String, List<String>> = emptyMap(),
    body: ByteArray? = null,
    connectTimeout: Int = 30000,
    readTimeout: Int = 60000,
): HttpResponse = execute(connectTimeout, readTimeout, "PUT", headers, body)
