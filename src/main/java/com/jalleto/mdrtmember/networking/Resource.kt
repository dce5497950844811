package com.jalleto.mdrtmember.networking

/**
 * Data and message may be left out, so a loading or error state carries no data.
 */
data class Resource<out T>(
        val status: Status,
        val data: T? = null,
        val message: String? = null
) {
    companion object {
        fun <T> success(data: T) = Resource(Status.SUCCESS, data, null)

        fun <T> error(msg: String, data: T) = Resource(Status.ERROR, data, msg)

        fun <T> loading(data: T) = Resource(Status.LOADING, data, null)
    }
}
