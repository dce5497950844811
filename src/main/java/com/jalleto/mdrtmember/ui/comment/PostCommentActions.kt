/*
 * Loads a page of comments for a content item and posts a new comment to it, passing results to
 * the view. Both requests run on the IO scheduler with results on the main thread. They share one
 * CompositeDisposable, which clearDisposables empties while keeping it usable. A response whose
 * success flag is false shows a generic error, and a stream error goes to onError.
 */
package com.jalleto.mdrtmember.ui.comment

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.networking.NetworkingService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PostCommentActions(private val view: PostCommentContract.Views, private val networkingService: NetworkingService) :
    PostCommentContract.Actions {
    private val disposables: CompositeDisposable = CompositeDisposable()
    override fun getComments(id: Int, page: Int, languageCode: String) {
        // The service takes its arguments as languageCode, id, page, in a different order from
        // this method's parameters.
        disposables.add(
            networkingService.getContentComments(languageCode, id, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if (response.isSuccess) {
                            view.showComments(response)
                        } else {
                            view.showMessage(R.string.error_unknown)
                        }
                    },
                    { view.onError(it) }
                )
        )
    }

    override fun postComment(id: Int, request: PostCommentRequest, languageCode: String) {
        disposables.add(
            networkingService.postComment(languageCode, id, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        if (it.isSuccess) {
                            // The whole response goes to the view, so the view reads the posted
                            // comment from it rather than from the request.
                            view.showPostedComment(it)
                        } else {
                            view.showMessage(R.string.error_unknown)
                        }
                    },
                    {
                        view.onError(it)
                    }
                )
        )
    }

    override fun clearDisposables() {
        // Clearing disposes pending loads and posts, so their callbacks no longer reach the view.
        disposables.clear()
    }
}
