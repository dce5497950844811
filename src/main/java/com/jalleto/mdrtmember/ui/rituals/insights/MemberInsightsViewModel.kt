/*
 * Holds the paged insight responses for one meeting and the result of deleting a response. Both
 * come from a RitualsRepository built on the given networking service.
 */
package com.jalleto.mdrtmember.ui.rituals.insights

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.rituals.data.RitualsRepository
import com.jalleto.mdrtmember.ui.rituals.model.UserResponse
import kotlinx.coroutines.flow.Flow

class MemberInsightsViewModel(networkingService: NetworkingService) :
    ViewModel() {

    private val ritualsRepository = RitualsRepository(networkingService)

    val loading = MutableLiveData(false)
    val meetingInsightDeleted = MediatorLiveData<Resource<UserResponse>>()
    private var meetingInsightsFlow: Flow<PagingData<UserResponse>>? = null

    private var currentMeetingId: Int = -1

    fun getMeetingInsights(meetingID: Int): Flow<PagingData<UserResponse>> {
        currentMeetingId = meetingID
        // Each call builds a new flow and replaces the previous one. cachedIn keeps the loaded
        // pages in viewModelScope, so later collectors share them instead of fetching again.
        meetingInsightsFlow = ritualsRepository.getMeetingInsightResponsesFlow(meetingID).cachedIn(viewModelScope)
        return meetingInsightsFlow as Flow<PagingData<UserResponse>>
    }

    fun deleteMeetingInsight(id: Int) {
        val source = ritualsRepository.deleteUserResponse(id)
        meetingInsightDeleted.addSource(source) {
            meetingInsightDeleted.value = it
            // Other statuses are forwarded while the source stays attached. After SUCCESS or ERROR
            // the source is removed, so repeated deletions do not pile up sources.
            if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                meetingInsightDeleted.removeSource(source)
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Releases the repository's disposables when the ViewModel is finished.
        ritualsRepository.clearDisposables()
    }
}
