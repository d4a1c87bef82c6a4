/*
 * Assigns the AndroidInjector to SupportActivity's package-visible field without a null check.
 */
package com.zenbelor.core.help;

import di.AndroidInjector;

public final class SupportActivity_MembersInjector {
  public static void injectAndroidInjector(SupportActivity instance, AndroidInjector value) {
    instance.androidInjector = value;
  }
}
