/*
 * Wraps NetworkingService calls for user data and exposes their results to the UI layer. Each
 * request method starts an RxJava call on the io scheduler, delivers it on the main thread, and
 * returns a LiveData that holds a Resource: LOADING at first, then SUCCESS or ERROR. All
 * subscriptions go into one shared CompositeDisposable, so clearDisposables cancels every call
 * still in flight. Follower and following lists take a different path: they are served as Paging
 * flows backed by data sources that page through the same service.
 */
package com.jalleto.mdrtmember.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.jalleto.mdrtmember.model.User
import com.jalleto.mdrtmember.model.request.UserTimeZoneRequest
import com.jalleto.mdrtmember.model.response.BasicResponse
import com.jalleto.mdrtmember.model.response.UserListResponse
import com.jalleto.mdrtmember.networking.CancelSuggestedMemberRequest
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.Resource
import com.jalleto.mdrtmember.networking.Status.ERROR
import com.jalleto.mdrtmember.networking.Status.LOADING
import com.jalleto.mdrtmember.networking.Status.SUCCESS
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.follow.FollowUserRequest
import com.jalleto.mdrtmember.ui.network.model.FollowerListDataSource
import com.jalleto.mdrtmember.ui.network.model.FollowingListDataSource
import com.jalleto.mdrtmember.ui.profile.model.SkipProfileSetupRequest
import com.jalleto.mdrtmember.ui.profile.model.UserAnnualProduction
import com.jalleto.mdrtmember.ui.profile.model.UserAnnualProductionResponse
import com.jalleto.mdrtmember.ui.profile.model.response.UnreadNotificationResponse
import com.jalleto.mdrtmember.ui.profile.model.response.UserProductionTrackerInfo
import com.jalleto.mdrtmember.ui.profile.model.response.UserProductionTrackerResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.Flow

class UserRepository(private val networkingService: NetworkingService) {

    /**
     * Holds every subscription started by this repository, including the fire-and-forget ones, so
     * that one clear call can stop them all.
     */
    private val disposables = CompositeDisposable()

    fun getUser(userId: Int): LiveData<Resource<UserInfoResponse>> {
        // The LiveData is returned before the network call finishes. Its initial LOADING value
        // lets observers show progress at once, and the result replaces it later.
        val data = MutableLiveData(Resource<UserInfoResponse>(LOADING, null, null))
        // observeOn(mainThread) is required here: LiveData.setValue may only be called on the main
        // thread, so assigning data.value from the io thread would throw.
        disposables.add(
            networkingService.getUser(userId = userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    data.value = Resource(SUCCESS, it, null)
                }, {
                    // A transport or parse failure is reported as ERROR with the throwable's
                    // message, and that message may itself be null.
                    data.value = Resource(ERROR, null, it.message)
                })
        )
        return data
    }

    fun skipUserSetupOption(skipProfileSetupRequest: SkipProfileSetupRequest): LiveData<Resource<UserInfoResponse>> {
        val data = MutableLiveData(Resource<UserInfoResponse>(LOADING, null, null))
        disposables.add(
            networkingService.skipUserSetupOption(skipProfileSetupRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    data.value = Resource(SUCCESS, it, null)
                }, {
                    data.value = Resource(ERROR, null, it.message)
                })
        )
        return data
    }

    fun getSuggestedMembers(): LiveData<Resource<UserListResponse>> {
        val data = MutableLiveData(Resource<UserListResponse>(LOADING, null, null))
        disposables.add(
            networkingService.suggestedMembers()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A call can complete and still be unsuccessful. A false isSuccess flag
                    // becomes ERROR with no message, so observers must handle ERROR with a null
                    // message.
                    if (!it.isSuccess) {
                        data.value = Resource(ERROR, null, null)
                    } else {
                        data.value = Resource(SUCCESS, it, null)
                    }
                }, {
                    data.value = Resource(ERROR, null, it.message)
                })
        )
        return data
    }

    fun followUser(user: User): LiveData<Resource<UserInfoResponse>> {
        val data = MutableLiveData(Resource<UserInfoResponse>(LOADING, null, null))
        disposables.add(
            networkingService.followUser(FollowUserRequest(user.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Same check as in getSuggestedMembers, written with the branches in the other
                    // order. Only a response flagged isSuccess reaches observers as SUCCESS.
                    if (it.isSuccess) {
                        data.value = Resource(SUCCESS, it, null)
                    } else {
                        data.value = Resource(ERROR, null, null)
                    }
                }, {
                    data.value = Resource(ERROR, null, it.message)
                })
        )
        return data
    }

    /**
     * Fire and forget: the result and any error are ignored. An empty error handler keeps
     * failures away from the RxJava global error handler.
     */
    fun cancelSuggestedMember(user: User){
        // Builds the request from user.id and behaves exactly like the overload that takes a
        // prebuilt CancelSuggestedMemberRequest.
        disposables.add(
            networkingService.cancelSuggestedMember(CancelSuggestedMemberRequest(user.id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {})
        )
    }

    fun setUserTimeZone(request: UserTimeZoneRequest): LiveData<Resource<BasicResponse>> {
        val data = MutableLiveData(Resource<BasicResponse>(LOADING, null, null))
        disposables.add(
            networkingService.setUserTimezone(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    data.value = Resource(SUCCESS, it, null)
                }, {
                    data.value = Resource(ERROR, null, it.message)
                })
        )
        return data
    }

    /**
     * Unlike the other methods, this one returns the mutable type, so callers are able to set the
     * value themselves.
     */
    fun getUserHasUnreadNotifications(): MutableLiveData<Resource<Boolean>> {
        val data = MutableLiveData(Resource<Boolean>(LOADING, null, null))
        disposables.add(
            networkingService.ifUserHasUnreadNotifications()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!it.isSuccess) {
                        data.value = Resource(ERROR, null, null)
                    } else {
                        // If unreadStatus is null, the safe call yields null, so SUCCESS here does
                        // not guarantee a non-null Boolean.
                        data.value = Resource(SUCCESS, it.unreadStatus?.hasUnreadNotifications(), null)
                    }
                }, {
                    data.value = Resource(ERROR, null, it.message)
                })
        )
        return data
    }

    fun getUserAnnualProduction(): LiveData<Resource<UserAnnualProduction>> {
        val data = MutableLiveData(Resource<UserAnnualProduction>(LOADING, null, null))
        disposables.add(
            networkingService.userAnnualProduction()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // This response type reports its outcome through success rather than
                    // isSuccess. Only the inner payload is passed on, not the whole response.
                    if (!it.success) {
                        data.value = Resource(ERROR, null, null)
                    } else {
                        data.value = Resource(SUCCESS, it.userAnnualProduction, null)
                    }
                }, {
                    data.value = Resource(ERROR, null, it.message)
                })
        )
        return data
    }

    fun getUserProductionTracker(): LiveData<Resource<UserProductionTrackerInfo>> {
        val data = MutableLiveData(Resource<UserProductionTrackerInfo>(LOADING, null, null))
        disposables.add(
            networkingService.getUserProductionTracker()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!it.success) {
                        data.value = Resource(ERROR, null, null)
                    } else {
                        data.value = Resource(SUCCESS, it.userProductionTrackerInfo, null)
                    }
                }, {
                    data.value = Resource(ERROR, null, it.message)
                })
        )
        return data
    }

    /**
     * With pageSize 10 and maxSize 100, at most 100 users, or ten pages, stay in memory; older
     * pages are dropped while scrolling. Paging requires maxSize of at least pageSize plus twice
     * prefetchDistance. prefetchDistance defaults to pageSize, so the minimum is 10 + 2 × 10 = 30,
     * which 100 satisfies.
     */
    fun getFollowersFlow(userId: Int): Flow<PagingData<User>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                maxSize = 100),
            pagingSourceFactory = { FollowerListDataSource(networkingService, userId) }
        ).flow
    }

    /**
     * Uses the same paging limits as getFollowersFlow, but pages through the users that userId
     * follows.
     */
    fun getFollowingFlow(userId: Int): Flow<PagingData<User>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                maxSize = 100),
            pagingSourceFactory = { FollowingListDataSource(networkingService, userId) }
        ).flow
    }

    /**
     * Fire-and-forget like the User overload: the result is dropped, and the empty error handler
     * keeps failures out of the RxJava global error handler.
     */
    fun cancelSuggestedMember(request: CancelSuggestedMemberRequest) {
        disposables.add(
            networkingService.cancelSuggestedMember(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {})
        )
    }

    /**
     * clear() disposes every pending subscription but leaves the container usable. Later calls on
     * this repository can therefore still add and run new requests, which would not be true after
     * dispose(). Any LiveData still showing LOADING keeps that value.
     */
    fun clearDisposables() {
        disposables.clear()
    }

}
