/*
 * Assigns the AndroidInjector to ListFragment's package-visible field without a null check.
 */
package com.zenbelor.core.mixtapes;

import di.AndroidInjector;

public final class ListFragment_MembersInjector {
  public static void injectAndroidInjector(ListFragment instance, AndroidInjector value) {
    instance.androidInjector = value;
  }
}
