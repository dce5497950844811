/*
 * Sets up process-wide state at app start: installs a ViewPump Calligraphy interceptor whose
 * default font path is chosen from stored prefs, initializes Firebase, then builds the Dagger
 * AppComponent from the app, networking, auth and prefs modules. Other code reaches the graph
 * through getAppComponent, which rebuilds it when the field is null.
 */
package com.jalleto.mdrtmember.app

import androidx.multidex.MultiDexApplication

import com.google.firebase.FirebaseApp
import com.jalleto.mdrtmember.R
import com.jalleto.mdrtmember.auth.AuthModule
import com.jalleto.mdrtmember.core.dagger.AppComponent
import com.jalleto.mdrtmember.core.dagger.DaggerAppComponent
import com.jalleto.mdrtmember.networking.NetworkingModule
import com.jalleto.mdrtmember.util.LocaleFontHelper

import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump

class MDRTMemberApplication : MultiDexApplication() {

    internal var appComponent: AppComponent? = null

    override fun onCreate() {
        super.onCreate()

        // Created directly because the Dagger component, which also provides AppSharedPrefs, is
        // only built at the end of onCreate.
        val appSharedPrefs = AppSharedPrefs(this)
        // Installed before any view is inflated so the interceptor applies the default font to
        // views inflated afterwards.
        ViewPump.init(
            ViewPump.builder()
                .addInterceptor(CalligraphyInterceptor(
                    CalligraphyConfig.Builder()
                        .setDefaultFontPath(LocaleFontHelper.getNotoSansRegularFile(appSharedPrefs))
                        .setFontAttrId(R.attr.fontPath)
                        .build())
                )
                .build()
        )
        FirebaseApp.initializeApp(this)
        initAppComponent()
    }

    private fun initAppComponent() {
        // AppModule supplies this Application, which AppSharedPrefsModule then receives.
        appComponent = DaggerAppComponent
            .builder()
            .appModule(AppModule(this))
            .networkingModule(NetworkingModule(applicationContext))
            .authModule(AuthModule())
            .appSharedPrefsModule(AppSharedPrefsModule())
            .sharedPrefsRepositoryModule(SharedPrefsRepositoryModule())
            .build()
    }

    fun getAppComponent(): AppComponent? {
        // Builds the graph on demand if the field is still null, e.g. when called before onCreate
        // has run.
        if (appComponent == null) {
            initAppComponent()
        }
        return appComponent
    }
}
