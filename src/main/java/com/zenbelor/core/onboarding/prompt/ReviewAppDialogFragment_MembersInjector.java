/*
 * Assigns the AndroidInjector to ReviewAppDialogFragment's field directly, with no null check.
 */
package com.zenbelor.core.onboarding.prompt;

import di.AndroidInjector;

public final class ReviewAppDialogFragment_MembersInjector {
  public static void injectAndroidInjector(ReviewAppDialogFragment instance,
      AndroidInjector value) {
    instance.androidInjector = value;
  }
}
