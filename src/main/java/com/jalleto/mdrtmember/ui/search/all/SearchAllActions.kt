/*
 * Runs a search request on the IO scheduler and delivers the result to the view on the Android
 * main thread. A successful response goes to showSearchResult, an unsuccessful one shows a generic
 * error message, and a stream error is passed to onError. Every subscription is held in one
 * CompositeDisposable, so clearDisposables can drop pending searches.
 */
package com.jalleto.mdrtmember.ui.search.all

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.ui.search.model.SearchRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SearchAllActions(
        val networkingService: NetworkingService,
        val view: SearchAllContract.SearchAllViews
) : SearchAllContract.SearchAllActions {

    val disposables: CompositeDisposable = CompositeDisposable()

    override fun search(searchRequest: SearchRequest) {
        disposables.add(networkingService.search(searchRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ searchResponse ->
                    if (searchResponse.isSuccess) {
                        view.showSearchResult(searchResponse)
                    } else {
                        view.showMessage(R.string.error_unknown)
                    }
                }, { e ->
                    view.onError(e)
                }))
    }

    override fun clearDisposables() {
        // clear disposes the current subscriptions but leaves the container usable for later
        // searches.
        disposables.clear()
    }
}
