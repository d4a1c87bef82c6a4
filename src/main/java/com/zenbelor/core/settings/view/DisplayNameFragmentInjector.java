/*
 * Copies the supplied Injector into the DisplayNameFragment's injector field, nothing else.
 */
package com.zenbelor.core.settings.view;

import injection.Injector;

public final class DisplayNameFragmentInjector {
  public static void injectMembers(DisplayNameFragment instance, Injector injector) {
    instance.injector = injector;
  }
}
