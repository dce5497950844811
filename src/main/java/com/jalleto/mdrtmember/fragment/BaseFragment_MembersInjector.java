/*
 * Fills four dependency fields of a BaseFragment from providers supplied at construction.
 * injectMembers asks each provider for a value and writes it through a static per-field method, in
 * this order: networking service, auth service, app shared prefs, shared prefs repository. The
 * static methods assign the fields directly, so those fields cannot be private, and the methods
 * can also be called on their own to set a single field.
 */
package com.jalleto.mdrtmember.fragment;

import com.jalleto.mdrtmember.app.AppSharedPrefs;
import com.jalleto.mdrtmember.auth.AuthService;
import com.jalleto.mdrtmember.auth.SharedPrefsRepository;
import com.jalleto.mdrtmember.networking.NetworkingService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Providers are kept, not their values; get is called on every injectMembers call, so whether
   * two fragments share an instance depends on how each provider is bound.
   */
  private final Provider<NetworkingService> networkingServiceProvider;

  private final Provider<AuthService> authServiceProvider;

  private final Provider<AppSharedPrefs> appSharedPrefsProvider;

  private final Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider;

  public BaseFragment_MembersInjector(Provider<NetworkingService> networkingServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AppSharedPrefs> appSharedPrefsProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    this.networkingServiceProvider = networkingServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.appSharedPrefsProvider = appSharedPrefsProvider;
    this.sharedPrefsRepositoryProvider = sharedPrefsRepositoryProvider;
  }

  /**
   * Same as calling the constructor, but returns the result as the MembersInjector interface.
   */
  public static MembersInjector<BaseFragment> create(
      Provider<NetworkingService> networkingServiceProvider,
      Provider<AuthService> authServiceProvider,
      Provider<AppSharedPrefs> appSharedPrefsProvider,
      Provider<SharedPrefsRepository> sharedPrefsRepositoryProvider) {
    return new BaseFragment_MembersInjector(networkingServiceProvider, authServiceProvider, appSharedPrefsProvider, sharedPrefsRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    // If a provider throws partway through, the fields before it are already set and the ones
    // after it stay unset.
    injectNetworkingService(instance, networkingServiceProvider.get());
    injectAuthService(instance, authServiceProvider.get());
    injectAppSharedPrefs(instance, appSharedPrefsProvider.get());
    injectSharedPrefsRepository(instance, sharedPrefsRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field that this method writes.
   */
  @InjectedFieldSignature("com.jalleto.mdrtmember.fragment.BaseFragment.networkingService")
  public static void injectNetworkingService(BaseFragment instance,
      NetworkingService networkingService) {
    // A plain assignment with no null check, so a null argument leaves the field null.
    instance.networkingService = networkingService;
  }

  @InjectedFieldSignature("com.jalleto.mdrtmember.fragment.BaseFragment.authService")
  public static void injectAuthService(BaseFragment instance, AuthService authService) {
    instance.authService = authService;
  }

  @InjectedFieldSignature("com.jalleto.mdrtmember.fragment.BaseFragment.appSharedPrefs")
  public static void injectAppSharedPrefs(BaseFragment instance, AppSharedPrefs appSharedPrefs) {
    instance.appSharedPrefs = appSharedPrefs;
  }

  @InjectedFieldSignature("com.jalleto.mdrtmember.fragment.BaseFragment.sharedPrefsRepository")
  public static void injectSharedPrefsRepository(BaseFragment instance,
      SharedPrefsRepository sharedPrefsRepository) {
    instance.sharedPrefsRepository = sharedPrefsRepository;
  }
}
