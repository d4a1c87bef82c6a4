/*
 * Writes the given AndroidInjector straight into GroupCreationActivity's field, replacing any
 * earlier value without a null check.
 */
package com.zenbelor.core.group;

import di.AndroidInjector;

public final class GroupCreationActivity_MembersInjector {
  public static void injectAndroidInjector(GroupCreationActivity instance,
      AndroidInjector value) {
    instance.androidInjector = value;
  }
}
