/*
 * Supplies UploadTracker instances built from an Android Context taken from an injected provider.
 * get resolves the provider on every call and returns a new UploadTracker, and newInstance takes a
 * Context directly.
 */
package com.zenbelor.core.recorder.upload;

import android.content.Context;

import dagger.internal.Factory;

public final class UploadTrackerFactory implements Factory<UploadTracker> {
  private final javax.inject.Provider<Context> contextProvider;

  public UploadTrackerFactory(javax.inject.Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UploadTracker get() {
    return newInstance(contextProvider.get());
  }

  public static UploadTrackerFactory create(javax.inject.Provider<Context> contextProvider) {
    return new UploadTrackerFactory(contextProvider);
  }

  public static UploadTracker newInstance(Context context) {
    return new UploadTracker(context);
  }
}
