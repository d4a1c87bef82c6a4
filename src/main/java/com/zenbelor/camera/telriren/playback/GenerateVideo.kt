/*
 * Runs one video generation and publishes its outcome to a playback state flow. Progress callbacks
 * post loading states, and the finished segment posts success and logs save-completion telemetry.
 * Transcoding, out-of-storage or I/O failures post an error state and are logged.
 */
package com.zenbelor.camera.telriren.playback

import androidx.core.net.toFile

import com.zenbelor.camera.commonktx.exceptions.OutOfStorageException
import com.zenbelor.camera.core.models.segments.video.VideoSegment
import com.zenbelor.camera.core.providers.AsyncError
import com.zenbelor.camera.core.providers.AsyncLoading
import com.zenbelor.camera.core.providers.AsyncSuccess
import com.zenbelor.camera.core.providers.ProviderResult
import com.zenbelor.camera.editing.video.Editor
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent

import java.io.IOException

import kotlinx.coroutines.flow.MutableStateFlow

suspend fun generateVideo(
    videoGenerator: VideoGenerator,
    generationInput: VideoGenerator.GenerationInput,
    editor: Editor,
    forceTranscode: Boolean,
    skipTargetAudioVideoMetadataComparison: Boolean,
    playbackSession: MutableStateFlow<ProviderResult<VideoSegment>>,
    saveVideoTelemetryEvent: PlaybackTelemetryEvent.SaveVideoEvent,
    clipCount: Int
) {
    try {
        // Each progress report replaces the session value, so collectors see only the latest
        // loading state.
        val videoSegment = videoGenerator.generate(
            generationInput,
            editor,
            forceTranscode,
            skipTargetAudioVideoMetadataComparison,
            onProgress = { progress -> playbackSession.value = AsyncLoading(progress = progress) }
        )

        playbackSession.value = AsyncSuccess(videoSegment)

        // Taken after success is published and used as the save end time in telemetry.
        val videoSaveEndTimeMs = System.currentTimeMillis()
        // toFile accepts only a file-scheme URI and throws IllegalArgumentException for any other
        // scheme.
        val file = videoSegment.uri.toFile()

        saveVideoTelemetryEvent.logVideoSaveCompleted(
            endTimeInMillis = videoSaveEndTimeMs,
            outputFile = file,
            clipCount = clipCount,
            initialSegmentId = null
        )
    } catch (transcodingException: VideoGenerator.TranscodingException) {
        // Each caught failure is surfaced the same way: an error state for observers, then an
        // error telemetry log. Other exceptions propagate to the caller.
        playbackSession.value = AsyncError(transcodingException)
        PlaybackTelemetryEvent.ErrorEvent.logException(transcodingException)
    } catch (ooSex: OutOfStorageException) {
        playbackSession.value = AsyncError(ooSex)
        PlaybackTelemetryEvent.ErrorEvent.logException(ooSex)
    } catch (ioException: IOException) {
        playbackSession.value = AsyncError(ioException)
        PlaybackTelemetryEvent.ErrorEvent.logException(ioException)
    }
}
