/*
 * Exposes menu, magazine, podcast and meeting data to the UI as LiveData fed by MenuRepository.
 * Each public trigger method writes a value into a private MutableLiveData. A switchMap on that
 * trigger then asks the repository for a fresh source and drops the previous one. Nothing loads
 * until the matching trigger is first written. Clearing the ViewModel clears the repository's
 * disposables.
 */
package com.jalleto.mdrtmember.ui.guides.viewmodel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.ui.contentDetail.model.ResourceDetail
import com.jalleto.mdrtmember.ui.menu.model.Meeting
import com.jalleto.mdrtmember.ui.menu.model.MeetingContentResponse
import com.jalleto.mdrtmember.ui.menu.model.Meetings
import com.jalleto.mdrtmember.ui.menu.model.Menu

class MenuViewModel(networkingService: NetworkingService) : ViewModel() {
    private val menuRepository = MenuRepository(networkingService)

    private val magazineContentPage = MutableLiveData<Int>()
    private val podcastContentPage = MutableLiveData<Int>()
    /**
     * Starts at page 1 and is replaced on each getMeetingContentLiveData call, so
     * getMeetingContentPage writes to the trigger behind the most recently returned LiveData.
     */
    private var meetingContentPage = MutableLiveData<Int>(1)

    private var refreshMenu = MutableLiveData<Unit>()
    private var refreshMeetings = MutableLiveData<Unit>()

    /**
     * Each refreshMenu() call emits Unit even when the previous value was also Unit, so every call
     * fetches the menu again.
     */
    val menuLiveData = Transformations.switchMap(refreshMenu) {
        menuRepository.getMenu()
    }

    val magazineContentLiveData = Transformations.switchMap(magazineContentPage) {
        menuRepository.getMagazineContent(magazineContentPage.value!!)
    }

    val podcastContentLiveData = Transformations.switchMap(podcastContentPage) {
        menuRepository.getPodcastContent(podcastContentPage.value!!)
    }

    val menuMeetingsLiveData = Transformations.switchMap(refreshMeetings) {
        menuRepository.getMeetings()
    }

    private var meetingLiveData: LiveData<Resource<Meeting>>? = null

    fun refreshMenu() {
        refreshMenu.value = Unit
    }

    fun getMagazineContentPage(page: Int) {
        magazineContentPage.value = page
    }

    fun getPodcastContentPage(page: Int) {
        podcastContentPage.value = page
    }

    fun getMeetings() {
        refreshMeetings.value = Unit
    }

    fun getMeeting(type: String): LiveData<Resource<Meeting>> {
        meetingLiveData = menuRepository.getMeeting(type)
        return meetingLiveData as LiveData<Resource<Meeting>>
    }

    /**
     * Each call builds a new page trigger that starts at 1 and picks the repository overload by
     * year. With a non-null year, pages are fetched with that year; with a null year, only the
     * type is used.
     */
    fun getMeetingContentLiveData(
        type: String,
        year: Int?
    ): LiveData<Resource<MeetingContentResponse>> {
        meetingContentPage = MutableLiveData(1)
        return year?.let {
            Transformations.switchMap(meetingContentPage) {
                menuRepository.getMeetingContent(meetingContentPage.value!!, type, year)
            }
        } ?: run {
            Transformations.switchMap(meetingContentPage) {
                menuRepository.getMeetingContent(meetingContentPage.value!!, type)
            }
        }
    }

    fun getMeetingContentPage(page: Int) {
        meetingContentPage.value = page
    }

    override fun onCleared() {
        super.onCleared()
        menuRepository.clearDisposables()
    }
}
