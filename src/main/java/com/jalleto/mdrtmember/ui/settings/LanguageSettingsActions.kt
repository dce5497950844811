/*
 * Loads and saves the user's primary language and additional content languages for a settings
 * screen. Each operation sends two requests through a service obtained from
 * NetworkingServiceNoWrap and zips the two responses into one
 * PrimaryAndAdditionalLanguageResponse. The result is reported to LanguageSettingsContract.Views
 * on the main thread. Both the success and the error path hide the loading dialog. Subscriptions
 * sit in one CompositeDisposable that clearDisposables empties.
 */
package com.jalleto.mdrtmember.ui.settings

import android.content.Context
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.auth.AuthService
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.NetworkingServiceNoWrap
import com.jalleto.mdrtmember.ui.settings.model.AdditionalLanguagesResponse
import com.jalleto.mdrtmember.ui.settings.model.PrimaryAndAdditionalLanguageResponse
import com.jalleto.mdrtmember.ui.settings.model.PrimaryLanguageResponse
import com.jalleto.mdrtmember.ui.settings.model.UpdateAdditionalContentLanguagesRequest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class LanguageSettingsActions(
    private val context: Context,
    private val view: LanguageSettingsContract.Views,
    private val networkingService: NetworkingService,
    authService: AuthService,
    appSharedPrefs: AppSharedPrefs
) : LanguageSettingsContract.Actions {
    private val disposables = CompositeDisposable()
    /**
     * Built once per instance from the constructor's context, authService and appSharedPrefs;
     * every request below goes through this service.
     */
    private val networkingServiceNoWrap: NetworkingService =
        NetworkingServiceNoWrap.getNetworkingService(context, authService, appSharedPrefs)

    override fun getPrimaryAndAdditionalLanguages() {
        val primaryObs = networkingServiceNoWrap.primaryLanguage()

        val additionalObs = networkingServiceNoWrap.additionalLanguages()

        // zip emits only after both requests emit and pairs them into one object; if either
        // request errors, the error callback runs and neither language is applied.
        disposables.add(Observable.zip(
            primaryObs,
            additionalObs,
            BiFunction { t1: PrimaryLanguageResponse, t2: AdditionalLanguagesResponse ->
                PrimaryAndAdditionalLanguageResponse(t1, t2)
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                view.toggleLoadingDialog(false)
                // Each half is applied on its own success flag, so a failed primary lookup still
                // lets the additional languages load; a failed half is dropped without a message
                // here, unlike the save path.
                if (response.primaryLanguage.isSuccess) {
                    view.onPrimaryLanguageLoaded(response.primaryLanguage.language)
                }
                if (response.additionalLanguagesResponse.isSuccess) {
                    view.onAdditionalLanguagesLoaded(response.additionalLanguagesResponse.languages)
                }
            }, { throwable ->
                view.onError(throwable)
                // On this path the dialog is hidden after onError, whereas the success path hides
                // it before updating the view.
                view.toggleLoadingDialog(false)
            })
        )
    }

    override fun setPrimaryAndAdditionalLanguages(primaryRequest: UpdatePrimaryLanguageRequest, additionalRequest: UpdateAdditionalContentLanguagesRequest) {
        val setPrimaryObs = networkingServiceNoWrap.setPrimaryLanguage(primaryRequest)

        val setAdditionalObs =
            networkingServiceNoWrap.setAdditionalContentLanguages(additionalRequest)

        // The combined isSuccess is true only when both halves succeed: primary true with
        // additional false gives false, which shows the error message below.
        disposables.add(Observable.zip(setPrimaryObs,
            setAdditionalObs,
            BiFunction { primaryResp: PrimaryLanguageResponse, additionalResp: AdditionalLanguagesResponse ->
                PrimaryAndAdditionalLanguageResponse(primaryResp, additionalResp)
                    .apply { isSuccess = primaryResp.isSuccess && additionalResp.isSuccess }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                view.toggleLoadingDialog(false)
                // The view is updated per half, so a partial success still applies the half that
                // worked; a half that failed is told as an error.
                if (!response.isSuccess) view.showMessage(R.string.error_unknown)
                if (response.primaryLanguage.isSuccess) {
                    view.onPrimaryLanguageSet(response.primaryLanguage.language)
                }
                if (response.additionalLanguagesResponse.isSuccess) {
                    view.onAdditionalLanguagesSet(response.additionalLanguagesResponse.languages)
                }
            }, { throwable ->
                view.onError(throwable)
                view.toggleLoadingDialog(false)
            })
        )
    }

    override fun clearDisposables() {
        disposables.clear()
    }
}
