/*
 * Supplies UploadManager instances built from an Android Context taken from an injected provider.
 * get resolves the provider on every call and returns a new UploadManager, and newInstance takes a
 * Context directly.
 */
package com.zenbelor.core.recorder.upload;

import android.content.Context;

import dagger.internal.Factory;

public final class UploadManagerFactory implements Factory<UploadManager> {
  private final javax.inject.Provider<Context> contextProvider;

  public UploadManagerFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadManager get() {
    return newInstance(contextProvider.get());
  }

  public static UploadManagerFactory create(javax.inject.Provider<Context> contextProvider) {
    return new UploadManagerFactory(contextProvider);
  }

  public static UploadManager newInstance(Context context) {
    return new UploadManager(context);
  }
}
