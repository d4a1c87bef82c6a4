package com.zenbelor.core.recorder;

import viewmodel.ViewModelFactory;

/**
 * Writes one field on a ResponseUploadConfirmationFragment that already exists. Calling it again
 * replaces the earlier factory.
 */
public final class ResponseUploadConfirmationFragmentMembersInjector {
  /**
   * Injects ViewModelFactory into ResponseUploadConfirmationFragment
   *
   * @param instance ResponseUploadConfirmationFragment into which {@link ViewModelFactory} will 
   *     be injected.
   */
  public static void injectViewModelFactory(ResponseUploadConfirmationFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
