/*
 * Produces OnboardingPromptViewModel objects from an OnboardingRepository provider. The
 * constructor and create() keep only the provider. get() fetches the repository on every call and
 * passes it to the view model through newInstance.
 */
package com.zenbelor.core.onboarding.prompt;

import dagger.internal.Factory;

import inject.Provider2;
import store.OnboardingRepository;

public final class PromptViewModelFactory implements Factory<OnboardingPromptViewModel> {
  private final Provider2<OnboardingRepository> preferenceStoreProvider;

  public PromptViewModelFactory(Provider2<OnboardingRepository> preferenceStoreProvider) {
    this.preferenceStoreProvider = preferenceStoreProvider;
  }

  @Override
  public OnboardingPromptViewModel get() {
    // No repository is cached here, so each view model receives whatever the provider returns at
    // this call.
    return newInstance(preferenceStoreProvider.get());
  }

  public static PromptViewModelFactory create(
      Provider2<OnboardingRepository> preferenceStoreProvider) {
    return new PromptViewModelFactory(preferenceStoreProvider);
  }

  public static OnboardingPromptViewModel newInstance(OnboardingRepository preferenceStore) {
    return new OnboardingPromptViewModel(preferenceStore);
  }
}
