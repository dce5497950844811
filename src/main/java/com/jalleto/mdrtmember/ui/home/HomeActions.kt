/*
 * Carries out home-screen network actions for a HomeContract.Views. Each call runs a
 * NetworkingService request on the IO scheduler and delivers the result to the view on the main
 * thread. Every subscription is kept in one CompositeDisposable, which clearDisposables empties.
 */
package com.jalleto.mdrtmember.ui.home

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.networking.NetworkingService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HomeActions(
    private val view: HomeContract.Views,
    private val networkingService: NetworkingService
) : HomeContract.Action {

    private val disposables = CompositeDisposable()

    override fun markNotificationRead(id: Int) {
        disposables.add(
            networkingService.markNotificationRead(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (!response.isSuccess) {
                    view.showMessage(R.string.error_unknown)
                } else {
                    view.onNotificationMarkedRead()
                }
            }, { error ->
                view.onError(error)
                view.toggleLoadingDialog(false)
            })
        )

    }

    override fun getShowNotificationBadge() {
        disposables.add(
            networkingService.showNotificationBadge()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->

                view.showNotificationBadge(response.data.shouldShowNotificationBadge)

            }) { error ->
                view.onError(error)
                view.toggleLoadingDialog(false)
            })
    }

    /**
     * clear() disposes pending requests but leaves the container usable, so actions can still be
     * started afterwards.
     */
    override fun clearDisposables() {
        disposables.clear()
    }
}
