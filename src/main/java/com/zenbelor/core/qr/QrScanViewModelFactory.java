/*
 * Creates QrScanViewModel objects from an AppPreferences provider. The constructor and create()
 * store only the provider. get() reads it on each call and builds the view model through
 * newInstance.
 */
package com.zenbelor.core.qr;

import com.zenbelor.core.repository.AppPreferences;

import dagger.internal.Factory;

import inject.Provider2;

public final class QrScanViewModelFactory implements Factory<QrScanViewModel> {
  private final Provider2<AppPreferences> mediaRepositoryProvider;

  public QrScanViewModelFactory(Provider2<AppPreferences> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public QrScanViewModel get() {
    // A fresh read of the provider happens on every call, so no AppPreferences is held between
    // calls.
    return newInstance(mediaRepositoryProvider.get());
  }

  public static QrScanViewModelFactory create(
      Provider2<AppPreferences> mediaRepositoryProvider) {
    return new QrScanViewModelFactory(mediaRepositoryProvider);
  }

  public static QrScanViewModel newInstance(AppPreferences mediaRepository) {
    return new QrScanViewModel(mediaRepository);
  }
}
