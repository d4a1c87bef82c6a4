/*
 * Copies the supplied Injector into the SettingsFragment's injector field, nothing else.
 */
package com.zenbelor.core.settings;

import injection.Injector;

public final class SettingsFragmentInjector {
  public static void injectMembers(SettingsFragment instance, Injector injector) {
    instance.injector = injector;
  }
}
