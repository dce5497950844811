/*
 * Loads user lists for the user list screen. Each request runs on the io scheduler and delivers
 * its result on the main thread. All three requests follow one pattern: a successful response goes
 * to showUsers, a response with isSuccess false shows the generic unknown-error message, and a
 * stream error goes to onError. Every subscription is added to one CompositeDisposable, and
 * clearDisposables should run when the view is destroyed so pending responses stop reaching it.
 */
package com.jalleto.mdrtmember.ui.userList

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.response.UserListResponse
import com.jalleto.mdrtmember.networking.NetworkingService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class UserListActions(
        private val view: UserListContract.Views,
        private val networkingService: NetworkingService
) : UserListContract.Actions {

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun getFollowers(id: Int, page: Int) {
        disposables.add(networkingService
                .getListFollowers(id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: UserListResponse ->
                    if (response.isSuccess) {
                        view.showUsers(response)
                    } else {
                        view.showMessage(R.string.error_unknown)
                    }
                }) { e -> view.onError(e) })
    }

    /**
     * A property getter that starts a new request each time it is read. Reading it is how the
     * suggested list gets fetched, and it takes no page argument.
     */
    override val suggestedMembers: Unit
        get() {
            disposables.add(networkingService
                    .suggestedMembers()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response: UserListResponse ->
                        if (response.isSuccess) {
                            view.showUsers(response)
                        } else {
                            view.showMessage(R.string.error_unknown)
                        }
                    }) { e -> view.onError(e) })
        }

    override fun getClapUsers(id: Int, page: Int) {
        disposables.add(networkingService
                .getContentClapUsers(id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response: UserListResponse ->
                    if (response.isSuccess) {
                        view.showUsers(response)
                    } else {
                        view.showMessage(R.string.error_unknown)
                    }
                }) { e -> view.onError(e) })
    }

    override fun clearDisposables() {
        // clear() disposes the current subscriptions but leaves the container usable, so requests
        // made afterwards are still tracked.
        disposables.clear()
    }
}
