/*
 * Builds MixtapeViewModel objects from a MixtapeRepository and an AppPreferences, each taken from
 * its own provider. Construction only stores the providers. get() reads both providers at call
 * time and forwards them through newInstance to the view model constructor.
 */
package com.zenbelor.core.mixtapes;

import com.zenbelor.core.repository.AppPreferences;

import dagger.internal.Factory;

import inject.Provider2;

public final class MixtapePlayerViewModelFactory implements Factory<MixtapeViewModel> {
  private final Provider2<MixtapeRepository> repositoryProvider;

  /**
   * Supplies the AppPreferences value that becomes the view model's second constructor argument.
   */
  private final Provider2<AppPreferences> mediaRepositoryProvider;

  public MixtapePlayerViewModelFactory(Provider2<MixtapeRepository> repositoryProvider,
      Provider2<AppPreferences> mediaRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public MixtapeViewModel get() {
    // Both providers are read on every call, so each view model gets whatever the providers return
    // at that moment.
    return newInstance(repositoryProvider.get(), mediaRepositoryProvider.get());
  }

  public static MixtapePlayerViewModelFactory create(
      Provider2<MixtapeRepository> repositoryProvider,
      Provider2<AppPreferences> mediaRepositoryProvider) {
    return new MixtapePlayerViewModelFactory(repositoryProvider, mediaRepositoryProvider);
  }

  public static MixtapeViewModel newInstance(MixtapeRepository repository,
      AppPreferences mediaRepository) {
    return new MixtapeViewModel(repository, mediaRepository);
  }
}
