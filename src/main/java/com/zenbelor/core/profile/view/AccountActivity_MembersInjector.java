/*
 * Writes the AndroidInjector straight into AccountActivity's field, replacing any earlier value.
 */
package com.zenbelor.core.profile.view;

import di.AndroidInjector;

public final class AccountActivity_MembersInjector {
  public static void injectAndroidInjector(AccountActivity instance, AndroidInjector value) {
    instance.androidInjector = value;
  }
}
