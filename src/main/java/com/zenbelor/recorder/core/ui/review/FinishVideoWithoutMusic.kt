/*
 * Copies the source video to the session output file on the IO dispatcher and reports the outcome,
 * skipping both callbacks once the scope is no longer active.
 */
package com.zenbelor.recorder.core.ui.review

import com.zenbelor.recorder.core.extension.copyFile
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Copies the original video to the session output file without adding music.
 */
internal suspend fun CoroutineScope.finishVideoWithoutMusic(
    originalVideoFile: File,
    model: ReviewVideoViewModel,
    onSuccess: (File) -> Unit,
    onFailure: (Throwable) -> Unit
) {
    try {
        originalVideoFile.copyFile(
            model.session.outputFile,
            deleteExisting = true,
            dispatcher = model.dispatchers.io
        )
        // Checked after the copy so that a cancelled caller gets no success callback.
        if (isActive) {
            onSuccess(model.session.outputFile)
        }
    } catch (e: Exception) {
        if (isActive) {
            onFailure(e)
        }
    } finally {
        // Cleared on every exit: success, failure or cancellation.
        model.finishJob = null
    }
}
