/*
 * Loads one user's info by id through a trigger LiveData. Setting userId makes switchMap call
 * userRepository.getUser, and user follows the newest result while it is observed.
 */
package com.jalleto.mdrtmember.ui.network.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.repository.UserRepository
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse

class ManageNetworkViewModel constructor(networkingService: NetworkingService) : ViewModel() {

    private val userRepository = UserRepository(networkingService)
    private val userId = MutableLiveData<Int>()

    val user: LiveData<Resource<UserInfoResponse>> = Transformations.switchMap(userId) { userId ->
        userRepository.getUser(userId)
    }

    fun getUser(userId: Int) {
        this.userId.value = userId
    }

    fun refreshUser() {
        // setValue dispatches even when the value is unchanged, so setting the current id again
        // fetches the user once more; this expects getUser to have set an id first.
        userId.value = userId.value
    }

}
