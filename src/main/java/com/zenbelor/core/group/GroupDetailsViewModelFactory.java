/*
 * Builds GroupDetailsViewModel objects from two supplied repositories, a GroupRepository and an
 * UploadRepository. The constructor and create() only store the providers. Each get() call pulls
 * one value from each provider and passes both to newInstance, which calls the view model
 * constructor.
 */
package com.zenbelor.core.group;

import com.zenbelor.core.repository.GroupRepository;
import com.zenbelor.core.repository.UploadRepository;

import dagger.internal.Factory;

import inject.Provider2;

public final class GroupDetailsViewModelFactory implements Factory<GroupDetailsViewModel> {
  private final Provider2<GroupRepository> groupRepositoryProvider;

  private final Provider2<UploadRepository> otherRepositoryProvider;

  public GroupDetailsViewModelFactory(
      Provider2<GroupRepository> groupRepositoryProvider,
      Provider2<UploadRepository> otherRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
    this.otherRepositoryProvider = otherRepositoryProvider;
  }

  @Override
  public GroupDetailsViewModel get() {
    // The group repository goes first and the upload repository second, matching the constructor's
    // parameter order. Swapping them would fail to compile because the types differ.
    return newInstance(groupRepositoryProvider.get(), otherRepositoryProvider.get());
  }

  public static GroupDetailsViewModelFactory create(
      Provider2<GroupRepository> groupRepositoryProvider,
      Provider2<UploadRepository> otherRepositoryProvider) {
    return new GroupDetailsViewModelFactory(groupRepositoryProvider, otherRepositoryProvider);
  }

  public static GroupDetailsViewModel newInstance(GroupRepository groupRepository,
      UploadRepository otherRepository) {
    return new GroupDetailsViewModel(groupRepository, otherRepository);
  }
}
