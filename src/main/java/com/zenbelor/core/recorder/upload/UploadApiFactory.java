/*
 * Supplies FileUploader instances that wrap an UploadApi taken from an injected provider. get asks
 * the provider on each call and builds a new FileUploader through newInstance, which can also be
 * called directly with a concrete UploadApi.
 */
package com.zenbelor.core.recorder.upload;

import com.zenbelor.api.UploadApi;

import dagger.internal.Factory;

public final class UploadApiFactory implements Factory<FileUploader> {
  private final javax.inject.Provider<UploadApi> apiProvider;

  public UploadApiFactory(javax.inject.Provider<UploadApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public FileUploader get() {
    return newInstance(apiProvider.get());
  }

  public static UploadApiFactory create(javax.inject.Provider<UploadApi> apiProvider) {
    return new UploadApiFactory(apiProvider);
  }

  public static FileUploader newInstance(UploadApi api) {
    return new FileUploader(api);
  }
}
