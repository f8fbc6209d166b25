/*
 * Wraps a value with its load status and optional response details: an HTTP-style code, message,
 * headers and a cache flag. Reading dataIfNotHandled consumes the value once by setting
 * hasBeenRead, while peekData reads without consuming it. The companion factories build each
 * status, and fromResource re-wraps an existing resource under the same status.
 */
package eu.mitara.kult.utility

import okhttp3.Headers

class Resource<T>(
    val status: Status,
    val data: T?,
    val cachedValue: Boolean = false,
    val lastLoadingStepReached: Boolean = true,
    val code: Int? = 200,
    val message: String? = null,
    val headers: Headers? = null
) {
    var hasBeenRead = false
        private set

    /**
     * The first read returns data and sets hasBeenRead; every later read returns null.
     */
    val dataIfNotHandled: T?
        get() = if (hasBeenRead) {
            null
        } else {
            hasBeenRead = true
            data
        }

    fun peekData() = data

    companion object {
        /**
         * Only status, data, headers, code and message carry over; cachedValue and
         * lastLoadingStepReached fall back to false and true, and a null message becomes an empty
         * string.
         */
        fun <T> fromResource(resource: Resource<out T>): Resource<T> = when (resource.status) {
            Status.SUCCESS -> success(
                resource.data,
                resource.headers,
            )
            Status.ERROR -> error(resource.code, resource.message ?: "", resource.data)
            Status.LOADING -> loading(resource.data)
        }

        fun <T, D> fromResource(resource: Resource<out T>, data: () -> D): Resource<D> = when (resource.status) {
            Status.SUCCESS -> success(data(), resource.headers)
            Status.ERROR -> error(resource.code, resource.message ?: "", data())
            Status.LOADING -> loading(data())
        }

        fun <T> success(
            data: T? = null,
            headers: Headers? = null,
            isCachedValue: Boolean = false,
            isLastLoadingStepReached: Boolean = true
        ): Resource<T> = Resource(
            Status.SUCCESS,
            data = data, cachedValue = isCachedValue,
            lastLoadingStepReached = isLastLoadingStepReached,
            headers = headers
        )

        fun <T> error(code: Int?, msg: String, data: T? = null): Resource<T> =
            Resource(Status.ERROR, data = data, code = code, message = msg)

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data = data)
    }
}
