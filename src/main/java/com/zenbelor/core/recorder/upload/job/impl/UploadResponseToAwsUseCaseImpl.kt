/*
 * Uploads a response's video and thumbnail image together and reports their combined progress
 * through a callback. execute launches a coroutine on the injected scope, turns each URI string
 * into a File and starts two repository uploads. Each upload is turned from RxJava into a Flow on
 * the IO scheduler, and the two flows are merged with combine. The averaged progress of each
 * merged pair decides whether the callback gets an error, a progress update or a success. Failures
 * end in onError with the stored response id.
 */
package com.zenbelor.core.recorder.upload.job.impl

import com.zenbelor.core.recorder.upload.UploadFileType
import com.zenbelor.core.recorder.upload.job.UploadResponseToAwsUseCase
import com.zenbelor.core.repository.UploadRepository
import io.reactivex.BackpressureStrategy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asFlow
import logging.Logger

class UploadResponseToAwsUseCaseImpl(
    private val uploadRepository: UploadRepository,
    private val coroutineScope: CoroutineScope,
) : UploadResponseToAwsUseCase {

    /**
     * The image upload is always marked as coming from the preview and the camera. BUFFER keeps
     * every emission instead of dropping any while the collector is busy.
     */
    private fun createImageUploadFlow(imageFile: File) = uploadRepository
        .createAndUpload2(imageFile, UploadFileType.ImageUploadType, isFromPreview = true, isFromCamera = true)
        .toFlowable(BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.io())
        .asFlow()

    /**
     * isImported is passed as the third argument, so only the video upload carries the import
     * flag.
     */
    private fun createVideoUploadFlow(videoFile: File, isImported: Boolean) = uploadRepository
        .createAndUpload2(videoFile, UploadFileType.VideoUploadType, isImported)
        .toFlowable(BackpressureStrategy.BUFFER)
        .subscribeOn(Schedulers.io())
        .asFlow()

    override fun execute(
        videoUri: String,
        imageUri: String,
        isImported: Boolean,
        storedResponseId: Long,
        uploadToAwsCallBack: UploadResponseToAwsUseCase.UploadToAwsCallback,
    ) {
        coroutineScope.launch {
            try {
                val videoFile = File(URI(videoUri))
                val videoUploadFlow = createVideoUploadFlow(videoFile, isImported)
                val imageFile = File(URI(imageUri))
                val imageUploadFlow = createImageUploadFlow(imageFile)

                // combine waits until both uploads have emitted once, then pairs each new emission
                // with the latest value from the other upload.
                videoUploadFlow.combine(imageUploadFlow) { videoResult, imageResult ->
                    Pair(videoResult, imageResult)
                }.catch { e ->
                    uploadToAwsCallBack.onError(storedResponseId, e)
                }.collect { (videoResult, imageResult) ->
                    // Overall progress is the mean of the video and image uploads
                    val averageProgress =
                        (videoResult.uploadProgress + imageResult.uploadProgress) / 2
                    // Example: video at 0.6 and image at 0.2 give 0.4, so onProgress is called.
                    // Success needs exactly 1f, and averages above 1 or NaN match no branch and
                    // are ignored.
                    when {
                        averageProgress < 0f -> uploadToAwsCallBack.onError(
                            storedResponseId = storedResponseId,
                            error = Exception("Negative Progress"),
                        )
                        averageProgress >= 0f && averageProgress < 1f -> uploadToAwsCallBack.onProgress(
                            storedResponseId = storedResponseId,
                            progress = averageProgress,
                        )
                        averageProgress == 1f -> {
                            uploadToAwsCallBack.onSuccess(
                                UploadResponseToAwsUseCase.UploadToAwsResult(
                                    storedResponseId = storedResponseId,
                                    videoKey = videoResult.uploadKey,
                                    imageKey = imageResult.uploadKey,
                                ),
                            )
                        }
                    }
                }
            } catch (e: Throwable) {
                // This catches errors from URI parsing and File construction, and also exceptions
                // thrown by the callbacks inside collect.
                Logger.d("Error uploading to AWS, $e")
                uploadToAwsCallBack.onError(storedResponseId, e)
            }
        }
    }
}
