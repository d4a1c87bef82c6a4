/*
 * Copies the supplied Injector into the playback settings bottom sheet fragment's injector field.
 */
package com.zenbelor.core.util;

import injection.Injector;

public final class PlaybackSettingsFragmentInjector {
  public static void injectMembers(ZenbelorPlaybackSettingsBottomSheetDialogFragment instance,
      Injector injector) {
    instance.injector = injector;
  }
}
