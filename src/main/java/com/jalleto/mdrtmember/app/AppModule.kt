/*
 * Dagger module that hands out the Application passed at construction as a singleton for other
 * providers.
 */
package com.jalleto.mdrtmember.app

import android.app.Application

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AppModule(private val application: Application) {
    @Provides
    @Singleton
    fun providesApplication(): Application {
        return application
    }
}
