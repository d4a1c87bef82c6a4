package com.zenbelor.core.recorder.upload;

import media.MediaHelper;

/**
 * Each method writes one field of ResponseUploadService. Method names do not follow the injected
 * type: injectNotifier sets the CreateResponseFromUploadsUseCase and injectUploader sets the
 * StartUploadUseCase.
 */
public final class ResponseUploadServiceMembersInjector {
  /**
   * Injects CreateResponseFromUploadsUseCase into ResponseUploadService
   *
   * @param instance ResponseUploadService into which {@link 
   *     CreateResponseFromUploadsUseCase} will be injected.
   */
  public static void injectNotifier(ResponseUploadService instance,
      CreateResponseFromUploadsUseCase createResponseFromUploadsUseCase) {
    instance.createResponseFromUploadsUseCase = createResponseFromUploadsUseCase;
  }

  /**
   * Injects StartUploadUseCase into ResponseUploadService
   *
   * @param instance ResponseUploadService into which {@link StartUploadUseCase} will be 
   *     injected.
   */
  public static void injectUploader(ResponseUploadService instance,
      StartUploadUseCase startUploadUseCase) {
    instance.startUploadUseCase = startUploadUseCase;
  }

  /**
   * Injects MediaHelper into ResponseUploadService
   *
   * @param instance ResponseUploadService into which {@link MediaHelper} 
   *     will be injected.
   */
  public static void injectRepository(ResponseUploadService instance,
      MediaHelper storedResponseUploadsRepository) {
    instance.storedResponseUploadsRepository = storedResponseUploadsRepository;
  }

  /**
   * Injects FileUploader into ResponseUploadService
   *
   * @param instance ResponseUploadService into which {@link FileUploader} 
   *     will be injected.
   */
  public static void injectApi(ResponseUploadService instance, FileUploader uploadTracker) {
    // The FileUploader is stored in the field named uploadTracker.
    instance.uploadTracker = uploadTracker;
  }
}
