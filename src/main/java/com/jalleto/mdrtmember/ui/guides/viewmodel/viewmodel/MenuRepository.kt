/*
 * Wraps NetworkingService calls for menu, magazine, podcast and meeting data as LiveData of
 * Resource. Every method creates its own MutableLiveData already set to LOADING. It subscribes to
 * the network call on the io scheduler and delivers on the main thread, then replaces the value
 * once: SUCCESS with the payload, or ERROR with no data. Each subscription is added to one shared
 * CompositeDisposable that clearDisposables empties, so the owner should call it when the data is
 * no longer needed.
 */
package com.jalleto.mdrtmember.ui.guides.viewmodel.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.contentDetail.model.ResourceDetail
import com.jalleto.mdrtmember.ui.menu.model.Meeting
import com.jalleto.mdrtmember.ui.menu.model.MeetingContentResponse
import com.jalleto.mdrtmember.ui.menu.model.MeetingResponse
import com.jalleto.mdrtmember.ui.menu.model.Meetings
import com.jalleto.mdrtmember.ui.menu.model.Menu
import com.jalleto.mdrtmember.ui.menu.model.MenuMediaResponse
import com.jalleto.mdrtmember.ui.menu.model.MenuMeetingsResponse
import com.jalleto.mdrtmember.ui.menu.model.MenuResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MenuRepository(private val networkingService: NetworkingService) {
    /**
     * Collects the subscription of every call made through this instance; repeated calls each add
     * another entry, kept until clearDisposables runs.
     */
    private val disposables = CompositeDisposable()
    fun getMenu(): LiveData<Resource<Menu>> {
        // Starting at LOADING lets an observer that attaches before the response arrives show
        // progress right away.
        val data = MutableLiveData<Resource<Menu>>(Resource(Status.LOADING, null, null))
        disposables.add(networkingService.menu()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: MenuResponse ->
                    data.value = Resource(Status.SUCCESS, response.menu, null)
                }) {
                    // The throwable is not passed on, so every failure becomes the same ERROR with
                    // null in both other fields.
                    data.value = Resource(Status.ERROR, null, null)
                })
        return data
    }

    /**
     * Only the feedItems list of the response is exposed; the page number is passed to the service
     * unchanged.
     */
    fun getMagazineContent(page: Int): LiveData<Resource<List<ResourceDetail>>> {
        val data = MutableLiveData<Resource<List<ResourceDetail>>>(Resource(Status.LOADING, null, null))
        disposables.add(networkingService.getMagazineContent(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: MenuMediaResponse ->
                    data.value = Resource(Status.SUCCESS, response.feedItems, null)
                }) {
                    data.value = Resource(Status.ERROR, null, null)
                })
        return data
    }

    /**
     * Same flow as getMagazineContent but against the podcast call; both unwrap feedItems from a
     * MenuMediaResponse.
     */
    fun getPodcastContent(page: Int): LiveData<Resource<List<ResourceDetail>>> {
        val data = MutableLiveData<Resource<List<ResourceDetail>>>(Resource(Status.LOADING, null, null))
        disposables.add(networkingService.getPodcastContent(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: MenuMediaResponse ->
                    data.value = Resource(Status.SUCCESS, response.feedItems, null)
                }) {
                    data.value = Resource(Status.ERROR, null, null)
                })
        return data
    }

    fun getMeetings(): LiveData<Resource<Meetings>> {
        val data = MutableLiveData<Resource<Meetings>>(Resource(Status.LOADING, null, null))
        disposables.add(networkingService.meetings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: MenuMeetingsResponse -> data.value = Resource(Status.SUCCESS, response.meetings, null) }) { data.value = Resource(Status.ERROR, null, null) })
        return data
    }

    /**
     * The type string goes to the service as given, and only the response's meeting field is kept.
     */
    fun getMeeting(type: String): LiveData<Resource<Meeting>> {
        val data = MutableLiveData<Resource<Meeting>>(Resource(Status.LOADING, null, null))
        disposables.add(networkingService.getMeeting(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: MeetingResponse -> data.value = Resource(Status.SUCCESS, response.meeting, null) }) { data.value = Resource(Status.ERROR, null, null) })
        return data
    }

    /**
     * Unlike most other methods here, this delivers the whole response rather than one field of
     * it; this overload also passes a year to the service.
     */
    fun getMeetingContent(page: Int, type: String, year: Int): LiveData<Resource<MeetingContentResponse>> {
        val data = MutableLiveData<Resource<MeetingContentResponse>>(Resource(Status.LOADING, null, null))
        disposables.add(networkingService.getMeetingContent(page, type, year)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: MeetingContentResponse -> data.value = Resource(Status.SUCCESS, response, null) }) { data.value = Resource(Status.ERROR, null, null) })
        return data
    }

    /**
     * Same as the overload above but without a year argument to the service.
     */
    fun getMeetingContent(page: Int, type: String): LiveData<Resource<MeetingContentResponse>> {
        val data = MutableLiveData<Resource<MeetingContentResponse>>(Resource(Status.LOADING, null, null))
        disposables.add(networkingService.getMeetingContent(page, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: MeetingContentResponse -> data.value = Resource(Status.SUCCESS, response, null) }) { data.value = Resource(Status.ERROR, null, null) })
        return data
    }

    fun clearDisposables() {
        // clear() disposes the current subscriptions but, unlike dispose(), leaves the container
        // open, so later calls on this repository can still add and run requests.
        disposables.clear()
    }

}
