/*
 * Assigns GroupDetailsEntryFragment's androidInjector field directly, so that field must stay
 * visible to this package.
 */
package com.zenbelor.core.group;

import di.AndroidInjector;

public final class GroupDetailsEntryFragment_MembersInjector {
  public static void injectAndroidInjector(GroupDetailsEntryFragment instance,
      AndroidInjector value) {
    instance.androidInjector = value;
  }
}
