package com.jalleto.mdrtmember.networking

import android.content.Context
import com.jalleto.mdrtmember.app.AppSharedPrefs
import com.jalleto.mdrtmember.auth.AuthService

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Provides the member API's NetworkingService, built with the application context given at
 * construction.
 */
@Module
class NetworkingModule(private val context: Context) {
    @Provides
    @Singleton
    fun provideNetworkingService(authService: AuthService, appSharedPrefs: AppSharedPrefs): NetworkingService {
        return NetworkingServiceNoWrap.getNetworkingService(context, authService, appSharedPrefs)
    }
}
