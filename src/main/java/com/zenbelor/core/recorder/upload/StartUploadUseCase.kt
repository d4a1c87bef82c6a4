/*
 * Wraps the repository's upload stream so that a negative progress value turns into an error and
 * the stream ends at the first value of full progress.
 */
package com.zenbelor.core.recorder.upload

import com.zenbelor.core.repository.UploadRepository
import com.zenbelor.core.repository.UploadRepository.UploadResult
import io.reactivex.Observable
import io.reactivex.ObservableSource
import java.io.File

class StartUploadUseCase(private val uploadRepository: UploadRepository) {

    /**
     * Any value below 0, such as -1, emits an error that ends the whole upload stream.
     */
    private fun toProgressOrError(progressResult: UploadResult): ObservableSource<UploadResult> {
        return if (progressResult.uploadProgress < 0.0f) {
            Observable.error(Exception("Upload failed (progress was -1, which indicates failure)"))
        } else {
            Observable.just(progressResult)
        }
    }

    private fun isComplete(it: UploadResult): Boolean {
        return it.uploadProgress >= 1.0f
    }

    /**
     * takeUntil still emits the completing item, so progress 0.4, 0.9, 1.0 is delivered in full
     * before completion.
     */
    fun upload(file: File, uploadType: UploadFileType, isImported: Boolean): Observable<UploadResult> {
        return uploadRepository.upload(file, uploadType, isImported)
            .flatMap { toProgressOrError(it) }
            .takeUntil(::isComplete)
    }
}
