package com.zenbelor.core.recorder;

import viewmodel.ViewModelFactory;

public final class ResponseUploadFragmentMembersInjector {
  /**
   * Injects ViewModelFactory into ResponseUploadFragment
   *
   * @param instance ResponseUploadFragment into which {@link ViewModelFactory} will be injected.
   */
  public static void injectViewModelFactory(ResponseUploadFragment instance,
      ViewModelFactory viewModelFactory) {
    // Plain field write: a null factory is stored unchanged, and a null instance throws
    // NullPointerException.
    instance.viewModelFactory = viewModelFactory;
  }
}
