/*
 * Callbacks that connect child screens use to go back, reset Save and save.
 */
package com.jalleto.mdrtmember.ui.profile.edit.connect

interface EditProfileNavigationListener {
    fun toPreviousScreen()
    fun resetSaveButton()
    fun onSaveStudyGroups()
    fun onSaveMentoring()
    fun onSaveBusinessContinuity()
}
