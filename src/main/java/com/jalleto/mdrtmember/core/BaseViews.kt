package com.jalleto.mdrtmember.core

/**
 * View contract whose loading, message and error hooks do nothing by default, so implementers
 * override only what they need.
 */
interface BaseViews {
    fun toggleLoadingDialog(show: Boolean) {}
    fun showMessage(messageId: Int) {}
    fun onError(throwable: Throwable) {}
}
