/*
 * Produces GroupThemesViewModel instances from a single GroupRepository provider. The constructor
 * and create() only keep the provider. get() asks it for a repository on each call, and
 * newInstance lets callers pass a repository directly.
 */
package com.zenbelor.core.group;

import com.zenbelor.core.repository.GroupRepository;

import dagger.internal.Factory;

import inject.Provider2;

public final class GroupDetailsViewModelFactoryImpl implements Factory<GroupThemesViewModel> {
  private final Provider2<GroupRepository> groupRepositoryProvider;

  public GroupDetailsViewModelFactoryImpl(Provider2<GroupRepository> groupRepositoryProvider) {
    this.groupRepositoryProvider = groupRepositoryProvider;
  }

  @Override
  public GroupThemesViewModel get() {
    // The provider is queried on every call, so the factory holds no repository between calls.
    return newInstance(groupRepositoryProvider.get());
  }

  public static GroupDetailsViewModelFactoryImpl create(
      Provider2<GroupRepository> groupRepositoryProvider) {
    return new GroupDetailsViewModelFactoryImpl(groupRepositoryProvider);
  }

  public static GroupThemesViewModel newInstance(GroupRepository groupRepository) {
    return new GroupThemesViewModel(groupRepository);
  }
}
