/*
 * A contract for a component that handles a back-button press through onBackPresssed.
 */
package com.jalleto.mdrtmember.listener

interface OnBackButtonListener {
    fun onBackPresssed()
}
