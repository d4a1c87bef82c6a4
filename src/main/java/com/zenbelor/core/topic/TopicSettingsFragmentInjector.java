/*
 * Copies the supplied Injector into the TopicSettingsFragment's injector field, nothing else.
 */
package com.zenbelor.core.topic;

import injection.Injector;

public final class TopicSettingsFragmentInjector {
  public static void injectMembers(TopicSettingsFragment instance, Injector injector) {
    instance.injector = injector;
  }
}
