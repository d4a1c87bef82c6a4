/*
 * Uploads a local file to a destination while emitting progress floats, or fails at once with
 * FileNotFoundException if the file is absent. The request body's own progress stream is merged
 * with the upload call's stream.
 */
package com.zenbelor.core.recorder.upload

import com.zenbelor.api.ProgressRequestBody
import com.zenbelor.api.UploadApi
import io.reactivex.Observable
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import java.io.File
import java.io.FileNotFoundException

class FileUploader(private val amazonService: UploadApi) {

    fun upload(uploadDestination: String, file: File, fileType: UploadFileType): Observable<Float> =
            if (file.exists().not()) {
                Observable.error(FileNotFoundException(file.path))
            } else {
                val progressRequestBody = ProgressRequestBody(fileType.contentType.contentType.toMediaTypeOrNull(), file)

                val uploadObservable = amazonService.upload(uploadDestination, fileType.contentType.contentType, progressRequestBody)
                        .z { defaultProgress() }
                        .J()

                Observable.merge(progressRequestBody.progress, uploadObservable)
                        .takeWhile(::isNotComplete)
            }

    private fun defaultProgress() = 1F
    /**
     * Only an exact 1F ends the stream, and takeWhile drops that value, so subscribers never
     * receive it.
     */
    private fun isNotComplete(float: Float) = float != 1F
}
