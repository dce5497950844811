/*
 * Fetches one page of profile group detail and hands the result to the view, with a loading dialog
 * shown for the length of the call. Each request is kept in disposables until clearDisposables
 * runs.
 */
package com.jalleto.mdrtmember.ui.network.profilegroup

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.core.BaseActions
import com.jalleto.mdrtmember.networking.NetworkingService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NetworkProfileGroupActions(val view: NetworkProfileGroupContract.Views, val networkingService: NetworkingService) : BaseActions, NetworkProfileGroupContract.Actions {

    val disposables = CompositeDisposable()

    override fun getProfileGroupDetail(profileGroupId: Int, profileGroup: NetworkProfileGroupContract.ProfileGroupType, page: Int) {
        view.toggleLoadingDialog(true)
        disposables.add(networkingService.getProfileGroupDetail(profileGroupId, profileGroup.value, page)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { response ->
                if (!response.success) {
                    // Any reply with success false gets the same generic message, whatever else it
                    // holds.
                    view.showMessage(R.string.error_unknown)
                } else {
                    view.showProfileGroupDetail(profileGroup, response)
                }
                view.toggleLoadingDialog(false)
            }, { error ->
                view.toggleLoadingDialog(false)
                view.onError(error)
            })
        )
    }

    override fun clearDisposables() {
        // Unlike dispose, clear leaves the container usable, so later calls can still add requests
        // after the pending ones are cancelled.
        disposables.clear()
    }

}
