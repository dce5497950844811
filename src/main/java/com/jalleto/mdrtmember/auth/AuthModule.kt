/*
 * Dagger module that supplies a single AuthService per component, built as
 * AuthServiceSharedPrefsImpl from the Application.
 */
package com.jalleto.mdrtmember.auth

import android.app.Application
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AuthModule {
    @Singleton
    @Provides
    fun providesAuthService(application: Application): AuthService = AuthServiceSharedPrefsImpl(application)
}
