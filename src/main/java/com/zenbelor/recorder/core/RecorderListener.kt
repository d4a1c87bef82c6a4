package com.zenbelor.recorder.core

import com.zenbelor.recorder.core.configuration.CameraFacing
import com.zenbelor.recorder.core.metadata.VideoMetadata
import com.zenbelor.recorder.core.model.EffectType
import com.zenbelor.recorder.core.model.SegmentEditType
import navigation.NavigationEvent
import app.res.TouchListenerGroup
import java.io.File

/**
 * This listener takes the events from the recorder and allows implementers to listen and react to them.
 */
interface RecorderListener {

    /** Holds the listener that receives the recorder's events. */
    companion object {
        /**
         * Holds a single listener; assigning a new one replaces the previous one, and it starts
         * out null.
         */
        var listener: RecorderListener? = null
    }

    /**
     * Callback when a new navigation event happens
     */
    fun onNavigationEvent(event: NavigationEvent) {}

    /**
     * Callback when the touch listener delegate changes
     */
    fun onRecorderTouchListenerDelegateChanged(touchListenerGroup: TouchListenerGroup?) {}

    /**
     * Callback when the recorder is closed.
     */
    fun closeRecorder(): Boolean {
        // Implementers that don't override this return true.
        return true
    }

    /**
     * Callback when a recording finishes.
     */
    fun onRecorderFinished(videoFile: File, thumbnailFile: File, metadata: VideoMetadata)

    /**
     * Callback to notify when the camera facing changes.
     */
    fun onRecorderCameraFacingChanged(cameraFacing: CameraFacing) {}

    /**
     * Callback to notify when there is an error during finalization.
     */
    fun onRecorderFinalizationError(error: Throwable) {}

    /**
     * Callback to notify that the recorder directories are prepared.
     */
    fun onRecorderDirectoriesPrepared(segmentFile: File? = null, draftDir: File? = null, firstSegmentFile: File? = null, segmentDir: File? = null, draftJsonFile: File? = null) {}

    /**
     * Callback to notify that a recording session has started.
     */
    fun onRecorderSessionStarted(sessionDirectory: String) {}

    /**
     * Callback to notify when the video segment list is changed.
     */
    fun onRecorderFinalVideoChanged(currentVideoSegmentLengths: List<Long>) {}

    /**
     * Callback when the next step is clicked while recording.
     */
    fun onRecordingNextStepClicked() {}

    /**
     * Callback to notify if the recorder has reached the max recordable time.
     */
    fun onRecorderMaxDurationReached() {}

    /**
     * Callback to notify that a segment has been added. [wasMaxReached] will indicate if the recorder is at max length.
     */
    fun onRecorderSegmentAdded(segmentLength: Long, wasMaxReached: Boolean) {}

    /**
     * Callback to notify that a clip was selected when editing clips.
     */
    fun onRecorderClipSelected() {}

    /**
     * Callback to notify that a clip was retaken.
     */
    fun onRecorderRetake() {}

    /**
     * Callback to notify that a clip was edited with the given [segmentEditType].
     */
    fun onRecorderClipEdited(segmentEditType: SegmentEditType) {}

    /**
     * Callback to notify that the recorder started applying the decoration [effectType].
     */
    fun onRecorderDecorationStarted(effectType: EffectType) {}

    /**
     * Callback when the user takes a photo.
     */
    fun onPhotoReady(photoFile: File) {}

    /**
     * Called when the mute state changes.
     */
    fun onMuteStateChanged(isMuted: Boolean){}

    /**
     * Like most callbacks here, these have empty default bodies, so implementers override only the
     * ones they need. onRecorderFinished has no default and is the only one every implementer must
     * provide.
     */
    fun onRecorderAddMoreClicked(){}

    fun onRecorderUndo() {}

    fun onStandalonePhotoCancelled() {}

    fun onImportCoverPhotoCancelled() {}

    /**
     * Callback to notify the frame selection is cancelled.
     */
    fun onFrameSelectionCancelled() {}
}
