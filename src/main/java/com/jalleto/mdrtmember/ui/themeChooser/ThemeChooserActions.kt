/*
 * Fetches weekly themes and the current weekly theme from the networking service and passes each
 * result to the view. Each request runs on an io thread and delivers on the main thread. Every
 * subscription stays in one disposable set until clearDisposables is called.
 */
package com.jalleto.mdrtmember.ui.themeChooser

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.networking.NetworkingService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ThemeChooserActions(
    private val networkingService: NetworkingService,
    private val view: ThemeChooserContract.Views
) : ThemeChooserContract.Actions {

    /**
     * Holds every request subscription so clearDisposables can cancel all pending ones at once;
     * clear keeps the set usable for later requests.
     */
    private val disposables = CompositeDisposable()

    override fun getWeeklyThemes(page: Int) {
        // The page number is passed straight to the service, and the view decides which page comes
        // next.
        disposables.add(networkingService.getAllThemes(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ themeCollectionResponse ->
                    if (!themeCollectionResponse.isSuccess) {
                        // A response that arrives but reports isSuccess false shows a generic
                        // message and never reaches onThemeCollectionReceived; transport failures
                        // go to onError instead.
                        view.showMessage(R.string.error_unknown)
                        return@subscribe
                    }
                    view.onThemeCollectionReceived(themeCollectionResponse)
                }, { error ->
                    view.onError(error)
                }))
    }

    override val currentTheme: Unit
        get() {
            // Reading this property starts a request rather than returning a value. The result
            // comes later through onCurrentThemeReceived, or through a message or onError as with
            // the theme list.
            disposables.add(networkingService.currentWeeklyTheme()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ currentThemeResponse ->
                        if(!currentThemeResponse.isSuccess) {
                            view.showMessage(R.string.error_unknown)
                            return@subscribe
                        }
                        view.onCurrentThemeReceived(currentThemeResponse)
                    }, { error ->
                        view.onError(error)
                    }))
        }

    override fun clearDisposables() {
        disposables.clear()
    }
}
