/*
 * Sets GroupThemePickerFragment's androidInjector field directly, overwriting any earlier value
 * without a check.
 */
package com.zenbelor.core.group;

import di.AndroidInjector;

public final class GroupThemePickerFragment_MembersInjector {
  public static void injectAndroidInjector(GroupThemePickerFragment instance,
      AndroidInjector value) {
    instance.androidInjector = value;
  }
}
