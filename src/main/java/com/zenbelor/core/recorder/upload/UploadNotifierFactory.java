/*
 * Supplies UploadNotifier instances built from an Android Context taken from an injected provider.
 * get resolves the provider on every call and returns a new UploadNotifier, and newInstance takes
 * a Context directly.
 */
package com.zenbelor.core.recorder.upload;

import android.content.Context;

import dagger.internal.Factory;

public final class UploadNotifierFactory implements Factory<UploadNotifier> {
  private final javax.inject.Provider<Context> contextProvider;

  public UploadNotifierFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadNotifier get() {
    return newInstance(contextProvider.get());
  }

  public static UploadNotifierFactory create(javax.inject.Provider<Context> contextProvider) {
    return new UploadNotifierFactory(contextProvider);
  }

  public static UploadNotifier newInstance(Context context) {
    return new UploadNotifier(context);
  }
}
