/*
 * Dagger module binding SharedPrefsRepository to a SharedPrefsRepositoryImpl wrapping the injected
 * AuthService; singleton scope means one instance is shared within the AppComponent graph.
 */
package com.jalleto.mdrtmember.app

import com.jalleto.mdrtmember.auth.AuthService
import com.jalleto.mdrtmember.auth.SharedPrefsRepository
import com.jalleto.mdrtmember.auth.SharedPrefsRepositoryImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class SharedPrefsRepositoryModule {
    @Provides
    @Singleton
    fun providesSharedPrefsRepository(authService: AuthService): SharedPrefsRepository {
        return SharedPrefsRepositoryImpl(authService)
    }
}
