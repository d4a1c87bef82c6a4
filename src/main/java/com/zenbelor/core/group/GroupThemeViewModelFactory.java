/*
 * Creates GroupEditViewModel through its no-argument constructor, a new one on each get().
 * create() hands back one factory kept in InstanceHolder.
 */
package com.zenbelor.core.group;

import dagger.internal.Factory;

public final class GroupThemeViewModelFactory implements Factory<GroupEditViewModel> {
  @Override
  public GroupEditViewModel get() {
    return newInstance();
  }

  public static GroupThemeViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GroupEditViewModel newInstance() {
    return new GroupEditViewModel();
  }

  /**
   * The holder is initialised once, on first use, so every create() caller shares this instance.
   */
  private static final class InstanceHolder {
    private static final GroupThemeViewModelFactory INSTANCE = new GroupThemeViewModelFactory();
  }
}
