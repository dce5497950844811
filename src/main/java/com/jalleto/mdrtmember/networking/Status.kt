/*
 * States a Resource can report: succeeded with data, failed with a message, or still loading.
 */
package com.jalleto.mdrtmember.networking

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
