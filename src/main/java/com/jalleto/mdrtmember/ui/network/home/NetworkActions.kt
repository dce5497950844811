/*
 * Presenter for the network home screen: each method starts one NetworkingService request on the
 * io scheduler, switches back to the main thread, and turns the reply into calls on the view. A
 * reply that reports failure shows a generic unknown-error message, and a failed stream goes to
 * onError. Every subscription goes into one shared CompositeDisposable, so clearDisposables
 * cancels whatever is still in flight. The view must stay valid until then, because callbacks
 * reach it on the main thread.
 */
package com.jalleto.mdrtmember.ui.network.home

import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.networking.CancelSuggestedMemberRequest
import com.jalleto.mdrtmember.networking.NetworkingService

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class NetworkActions(
    val view: NetworkContract.Views,
    val networkingService: NetworkingService
) : NetworkContract.Actions {

    /**
     * Calling clear() on this container disposes the held subscriptions but keeps the container
     * open, so requests can still be started after clearDisposables.
     */
    val disposables = CompositeDisposable()

    override fun getMembersYouShouldFollow() {
        // The dialog is hidden again in both the success branch and the failure branch below.
        view.toggleLoadingDialog(true)
        disposables.add(networkingService.suggestedMembers()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccess) {
                    view.showMembersYouShouldFollow(response)
                    view.toggleLoadingDialog(false)
                } else {
                    view.showMessage(R.string.error_unknown)
                    view.toggleLoadingDialog(false)
                }
            }, { error ->
                view.onError(error)
            })
        )
    }

    override fun getProfileGroups() {
        view.toggleLoadingDialog(true)
        disposables.add(networkingService.profileGroups()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccess) {
                    view.showProfileGroups(response)
                    view.toggleLoadingDialog(false)
                } else {
                    view.showMessage(R.string.error_unknown)
                    view.toggleLoadingDialog(false)
                }
            }, { error ->
                view.onError(error)
            })
        )
    }
    override fun getProfileGroup(id: Int) {
        // Unlike the list requests, this one shows no loading dialog, and its reply reports
        // success through a success property rather than isSuccess.
        disposables.add(networkingService.getProfileGroup(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.success) {
                    view.showProfileGroup(response)
                } else {
                    view.showMessage(R.string.error_unknown)
                }
            }, { error ->
                view.onError(error)
            })
        )
    }

    override fun cancelSuggestedMember(request: CancelSuggestedMemberRequest) {
        disposables.add(networkingService.cancelSuggestedMember(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.isSuccess){
                    view.onSuggestedMemberCanceled(response)
                }else{
                    view.showMessage(R.string.error_unknown)
                }
            }, { error ->
                view.onError(error)
            })
        )
    }

    override fun getMemberSpotlight() {
        view.toggleMemberSpotlightSpinner(true)
        // Calling addAll with a single disposable has the same effect as add.
        disposables.addAll(networkingService.memberSpotlight()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.success){
                    view.showMemberSpotlight(response)
                }else{
                    // Null is passed on failure and also on error, so the view always gets a
                    // showMemberSpotlight call before the spinner is turned off.
                    view.showMemberSpotlight(null)
                    view.showMessage(R.string.error_unknown)
                }
                // This line is reached from both branches, so the spinner stops whatever the reply
                // says; the error consumer stops it as well.
                view.toggleMemberSpotlightSpinner(false)
            }, { error ->
                view.onError(error)
                view.showMemberSpotlight(null)
                view.toggleMemberSpotlightSpinner(false)
            })
        )
    }

    override fun getUser(id: Int) {
        disposables.add(networkingService.getUser(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (!response.isSuccess)
                    view.showMessage(R.string.error_unknown)

                response.user?.let {
                    view.onUserReceived(it)
                }
            }, { view.onError(it) })
        )
    }

    override fun getRecentActivity() {
        // As with the spotlight, failure and error both end in showRecentActivity(null), and no
        // loading indicator is used for this request.
        disposables.add(networkingService.recentActivity()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if(response.success) {
                    view.showRecentActivity(response)
                }
                else {
                    view.showMessage(R.string.error_unknown)
                    view.showRecentActivity(null)

                }
            }, {
                view.onError(it)
                view.showRecentActivity(null)
            })
        )
    }

    override fun clearDisposables() {
        // This disposes every pending request, so none of the callbacks above fire afterwards,
        // while the container itself stays usable for new requests.
        disposables.clear()
    }
}
