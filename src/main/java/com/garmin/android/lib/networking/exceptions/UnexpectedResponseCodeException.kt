package com.garmin.android.lib.networking.exceptions

import java.io.IOException

/**
 * A request to [url] was answered with a status code that its caller cannot handle.
 */
class UnexpectedResponseCodeException(
    val url: String,
    val responseCode: Int,
    message: String
) : IOException(message)
