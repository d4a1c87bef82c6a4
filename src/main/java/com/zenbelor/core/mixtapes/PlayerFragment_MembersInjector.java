/*
 * Sets PlayerFragment's two injected fields, the d_2.a_2 value and the AndroidInjector, through
 * separate static setters that write each field directly.
 */
package com.zenbelor.core.mixtapes;

import com.google.android.exoplayer2.upstream.d_2;

import di.AndroidInjector;

public final class PlayerFragment_MembersInjector {
  public static void injectDataSourceFactory(PlayerFragment instance,
      d_2.a_2 value) {
    instance.dataSourceFactory = value;
  }

  public static void injectAndroidInjector(PlayerFragment instance, AndroidInjector value) {
    instance.androidInjector = value;
  }
}
