/*
 * Sets AugmentedQrFragment's d_2.a_2 value and AndroidInjector fields through two separate static
 * setters.
 */
package com.zenbelor.core.qr;

import com.google.android.exoplayer2.upstream.d_2;

import di.AndroidInjector;

public final class AugmentedQrFragment_MembersInjector {
  public static void injectDataSourceFactory(AugmentedQrFragment instance,
      d_2.a_2 value) {
    instance.dataSourceFactory = value;
  }

  public static void injectAndroidInjector(AugmentedQrFragment instance, AndroidInjector value) {
    instance.androidInjector = value;
  }
}
