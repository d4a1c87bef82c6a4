/*
 * Builds TopicEditViewModel instances from three repositories, each reached through its own
 * Provider2. create and the constructor only store the providers; no repository is requested until
 * get(). get() fetches one of each and passes them to newInstance, which constructs a new view
 * model per call. newInstance can also be called directly when the repositories are already at
 * hand.
 */
package com.zenbelor.core.topic;

import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.repository.TopicRepository;
import com.zenbelor.core.repository.UploadRepository;

import dagger.internal.Factory;

import provider.Provider2;

public final class UserRepositoryFactory implements Factory<TopicEditViewModel> {
  private final Provider2<UserRepository> userRepositoryProvider;

  /**
   * Supplies the UploadRepository that becomes the second constructor argument of
   * TopicEditViewModel.
   */
  private final Provider2<UploadRepository> settingsRepositoryProvider;

  private final Provider2<TopicRepository> topicRepositoryProvider;

  public UserRepositoryFactory(final Provider2<UserRepository> userRepositoryProvider,
      final Provider2<UploadRepository> settingsRepositoryProvider,
      final Provider2<TopicRepository> topicRepositoryProvider) {

    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.topicRepositoryProvider = topicRepositoryProvider;
  }

  public static UserRepositoryFactory create(final Provider2<UserRepository> userRepositoryProvider,
      final Provider2<UploadRepository> settingsRepositoryProvider,
      final Provider2<TopicRepository> topicRepositoryProvider) {
    return new UserRepositoryFactory( userRepositoryProvider, settingsRepositoryProvider, topicRepositoryProvider);
  }

  public static TopicEditViewModel newInstance(final UserRepository userRepository,
      final UploadRepository settingsRepository, final TopicRepository topicRepository) {
    return new TopicEditViewModel(userRepository, settingsRepository, topicRepository);
  }

  @Override
  public TopicEditViewModel get() {
    // Queries all three providers on every call, in argument order: user, then upload, then topic.
    return newInstance( userRepositoryProvider.get(), settingsRepositoryProvider.get(), topicRepositoryProvider.get());
  }
}
