/*
 * Turns a project's recorded video segments into one final video, serialising runs with a mutex
 * and reporting each run's progress and outcome through a shared status flow. generate takes the
 * mutex and deletes the file of the last successful result. It then records the input as active
 * and runs createFinalVideo, which combines the segments, applies the final edit and rotates
 * landscape output. Status updates are kept only for the input that is currently active. IO
 * failures become OutOfStorageException or TranscodingException depending on the storage monitor.
 */
package com.zenbelor.camera.telriren.playback

import com.zenbelor.camera.commonktx.exceptions.OutOfStorageException
import com.zenbelor.camera.commonktx.extension.mapProgress
import com.zenbelor.camera.core.models.editing.VideoEdit
import com.zenbelor.camera.core.models.telriRenProject.VideoMemberData
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.core.render.Rotation
import com.zenbelor.camera.editing.video.Editor
import com.zenbelor.camera.telriren.common.model.AssetManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import factory.SegmentFactory
import generation.GenerationStatus
import generation.GenerationStatus.Cancelled
import generation.GenerationStatus.Failure
import generation.GenerationStatus.Progress
import generation.GenerationStatus.Success
import storage.StorageMonitor
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong

class VideoGenerator(private val storageMonitor: StorageMonitor) {

    /**
     * Source of generation ids: each createInput call takes the next value, so ids run "0", "1",
     * "2" within one instance.
     */
    private val generationCounter = AtomicLong()

    private val mutex = Mutex()

    /**
     * The input of the latest run; publishStatus drops updates for any other input.
     */
    private val activeInputState: MutableStateFlow<GenerationInput?> = MutableStateFlow(null)
    private val activeInput: StateFlow<GenerationInput?> = activeInputState.asStateFlow()

    /**
     * Last published status, which clearPreviousSegment reads to find the previous output file.
     */
    private val statusState: MutableStateFlow<Status?> = MutableStateFlow(null)

    private val statusFlow: StateFlow<Status?> = statusState.asStateFlow()

    private var job: Job? = null

    /**
     * A data class, so equality is structural; the unique generationId keeps inputs from separate
     * createInput calls unequal even when their segments match.
     */
    data class GenerationInput(
        val generationId: String,
        val sourceSegments: List<VideoMemberData>,
        val assetManager: AssetManager,
        val sourceFinalEdit: VideoEdit?,
        val projectOrientation: Rotation
    )

    fun createInput(
        segments: List<VideoMemberData>,
        assetsManager: AssetManager,
        finalGeneratedVideoEdit: VideoEdit?,
        projectOrientation: Rotation = Rotation.NORMAL
    ) = GenerationInput(
        generationCounter.getAndIncrement().toString(),
        segments,
        assetsManager,
        finalGeneratedVideoEdit,
        projectOrientation
    )

    data class Status(
        val input: GenerationInput,
        val status: GenerationStatus<Float, VideoSegment>
    )

    /**
     * Rethrows cancellation unchanged, wraps every other failure, and reports the outcome through
     * publishStatus before throwing.
     */
    suspend fun generate(
        input: GenerationInput,
        editor: Editor,
        forceTranscode: Boolean = false,
        skipTargetAudioVideoMetadataComparison: Boolean = false,
        onProgressUpdate: (Float) -> Unit = {}
    ): VideoSegment = try {
        mutex.lock()
        // Runs under the lock so the previous output is not deleted while another generation still
        // holds the status.
        clearPreviousSegment()
        // Set before any progress is published, otherwise publishStatus would reject this run's
        // updates.
        activeInputState.value = input
        val segment = createFinalVideo(
            input,
            editor,
            forceTranscode,
            skipTargetAudioVideoMetadataComparison
        ) {
            val status = it
            if (status is Progress) {
                onProgressUpdate(status.progress)
            }
            // Forwards all status types, not only Progress, into the shared flow.
            publishStatus(input, status)
        }
        publishStatus(input, Success(segment))
        segment
    } catch (exception: CancellationException) {
        publishStatus(input, Cancelled())
        throw exception
    } catch (ioException: IOException) {
        // Turns the IOException into OutOfStorageException when storage is exhausted, otherwise
        // into TranscodingException.
        val transcodingException = ioException.toGenerationException(storageMonitor)
        publishStatus(input, Failure(transcodingException))
        throw transcodingException
    } catch (th: Throwable) {
        // Two separate TranscodingException instances are built: one is published and the other is
        // thrown.
        publishStatus(input, Failure(TranscodingException(th.message, th)))
        throw TranscodingException(th.message, th)
    } finally {
        // Guards the unlock so the finally block does not unlock a mutex that is not held.
        if (mutex.isLocked) {
            mutex.unlock()
        }
    }

    private suspend fun generateAfterJob(
        input: GenerationInput,
        editor: Editor,
        onProgressUpdate: (Float) -> Unit = {}
    ): VideoSegment {
        // Waits for the tracked job, if any, before starting a generation with both flags false.
        job?.join()
        return generate(input, editor, false, false, onProgressUpdate)
    }

    private fun clearPreviousSegment() {
        val currentStatus = statusFlow.value ?: return
        // Only a Success status carries a segment whose file can be deleted.
        if (currentStatus.status !is Success) return
        currentStatus.status.segment.file?.delete()
    }

    /** Generates the final video: combines all segments into one, applies the final edit and,
     * for landscape projects, rotates the result.
     * @param forceTranscode - passed on to the editor to force transcoding.
     */
    private suspend fun createFinalVideo(
        input: GenerationInput,
        editor: Editor,
        forceTranscode: Boolean,
        skipTargetAudioVideoMetadataComparison: Boolean,
        onProgress: (GenerationStatus<Float, VideoSegment>) -> Unit
    ): VideoSegment {
        try {
            // The starting 0 goes both to the caller's callback and directly to the status flow.
            onProgress.invoke(Progress(0f))
            publishStatus(input, Progress(0f))

            val isLandscapeVideo = input.projectOrientation.isLandscape

            // Extra rotation added to each segment's edit for landscape projects.
            val requestedDegrees = if (isLandscapeVideo) 270 else 0

            val edits = input.sourceSegments.map {
                // Adds the landscape offset and wraps the sum, e.g. 180 + 270 = 450, and 450 % 360
                // gives 90.
                val newRotation = (
                    it.rotation + requestedDegrees
                    ) % 360
                val rotation = Rotation.fromDegrees(newRotation)
                SegmentFactory.createEdit(it).copy(rotation = rotation)
            }
            // Fails with IllegalStateException if the asset manager has no path for a segment's
            // asset.
            val segments = input.sourceSegments.map {
                val path = input.assetManager.getAssetPath(it.assetId)
                    ?: throw IllegalStateException("video file not found")
                SegmentFactory.createSegment(it, path)
            }

            // generate a Video representing the combined video
            val tempCombinedSegment = editor.editSegmentsWithDefaults(
                segments,
                edits,
                forceTranscode = forceTranscode,
                skipTargetAudioVideoMetadataComparison = skipTargetAudioVideoMetadataComparison
            ) { progress ->
                onProgress.invoke(Progress(progress.mapProgress(combinedProgressRange)))
            }

            // Second pass over the combined result applies the optional project-wide edit; its
            // progress is reported against finalProgressRange.
            val finalSegment = editor.editSegmentWithDefaults(
                tempCombinedSegment,
                input.sourceFinalEdit,
                forceTranscode = forceTranscode,
                skipTargetAudioVideoMetadataComparison = skipTargetAudioVideoMetadataComparison
            ) { progress ->
                onProgress.invoke(Progress(progress.mapProgress(finalProgressRange)))
            }

            // Landscape output gets a 90-degree rotation; if the editor returns null, the
            // unrotated segment is used.
            return if (isLandscapeVideo) {
                editor.rotateVideoWithDefaults(
                    finalSegment,
                    Rotation.ROTATION_90
                ) { progress ->
                    onProgress.invoke(Progress(progress.mapProgress(rotationProgressRange)))
                } ?: finalSegment
            } else {
                finalSegment
            }
        } catch (ioException: IOException) {
            // Checks storage at the moment of failure, so the same IOException can produce either
            // exception type.
            throw if (storageMonitor.isOutOfStorage()) {
                OutOfStorageException("No storage remaining to generate segment", ioException)
            } else {
                TranscodingException(ioException.message, ioException)
            }
        }
    }

    private fun IOException.toGenerationException(storageMonitor: StorageMonitor): Throwable =
        if (storageMonitor.isOutOfStorage()) {
            OutOfStorageException("No storage remaining to generate segment", this)
        } else {
            TranscodingException(message, this)
        }

    private fun publishStatus(input: GenerationInput, status: GenerationStatus<Float, VideoSegment>) {
        // Ignores updates from a run that is no longer the active input.
        if (activeInput.value != input) {
            return
        }
        val currentStatus = statusFlow.value?.status
        // Only a missing or in-progress status can be replaced, so once a Success, Failure or
        // Cancelled is stored, later calls leave it unchanged.
        val shouldPublishStatus =
            currentStatus == null || currentStatus is Progress
        if (shouldPublishStatus) {
            statusState.value = Status(
                input, status
            )
        }
    }

    class TranscodingException(message: String?, cause: Throwable) :
        Throwable(message, cause)

    companion object {
        /**
         * The three ranges split 0..1 into consecutive stages: combining up to 0.75, the final
         * edit up to 0.97, and rotation up to 1.
         */
        val combinedProgressRange = 0.0f..0.75f
        val finalProgressRange = 0.75f..0.97f
        private val rotationProgressRange = 0.97f..1f
    }
}
