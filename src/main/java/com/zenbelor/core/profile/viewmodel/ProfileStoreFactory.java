/*
 * Produces AuthenticationViewModel2 objects from a UserRepository provider. Construction keeps
 * only the provider. get() fetches the repository and calls the view model constructor through
 * newInstance.
 */
package com.zenbelor.core.profile.viewmodel;

import com.zenbelor.core.repository.UserRepository;

import dagger.internal.Factory;

import inject.Provider2;

public final class ProfileStoreFactory implements Factory<AuthenticationViewModel2> {
  private final Provider2<UserRepository> userRepositoryProvider;

  public ProfileStoreFactory(Provider2<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AuthenticationViewModel2 get() {
    // The provider is read on every call, so the factory holds no repository between calls.
    return newInstance(userRepositoryProvider.get());
  }

  public static ProfileStoreFactory create(Provider2<UserRepository> userRepositoryProvider) {
    return new ProfileStoreFactory(userRepositoryProvider);
  }

  public static AuthenticationViewModel2 newInstance(UserRepository userRepository) {
    return new AuthenticationViewModel2(userRepository);
  }
}
