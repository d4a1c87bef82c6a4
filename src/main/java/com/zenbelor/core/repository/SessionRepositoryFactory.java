/*
 * Supplies GroupRepository instances built from an ApiService taken from an injected provider. get
 * resolves the provider on every call and returns a new GroupRepository, and newInstance takes an
 * ApiService directly.
 */
package com.zenbelor.core.repository;

import com.zenbelor.api.ApiService;

import dagger.internal.Factory;

public final class SessionRepositoryFactory implements Factory<GroupRepository> {
  private final javax.inject.Provider<ApiService> apiProvider;

  public SessionRepositoryFactory(javax.inject.Provider<ApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public GroupRepository get() {
    return newInstance(apiProvider.get());
  }

  public static SessionRepositoryFactory create(javax.inject.Provider<ApiService> apiProvider) {
    return new SessionRepositoryFactory(apiProvider);
  }

  public static GroupRepository newInstance(ApiService api) {
    return new GroupRepository(api);
  }
}
