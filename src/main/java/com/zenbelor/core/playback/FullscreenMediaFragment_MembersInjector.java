/*
 * Assigns FullscreenMediaFragment's d_2.a_2 value and AndroidInjector through two independent
 * static setters, each overwriting its field directly.
 */
package com.zenbelor.core.playback;

import com.google.android.exoplayer2.upstream.d_2;

import di.AndroidInjector;

public final class FullscreenMediaFragment_MembersInjector {
  public static void injectDataSourceFactory(FullscreenMediaFragment instance,
      d_2.a_2 value) {
    instance.dataSourceFactory = value;
  }

  public static void injectAndroidInjector(FullscreenMediaFragment instance,
      AndroidInjector value) {
    instance.androidInjector = value;
  }
}
