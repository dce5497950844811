/*
 * Builds a BookmarksViewModel for a ViewModelProvider from the three dependencies it holds, and
 * rejects any other requested class with IllegalArgumentException.
 */
package com.jalleto.mdrtmember.ui.bookmarks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.jalleto.mdrtmember.analytics.AnalyticsRepository
import com.jalleto.mdrtmember.auth.SharedPrefsRepository
import com.jalleto.mdrtmember.networking.NetworkingService

class BookmarksViewModelFactory(
    private val networkingService: NetworkingService,
    private val sharedPrefsRepository: SharedPrefsRepository,
    private val analyticsRepository: AnalyticsRepository,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The check passes for BookmarksViewModel or any of its supertypes, so asking for
        // ViewModel itself also returns a BookmarksViewModel.
        if (!modelClass.isAssignableFrom(BookmarksViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        @Suppress("UNCHECKED_CAST")
        return BookmarksViewModel(
            networkingService,
            sharedPrefsRepository,
            analyticsRepository,
        ) as T
    }
}
