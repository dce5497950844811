/*
 * Resolves the URL to show for a meeting by requesting its play data from NetworkingService on an
 * I/O thread and setting LiveData on the main thread. Every outcome sets a URL: the play URL when
 * the response succeeds and carries one, otherwise the meetings home page, errors included.
 * Subscriptions are collected and disposed in onCleared.
 */
package com.jalleto.mdrtmember.ui.meetings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalleto.mdrtmember.networking.NetworkingService
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MeetingsViewModel : ViewModel() {

    companion object {
        private const val MDRT_MEETING_HOME_URL = "https://meetings.example/"
    }

    private val disposables = CompositeDisposable()
    /**
     * One LiveData is shared by all calls, so a later request's result overwrites an earlier one.
     */
    private val meetingUrl = MutableLiveData<String>()

    /**
     * Each call starts a new request and returns the same LiveData.
     */
    fun getMeetingUrl(meetingId: Int, networkingService: NetworkingService): LiveData<String> {
        networkingService.getMeetingPlay(meetingId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { meetingPlay ->
                    run {
                        if (meetingPlay.success) {
                            // A successful response with no play data or no URI still falls back
                            // to the home page.
                            meetingUrl.value =
                                meetingPlay.meetingPlayData?.meetingPlayUrl?.uri ?: MDRT_MEETING_HOME_URL
                        } else {
                            meetingUrl.value = MDRT_MEETING_HOME_URL
                        }
                    }
                },
                { meetingUrl.value = MDRT_MEETING_HOME_URL }
            ).also {
                disposables.add(it)
            }
        return meetingUrl
    }

    override fun onCleared() {
        super.onCleared()
        // Clearing disposes requests still in flight, so no result arrives after the ViewModel is
        // gone.
        disposables.clear()
    }
}
