/*
 * Runs each guide request through NetworkingService as an RxJava call and hands back a fresh
 * LiveData that is returned at once and filled later. The call runs on the io scheduler and its
 * result is delivered on the main thread. A result becomes a Resource marked SUCCESS with the
 * response, or ERROR with the throwable's message. Every subscription goes into one shared
 * CompositeDisposable, which clearDisposables cancels.
 */
package com.jalleto.mdrtmember.ui.guides.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.guides.model.GuideBookmarkRequest
import com.jalleto.mdrtmember.ui.guides.model.GuideDetail
import com.jalleto.mdrtmember.ui.guides.model.GuideResponse
import com.jalleto.mdrtmember.ui.guides.model.GuidesResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class GuidesRepository(private val networkingService: NetworkingService) {

    /**
     * clear() rather than dispose() is used, so the container still accepts new requests after
     * clearDisposables.
     */
    private val disposables = CompositeDisposable()

    /**
     * The returned LiveData holds no value until the request ends; the error message may be null.
     */
    fun getGuides(page: Int): LiveData<Resource<GuidesResponse>> {
        val data: MutableLiveData<Resource<GuidesResponse>> = MutableLiveData()
        // observeOn is required because setting value off the main thread throws.
        disposables.add(
            networkingService.getGuides(page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    data.value = Resource(Status.SUCCESS, response, null)
                }, { error ->
                    data.value = Resource(Status.ERROR, null, error.message)
                })
        )
        return data
    }

    /**
     * Same flow as getGuides; unbookmarkGuide below differs only in the service call.
     */
    fun bookmarkGuide(bookmarkRequest: GuideBookmarkRequest): LiveData<Resource<GuideResponse>> {
        val data: MutableLiveData<Resource<GuideResponse>> = MutableLiveData()
        disposables.add(
            networkingService.bookmarkGuide(bookmarkRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    data.value = Resource(Status.SUCCESS, response, null)
                }, { error ->
                    data.value = Resource(Status.ERROR, null, error.message)
                })
        )
        return data
    }

    fun unbookmarkGuide(unbookmarkRequest: GuideBookmarkRequest): LiveData<Resource<GuideResponse>> {
        val data: MutableLiveData<Resource<GuideResponse>> = MutableLiveData()
        disposables.add(
            networkingService.unbookmarkGuide(unbookmarkRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    data.value = Resource(Status.SUCCESS, response, null)
                }, { error ->
                    data.value = Resource(Status.ERROR, null, error.message)
                })
        )
        return data
    }

    fun getGuide(guideId: Int): LiveData<Resource<GuideDetail>> {
        // Starts at LOADING; on success only the nested guide is published, not the whole
        // response.
        val data: MutableLiveData<Resource<GuideDetail>> = MutableLiveData(Resource(Status.LOADING, null, null))
        disposables.add(
            networkingService.getGuide(guideId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    data.value = Resource(Status.SUCCESS, response.guide, null)
                }, { error ->
                    data.value = Resource(Status.ERROR, null, error.message)
                })
        )
        return data
    }

    fun getBookmarkedGuides(): LiveData<Resource<GuidesResponse>> {
        // Also seeded with LOADING, unlike getGuides, so an observer gets a value at once.
        val data: MutableLiveData<Resource<GuidesResponse>> = MutableLiveData(Resource(Status.LOADING, null, null))
        disposables.add(
            networkingService.bookmarkedGuides().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    data.value = Resource(Status.SUCCESS, response, null)
                }, { error ->
                    data.value = Resource(Status.ERROR, null, error.message)
                })
        )
        return data
    }

    /**
     * Cancels pending requests; their LiveData keep whatever value they last held, such as
     * LOADING.
     */
    fun clearDisposables() {
        disposables.clear()
    }
}
