/*
 * Copies the supplied Injector into the SettingsActivity's injector field, nothing else.
 */
package com.zenbelor.core.settings.view;

import injection.Injector;

public final class SettingsActivityInjector {
  public static void injectMembers(SettingsActivity instance, Injector injector) {
    instance.injector = injector;
  }
}
