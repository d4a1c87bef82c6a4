/*
 * Supplies StickerRepository instances that combine a StickerApi with a StickerLocalSource, each
 * taken from its own provider. get resolves both on every call, the api first, and passes them to
 * newInstance.
 */
package com.zenbelor.core.repository;

import com.zenbelor.api.StickerApi;

import dagger.internal.Factory;

public final class StickerRepositoryFactory implements Factory<StickerRepository> {
  private final javax.inject.Provider<StickerApi> apiProvider;

  /**
   * The local source is resolved through a provider on every get, so whether repositories share
   * one StickerLocalSource depends on how that provider is bound.
   */
  private final javax.inject.Provider<StickerLocalSource> localSourceProvider;

  public StickerRepositoryFactory(javax.inject.Provider<StickerApi> apiProvider,
      javax.inject.Provider<StickerLocalSource> localSourceProvider) {
    this.apiProvider = apiProvider;
    this.localSourceProvider = localSourceProvider;
  }

  @Override
  public StickerRepository get() {
    return newInstance(apiProvider.get(), localSourceProvider.get());
  }

  public static StickerRepositoryFactory create(javax.inject.Provider<StickerApi> apiProvider,
      javax.inject.Provider<StickerLocalSource> localSourceProvider) {
    return new StickerRepositoryFactory(apiProvider, localSourceProvider);
  }

  public static StickerRepository newInstance(StickerApi api,
      StickerLocalSource localSource) {
    return new StickerRepository(api, localSource);
  }
}
