/*
 * Runs the login request for an authentication view. login shows the loading dialog and subscribes
 * to networkingService.login on an IO thread, delivering the result on the main thread. It hides
 * the dialog and then calls either createSession or onError. Each subscription is kept in
 * disposables so clearDisposables can cancel logins still in flight.
 */
package com.jalleto.mdrtmember.ui.authentication

import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.ui.authentication.request.LoginRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AuthenticationActions(
    private val networkingService: NetworkingService,
    private val view: AuthenticationContract.Views
) :
    AuthenticationContract.Actions {

    private val disposables = CompositeDisposable()

    override fun login(request: LoginRequest) {
        view.toggleLoadingDialog(true)
        disposables.add(
            networkingService.login(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    view.toggleLoadingDialog(false)
                    view.createSession(response)
                }, { throwable ->
                    view.toggleLoadingDialog(false)
                    view.onError(throwable)
                })
        )
    }

    override fun clearDisposables() {
        // clear rather than dispose, so this object can still accept new login calls afterwards.
        disposables.clear()
    }
}
