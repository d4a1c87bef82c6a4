/*
 * Builds TopicLanguagesViewModel instances from a TopicRepository obtained through a Provider2.
 * The constructor and create only keep the provider, and the repository is not requested until
 * get(). get() fetches it and hands it to newInstance, so every get() call constructs a new view
 * model.
 */
package com.zenbelor.core.topic;

import com.zenbelor.core.repository.TopicRepository;

import dagger.internal.Factory;

import provider.Provider2;

public final class RepositoryBoundFactory implements Factory<TopicLanguagesViewModel> {
  private final Provider2<TopicRepository> repositoryProvider;

  public RepositoryBoundFactory(final Provider2<TopicRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static RepositoryBoundFactory create(final Provider2<TopicRepository> repositoryProvider) {
    return new RepositoryBoundFactory(repositoryProvider);
  }

  public static TopicLanguagesViewModel newInstance(final TopicRepository repository) {
    return new TopicLanguagesViewModel(repository);
  }

  @Override
  public TopicLanguagesViewModel get() {
    return newInstance(repositoryProvider.get());
  }
}
