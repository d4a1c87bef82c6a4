/*
 * Builds PlaybackSettingsViewModel instances from a ResponseRepository and an AppPreferences, each
 * obtained through its own Provider2. The constructor and create only store the two providers.
 * get() fetches both values and passes them to newInstance, so each call constructs a new view
 * model.
 */
package com.zenbelor.core.util;

import com.zenbelor.core.repository.ResponseRepository;
import com.zenbelor.core.repository.AppPreferences;

import dagger.internal.Factory;

import provider.Provider2;

public final class ResponseRepositoryFactory implements Factory<PlaybackSettingsViewModel> {
  private final Provider2<ResponseRepository> responseRepositoryProvider;

  /**
   * Supplies the AppPreferences that becomes the view model's second constructor argument.
   */
  private final Provider2<AppPreferences> repositoryProvider;

  public ResponseRepositoryFactory(final Provider2<ResponseRepository> responseRepositoryProvider,
      final Provider2<AppPreferences> repositoryProvider) {

    this.responseRepositoryProvider = responseRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ResponseRepositoryFactory create(
      final Provider2<ResponseRepository> responseRepositoryProvider,
      final Provider2<AppPreferences> repositoryProvider) {
    return new ResponseRepositoryFactory( responseRepositoryProvider, repositoryProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without providers; get()
   * uses the same path.
   */
  public static PlaybackSettingsViewModel newInstance(final ResponseRepository responseRepository,
      final AppPreferences repository) {
    return new PlaybackSettingsViewModel(responseRepository, repository);
  }

  @Override
  public PlaybackSettingsViewModel get() {
    return newInstance( responseRepositoryProvider.get(), repositoryProvider.get());
  }
}
