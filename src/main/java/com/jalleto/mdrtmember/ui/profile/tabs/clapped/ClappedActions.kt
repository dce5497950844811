/*
 * Fetches one page of the user's liked content off the main thread and hands the result to the
 * view on the main thread. Each subscription is kept in a composite, so clearDisposables can drop
 * any request still pending.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.clapped

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.networking.NetworkingService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ClappedActions(private val networkingService: NetworkingService, private val view: ClappedContract.Views) : ClappedContract.Actions {

    private val disposables = CompositeDisposable()

    override fun getLikedContentForUser(page: Int) {
        disposables.add(
            networkingService.getUserLikedContent(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if (response.success) {
                            view.onLikedContentReceived(response)
                        } else {
                            view.showMessage(R.string.error_unknown)
                        }
                    },
                    { e -> view.onError(e) }
                )
        )
    }

    override fun clearDisposables() {
        // clear() disposes the current subscriptions but leaves the composite usable, so later
        // page requests still get added and run.
        disposables.clear()
    }
}
