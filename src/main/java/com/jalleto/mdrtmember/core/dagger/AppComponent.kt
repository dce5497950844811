/*
 * Dagger root component that builds its graph from the networking, app, auth and
 * shared-preferences modules. Singleton-scoped bindings such as AuthService are created once per
 * component instance. The inject methods fill @Inject fields on framework objects that Dagger
 * cannot construct itself.
 */
package com.jalleto.mdrtmember.core.dagger

import androidx.work.Worker
import com.jalleto.mdrtmember.activity.BaseActivity
import com.jalleto.mdrtmember.app.AppModule
import com.jalleto.mdrtmember.app.AppSharedPrefsModule
import com.jalleto.mdrtmember.app.SharedPrefsRepositoryModule
import com.jalleto.mdrtmember.auth.AuthModule
import com.jalleto.mdrtmember.fragment.BaseFragment
import com.jalleto.mdrtmember.messaging.MdrtFirebaseMessagingService
import com.jalleto.mdrtmember.networking.NetworkingModule
import com.jalleto.mdrtmember.ui.menu.MenuDialogFragment
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [
    NetworkingModule::class,
    AppModule::class,
    AuthModule::class,
    AppSharedPrefsModule::class,
    SharedPrefsRepositoryModule::class
])
interface AppComponent {
    fun inject(activity: BaseActivity)
    fun inject(fragment: BaseFragment)
    fun inject(fragment: MenuDialogFragment)
    fun inject(worker: Worker)
    fun inject(mdrtFirebaseMessagingService: MdrtFirebaseMessagingService)
}
