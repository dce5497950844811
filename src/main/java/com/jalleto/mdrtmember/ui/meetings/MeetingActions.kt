/*
 * Fetches one page of meeting highlights off the main thread and hands it to the view, hiding the
 * loading dialog after either outcome. Errors are not passed to the view, and clearDisposables
 * disposes all pending requests.
 */
package com.jalleto.mdrtmember.ui.meetings

import com.jalleto.mdrtmember.networking.NetworkingService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MeetingActions(
  private val view: MeetingsContract.Views,
  private val networkingService: NetworkingService
) : MeetingsContract.Actions {

  private val disposables = CompositeDisposable()

  override fun getMeetings(page: Int) {
    val disposable = networkingService.getMeetingHighlights(page)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe({
        response ->
        view.showMeetings(response)
        // Runs after showMeetings, so the dialog stays up until the list has been handed over.
        view.toggleLoadingDialog(false)
      }, {
        error ->
        view.toggleLoadingDialog(false)
      })
    disposables.add(disposable)
  }

  override fun clearDisposables() = disposables.clear()
}
