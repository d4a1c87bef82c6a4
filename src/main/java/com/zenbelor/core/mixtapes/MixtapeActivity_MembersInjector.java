/*
 * Writes the AndroidInjector into MixtapeActivity's field, replacing any earlier value.
 */
package com.zenbelor.core.mixtapes;

import di.AndroidInjector;

public final class MixtapeActivity_MembersInjector {
  public static void injectAndroidInjector(MixtapeActivity instance, AndroidInjector value) {
    instance.androidInjector = value;
  }
}
