/*
 * Hands each user time-zone update to a UserRepository that is built from the NetworkingService
 * passed to the constructor.
 */
package com.jalleto.mdrtmember.viewmodel

import androidx.lifecycle.ViewModel
import com.jalleto.mdrtmember.model.request.UserTimeZoneRequest
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.repository.UserRepository

class UserViewModel(networkingService: NetworkingService): ViewModel() {

    private val userRepository: UserRepository = UserRepository(networkingService)

    public fun setUserTimeZone(request: UserTimeZoneRequest) {
        userRepository.setUserTimeZone(request)
    }
}
