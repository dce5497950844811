package com.jalleto.mdrtmember.networking

/**
 * Data is non-null per T, so an error or loading state must still supply a value, such as the
 * previous data.
 */
data class Resource<out T>(
        val status: Status,
        val data: T,
        val message: String?
) {
    companion object {
        fun <T> success(data: T) = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T) = Resource(Status.ERROR, data, msg)

        fun <T> loading(data: T) = Resource(Status.LOADING, data, null)
    }
}
