package app.net

/**
 * Generic sealed class to represent API operation results.
 *
 * @param T The type of data returned on success
 */
sealed class ApiResult<out T> {

    /**
     * Success state containing the response data
     *
     * @property data The response data
     * @property responseCode HTTP response code
     */
    data class Success<T>(
        val data: T,
        val responseCode: Int
    ) : ApiResult<T>()

    /**
     * Error state containing the exception
     *
     * @property exception The exception that occurred
     * @property responseCode HTTP response code if applicable
     * @property errorResponse Error response body if available
     */
    data class Error(
        val exception: Exception,
        val responseCode: Int? = null,
        val errorResponse: String? = null
    ) : ApiResult<Nothing>()
}
