/*
 * Builds ResponseRepository instances for Dagger. get asks apiProvider for a ResponseApi on each
 * call and passes it to newInstance, so every call returns a new repository.
 */
package com.zenbelor.core.repository;

import com.zenbelor.api.ResponseApi;

import dagger.internal.Factory;

import lg.a_2;

public final class ResponseRepositoryFactory2 implements Factory<ResponseRepository> {
  private final a_2<ResponseApi> apiProvider;

  public ResponseRepositoryFactory2(a_2<ResponseApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public ResponseRepository get() {
    return newInstance(apiProvider.get());
  }

  public static ResponseRepositoryFactory2 create(a_2<ResponseApi> apiProvider) {
    return new ResponseRepositoryFactory2(apiProvider);
  }

  public static ResponseRepository newInstance(ResponseApi api) {
    return new ResponseRepository(api);
  }
}
