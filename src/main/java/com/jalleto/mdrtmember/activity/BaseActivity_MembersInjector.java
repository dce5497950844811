/*
 * Fills the four service fields of a BaseActivity from providers. It can fill them all at once
 * through injectMembers, or one at a time through the static inject methods, which
 * DaggerAppComponent calls directly with its own memoized providers. Each field is set by plain
 * assignment from this class, so those fields in BaseActivity cannot be private.
 */
package com.jalleto.mdrtmember.activity;

import com.jalleto.mdrtmember.app.AppSharedPrefs;
import com.jalleto.mdrtmember.auth.AuthService;
import com.jalleto.mdrtmember.auth.SharedPrefsRepository;
import com.jalleto.mdrtmember.networking.NetworkingService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<NetworkingService> networkingServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<AppSharedPrefs> appSharedPrefsProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public BaseActivity_MembersInjector(Provider<NetworkingService> networkingServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AppSharedPrefs> appSharedPrefsProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.networkingServiceProvider = networkingServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.appSharedPrefsProvider = appSharedPrefsProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  /**
   * Same as calling the constructor: it only stores the providers, so no service is created until
   * injectMembers runs.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<NetworkingService> networkingServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AppSharedPrefs> appSharedPrefsProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new BaseActivity_MembersInjector(networkingServiceProvider, authServiceProvider, appSharedPrefsProvider, sharedPrefsRepositoryProvider);
  }

  /**
   * Calls each provider's get once per injection, in field order. Whether later injections receive
   * the same objects depends on the providers passed in, such as the DoubleCheck wrappers in
   * DaggerAppComponent.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectNetworkingService(instance, networkingServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectAppSharedPrefs(instance, appSharedPrefsProvider.get());
    injectSharedPrefsRepository(instance, sharedPrefsRepositoryProvider.get());
  }

  /**
   * The static inject methods let a caller set a single field without building this injector; they
   * overwrite any earlier value and pass null through unchecked.
   */
  public static void injectNetworkingService(BaseActivity instance,
      NetworkingService networkingService) {
    instance.networkingService = networkingService;
  }

  public static void injectAuthService(BaseActivity instance, AuthService authService) {
    instance.authService = authService;
  }

  public static void injectAppSharedPrefs(BaseActivity instance, AppSharedPrefs appSharedPrefs) {
    instance.appSharedPrefs = appSharedPrefs;
  }

  public static void injectSharedPrefsRepository(BaseActivity instance,
      SharedPrefsRepository sharedPrefsRepository) {
    instance.sharedPrefsRepository = sharedPrefsRepository;
  }
}
