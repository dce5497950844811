/*
 * Contract for the signed-in user's session. It exposes the current user and API key and handles
 * login from either a User or a server response, profile and setting updates, and logout. It also
 * holds a separately stored biometric user and a flag for whether the biometric prompt should
 * show.
 */
package com.jalleto.mdrtmember.auth

import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.model.UserSetting
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import org.json.JSONException

interface AuthService {

    val user: User

    val apiKey: String?

    fun setBiometricPromptShow(show: Boolean)

    fun loginUser(user: User?)

    fun updateUserInfo(user: User)

    fun setUserSetting(userSetting: UserSetting)

    fun shouldShowBiometricPrompt(): Boolean

    /**
     * Parsing the server response can throw JSONException, so callers must catch it.
     */
    @Throws(JSONException::class)
    fun loginUser(response: UserInfoResponse)

    fun storeBiometricUser(user: User)

    val biometricUser: User?

    fun clearBiometricUser()

    fun biometricUserExists(): Boolean

    fun logoutUser()
}
