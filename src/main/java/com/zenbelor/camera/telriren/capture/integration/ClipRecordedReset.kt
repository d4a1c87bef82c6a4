/*
 * Stateless reducer that copies a RecordingState with recordingCountdown set to 0L, keeping every
 * other field.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.Lambda
import states.RecordingState

internal object ClipRecordedReset : (RecordingState) -> RecordingState, Lambda<RecordingState>(1) {
    override fun invoke(it: RecordingState): RecordingState = it.copy(
        recordingCountdown = 0L,
    )
}
