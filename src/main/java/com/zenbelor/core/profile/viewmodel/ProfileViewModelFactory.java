/*
 * Builds ProfileViewModel objects from a UserRepository and an UploadRepository. The constructor
 * and create() only store the two providers. get() reads both at call time and hands them to
 * newInstance, which calls the view model constructor.
 */
package com.zenbelor.core.profile.viewmodel;

import com.zenbelor.core.repository.UploadRepository;
import com.zenbelor.core.repository.UserRepository;

import dagger.internal.Factory;

import inject.Provider2;

public final class ProfileViewModelFactory implements Factory<ProfileViewModel> {
  private final Provider2<UserRepository> userRepositoryProvider;

  /**
   * Supplies the UploadRepository, passed as the second constructor argument.
   */
  private final Provider2<UploadRepository> profileRepositoryProvider;

  public ProfileViewModelFactory(Provider2<UserRepository> userRepositoryProvider,
      Provider2<UploadRepository> profileRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The user repository must come first and the upload repository second, matching the
    // constructor's parameter order.
    return newInstance(userRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static ProfileViewModelFactory create(
      Provider2<UserRepository> userRepositoryProvider,
      Provider2<UploadRepository> profileRepositoryProvider) {
    return new ProfileViewModelFactory(userRepositoryProvider, profileRepositoryProvider);
  }

  public static ProfileViewModel newInstance(UserRepository userRepository,
      UploadRepository profileRepository) {
    return new ProfileViewModel(userRepository, profileRepository);
  }
}
