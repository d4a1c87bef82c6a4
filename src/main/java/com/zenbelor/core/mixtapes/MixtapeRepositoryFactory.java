/*
 * Creates MixtapeRepository objects around a ResponseApi. get() takes the API from the stored
 * provider and newInstance calls the constructor.
 */
package com.zenbelor.core.mixtapes;

import com.zenbelor.api.ResponseApi;

import dagger.internal.Factory;

import inject.Provider2;

public final class MixtapeRepositoryFactory implements Factory<MixtapeRepository> {
  private final Provider2<ResponseApi> apiProvider;

  public MixtapeRepositoryFactory(Provider2<ResponseApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public MixtapeRepository get() {
    // The API provider is read on each get(), not once at construction, so the factory holds no
    // ResponseApi itself.
    return newInstance(apiProvider.get());
  }

  public static MixtapeRepositoryFactory create(Provider2<ResponseApi> apiProvider) {
    return new MixtapeRepositoryFactory(apiProvider);
  }

  public static MixtapeRepository newInstance(ResponseApi api) {
    return new MixtapeRepository(api);
  }
}
