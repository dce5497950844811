/*
 * Dagger factory for NetworkingService. get() resolves an AuthService and an AppSharedPrefs from
 * the two providers held since construction. It passes them, with the NetworkingModule, to the
 * static provideNetworkingService, which calls the module and turns a null result into a
 * NullPointerException.
 */
package com.jalleto.mdrtmember.networking;

import com.jalleto.mdrtmember.app.AppSharedPrefs;
import com.jalleto.mdrtmember.auth.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkingModule_ProvideNetworkingServiceFactory implements Factory<NetworkingService> {
  private final NetworkingModule module;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<AppSharedPrefs> appSharedPrefsProvider;

  public NetworkingModule_ProvideNetworkingServiceFactory(NetworkingModule module,
      Provider<AuthService> authServiceProvider, Provider<AppSharedPrefs> appSharedPrefsProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
    this.appSharedPrefsProvider = appSharedPrefsProvider;
  }

  @Override
  public NetworkingService get() {
    // Nothing is cached here: every get() asks both providers again and calls the module method
    // again, so any reuse of one service comes from outside this factory.
    return provideNetworkingService(module, authServiceProvider.get(), appSharedPrefsProvider.get());
  }

  public static NetworkingModule_ProvideNetworkingServiceFactory create(NetworkingModule module,
      Provider<AuthService> authServiceProvider, Provider<AppSharedPrefs> appSharedPrefsProvider) {
    return new NetworkingModule_ProvideNetworkingServiceFactory(module, authServiceProvider, appSharedPrefsProvider);
  }

  public static NetworkingService provideNetworkingService(NetworkingModule instance,
      AuthService authService, AppSharedPrefs appSharedPrefs) {
    return Preconditions.checkNotNull(instance.provideNetworkingService(authService, appSharedPrefs), "Cannot return null from a non-@Nullable @Provides method");
  }
}
