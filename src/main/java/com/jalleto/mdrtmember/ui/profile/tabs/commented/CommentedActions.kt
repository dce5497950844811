/*
 * Loads one page of a user's comments from NetworkingService and hands the result to a
 * CommentedContract.Views callback. Each request is added to a CompositeDisposable, which the
 * owner clears when it is torn down.
 */
package com.jalleto.mdrtmember.ui.profile.tabs.commented

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.networking.NetworkingService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CommentedActions(private val networkingService: NetworkingService,
                       private val view: CommentedContract.Views) : CommentedContract.Actions {

    private val disposables = CompositeDisposable()

    /**
     * The request runs on the io scheduler and callbacks run on the main thread. A response whose
     * isSuccess is false shows the unknown-error message and never reaches onUserCommentsReceived;
     * a thrown error goes to onError.
     */
    override fun getUserComments(userId: Int, page: Int) {
        disposables.add(networkingService.getUserCommentsCollection(userId, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { commentedItems ->
                            if (!commentedItems.isSuccess) {
                                view.showMessage(R.string.error_unknown)
                                return@subscribe
                            }
                            view.onUserCommentsReceived(commentedItems)
                        }
                ) { throwable ->
                    view.onError(throwable)
                }
        )
    }

    /**
     * clear disposes pending requests so their callbacks no longer fire, yet it leaves the
     * composite open for later adds.
     */
    override fun clearDisposables() {
        disposables.clear()
    }
}
