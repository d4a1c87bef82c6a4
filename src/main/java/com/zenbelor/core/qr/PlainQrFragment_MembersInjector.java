/*
 * Assigns the AndroidInjector to PlainQrFragment's field without a null check.
 */
package com.zenbelor.core.qr;

import di.AndroidInjector;

public final class PlainQrFragment_MembersInjector {
  public static void injectAndroidInjector(PlainQrFragment instance, AndroidInjector value) {
    instance.androidInjector = value;
  }
}
