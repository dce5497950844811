/*
 * Gives a paged list of the followers of a user id from UserRepository. The list is cached in
 * viewModelScope so collectors share loaded pages. When the ViewModel is cleared, the repository's
 * disposables are cleared.
 */
package com.jalleto.mdrtmember.ui.network.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.repository.UserRepository
import kotlinx.coroutines.flow.Flow

class ManageNetworkFollowersViewModel constructor(networkingService: NetworkingService) : ViewModel() {

    private val userRepository = UserRepository(networkingService)
    private var followersListFlow: Flow<PagingData<User>>? = null

    /**
     * Each call builds and caches a new flow and replaces followersListFlow, so callers should
     * keep the returned flow rather than call again.
     */
    fun getFollowers(userId: Int): Flow<PagingData<User>> {
        val newResult = userRepository.getFollowersFlow(userId)
            .cachedIn(viewModelScope)
        followersListFlow = newResult

        return newResult
    }

    override fun onCleared() {
        super.onCleared()
        userRepository.clearDisposables()
    }

}
