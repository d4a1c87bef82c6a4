/*
 * Supplies StickerLocalSource instances built from a StickerDao taken from an injected provider.
 * get resolves the provider on every call and returns a new StickerLocalSource, and newInstance
 * takes a StickerDao directly.
 */
package com.zenbelor.core.repository;

import dagger.internal.Factory;

public final class StickerLocalSourceFactory implements Factory<StickerLocalSource> {
  private final javax.inject.Provider<StickerDao> daoProvider;

  public StickerLocalSourceFactory(javax.inject.Provider<StickerDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public StickerLocalSource get() {
    return newInstance(daoProvider.get());
  }

  public static StickerLocalSourceFactory create(
      javax.inject.Provider<StickerDao> daoProvider) {
    return new StickerLocalSourceFactory(daoProvider);
  }

  public static StickerLocalSource newInstance(StickerDao dao) {
    return new StickerLocalSource(dao);
  }
}
