/*
 * Builds UploadRepository instances for Dagger. Each get call asks both providers for an
 * ApiClientHolder and a FileUploader and passes them to newInstance, which constructs a new
 * UploadRepository.
 */
package com.zenbelor.core.repository;

import com.zenbelor.api.ApiClientHolder;

import com.zenbelor.core.recorder.upload.FileUploader;

import dagger.internal.Factory;

import lg.a_2;

public final class UploadRepositoryFactory implements Factory<UploadRepository> {
  private final a_2<ApiClientHolder> apiProvider;

  private final a_2<FileUploader> uploadProvider;

  public UploadRepositoryFactory(a_2<ApiClientHolder> apiProvider,
      a_2<FileUploader> uploadProvider) {
    this.apiProvider = apiProvider;
    this.uploadProvider = uploadProvider;
  }

  @Override
  public UploadRepository get() {
    return newInstance(apiProvider.get(), uploadProvider.get());
  }

  public static UploadRepositoryFactory create(a_2<ApiClientHolder> apiProvider,
      a_2<FileUploader> uploadProvider) {
    return new UploadRepositoryFactory(apiProvider, uploadProvider);
  }

  /**
   * Constructs the repository straight from the two dependencies, with no provider involved; the
   * argument order is api first, then upload.
   */
  public static UploadRepository newInstance(ApiClientHolder api, FileUploader upload) {
    return new UploadRepository(api, upload);
  }
}
