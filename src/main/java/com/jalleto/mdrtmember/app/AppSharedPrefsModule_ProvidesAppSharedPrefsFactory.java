/*
 * Creates the AppSharedPrefs binding: get takes the Application from its provider and passes it to
 * AppSharedPrefsModule.providesAppSharedPrefs, and the static helper rejects a null result.
 */
package com.jalleto.mdrtmember.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSharedPrefsModule_ProvidesAppSharedPrefsFactory implements Factory<AppSharedPrefs> {
  private final AppSharedPrefsModule module;

  private final Provider<Application> applicationProvider;

  public AppSharedPrefsModule_ProvidesAppSharedPrefsFactory(AppSharedPrefsModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AppSharedPrefs get() {
    return providesAppSharedPrefs(module, applicationProvider.get());
  }

  public static AppSharedPrefsModule_ProvidesAppSharedPrefsFactory create(
      AppSharedPrefsModule module, Provider<Application> applicationProvider) {
    return new AppSharedPrefsModule_ProvidesAppSharedPrefsFactory(module, applicationProvider);
  }

  /**
   * A null from the module method becomes a NullPointerException with this message, so a bad
   * module fails at the first lookup instead of injecting null.
   */
  public static AppSharedPrefs providesAppSharedPrefs(AppSharedPrefsModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.providesAppSharedPrefs(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
