/*
 * Runs follow-list requests for a view. Each request picks a NetworkingService call, runs it on
 * the io scheduler and delivers the result on the Android main thread. A successful response goes
 * to showFollowList, an unsuccessful one to showMessage with a generic error, and a stream error
 * to onError. Every subscription is held in one CompositeDisposable, which clearDisposables
 * empties.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.follow

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.networking.NetworkingService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FollowListActions(var networkingService: NetworkingService, var view: FollowListContract.Views) : FollowListContract.Actions {

    private val disposables = CompositeDisposable()

    override fun getFollowList(listType: FollowListType, id: Int, page: Int) {

        // The when covers both enum values, so adding a FollowListType without a branch here fails
        // to compile.
        val observable = when (listType) {
            FollowListType.FOLLOWINGS -> networkingService.getFollowedUsers(id, page)
            FollowListType.FOLLOWERS -> networkingService.getFollowers(id, page)
        }

        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccess)
                        view.showFollowList(response)
                    else
                        view.showMessage(R.string.error_unknown)
                }, { e ->
                    view.onError(e)
                }))
    }


    /**
     * Gets a list of members that can be recommended to follow
     *
     * @param page - api pagination
     */
    override fun getMembersYouShouldFollow(page: Int) {
        disposables.add(networkingService.getMembersYouShouldFollow(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                  if (response.isSuccess)
                      view.showFollowList(response)
                    else
                        view.showMessage(R.string.error_unknown)
                }, { e ->
                    view.onError(e)
                }))
    }

    override fun clearDisposables() {
        // clear disposes the current subscriptions but keeps the container usable, so later
        // requests still work.
        disposables.clear()
    }

}
