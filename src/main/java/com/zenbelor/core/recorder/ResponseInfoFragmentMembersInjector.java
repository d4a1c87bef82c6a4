package com.zenbelor.core.recorder;

import viewmodel.ViewModelFactory;

/**
 * Sets the view model factory field on an existing ResponseInfoFragment; a null factory is stored
 * as is.
 */
public final class ResponseInfoFragmentMembersInjector {
  /**
   * Injects ViewModelFactory into ResponseInfoFragment
   *
   * @param instance ResponseInfoFragment into which {@link ViewModelFactory} will be injected.
   */
  public static void injectViewModelFactory(ResponseInfoFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
