/*
 * Supplies new UploadState objects, which need no dependencies.
 */
package com.zenbelor.core.recorder.upload;

import dagger.internal.Factory;

public final class UploadStateFactory implements Factory<UploadState> {
  /**
   * The holder class defers creating the shared factory until create first touches it. JVM class
   * initialization ensures it is created once, even with concurrent callers.
   */
  private static final class InstanceHolder {
    private static final UploadStateFactory INSTANCE = new UploadStateFactory();
  }

  @Override
  public UploadState get() {
    return newInstance();
  }

  public static UploadStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Only the factory is shared; every call still returns a new UploadState.
   */
  public static UploadState newInstance() {
    return new UploadState();
  }
}
