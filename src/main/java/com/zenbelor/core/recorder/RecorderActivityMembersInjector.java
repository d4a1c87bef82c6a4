package com.zenbelor.core.recorder;

import viewmodel.ViewModelFactory;

public final class RecorderActivityMembersInjector {
  /**
   * Injects ViewModelFactory into RecorderActivity
   *
   * @param instance RecorderActivity into which {@link ViewModelFactory} will be injected.
   */
  public static void injectViewModelFactory(RecorderActivity instance,
      ViewModelFactory viewModelFactory) {
    // Overwrites any factory already set. A null instance throws NullPointerException before
    // anything is assigned.
    instance.viewModelFactory = viewModelFactory;
  }
}
