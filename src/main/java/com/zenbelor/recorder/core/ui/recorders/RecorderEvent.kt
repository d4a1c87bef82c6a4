/*
 * Passes a stopped recording's file and rotation to handleRecordedFile, falling back to the
 * session's current rotation, and awaits the result.
 */
package com.zenbelor.recorder.core.ui.recorders

import app.recorder.RecordEffect

internal suspend fun RecordViewModel.recorderEvent(sideEffect: RecordEffect) {
    // Any other effect type fails this cast.
    val effect = sideEffect as RecordEffect.RecordingStoppedEffect
    val file = effect.file
    val rotation = effect.rotation

    handleRecordedFile(
        file,
        null,
        rotation ?: recorderSession().currentRotation()
    ).await()
}
