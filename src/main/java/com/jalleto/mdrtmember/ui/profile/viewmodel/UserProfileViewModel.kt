/*
 * Displays a member profile by delegating fetches to UserProfileRepository and re-exposing that
 * repository's shared LiveData.
 */
package com.jalleto.mdrtmember.ui.profile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.ui.profile.model.UserProfile

class UserProfileViewModel : ViewModel() {
    private val userProfileRepository = UserProfileRepository()

    /**
     * This is the repository's own instance, so each fetch updates it directly.
     */
    val userProfile: MutableLiveData<Resource<UserProfile>> = userProfileRepository.userProfile

    /**
     * The result arrives through userProfile; the LiveData returned by the repository is ignored.
     */
    fun getUserProfile(id: Int, networkingService: NetworkingService) {
        userProfileRepository.getUserProfile(id, networkingService)
    }

    override fun onCleared() {
        super.onCleared()
        userProfileRepository.clearDisposables()
    }
}
