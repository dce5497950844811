/*
 * Turns UI requests for guides into repository calls. Each public method only writes a trigger
 * LiveData, and the init block maps every trigger through switchMap to a new repository LiveData
 * that the exposed Resource streams follow. Because switchMap drops the previous source on each
 * new trigger, observers see only the latest request's result. Nothing runs until an exposed
 * stream is observed. onCleared ends the repository's pending requests.
 */
package com.jalleto.mdrtmember.ui.guides.viewmodel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations.switchMap
import androidx.lifecycle.ViewModel

import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.ui.guides.model.Guide
import com.jalleto.mdrtmember.ui.guides.model.GuideBookmarkRequest
import com.jalleto.mdrtmember.ui.guides.model.GuideDetail
import com.jalleto.mdrtmember.ui.guides.model.GuideResponse
import com.jalleto.mdrtmember.ui.guides.model.GuidesResponse
import com.jalleto.mdrtmember.ui.guides.viewmodel.GuidesRepository

class GuidesViewModel(networkingService: NetworkingService) : ViewModel() {
    private val guidesRepository = GuidesRepository(networkingService)
    private var guidesContentPage = MutableLiveData<Int>()
    /**
     * Holds the guide whose bookmark should flip; its userHasBookmarked is read as the current
     * state, not the wanted one.
     */
    private var bookmarkGuide = MutableLiveData<Guide>()
    private var guideId = MutableLiveData<Int>()
    private var refreshBookmarkedGuides = MutableLiveData<Unit>()
    val bookmarkGuideLiveData: LiveData<Resource<GuideResponse>>
    val guidesLiveData: LiveData<Resource<GuidesResponse>>
    val guideLiveData: LiveData<Resource<GuideDetail>>
    val bookmarkedGuidesLiveData: LiveData<Resource<GuidesResponse>>
    fun updateBookmark(guide: Guide) {
        bookmarkGuide.value = guide
    }

    fun updateBookmark(guideId: Int, userHasBookmarked: Boolean) {
        // Only the id and bookmark state are needed to toggle the bookmark
        bookmarkGuide.value = Guide(id = guideId, userHasBookmarked = userHasBookmarked)
    }

    fun getGuidesPage(page: Int) {
        guidesContentPage.value = page
    }

    fun getGuide(guideId: Int) {
        this.guideId.value = guideId
    }

    fun refreshBookmarkedGuides() {
        // Unit carries no data, but setting value still notifies observers, so each call refetches
        // even though the value never changes.
        refreshBookmarkedGuides.value = Unit
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the repository's in-flight subscriptions so they do not write results after
        // this ViewModel is gone.
        guidesRepository.clearDisposables()
    }

    init {
        bookmarkGuideLiveData = switchMap(bookmarkGuide) { guide: Guide ->
            val request = GuideBookmarkRequest(guide.id)
            // For Guide(id = 7, userHasBookmarked = true) this sends unbookmarkGuide with request
            // id 7; false sends bookmarkGuide instead.
            if (guide.userHasBookmarked) {
                guidesRepository.unbookmarkGuide(request)
            } else {
                guidesRepository.bookmarkGuide(request)
            }
        }
        guidesLiveData = switchMap(guidesContentPage) { guidesRepository.getGuides(guidesContentPage.value!!) }
        guideLiveData = switchMap(guideId) { guidesRepository.getGuide(it) }
        bookmarkedGuidesLiveData = switchMap(refreshBookmarkedGuides) { guidesRepository.getBookmarkedGuides() }
    }
}
