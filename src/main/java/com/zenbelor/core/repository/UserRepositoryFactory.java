/*
 * Supplies UserRepository instances built from AppPreferences and an ApiServiceFactory, each taken
 * from an injected provider. get resolves both on every call, preferences first, and returns a new
 * UserRepository through newInstance, which takes the two values in the same order.
 */
package com.zenbelor.core.repository;

import com.zenbelor.api.ApiServiceFactory;

import dagger.internal.Factory;

public final class UserRepositoryFactory implements Factory<UserRepository> {
  private final javax.inject.Provider<AppPreferences> sessionRepositoryProvider;

  private final javax.inject.Provider<ApiServiceFactory> apiProvider;

  public UserRepositoryFactory(javax.inject.Provider<AppPreferences> sessionRepositoryProvider,
      javax.inject.Provider<ApiServiceFactory> apiProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public UserRepository get() {
    return newInstance(sessionRepositoryProvider.get(), apiProvider.get());
  }

  public static UserRepositoryFactory create(
      javax.inject.Provider<AppPreferences> sessionRepositoryProvider,
      javax.inject.Provider<ApiServiceFactory> apiProvider) {
    return new UserRepositoryFactory(sessionRepositoryProvider, apiProvider);
  }

  /**
   * The parameter named api is an ApiServiceFactory, not a service instance, and it is handed to
   * UserRepository as is.
   */
  public static UserRepository newInstance(AppPreferences sessionRepository,
      ApiServiceFactory api) {
    return new UserRepository(sessionRepository, api);
  }
}
