/*
 * Sends report and delete requests for a comment and hands each result back to the view. Each
 * request runs on the IO scheduler and delivers on the main thread. It stays in one
 * CompositeDisposable until clearDisposables disposes it, after which its callbacks no longer run.
 * A response whose success flag is false shows a generic error message, and a stream error is
 * passed to onError.
 */
package com.jalleto.mdrtmember.ui.comment

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.model.request.ReportRequest
import com.jalleto.mdrtmember.networking.NetworkingService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class CommentActions(private val view: CommentContract.Views, private val networkingService: NetworkingService) :
    CommentContract.Actions {
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun reportComment(id: Int, reportRequest: ReportRequest) {
        disposables.add(
            networkingService.reportComment(id, reportRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if (response.isSuccess) {
                            // The flag tells the view which action finished: true for a report,
                            // false for a delete.
                            view.commentReportedOrDeleted(true, response)
                        } else {
                            view.showMessage(R.string.error_unknown)
                        }
                    },
                    { view.onError(it) }
                )
        )
    }

    override fun deleteComment(id: Int) {
        disposables.add(
            networkingService.deleteComment(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if (response.isSuccess) {
                            // The flag is false here, so the view can tell a delete apart from a
                            // report.
                            view.commentReportedOrDeleted(false, response)
                        } else {
                            view.showMessage(R.string.error_unknown)
                        }
                    },
                    { view.onError(it) }
                )
        )
    }

    override fun clearDisposables() {
        // clear disposes pending requests but leaves the container usable, so later calls can
        // still add new requests.
        disposables.clear()
    }
}
