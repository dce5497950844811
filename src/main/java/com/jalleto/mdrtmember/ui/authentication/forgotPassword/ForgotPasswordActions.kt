/*
 * Drives the forgot-password screen. Each request shows the loading dialog and runs the network
 * call on the IO scheduler. The result or error is delivered back to the view on the main thread.
 * Both calls share one CompositeDisposable, so clearDisposables disposes any request still in
 * flight; once that happens, no success or error callback reaches the view.
 */
package com.jalleto.mdrtmember.ui.authentication.forgotPassword

import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.ui.authentication.request.ForgotPasswordRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ForgotPasswordActions(
    var view: ForgotPasswordContract.Views,
    var networkingService: NetworkingService
) : ForgotPasswordContract.Actions {

    /**
     * Holds every pending subscription from both methods; clear() disposes them but leaves the
     * container usable for later calls.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun sendTemporaryPassword(request: ForgotPasswordRequest) {
        // Shown before subscribing; both the success and the error branch hide it again.
        view.toggleLoadingDialog(true)
        disposables.add(
            networkingService.sendTemporaryPassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        view.toggleLoadingDialog(false)
                        view.showResponse(response)
                    },
                    { e ->
                        view.toggleLoadingDialog(false)
                        view.onError(e)
                        e.printStackTrace()
                    }
                )
        )

    }

    override fun updatePassword(request: ForgotPasswordRequest) {
        view.toggleLoadingDialog(true)
        disposables.add(
            networkingService.updatePassword(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        view.toggleLoadingDialog(false)
                        view.showResponse(response)
                    },
                    { e ->
                        view.toggleLoadingDialog(false)
                        view.onError(e)
                        e.printStackTrace()
                    }
                )
        )
    }

    override fun clearDisposables() {
        disposables.clear()
    }
}
