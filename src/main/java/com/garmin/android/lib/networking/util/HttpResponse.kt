/*
 * Holds an HTTP result as status code, header map and optional body bytes, with equals and
 * hashCode overridden so that responses whose bodies hold the same bytes compare equal.
 */
package com.garmin.android.lib.networking.util

/**
 * Wraps an HTTP response's status code, headers, and body byte array
 */
data class HttpResponse(
    val responseCode: Int,
    val headers: Map<String, List<String>> = emptyMap(),
    val body: ByteArray? = null,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as HttpResponse

        if (responseCode != other.responseCode) return false
        if (headers != other.headers) return false
        // Arrays compare by reference by default, so bodies are compared by content, and a null
        // body matches only another null body.
        if (body != null) {
            if (other.body == null) return false
            if (!body.contentEquals(other.body)) return false
        } else if (other.body != null) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = responseCode
        result = 31 * result + headers.hashCode()
        result = 31 * result + (body?.contentHashCode() ?: 0)
        return result
    }
}
