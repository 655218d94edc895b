package app.error

/**
 * Finds the HTTP response code from an exception chain.
 * Checks the exception itself and its cause.
 *
 * @return HTTP status code if found, null otherwise
 */
fun Exception.findResponseCode(): Int? {
    // Check the exception itself
    (this as? ResponseCodeException)?.responseCode?.let { return it }

    // Check the cause
    (this.cause as? ResponseCodeException)?.responseCode?.let { return it }

    // Check nested causes recursively
    return (this.cause as? Exception)?.findResponseCode()
}

/**
 * Finds the error URL from an exception chain.
 * Checks the exception itself and its cause.
 *
 * @return Request URL if found, null otherwise
 */
fun Exception.findErrorUrl(): String? {
    // Check the exception itself
    (this as? UrlException)?.url?.let { return it }

    // Check the cause
    (this.cause as? UrlException)?.url?.let { return it }

    // Check nested causes recursively
    return (this.cause as? Exception)?.findErrorUrl()
}
