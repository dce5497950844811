package com.jalleto.mdrtmember.navigation

/**
 * Implemented by views that reset their state when their navigation tab is selected again.
 */
interface NavTabRessettable {
    /**
     * Your observing view should reset it's state.
     */
    fun refreshNavigationTab()
}
