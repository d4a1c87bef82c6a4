/*
 * Uploads a file in two steps: it asks the API for an upload URL, then hands that URL to the
 * FileUploader and wraps each progress value with the URL and object id.
 */
package com.zenbelor.core.repository

import com.zenbelor.api.ApiClientHolder
import com.zenbelor.core.recorder.upload.FileUploader
import com.zenbelor.core.recorder.upload.UploadFileType
import com.zenbelor.model.CreateUploadUrlBody
import com.zenbelor.model.CreateUploadUrlResponse
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

class UploadRepository(
    private val uploadApi: ApiClientHolder,
    private val uploadFileUseCase: FileUploader
) {

    fun createUploadUrl(
        contentType: CreateUploadUrlBody.UploadContentType,
        videoSubmission: Boolean = false,
        topicImage: Boolean = false,
        imported: Boolean = false,
    ): Single<CreateUploadUrlResponse> {
        // topicImage is sent as topicImportedImage and imported as isV2.
        return uploadApi.createUploadUrl(
            CreateUploadUrlBody(
                contentType = contentType,
                videoSubmission = videoSubmission,
                topicImportedImage = topicImage,
                isV2 = imported
            )
        )

    }

    fun upload(
        file: File,
        uploadType: UploadFileType,
        imported: Boolean,
        topicImage: Boolean = false
    ): Observable<UploadResult> {
        // upload never sets videoSubmission, so it is always sent as false here.
        return createUploadUrl(
            uploadType.type,
            imported = imported,
            topicImage = topicImage
        ).flatMapObservable { startUploadResponse ->
            uploadFileUseCase.execute(
                startUploadResponse.uploadUrl,
                file,
                uploadType
            ).map {
                // Every progress emission repeats the same URL and key; objectId becomes
                // uploadKey.
                UploadResult(
                    uploadUrl = startUploadResponse.uploadUrl,
                    uploadKey = startUploadResponse.objectId,
                    uploadProgress = it,
                    uploadFileType = uploadType
                )
            }
        }
    }

    /**
     * One progress update of an upload, tying the progress value to the URL, key and file type of
     * that upload.
     */
    data class UploadResult(
        val uploadUrl: String,
        val uploadKey: String,
        val uploadProgress: Float,
        val uploadFileType: UploadFileType
    )
}
