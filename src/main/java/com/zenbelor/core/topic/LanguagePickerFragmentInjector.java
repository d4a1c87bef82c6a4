/*
 * Copies the supplied Injector into the LanguagePickerFragment's injector field, nothing else.
 */
package com.zenbelor.core.topic;

import injection.Injector;

public final class LanguagePickerFragmentInjector {
  public static void injectMembers(LanguagePickerFragment instance, Injector injector) {
    instance.injector = injector;
  }
}
