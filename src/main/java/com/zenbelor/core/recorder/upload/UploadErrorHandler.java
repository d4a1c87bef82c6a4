/*
 * Adapts ResponseUploadService.retryUpload to the RxJava Function interface so it can be passed
 * where a mapping from an error is expected. The service, upload id, file path, both schedulers
 * and the listener are captured at construction.
 */
package com.zenbelor.core.recorder.upload;

import io.reactivex.functions.Function;

public final class UploadErrorHandler implements Function {
  public final ResponseUploadService service;
  public final long uploadId;
  public final String filePath;
  public final io.reactivex.o ioScheduler;
  public final io.reactivex.o mainScheduler;
  public final ResponseUploadService.UploadProcess listener;

  public UploadErrorHandler(ResponseUploadService service, long uploadId, String filePath,
      io.reactivex.o ioScheduler, io.reactivex.o mainScheduler,
      ResponseUploadService.UploadProcess listener) {
    this.service = service;
    this.uploadId = uploadId;
    this.filePath = filePath;
    this.ioScheduler = ioScheduler;
    this.mainScheduler = mainScheduler;
    this.listener = listener;
  }

  @Override
  public final Object apply(Object throwable) {
    return ResponseUploadService
        .retryUpload(service, uploadId, filePath, ioScheduler, 
            mainScheduler, listener, (Throwable)throwable);
  }
}
