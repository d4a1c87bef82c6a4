/*
 * Supplies a new ClientAudioRecorder on every call, set up with the shared sample rate from
 * RecordVideoUtils and stereo input channels.
 */
package com.zenbelor.recorder.core.ui.recorders.camera

import android.media.AudioFormat
import com.zenbelor.camera.internals.codec.video.ClientAudioRecorder
import com.zenbelor.recorder.core.utils.RecordVideoUtils

internal object CameraFragmentAudioRecordManager2 : () -> ClientAudioRecorder {
    override fun invoke(): ClientAudioRecorder {
        return ClientAudioRecorder(
            RecordVideoUtils.audioSampleRate,
            AudioFormat.CHANNEL_IN_STEREO
        )
    }
}
