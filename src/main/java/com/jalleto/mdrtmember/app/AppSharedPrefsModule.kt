/*
 * Dagger module providing one AppSharedPrefs built from the injected Application; the non-null
 * assertion throws if it is null.
 */
package com.jalleto.mdrtmember.app

import android.app.Application

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppSharedPrefsModule {
    @Provides
    @Singleton
    fun providesAppSharedPrefs(application: Application?): AppSharedPrefs {
        return AppSharedPrefs(application!!)
    }
}
