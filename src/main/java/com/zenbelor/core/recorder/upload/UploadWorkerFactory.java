/*
 * Supplies UploadWorker instances built from an Android Context taken from an injected provider.
 * get resolves the provider on every call and returns a new UploadWorker, and newInstance takes a
 * Context directly.
 */
package com.zenbelor.core.recorder.upload;

import android.content.Context;

import dagger.internal.Factory;

public final class UploadWorkerFactory implements Factory<UploadWorker> {
  private final javax.inject.Provider<Context> contextProvider;

  public UploadWorkerFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadWorker get() {
    return newInstance(contextProvider.get());
  }

  public static UploadWorkerFactory create(javax.inject.Provider<Context> contextProvider) {
    return new UploadWorkerFactory(contextProvider);
  }

  public static UploadWorker newInstance(Context context) {
    return new UploadWorker(context);
  }
}
