/*
 * Sets the menu dialog's networking service and shared preferences from their providers.
 * injectMembers fetches one value from each provider per call, the service first and then the
 * preferences, and passes them to the two static setters. Those setters can also be called on
 * their own with any instance.
 */
package com.jalleto.mdrtmember.ui.menu;

import com.jalleto.mdrtmember.app.AppSharedPrefs;
import com.jalleto.mdrtmember.networking.NetworkingService;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Sets the two injected fields of the menu dialog. Both are lateinit properties, whose backing
 * fields are public, so they are assigned directly.
 */
public final class MenuDialogFragment_MembersInjector implements MembersInjector<MenuDialogFragment> {
  /**
   * Providers are held rather than values, so each injectMembers call asks again and gets whatever
   * scope that provider applies.
   */
  private final Provider<NetworkingService> networkingServiceProvider;

  private final Provider<AppSharedPrefs> appSharedPrefsProvider;

  public MenuDialogFragment_MembersInjector(Provider<NetworkingService> networkingServiceProvider,
      Provider<AppSharedPrefs> appSharedPrefsProvider) {
    this.networkingServiceProvider = networkingServiceProvider;
    this.appSharedPrefsProvider = appSharedPrefsProvider;
  }

  /**
   * Has the same effect as calling the constructor.
   */
  public static MembersInjector<MenuDialogFragment> create(
      Provider<NetworkingService> networkingServiceProvider,
      Provider<AppSharedPrefs> appSharedPrefsProvider) {
    return new MenuDialogFragment_MembersInjector(networkingServiceProvider, appSharedPrefsProvider);
  }

  @Override
  public void injectMembers(MenuDialogFragment instance) {
    // If the first get throws, injection stops there and appSharedPrefs is left unset.
    injectNetworkingService(instance, networkingServiceProvider.get());
    injectAppSharedPrefs(instance, appSharedPrefsProvider.get());
  }

  /**
   * The annotation names the field that this setter assigns.
   */
  @InjectedFieldSignature("com.jalleto.mdrtmember.ui.menu.MenuDialogFragment.networkingService")
  public static void injectNetworkingService(MenuDialogFragment instance,
      NetworkingService networkingService) {
    instance.networkingService = networkingService;
  }

  @InjectedFieldSignature("com.jalleto.mdrtmember.ui.menu.MenuDialogFragment.appSharedPrefs")
  public static void injectAppSharedPrefs(MenuDialogFragment instance,
      AppSharedPrefs appSharedPrefs) {
    instance.appSharedPrefs = appSharedPrefs;
  }
}
