/*
 * Processes a newly recorded video file as a suspend extension on the capture fragment. Files that
 * are not valid MP4 are dropped. Otherwise the code reports live effects, adds the clip, sends its
 * first frame to the listener, and may finish recording. It then stores telemetry and video info
 * for the file and signals completion. Listener calls switch to the main dispatcher.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.net.Uri
import com.zenbelor.camera.commonktx.extension.getFrameAt
import com.zenbelor.camera.commonktx.media.getVideoDuration
import com.zenbelor.camera.commonktx.media.isValidMp4File
import com.zenbelor.camera.core.render.Rotation
import com.zenbelor.camera.telriren.common.model.MemberType
import com.zenbelor.camera.telriren.common.telemetry.VideoTelemetryMetadata
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import segments.totalDuration

/**
 * Registers a recorded clip, hands its first frame to the listener and collects its telemetry.
 */
private suspend fun CaptureFragment.clipRecorded(
    it: File,
    fragment: CaptureFragment,
    videoMemberType: MemberType.Video
) {
    // Returning here skips every later step, so no effects, clip, listener calls or telemetry are
    // recorded for the file.
    if (!it.isValidMp4File()) {
        return
    }

    // Effects are reported only when a tracker exists. The duration is computed before
    // addRecordedClip runs: the segments flow's current total plus this file's duration.
    fragment.liveEffectTracker?.let { effectTracker ->
        fragment.captureViewModel.onEffectsApplied(
            effectMemberIds = effectTracker.allEffectMemberIdsForAddedLiveViews,
            totalDuration = fragment.captureViewModel.getVideoTrackManager().getSegmentsFlow().value.totalDuration() + it.getVideoDuration()
        )
    }
    fragment.captureViewModel.addRecordedClip(
        file = it,
        rotation = Rotation.fromValue(fragment.cameraRotation),
        videoMemberType = videoMemberType
    )
    // A first frame that cannot be extracted is passed on as null
    val bitmap = runCatching {
        val context = fragment.requireContext()
        it.getFrameAt(context, 0L)
    }.getOrNull()
    // Listener callbacks run on the main dispatcher, while the surrounding work stays on the
    // caller's context.
    withContext(Dispatchers.Main) {
        fragment.captureEventsListener.onVideoClipRecorded(it, bitmap)
    }
    // Any one of the three conditions clears the in-progress flag and finishes recording, and
    // telemetry is still collected afterwards.
    if (fragment.captureViewModel.hasReachedMaxDuration(50) || fragment.captureViewModel.isRecordingLimitReached() || fragment.shouldFinishRecording) {
        fragment.isRecordingInProgress = false
        fragment.captureViewModel.finishRecording()
    }

    val telemetryMetaData = VideoTelemetryMetadata().getVideoTelemetryMetadata(file = Uri.fromFile(it), fragment.requireContext())
    fragment.captureViewModel.updateVideoTelemetryMetadata(
        selfieVideoTelemetryMetadata = telemetryMetaData
    )
    // A null audio setting from the view model is treated as audio enabled.
    val videoInfo = fragment.liveContainerViewGroup.createVideoInfo(
        shouldRecordAudio = fragment.captureViewModel.isAudioEnabled() ?: true,
        clockType = fragment.captureViewModel.getClockType()
    )
    fragment.captureViewModel.setVideoInfo(
        file = it,
        videoInfo = videoInfo
    )
    // This comes last, after telemetry and video info have been stored for the file.
    withContext(Dispatchers.Main) {
        fragment.captureEventsListener.onVideoClipProcessed()
    }
}
