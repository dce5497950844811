/*
 * Backs the following screen with a paged following list, a follow action, suggested members and
 * cancelling a suggestion. Follow and suggested members each use a trigger LiveData with
 * switchMap: setting the trigger starts a new repository call, and the exposed LiveData switches
 * to that call's result. switchMap observes its trigger only while the result has active
 * observers, so callers observe userFollowedSuccess and suggestedMembers.
 */
package com.jalleto.mdrtmember.ui.network.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.model.response.UserListResponse
import com.jalleto.mdrtmember.networking.CancelSuggestedMemberRequest
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.repository.UserRepository
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import kotlinx.coroutines.flow.Flow

class ManageNetworkFollowingViewModel constructor(networkingService: NetworkingService) : ViewModel() {

    private val userRepository = UserRepository(networkingService)
    private var followingListFlow: Flow<PagingData<User>>? = null
    private var userToFollow = MutableLiveData<User>()

    /**
     * Each user passed to followUser starts userRepository.followUser, and observers stop getting
     * the previous call's result.
     */
    val userFollowedSuccess: LiveData<Resource<UserInfoResponse>> = Transformations.switchMap(userToFollow) { user ->
        userRepository.followUser(user)
    }

    fun followUser(user: User) {
        userToFollow.value = user
    }

    /**
     * Like the followers list, each call builds and caches a new flow.
     */
    fun getFollowingUsers(userId: Int): Flow<PagingData<User>> {
        val newResult = userRepository.getFollowingFlow(
            userId).cachedIn(viewModelScope)
        followingListFlow = newResult

        return newResult
    }

    private var refreshSuggestedMembers = MutableLiveData<Unit>()
    /**
     * Setting Unit again still dispatches, so each refreshSuggestedMembers call fetches the list
     * anew.
     */
    var suggestedMembers: LiveData<Resource<UserListResponse>> = Transformations.switchMap(refreshSuggestedMembers) {
        userRepository.getSuggestedMembers()
    }

    fun refreshSuggestedMembers() {
        refreshSuggestedMembers.value = Unit
    }

    fun cancelSuggestedMember(userId: Int) {
        // Fire and forget: the result is not exposed, so the suggestions list changes only after
        // refreshSuggestedMembers is called.
        userRepository.cancelSuggestedMember(CancelSuggestedMemberRequest(userId))
    }

    override fun onCleared() {
        super.onCleared()
        userRepository.clearDisposables()
    }

}
