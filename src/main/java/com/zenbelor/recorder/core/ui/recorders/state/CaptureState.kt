/*
 * Parcelable recording snapshot holding the recording and mute flags and the capture mode.
 * Orientation and photo capture state default to null.
 */
package com.zenbelor.recorder.core.ui.recorders.state

import android.os.Parcelable
import com.zenbelor.camera.internals.render.Rotation
import kotlinx.parcelize.Parcelize

@Parcelize
data class CaptureState(
        val isRecording: Boolean,
        val mode: CaptureMode,
        val isAudioMuted: Boolean,
        val recordingOrientation: Rotation? = null,
        val photoCaptureState: PhotoCaptureState? = null
) : Parcelable
