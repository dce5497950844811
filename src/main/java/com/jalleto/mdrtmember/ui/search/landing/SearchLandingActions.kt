/*
 * Runs the landing screen's two network requests on the IO scheduler and delivers their results or
 * errors to the view on the Android main thread. Every subscription goes into one
 * CompositeDisposable, and clearDisposables empties it so pending callbacks stop reaching the
 * view.
 */
package com.jalleto.mdrtmember.ui.search.landing

import com.jalleto.mdrtmember.networking.NetworkingService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SearchLandingActions(private val view: SearchLandingContract.Views, private val networkingService: NetworkingService) : SearchLandingContract.Actions {

    private val disposables = CompositeDisposable()

    /**
     * This getter has side effects: each read starts a new request, so reading it twice fetches
     * twice.
     */
    override val suggestedSearches: Unit
        get() {
            disposables.add(networkingService.suggestedSearches()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response -> view.showSuggestedSearches(response) }, { e -> view.onError(e) }))
        }

    override fun clearRecentSearches() {
        disposables.add(networkingService.clearRecentSearches()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { e -> view.onError(e) }))
    }

    override fun clearDisposables() {
        disposables.clear()
    }
}
