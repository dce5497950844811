/*
 * Runs the settings network calls with RxJava: each call subscribes on the io scheduler and
 * delivers its result to the view on the main thread. Every subscription goes into one
 * CompositeDisposable, and clearDisposables drops any pending callbacks. Successful responses from
 * all three calls go to showUserSetting, responses with isSuccess false are ignored, and errors go
 * to onError. Only updateUserSetting shows a loading dialog, and it hides it again on both success
 * and error.
 */
package com.jalleto.mdrtmember.ui.settings

import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.ui.settings.model.UpdatePrivacyRequest
import com.jalleto.mdrtmember.ui.settings.model.UpdateUserSettingRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SettingsActions constructor(
    private val view: SettingsContract.Views,
    private val networkingService: NetworkingService
) : SettingsContract.Actions {
    private val disposables = CompositeDisposable()

    override fun getUserSetting() {
        disposables.add(networkingService.userSettings()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccess) {
                    view.showUserSetting(response)
                }
            }, { error ->
                view.onError(error)
            })
        )
    }

    /**
     * The dialog is shown before subscribing and hidden in both callbacks, so a failed request
     * does not leave it on screen.
     */
    override fun updateUserSetting(request: UpdateUserSettingRequest) {
        view.toggleLoadingDialog(true)

        disposables.add(networkingService.updateUserSetting(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                view.toggleLoadingDialog(false)

                if (response.isSuccess) {
                    view.showUserSetting(response)
                }
            }, { error ->
                view.toggleLoadingDialog(false)
                view.onError(error)
            })
        )
    }

    /**
     * The privacy reply is also passed to showUserSetting, so a view that caches settings there
     * will store it too.
     */
    override fun updateUserPrivacy(request: UpdatePrivacyRequest) {
        disposables.add(networkingService.updateUserPrivacy(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccess) {
                    view.showUserSetting(response)
                }
            }, { error ->
                view.onError(error)
            })
        )
    }

    /**
     * Clearing disposes the current subscriptions, but the container stays usable for later calls.
     */
    override fun clearDisposables() {
        disposables.clear()
    }
}
