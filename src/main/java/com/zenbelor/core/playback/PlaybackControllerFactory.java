/*
 * Builds PlaybackViewModel objects from four providers: AppPreferences, ApiConfig, GroupRepository
 * and TopicRepository. The constructor and create() only store them. Each get() call reads all
 * four providers in field order and forwards the values to newInstance, which passes them
 * unchanged to the view model constructor. Nothing is cached, so every call sees the providers'
 * current values.
 */
package com.zenbelor.core.playback;

import com.zenbelor.api.ApiConfig;
import com.zenbelor.core.repository.AppPreferences;
import com.zenbelor.core.repository.GroupRepository;
import com.zenbelor.core.repository.TopicRepository;

import dagger.internal.Factory;

import inject.Provider2;

public final class PlaybackControllerFactory implements Factory<PlaybackViewModel> {
  private final Provider2<AppPreferences> mediaRepositoryProvider;

  /**
   * Supplies the ApiConfig, the view model's second constructor argument.
   */
  private final Provider2<ApiConfig> sessionClientProvider;

  private final Provider2<GroupRepository> groupRepositoryProvider;

  /**
   * Supplies the TopicRepository, which is passed last.
   */
  private final Provider2<TopicRepository> profileRepositoryProvider;

  public PlaybackControllerFactory(Provider2<AppPreferences> mediaRepositoryProvider,
      Provider2<ApiConfig> sessionClientProvider,
      Provider2<GroupRepository> groupRepositoryProvider,
      Provider2<TopicRepository> profileRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.sessionClientProvider = sessionClientProvider;
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public PlaybackViewModel get() {
    // The providers are queried left to right. Their order must match the constructor:
    // preferences, API config, group repository, topic repository.
    return newInstance(mediaRepositoryProvider.get(), sessionClientProvider.get(), groupRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static PlaybackControllerFactory create(
      Provider2<AppPreferences> mediaRepositoryProvider,
      Provider2<ApiConfig> sessionClientProvider,
      Provider2<GroupRepository> groupRepositoryProvider,
      Provider2<TopicRepository> profileRepositoryProvider) {
    return new PlaybackControllerFactory(mediaRepositoryProvider, sessionClientProvider, groupRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Static entry point that lets callers build the view model from ready values, bypassing the
   * providers.
   */
  public static PlaybackViewModel newInstance(AppPreferences mediaRepository,
      ApiConfig sessionClient, GroupRepository groupRepository, TopicRepository profileRepository) {
    return new PlaybackViewModel(mediaRepository, sessionClient, groupRepository, profileRepository);
  }
}
