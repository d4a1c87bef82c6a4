/*
 * Puts a file to a presigned upload URL and reports progress as floats. Each method merges the
 * request body's progress stream with a 1f that is emitted when the response succeeds. Both
 * methods check that the file exists first, and they differ only in how the stream ends.
 */
package com.zenbelor.core.recorder.upload

import com.zenbelor.model.CreateUploadUrlResponse
import io.reactivex.Observable
import network.AmazonApi
import network.ProgressRequestBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File
import java.io.FileNotFoundException

class UploadFileUseCase(private val amazonApi: AmazonApi) {

  fun execute(destination: CreateUploadUrlResponse, file: File, fileType: UploadFileType): Observable<Float> {
    if (file.exists().not()) return Observable.error(FileNotFoundException(file.path))

    val body = ProgressRequestBody(fileType.mimeType().contentType.toMediaTypeOrNull(), file)
    val put = amazonApi.put(destination.uploadUrl, fileType.mimeType().contentType, body, destination.headers ?: emptyMap())
      .map { response ->
        if (!response.isSuccessful) {
          throw Exception(response.errorBody()?.string())
        }
        1f
      }
      .toObservable()

    // takeWhile drops the first 1f and completes there, so callers get only partial progress
    // values and then a completion signal.
    return Observable.merge(body.progressObservable(), put)
      .takeWhile { it != 1f }
  }

  fun executeWithProgress(destination: CreateUploadUrlResponse, file: File, fileType: UploadFileType): Observable<Float> {
    if (file.exists().not()) return Observable.error(FileNotFoundException(file.path))

    val body = ProgressRequestBody(fileType.mimeType().contentType.toMediaTypeOrNull(), file)
    val put = amazonApi.put(destination.uploadUrl, fileType.mimeType().contentType, body, destination.headers ?: emptyMap())
      .map { response ->
        if (!response.isSuccessful) {
          throw Exception(response.errorBody()?.string())
        }
        1f
      }
      .toObservable()

    // Unlike execute, 1f values pass through here, and the stream ends only when both merged
    // sources complete.
    return Observable.merge(body.progressObservable(), put)
  }
}
