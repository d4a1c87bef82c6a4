/*
 * Builds StickerPickerViewModel instances from a StickerRepository obtained through a Provider2.
 * The constructor and create only store that provider, and the repository is fetched when get()
 * runs. get() then passes it to newInstance, so each call yields a freshly constructed view model
 * rather than a shared one.
 */
package com.zenbelor.core.topic;

import com.zenbelor.core.repository.StickerRepository;

import dagger.internal.Factory;

import provider.Provider2;

public final class StickerRepositoryFactory implements Factory<StickerPickerViewModel> {
  private final Provider2<StickerRepository> stickerRepositoryProvider;

  public StickerRepositoryFactory(final Provider2<StickerRepository> stickerRepositoryProvider) {
    this.stickerRepositoryProvider = stickerRepositoryProvider;
  }

  public static StickerRepositoryFactory create(final Provider2<StickerRepository> stickerRepositoryProvider) {
    return new StickerRepositoryFactory(stickerRepositoryProvider);
  }

  public static StickerPickerViewModel newInstance(final StickerRepository stickerRepository) {
    return new StickerPickerViewModel(stickerRepository);
  }

  @Override
  public StickerPickerViewModel get() {
    return newInstance(stickerRepositoryProvider.get());
  }
}
