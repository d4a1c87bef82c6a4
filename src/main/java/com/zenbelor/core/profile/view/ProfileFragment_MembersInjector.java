/*
 * Writes the AndroidInjector straight into ProfileFragment's field, replacing any earlier value.
 */
package com.zenbelor.core.profile.view;

import di.AndroidInjector;

public final class ProfileFragment_MembersInjector {
  public static void injectAndroidInjector(ProfileFragment instance, AndroidInjector value) {
    instance.androidInjector = value;
  }
}
