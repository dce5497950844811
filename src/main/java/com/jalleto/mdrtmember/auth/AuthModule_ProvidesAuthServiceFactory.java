/*
 * Creates the AuthService binding from AuthModule, passing the Application taken from the provider
 * on each get, and turns a null result into a NullPointerException. In DaggerAppComponent this
 * binding feeds both the networking and the shared-prefs-repository bindings.
 */
package com.jalleto.mdrtmember.auth;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvidesAuthServiceFactory implements Factory<AuthService> {
  private final AuthModule module;

  private final Provider<Application> applicationProvider;

  public AuthModule_ProvidesAuthServiceFactory(AuthModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AuthService get() {
    return providesAuthService(module, applicationProvider.get());
  }

  public static AuthModule_ProvidesAuthServiceFactory create(AuthModule module,
      Provider<Application> applicationProvider) {
    return new AuthModule_ProvidesAuthServiceFactory(module, applicationProvider);
  }

  public static AuthService providesAuthService(AuthModule instance, Application application) {
    return Preconditions.checkNotNull(instance.providesAuthService(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
