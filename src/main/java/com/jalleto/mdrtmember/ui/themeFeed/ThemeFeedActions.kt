/*
 * Fetches weekly themes from the networking service and reports each outcome to the view. Every
 * request runs on the IO scheduler, delivers its result on the Android main thread, and adds its
 * subscription to one shared container. A response whose isSuccess is false shows an unknown-error
 * message and passes no data.
 */
package com.jalleto.mdrtmember.ui.themeFeed

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.ui.themeFeed.model.CurrentThemeResponse

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ThemeFeedActions(
    private val networkingService: NetworkingService,
    private val view: ThemeFeedContract.Views
) : ThemeFeedContract.Actions {
    /**
     * Holds the live subscriptions from both fetch methods so that clearDisposables can cancel
     * them together.
     */
    private val disposables = CompositeDisposable()

    companion object {
        private val TAG = ThemeFeedActions::class.java.simpleName
    }

    override fun getCurrentWeekTheme() {
        val disposable = networkingService
            .currentWeeklyTheme()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { currentWeekThemeResponse: CurrentThemeResponse ->
                    if (!currentWeekThemeResponse.isSuccess) {
                        view.showMessage(R.string.error_unknown)
                        // Returns only from this lambda, so the view never receives data from a
                        // failed response.
                        return@subscribe
                    }

                    view.onCurrentWeekThemeReceived(currentWeekThemeResponse.data)

                },
                { error: Throwable ->
                    view.onError(error)
                }
            )

        disposables.add(disposable)
    }

    override fun getWeeklyThemeWithId(themeId: Int) {
        val disposable = networkingService
            .getWeeklyTheme(themeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { themeResponse: CurrentThemeResponse ->
                    if (!themeResponse.isSuccess) {
                        view.showMessage(R.string.error_unknown)
                        return@subscribe
                    }

                    val data = themeResponse.data
                    view.onThemeFromIdReceived(data)

                },
                { error: Throwable ->
                    view.onError(error)
                    // On a stream error the view gets the error and is also told the requested
                    // theme was not found.
                    view.themeNotFound()
                }
            )

        disposables.add(disposable)
    }

    override fun clearDisposables() {
        // clear() disposes the current subscriptions but, unlike dispose(), still accepts new
        // ones, so fetches can run again afterwards.
        disposables.clear()
    }

}
