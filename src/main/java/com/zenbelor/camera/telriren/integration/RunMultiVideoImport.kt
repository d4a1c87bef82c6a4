/*
 * Imports several picked videos into a draft. Each pair with a positive duration is copied into a
 * new file store video file. Only copies that pass the mp4 check get a destination file, add to
 * the combined duration and count as valid. If no videos are valid, or the total exceeds the
 * import limit, it shows an alert and stops. Otherwise importMultipleVideos runs, and its result
 * leads to an error alert, a partial import or a full success.
 */
package com.zenbelor.camera.telriren.integration

import android.net.Uri
import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import com.zenbelor.camera.commonktx.media.isValidMp4File
import com.zenbelor.camera.telriren.playback.helpers.ImportVideoResult
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent
import java.io.File
import kotlin.jvm.internal.Ref
import logging.Logger
import state.OneCameraAlertState

internal suspend fun runMultiVideoImport(
    videoUri: List<Pair<Uri, Long>>,
    model: TelriRenViewModel,
    combinedDuration:
        Ref.LongRef,
    importedFiles:
        MutableList<Uri>,
    destinationFiles:
        MutableList<File>,
    multiImportVideoEvent: PlaybackTelemetryEvent.MultiVideoImportEvent,
    videoUriListSize: Int
) {
    val validVideos = mutableListOf<Pair<Uri, Long>>()

    for (item in videoUri) {
        val (uri, duration) = item
        if (duration > 0) {
            val videoFile = model.draftManager.getFileStore().createVideoFile()
            val importedUri = videoFile.toUri()
            model.media.importVideo(uri, videoFile)
            // The copy's uri is recorded before the mp4 check, so importedFiles also holds copies
            // that are then skipped.
            importedFiles.add(importedUri)
            if (!videoFile.isValidMp4File()) continue

            val destinationFile = model.draftManager.getFileStore().createDestinationFile()
            destinationFiles.add(destinationFile)

            model.addVideoTelemetryMetadata(model.media.getVideoMetadata(importedUri))

            // combinedDuration is a Ref owned by the caller, so the caller sees the running total.
            // For example, durations 3000, 0 and 5000 with both copies valid give 8000, and the 0
            // entry only logs a warning.
            combinedDuration.element += duration
            validVideos.add(item)
        } else {
            Logger.warn("Invalid video file: duration: $duration")
        }
    }

    if (validVideos.isEmpty()) {
        model.showAlert(OneCameraAlertState.NoValidVideos)
        return
    }
    val canImport = model.media.canImportVideos(
        combinedDuration.element,
        model.launchType,
        model.importLimit,
        model.editSessionManager
    )
    if (!canImport) {
        model.showAlert(OneCameraAlertState.DurationLimitExceeded(model.importLimit))
        return
    }

    when (
        val multiImportResult = model.media.importMultipleVideos(
            importedFiles,
            destinationFiles,
            model.viewModelScope,
            model::onStartImportingVideo,
        )
    ) {
        is ImportVideoResult.Failure -> {
            model.showImportError(multiImportResult.error)
        }
        is ImportVideoResult.Success, is ImportVideoResult.PartialSuccess -> {
            val totalClips = multiImportResult.videos.size
            multiImportVideoEvent.onImportCompleted(
                telemetryArrivedTimestampMs = System.currentTimeMillis(),
                videosInRequestCount = videoUriListSize,
                videosProcessedCount = totalClips
            )
            // For example, 3 requested and 2 returned gives a partial import.
            if (totalClips < videoUriListSize) {
                // some of the videos weren't processed
                model.onPartialImport(multiImportResult.videos, totalClips, videoUriListSize)
            } else {
                model.onImportSuccess(multiImportResult.videos)
            }
        }
    }
}
