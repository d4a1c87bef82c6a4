/*
 * Supplies TopicRepository instances built from an ApiClient taken from an injected provider. get
 * resolves the provider on every call and returns a new TopicRepository, and newInstance takes an
 * ApiClient directly.
 */
package com.zenbelor.core.repository;

import com.zenbelor.api.ApiClient;

import dagger.internal.Factory;

public final class StickerRemoteSourceFactory implements Factory<TopicRepository> {
  private final javax.inject.Provider<ApiClient> apiProvider;

  public StickerRemoteSourceFactory(javax.inject.Provider<ApiClient> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public TopicRepository get() {
    return newInstance(apiProvider.get());
  }

  public static StickerRemoteSourceFactory create(javax.inject.Provider<ApiClient> apiProvider) {
    return new StickerRemoteSourceFactory(apiProvider);
  }

  public static TopicRepository newInstance(ApiClient api) {
    return new TopicRepository(api);
  }
}
