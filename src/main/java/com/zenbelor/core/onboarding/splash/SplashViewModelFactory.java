/*
 * Builds SplashViewModel objects from three providers: WelcomeRepository, UserRepository and
 * OnboardingRepository. The constructor and create() just store them. Each get() call reads all
 * three providers in turn and passes the results, in that same order, to newInstance, which calls
 * the view model constructor. Nothing is cached between calls.
 */
package com.zenbelor.core.onboarding.splash;

import com.zenbelor.core.repository.UserRepository;
import com.zenbelor.core.welcome.WelcomeRepository;

import dagger.internal.Factory;

import inject.Provider2;
import store.OnboardingRepository;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  /**
   * Provides the WelcomeRepository, the first constructor argument.
   */
  private final Provider2<WelcomeRepository> welcomeNavigatorProvider;

  private final Provider2<UserRepository> userRepositoryProvider;

  private final Provider2<OnboardingRepository> preferenceStoreProvider;

  public SplashViewModelFactory(Provider2<WelcomeRepository> welcomeNavigatorProvider,
      Provider2<UserRepository> userRepositoryProvider,
      Provider2<OnboardingRepository> preferenceStoreProvider) {
    this.welcomeNavigatorProvider = welcomeNavigatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public SplashViewModel get() {
    // The argument order must match the SplashViewModel constructor: welcome, then user, then
    // onboarding repository.
    return newInstance(welcomeNavigatorProvider.get(), userRepositoryProvider.get(), preferenceStoreProvider.get());
  }

  public static SplashViewModelFactory create(
      Provider2<WelcomeRepository> welcomeNavigatorProvider,
      Provider2<UserRepository> userRepositoryProvider,
      Provider2<OnboardingRepository> preferenceStoreProvider) {
    return new SplashViewModelFactory(welcomeNavigatorProvider, userRepositoryProvider, preferenceStoreProvider);
  }

  public static SplashViewModel newInstance(WelcomeRepository welcomeNavigator,
      UserRepository userRepository, OnboardingRepository preferenceStore) {
    return new SplashViewModel(welcomeNavigator, userRepository, preferenceStore);
  }
}
