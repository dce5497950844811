/*
 * Runs the search requests behind a view-all search screen and hands each result to a
 * SearchContract.Views. Every search method starts a NetworkingService call on the io scheduler
 * and delivers the outcome on the Android main thread. A successful response goes to the matching
 * show method, an unsuccessful one to a generic error message, and a thrown error to onError. All
 * subscriptions go into one CompositeDisposable, so clearDisposables must be called when the view
 * goes away, or pending callbacks can still reach it.
 */
package com.jalleto.mdrtmember.ui.search.viewAll

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.ui.search.model.SearchIdeasGuidesResponse
import com.jalleto.mdrtmember.ui.search.model.SearchRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SearchActions(
    private val view: SearchContract.Views, private val networkingService: NetworkingService
) : SearchContract.Actions {
    /**
     * Holds every in-flight search; clear() disposes them but leaves the container usable, so
     * later searches can still be added.
     */
    private val disposables = CompositeDisposable()

    /**
     * searchIdentifier is not sent to the server; it is handed back unchanged with the response,
     * so the view can tell which search a result belongs to.
     */
    override fun searchForThemeContents(request: SearchRequest, page: Int, searchIdentifier: Int) {
        disposables.add(
            networkingService.searchForThemeContents(request, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                    if (response.isSuccess) {
                        view.showThemeContents(response, searchIdentifier)
                    } else {
                        // A response that arrives but reports failure gets only the generic
                        // unknown-error text; nothing from the response itself is shown.
                        view.showMessage(R.string.error_unknown)
                    }
                }, { throwable ->
                    view.onError(throwable)
                })
        )
    }

    override fun searchForWeeklyThemes(request: SearchRequest, page: Int) {
        disposables.add(
            networkingService.searchForWeeklyThemes(request, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                    if (response.isSuccess) {
                        view.showWeeklyThemes(response)
                    } else {
                        view.showMessage(R.string.error_unknown)
                    }
                }, { throwable ->
                    view.onError(throwable)
                })
        )
    }

    override fun searchForMembers(request: SearchRequest, page: Int, searchIdentifier: Int) {
        disposables.add(
            networkingService.searchForMembers(request, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                    if (response.isSuccess) {
                        view.showMembers(response, searchIdentifier)
                    } else {
                        view.showMessage(R.string.error_unknown)
                    }
                }, { throwable ->
                    view.onError(throwable)
                })
        )
    }

    override fun searchForIdeasGuides(request: SearchRequest, page: Int) {
        disposables.add(
            networkingService.searchForIdeasAndGuides(request, page).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: SearchIdeasGuidesResponse ->
                    if (response.success) {
                        view.showIdeasGuides(response)
                    } else {
                        view.showMessage(R.string.error_unknown)
                    }
                }) { throwable: Throwable ->
                    view.onError(throwable)
                }
        )
    }

    override fun clearDisposables() {
        disposables.clear()
    }
}
