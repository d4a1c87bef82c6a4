/*
 * Builds TopicSettingsViewModel instances from a TopicRepository obtained through a Provider2. The
 * constructor and create only keep the provider, and the repository is requested lazily in get().
 * get() passes it to newInstance, which constructs a new view model on every call.
 */
package com.zenbelor.core.topic;

import com.zenbelor.core.repository.TopicRepository;

import dagger.internal.Factory;

import provider.Provider2;

public final class TopicRepositoryFactory implements Factory<TopicSettingsViewModel> {
  private final Provider2<TopicRepository> repositoryProvider;

  public TopicRepositoryFactory(final Provider2<TopicRepository> repositoryProvider) {

    this.repositoryProvider = repositoryProvider;
  }

  public static TopicRepositoryFactory create(final Provider2<TopicRepository> repositoryProvider) {
    return new TopicRepositoryFactory( repositoryProvider);
  }

  public static TopicSettingsViewModel newInstance(final TopicRepository repository) {
    return new TopicSettingsViewModel(repository);
  }

  @Override
  public TopicSettingsViewModel get() {
    return newInstance( repositoryProvider.get());
  }
}
