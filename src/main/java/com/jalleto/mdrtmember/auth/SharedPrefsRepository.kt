package com.jalleto.mdrtmember.auth

/**
 * Tracks whether the user has ever bookmarked, with a setter that only turns the flag on.
 */
interface SharedPrefsRepository {

    fun hasUserEverBookmarked(): Boolean

    fun setUserHasBookmarked()

}
