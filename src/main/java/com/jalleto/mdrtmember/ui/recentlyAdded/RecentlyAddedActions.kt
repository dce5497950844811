/*
 * Loads recently added home content for a view. Each request runs the networking call on the IO
 * scheduler, switches to the main thread, and then hands the view either the response or an error.
 * A response whose success flag is false is shown as a generic unknown-error message, and a thrown
 * error goes to onError. Both overloads share this handling and differ only in whether a count is
 * passed.
 */
package com.jalleto.mdrtmember.ui.recentlyAdded

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.ui.dashboard.model.HomeContentResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class RecentlyAddedActions
constructor(val view: RecentlyAddedContract.Views,
            val networkingService: NetworkingService) :
   RecentlyAddedContract.Actions {

  val disposables = CompositeDisposable()

  override fun getRecentlyAdded() {
    disposables.add(
       networkingService.recentlyAdded()
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ response: HomeContentResponse ->
            if (!response.success) {
              view.showMessage(R.string.error_unknown)
            } else {
              view.showRecentlyAdded(response)
            }
          }, { error: Throwable -> view.onError(error) })
    )
  }

  override fun getRecentlyAdded(count: Int) {
    disposables.add(
       networkingService.getRecentlyAdded(count)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe({ response: HomeContentResponse ->
            if (!response.success) {
              view.showMessage(R.string.error_unknown)
            } else {
              view.showRecentlyAdded(response)
            }
          }, { error: Throwable -> view.onError(error) })
    )
  }

  override fun clearDisposables() {
    // clear disposes every pending request but leaves the container usable, so later get calls
    // still work afterwards.
    disposables.clear()
  }
}
