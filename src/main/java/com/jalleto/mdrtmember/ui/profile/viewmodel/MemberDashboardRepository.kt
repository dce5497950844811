/*
 * Keeps a CompositeDisposable for dashboard network work, which the owning view model clears when
 * it is destroyed.
 */
package com.jalleto.mdrtmember.ui.profile.viewmodel

import com.jalleto.mdrtmember.networking.NetworkingService
import io.reactivex.disposables.CompositeDisposable

class MemberDashboardRepository(private val networkingService: NetworkingService) {

    private val disposables = CompositeDisposable()

    fun clearDisposables() {
        disposables.clear()
    }
}
