/*
 * Keeps the bookmark flag on AuthService's current user and saves changes through updateUserInfo.
 */
package com.jalleto.mdrtmember.auth

class SharedPrefsRepositoryImpl constructor(
        private val authService: AuthService
) : SharedPrefsRepository {

    override fun hasUserEverBookmarked(): Boolean = authService.user.hasBookmarkedEver()

    override fun setUserHasBookmarked() {
        val user = authService.user
        // Skips the update when the flag is already set, so repeated calls write nothing more.
        if (!user.hasBookmarkedEver()) {
            user.setHasBookmarkedEver(true)
            authService.updateUserInfo(user)
        }
    }

}
