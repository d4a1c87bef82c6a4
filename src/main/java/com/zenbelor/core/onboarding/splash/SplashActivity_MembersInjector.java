/*
 * Writes the AndroidInjector into SplashActivity's package-visible field.
 */
package com.zenbelor.core.onboarding.splash;

import di.AndroidInjector;

public final class SplashActivity_MembersInjector {
  public static void injectAndroidInjector(SplashActivity instance, AndroidInjector value) {
    instance.androidInjector = value;
  }
}
