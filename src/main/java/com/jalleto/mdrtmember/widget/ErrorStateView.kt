/*
 * Lets callers switch on and label an error display on input widgets.
 */
package com.jalleto.mdrtmember.widget

interface ErrorStateView {
    fun setErrorState(enabled:Boolean)

    fun setErrorText(text:String)
}
