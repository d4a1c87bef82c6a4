/*
 * Tracks playback-screen telemetry. Recording start and stop events are filtered before they are
 * forwarded to TelemetryTracker, and edits are collected onto a save-video event. That save event
 * is fetched by a coroutine launched at construction. Until the fetch completes, every update, QoS
 * publish and setter call on it is skipped through safe calls. A flag holds the recording state
 * and reset clears it. Effect telemetry goes to a separate delegate that is fixed to the edit
 * screen.
 */
package com.zenbelor.camera.telriren.playback.integration.delegates

import com.zenbelor.camera.core.models.nextgen.EffectMemberTelemetry
import com.zenbelor.camera.core.models.nextgen.EffectTrackManager
import com.zenbelor.camera.telriren.common.integration.delegates.EffectTelemetryDelegate
import com.zenbelor.camera.telriren.common.repository.VideoEffectsMetadataRepository
import com.zenbelor.camera.telriren.common.telemetry.properties.ScreenType
import com.zenbelor.camera.telriren.playback.telemetry.PlaybackTelemetryEvent
import com.zenbelor.camera.telriren.playback.telemetry.TelemetryTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

/**
 * Delegates CoroutineScope to scope, so the init launch and the IO jobs below run in the caller's
 * scope and end when that scope is cancelled.
 */
internal class PlaybackTelemetryDelegate(
    private val scope: CoroutineScope,
    private val repository: VideoEffectsMetadataRepository,
    getSaveVideoEvent: suspend () -> PlaybackTelemetryEvent.SaveVideoEvent?,
    getEffectTrackManager: () -> EffectTrackManager,
    isCurrentOrientationPortrait: () -> Boolean
) : CoroutineScope by scope {

    /**
     * Stays null until getSaveVideoEvent returns, and stays null for good if it returns null.
     */
    private var saveVideoEvent: PlaybackTelemetryEvent.SaveVideoEvent? = null

    /**
     * Set by the first RecordingStartedEvent and cleared only by reset, so a start is tracked
     * again after a reset.
     */
    private var recordingStarted = false

    init {
        launch {
            saveVideoEvent = getSaveVideoEvent()
        }
    }

    /**
     * Screen type is always EDIT and the second flag is always false; orientation comes from the
     * caller's lambda.
     */
    val effect = EffectTelemetryDelegate(scope, getEffectTrackManager, { ScreenType.EDIT }, { false }, isCurrentOrientationPortrait)

    // Only the first start event is tracked; stop events are tracked only after a start.
    fun sendEvent(event: PlaybackTelemetryEvent) {
        when (event) {
            is PlaybackTelemetryEvent.RecordingStoppedEvent -> {
                // A stop with no prior start is dropped; stops don't clear the flag, so repeated
                // stops after one start are all tracked.
                if (recordingStarted) {
                    TelemetryTracker.track(event)
                }
            }
            is PlaybackTelemetryEvent.RecordingStartedEvent -> {
                if (!recordingStarted) {
                    recordingStarted = true
                    TelemetryTracker.track(event)
                }
            }
            else -> TelemetryTracker.track(event)
        }
    }

    /**
     * Applies edit events to the pending save event instead of tracking them. Unlisted event
     * types, and any event arriving before the save event loads, are ignored.
     */
    fun updateSaveVideoEvent(event: PlaybackTelemetryEvent) {
        when (event) {
            // CancelledEvent is matched by equality as a single object, while the other branches
            // are type checks that read a value.
            PlaybackTelemetryEvent.CancelledEvent -> saveVideoEvent?.setCancelled(true)
            is PlaybackTelemetryEvent.RetriedEvent -> saveVideoEvent?.setRetried(true)
            is PlaybackTelemetryEvent.QualityChangedEvent -> saveVideoEvent?.setQuality(event.value)
            is PlaybackTelemetryEvent.FilterAppliedEvent -> saveVideoEvent?.setFilter(event.value)
            is PlaybackTelemetryEvent.EffectChangedEvent -> saveVideoEvent?.setEffect(event.value)
            is PlaybackTelemetryEvent.ClipAddedEvent -> saveVideoEvent?.addClip(event.value)
            is PlaybackTelemetryEvent.ClipRemovedEvent -> saveVideoEvent?.removeClip(event.value)
            is PlaybackTelemetryEvent.OrientationChangedEvent -> saveVideoEvent?.setOrientation(event.value)
            is PlaybackTelemetryEvent.TrimmedEvent -> saveVideoEvent?.setTrimmed(event.value)
            is PlaybackTelemetryEvent.ExportEvent -> saveVideoEvent?.setExport(event.value)
            is PlaybackTelemetryEvent.ErrorEvent -> saveVideoEvent?.setError(event.value)
            else -> {}
        }
    }

    fun reset() {
        recordingStarted = false
    }

    /**
     * Runs on Dispatchers.IO, and the returned Job lets callers wait for the publish to finish.
     */
    fun publishVideoProcessingQoS(
        eventEndTimeMs: Long,
        videoFile: File,
        clipCount: Int,
        effectMembersTelemetry: List<Pair<String, EffectMemberTelemetry>>,
    ): Job = launch(Dispatchers.IO) {
        saveVideoEvent?.publishVideoProcessingQoS(
            eventEndTimeMs = eventEndTimeMs,
            videoFile = videoFile,
            clipCount = clipCount,
            effectMembersTelemetry = effectMembersTelemetry
        )
    }

    /**
     * Reads all clip metadata from the repository on the IO dispatcher and passes it to
     * setEffectsApplied.
     */
    fun updateListOfEffectsApplied(): Job = launch(Dispatchers.IO) {
        saveVideoEvent?.setEffectsApplied(repository.getAllClipMetaData())
    }

    /**
     * Runs synchronously on the caller's thread and does nothing while the save event is null.
     */
    fun setDurationMs(durationMs: Long) {
        saveVideoEvent?.setDurationMs(durationMs)
    }

    fun setUploadPending(uploadPending: Boolean) {
        saveVideoEvent?.setUploadPending(uploadPending)
    }
}
