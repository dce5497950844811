/*
 * Runs the profile screen's network requests with RxJava and reports each outcome to a
 * ProfileContract.Views. Every request runs on the io scheduler, delivers results on the Android
 * main thread and is added to one shared CompositeDisposable. A response whose isSuccess is false
 * shows a generic error message, and a thrown error goes to view.onError. Callers should call
 * clearDisposables when the screen goes away so that pending results stop reaching the view.
 */
package com.jalleto.mdrtmember.ui.profile

import android.content.Context
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.auth.AuthService
import com.jalleto.mdrtmember.model.request.DeviceTokenRequest
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.networking.NetworkingServiceNoWrap
import com.jalleto.mdrtmember.ui.profile.model.BlockUserRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ProfileActions(private val networkingService: NetworkingService,
                     private val view: ProfileContract.Views,
                     private val appSharedPrefs: AppSharedPrefs
) : ProfileContract.Actions {

    /**
     * Shared by every request; clear() disposes the current subscriptions but keeps the container
     * usable for later ones.
     */
    private val disposables = CompositeDisposable()

    override fun checkIfUserHasUnreadNotifications() {
        disposables.add(networkingService.ifUserHasUnreadNotifications()
                 .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!it.isSuccess) {
                        view.showMessage(R.string.error_unknown)
                        return@subscribe
                    }
                    // If a successful response has no unreadStatus, the !! throws inside the
                    // success lambda, and RxJava sends that failure to the error callback.
                    view.onUnreadNotificationResultReceived(it.unreadStatus!!.hasUnreadNotifications())
                },{
                    view.onError(it)
                })
        )
    }


    override fun getProfile(id: Int) {
        // The dialog is shown before subscribing and hidden on both the success path and the error
        // path, so every outcome closes it.
        view.toggleLoadingDialog(true)
        disposables.add(networkingService.getProfile(id)
                 .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view.toggleLoadingDialog(false)
                    if (!it.isSuccess) {
                        view.showMessage(R.string.error_unknown)
                        return@subscribe
                    }
                    view.showProfile(it)
                },{
                    // Only a thrown error is treated as a missing profile; a response that is not
                    // a success just shows a message.
                    view.onError(it)
                    view.profileNotFound()
                    view.toggleLoadingDialog(false)
                })
        )
    }

    override fun getUser(id: Int) {
        disposables.add(networkingService.getUser(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!it.isSuccess) {
                        view.showMessage(R.string.error_unknown)
                        return@subscribe
                    }
                    view.onUserReceived(it)
                },{
                    view.onError(it)
                    // Unlike getProfile, this method never toggles a loading dialog.
                    view.profileNotFound()
                })
        )
    }

    override fun blockUser(request: BlockUserRequest, authService: AuthService, context: Context) {
        // Blocking and unblocking use a client built on each call from the given context and
        // authService and the stored prefs, not the injected networkingService. Both report
        // success through onUserBlockedStatusChanged.
        disposables.add(NetworkingServiceNoWrap.getNetworkingService(context, authService, appSharedPrefs).blockUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!it.isSuccess) {
                        view.showMessage(R.string.error_unknown)
                        return@subscribe
                    }
                    view.onUserBlockedStatusChanged()
                },{
                    view.onError(it)
                })
        )
    }

    override fun unblockUser(request: BlockUserRequest, authService: AuthService, context: Context) {
        disposables.add(NetworkingServiceNoWrap.getNetworkingService(context, authService, appSharedPrefs).unblockUser(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (!it.isSuccess) {
                        view.showMessage(R.string.error_unknown)
                        return@subscribe
                    }
                    view.onUserBlockedStatusChanged()
                },{
                    view.onError(it)
                })
        )
    }

    override fun sendDeviceToken(refreshedToken: String, deviceString: String) {
        // The platform is always "android". Success is ignored and errors are only printed, so a
        // failed token upload gives the user no feedback.
        disposables.add(networkingService.sendDeviceToken(DeviceTokenRequest(refreshedToken, "android", deviceString))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({}, {it.printStackTrace()})
        )
    }

    override fun clearDisposables() {
        disposables.clear()
    }
}
