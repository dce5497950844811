/*
 * Runs follow, unfollow and hide requests for a follow screen and sends the results to a
 * FollowContract.Views. Each call runs on the io scheduler and delivers on the main thread. Its
 * subscription goes into one shared CompositeDisposable, which clearDisposables empties. These
 * methods only hide the loading dialog and never show it. Follow and unfollow pass the returned
 * UserInfoResponse to the view on success. Hide only reports failure.
 */
package com.jalleto.mdrtmember.ui.follow

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.networking.NetworkingService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FollowActions(var networkingService: NetworkingService, var view: FollowContract.Views) : FollowContract.Actions {

    /**
     * Holds every in-flight request so clearDisposables can cancel them all at once.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun followUser(followUserRequest: FollowUserRequest) {
        disposables.add(networkingService.followUser(followUserRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ response ->
                    view.toggleLoadingDialog(false)
                    // A response that arrives but has isSuccess false shows the generic
                    // error_unknown string rather than calling onError. onError is kept for thrown
                    // errors such as network failures.
                    if (response.isSuccess) {
                        view.showFollowResponse(response)
                    } else {
                        view.showMessage(R.string.error_unknown)
                    }
                }, { t ->
                    view.onError(t)
                    view.toggleLoadingDialog(false)
                }))
    }

    override fun unfollowUser(followUserRequest: FollowUserRequest) {
        disposables.add(networkingService.unfollowUser(followUserRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe ({ response ->
                    view.toggleLoadingDialog(false)
                    if (response.isSuccess) {
                        view.showUnfollowResponse(response)
                    } else {
                        view.showMessage(R.string.error_unknown)
                    }
                }, { t ->
                    view.onError(t)
                    view.toggleLoadingDialog(false)
                }))
    }

    override fun hideUser(hideUserRequest: HideUserRequest) {
        disposables.add(networkingService.hideUser(hideUserRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.toggleLoadingDialog(false)
                    // A successful hide sends nothing to the view, so only failures are visible.
                    if (!response.isSuccess) {
                        view.showMessage(R.string.error_unknown)
                    }
                }, { t -> 
                    view.onError(t)
                    view.toggleLoadingDialog(false)
                }))
    }

    /**
     * clear cancels pending requests, so their callbacks never reach the view, but the composite
     * can still take new requests afterwards.
     */
    override fun clearDisposables() {
        disposables.clear()
    }
}
