/*
 * Sets QrScanActivity's three injected fields (the d_2.a_2 value, the AppPreferences and the
 * AndroidInjector), each with its own static setter.
 */
package com.zenbelor.core.qr;

import com.zenbelor.core.repository.AppPreferences;

import com.google.android.exoplayer2.upstream.d_2;

import di.AndroidInjector;

public final class QrScanActivity_MembersInjector {
  public static void injectDataSourceFactory(QrScanActivity instance,
      d_2.a_2 value) {
    instance.dataSourceFactory = value;
  }

  /**
   * Writes AppPreferences into the mediaRepository field, overwriting any earlier value.
   */
  public static void injectMediaRepository(QrScanActivity instance, AppPreferences value) {
    instance.mediaRepository = value;
  }

  public static void injectAndroidInjector(QrScanActivity instance, AndroidInjector value) {
    instance.androidInjector = value;
  }
}
