/*
 * Creates the SharedPrefsRepository binding: get resolves an AuthService from its provider and
 * passes it to the module method, and the static helper turns a null result into a
 * NullPointerException. Each get calls the module again, so results are cached only when a caller
 * wraps this factory, as DaggerAppComponent does with DoubleCheck.
 */
package com.jalleto.mdrtmember.app;

import com.jalleto.mdrtmember.auth.AuthService;
import com.jalleto.mdrtmember.auth.SharedPrefsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPrefsRepositoryModule_ProvidesSharedPrefsRepositoryFactory implements Factory<SharedPrefsRepository> {
  private final SharedPrefsRepositoryModule module;

  private final Provider<AuthService> authServiceProvider;

  public SharedPrefsRepositoryModule_ProvidesSharedPrefsRepositoryFactory(
      SharedPrefsRepositoryModule module, Provider<AuthService> authServiceProvider) {
    this.module = module;
    this.authServiceProvider = authServiceProvider;
  }

  @Override
  public SharedPrefsRepository get() {
    return providesSharedPrefsRepository(module, authServiceProvider.get());
  }

  public static SharedPrefsRepositoryModule_ProvidesSharedPrefsRepositoryFactory create(
      SharedPrefsRepositoryModule module, Provider<AuthService> authServiceProvider) {
    return new SharedPrefsRepositoryModule_ProvidesSharedPrefsRepositoryFactory(module, authServiceProvider);
  }

  /**
   * Separate from get so generated component code can call the module directly with an AuthService
   * it already holds.
   */
  public static SharedPrefsRepository providesSharedPrefsRepository(
      SharedPrefsRepositoryModule instance, AuthService authService) {
    return Preconditions.checkNotNull(instance.providesSharedPrefsRepository(authService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
