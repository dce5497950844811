/*
 * Runs the splash screen's two network calls, user info and app version, on the io scheduler and
 * hands each result or error back to the view on the main thread. Every subscription goes into one
 * CompositeDisposable, which the view clears when it is destroyed.
 */
package com.jalleto.mdrtmember.activity

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import com.jalleto.mdrtmember.ui.home.AppVersionResponse

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SplashActions(private val view: SplashContract.Views,
                    private val networkingService: NetworkingService) : SplashContract.Actions {

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun getUser(id: Int) {
        disposables.add(networkingService.getUser(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: UserInfoResponse ->
                    if (!response.isSuccess) view.showMessage(R.string.error_unknown)
                    // A response that is not a success still reaches onUserRetrieved after the
                    // message, so the start carries on.
                    view.onUserRetrieved(response)
                }, {
                    view.onError(it)
                    // onError sees the throwable first; onUserRetrievedFailed then decides whether
                    // to continue.
                    view.onUserRetrievedFailed()
                })
        )
    }

    override fun getAppVersion() {
        disposables.add(networkingService.appVersion().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: AppVersionResponse ->
                    view.showAppVersion(response)
                }, {
                    view.onError(it)
                    // Offline or on a server fault the start goes on without the version; a 400
                    // (an unsupported version), 401 or 403 has already left the splash in onError.
                    if (it !is HttpException || it.code() !in listOf(400, 401, 403)) view.showAppVersion(null)
                })
        )
    }

    override fun clearDisposables() {
        // clear() disposes current subscriptions but leaves the composite usable for later calls.
        disposables.clear()
    }
}
