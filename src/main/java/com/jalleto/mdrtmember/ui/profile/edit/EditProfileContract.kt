/*
 * Defines the edit-profile contract. Actions starts requests, and View receives their outcomes: a
 * successful or failed profile update, loaded lookup values, or user info. Thrown errors reach the
 * view through onError, which comes from BaseViews.
 */
package com.jalleto.mdrtmember.ui.profile.edit

import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.core.BaseViews
import com.jalleto.mdrtmember.model.response.BasicResponse
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.profile.model.response.ProfileValuesResponse
import com.jalleto.mdrtmember.ui.profilev.UpdateUserProfileRequest

interface EditProfileContract {

  interface View : BaseViews {
    fun onUserProfileUpdated(response: BasicResponse)
    fun onUserProfileUpdateFailed(response: BasicResponse)
    fun onProfileValuesLoaded(response: ProfileValuesResponse)
    fun onUserReceived(response: UserInfoResponse)
  }

  interface Actions : BaseActions {

    fun updateUserProfile(request: UpdateUserProfileRequest)
    fun getProfileValues(profileValue: ProfileValue)
    fun getUser(id: Int)

  }

  /**
   * Each constant carries the key string that getProfileValues sends. The key can differ from the
   * constant name; for example, PRIMARY_COMPANY sends "companies".
   */
  enum class ProfileValue(val value: String) {
    LANGUAGES("languages"),
    COUNTRIES("countries"),
    DESIGNATIONS("designations"),
    PRIMARY_COMPANY("companies"),
    BROKER_DEALERS("broker_dealers"),
    AGENTS("agents"),
    REVENUE_SOURCES("revenue_sources"),
    TARGET_MARKETS("target_markets"),
    KNOWLEDGE_AREAS("knowledge_areas"),
    AREAS_OF_INTEREST("areas_of_interest")
  }

}
