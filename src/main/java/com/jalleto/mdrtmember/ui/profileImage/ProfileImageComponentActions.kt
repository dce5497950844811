/*
 * Sends profile picture uploads and removals for a view and hands the outcome back to it. Both
 * actions go through send, which shows the loading dialog, then hides it again on success or on
 * error before passing the response or error to the view. Each subscription joins one
 * CompositeDisposable. Once it is cleared, a pending request's callbacks no longer run.
 */
package com.jalleto.mdrtmember.ui.profileImage

import com.jalleto.mdrtmember.networking.NetworkingService
import com.jalleto.mdrtmember.ui.authentication.response.UserInfoResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody

class ProfileImageComponentActions(
  val view: ProfileImageComponentContract.Views,
  val networkingService: NetworkingService
) : ProfileImageComponentContract.Actions {

  private val disposables = CompositeDisposable()

  override fun uploadProfileImage(body: MultipartBody.Part) {
    send(networkingService.uploadProfileImage(body))
  }

  override fun removeProfileImage() {
    send(networkingService.removeProfileImage())
  }

  /**
   * Both requests answer with the updated user. Network work runs on the io scheduler and the
   * result returns on the main thread, where the view is touched.
   */
  private fun send(request: Observable<UserInfoResponse>) {
    // The dialog is shown on the calling thread before the request is subscribed.
    view.toggleLoadingDialog(true)
    val disposable = request
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { response ->
          view.toggleLoadingDialog(false)
          view.profileUpdated(response)
        },
        { error ->
          view.toggleLoadingDialog(false)
          view.onError(error)
        })
    disposables.add(disposable)
  }

  /**
   * clear() disposes the current subscriptions but, unlike dispose(), leaves the composite usable,
   * so later sends still work.
   */
  override fun clearDisposables() = disposables.clear()
}
