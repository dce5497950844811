/*
 * Fetches one page of notifications on an IO thread and reports back on the main thread. A
 * response flagged unsuccessful shows a generic error message instead of reaching the view, and a
 * stream error goes to the view's error handler. Each request's subscription is held until
 * clearDisposables is called.
 */
package com.jalleto.mdrtmember.ui.notifications

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.networking.NetworkingService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NotificationCollectionActions(private val networkingService: NetworkingService,
                                    private val view: NotificationsContract.Views) : NotificationsContract.Actions {

    private val disposables = CompositeDisposable()

    override fun getNotificationCollection(page: Int) {
        disposables.add(networkingService.getNotificationsCollection(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { notificationCollectionResponse ->
                            if (!notificationCollectionResponse.isSuccess) {
                                view.showMessage(R.string.error_unknown)
                                return@subscribe
                            }
                            view.onNotificationCollectionReceived(notificationCollectionResponse)
                        },
                        { view.onError(it)
                        }
                ))
    }

    override fun clearDisposables() {
        // clear disposes the current subscriptions but leaves the container usable for later
        // requests.
        disposables.clear()
    }
}
