package com.jalleto.mdrtmember.core

/**
 * Action-side contract that requires a way to release held disposables.
 */
interface BaseActions {
    fun clearDisposables()
}
