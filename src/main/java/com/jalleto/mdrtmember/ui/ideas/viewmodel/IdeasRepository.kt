/*
 * Wraps each NetworkingService call for ideas in an Rx subscription and reports the outcome
 * through a fresh LiveData of Resource. Every method runs the request on the io scheduler and
 * delivers on the Android main thread, so setting LiveData.value in the callbacks happens on the
 * thread that setValue requires. Each subscription is kept in one shared CompositeDisposable until
 * clearDisposables is called, which the view model does in onCleared. The two read methods publish
 * LOADING right away. The write methods hold no value until the request succeeds or fails.
 */
package com.jalleto.mdrtmember.ui.ideas.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.networking.Status
import com.jalleto.mdrtmember.ui.ideas.model.IdeaBookmarkRequest
import com.jalleto.mdrtmember.ui.ideas.model.IdeaLikeRequest
import com.jalleto.mdrtmember.ui.ideas.model.IdeaResponse
import com.jalleto.mdrtmember.ui.ideas.model.IdeaSetBookmarkRequest
import com.jalleto.mdrtmember.ui.ideas.model.IdeaSetResponse
import com.jalleto.mdrtmember.ui.ideas.model.IdeaViewedRequest
import com.jalleto.mdrtmember.ui.ideas.model.IdeasSetsResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class IdeasRepository(private val networkingService: NetworkingService) {

    /**
     * Holds every subscription this repository starts, so all of them can be disposed together
     * when the owner goes away.
     */
    private val disposables = CompositeDisposable()

    fun getIdeasSets(page: Int): LiveData<Resource<IdeasSetsResponse?>> {

        // Starts in LOADING, so an observer sees a value right away and can show progress before
        // the response arrives.
        val data: MutableLiveData<Resource<IdeasSetsResponse?>> =
            MutableLiveData(Resource(Status.LOADING, null, null))

        networkingService.getIdeasSets(page).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: IdeasSetsResponse ->
                data.value = Resource(Status.SUCCESS, data = response)
            }, { t: Throwable ->
                data.value = Resource(Status.ERROR, message = t.message)
            }).also {
                // Kept so clearDisposables can stop the request; nothing removes finished
                // subscriptions, so the set grows with each call until it is cleared.
                disposables.add(it)
            }

        return data
    }

    fun getIdeaSet(id: Int): LiveData<Resource<IdeaSetResponse?>> {

        val data: MutableLiveData<Resource<IdeaSetResponse?>> =
            MutableLiveData(Resource(Status.LOADING, null, null))

        networkingService.getIdeaSet(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response: IdeaSetResponse ->
                data.value = Resource(Status.SUCCESS, data = response)
            }, { t: Throwable ->
                data.value = Resource(Status.ERROR, message = t.message)
            }).also {
                disposables.add(it)
            }

        return data
    }

    fun bookmarkIdeaSet(bookmarkRequest: IdeaSetBookmarkRequest): LiveData<Resource<IdeaSetResponse>> {

        // Starts without a value, unlike the read methods, so observers get nothing until the
        // bookmark call succeeds or fails.
        val data: MutableLiveData<Resource<IdeaSetResponse>> = MutableLiveData()

        networkingService.bookmarkIdeaSet(bookmarkRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = Resource(Status.SUCCESS, data = it)
            }, {
                data.value = Resource(Status.ERROR, message = it.message)
            }).also {
                disposables.add(it)
            }

        return data
    }

    fun unbookmarkIdeaSet(unbookmarkRequest: IdeaSetBookmarkRequest): LiveData<Resource<IdeaSetResponse>> {

        // Same flow as bookmarkIdeaSet, but calls the unbookmark endpoint with the same request
        // type.
        val data: MutableLiveData<Resource<IdeaSetResponse>> = MutableLiveData()

        networkingService.unbookmarkIdeaSet(unbookmarkRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = Resource(Status.SUCCESS, data = it)
            }, {
                data.value = Resource(Status.ERROR, message = it.message)
            }).also {
                disposables.add(it)
            }

        return data
    }

    fun bookmarkIdea(bookmarkRequest: IdeaBookmarkRequest): LiveData<Resource<IdeaResponse>> {

        // Per-idea counterpart of bookmarkIdeaSet, returning an IdeaResponse, with no initial
        // value.
        val data: MutableLiveData<Resource<IdeaResponse>> = MutableLiveData()

        networkingService.bookmarkIdea(bookmarkRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = Resource(Status.SUCCESS, data = it)
            }, {
                data.value = Resource(Status.ERROR, message = it.message)
            }).also {
                disposables.add(it)
            }

        return data
    }

    fun unbookmarkIdea(unbookmarkRequest: IdeaBookmarkRequest): LiveData<Resource<IdeaResponse>> {

        val data: MutableLiveData<Resource<IdeaResponse>> = MutableLiveData()

        networkingService.unbookmarkIdea(unbookmarkRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = Resource(Status.SUCCESS, data = it)
            }, {
                data.value = Resource(Status.ERROR, message = it.message)
            }).also {
                disposables.add(it)
            }

        return data
    }

    fun setIdeaViewed(ideaViewedRequest: IdeaViewedRequest): LiveData<Resource<IdeaResponse>> {

        // Each call creates an independent LiveData and subscription; the view model returns it to
        // the caller without going through a trigger.
        val data: MutableLiveData<Resource<IdeaResponse>> = MutableLiveData()

        networkingService.setIdeaViewed(ideaViewedRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = Resource(Status.SUCCESS, data = it)
            }, {
                data.value = Resource(Status.ERROR, message = it.message)
            }).also {
                disposables.add(it)
            }

        return data
    }

    fun likeIdea(likeRequest: IdeaLikeRequest): LiveData<Resource<IdeaResponse>> {

        val data: MutableLiveData<Resource<IdeaResponse>> = MutableLiveData()

        // The same request is sent on every call; this method does no toggling based on whether
        // the idea is already liked.
        networkingService.likeIdea(likeRequest).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                data.value = Resource(Status.SUCCESS, data = it)
            }, {
                data.value = Resource(Status.ERROR, message = it.message)
            }).also {
                disposables.add(it)
            }

        return data
    }

    fun clearDisposables() {
        // clear disposes all held subscriptions but leaves the composite usable, so later calls on
        // this repository can still add new ones.
        disposables.clear()
    }
}
