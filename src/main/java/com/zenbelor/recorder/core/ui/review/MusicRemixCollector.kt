/*
 * Turns each remixer state into view-model updates. Progress moves the bar, while idle, complete
 * and error each end the work by clearing musicJob and cancelling the owning scope, which stops
 * collection.
 */
package com.zenbelor.recorder.core.ui.review

import com.zenbelor.recorder.core.media.AudioRemixer
import logging.ErrorLogger
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class MusicRemixCollector(
    private val scope: CoroutineScope,
    private val model: ReviewVideoViewModel,
    private val onSuccess: (File) -> Unit,
    private val onFailure: (Throwable) -> Unit
) : FlowCollector<AudioRemixer.State> {

    override suspend fun emit(value: AudioRemixer.State) {
        // Ignores states that arrive after the scope has been cancelled.
        if (!scope.isActive) {
            return
        }
        when (value) {
            is AudioRemixer.State.Idle -> {
                // Idle is treated as a cancellation, so neither callback runs.
                ErrorLogger.info("Music generation cancelled")
                model.musicJob = null
                scope.cancel()
            }
            is AudioRemixer.State.Progress -> {
                // Maps remix progress p onto the last quarter of the bar as 0.75 + p / 4, so 0.5
                // becomes 0.875.
                model.updateProgress(0.75f + value.progress * 0.25f)
            }
            is AudioRemixer.State.Complete -> {
                onSuccess(model.session.outputFile)
                model.musicJob = null
                scope.cancel()
            }
            is AudioRemixer.State.Error -> {
                onFailure(value.error)
                model.musicJob = null
                scope.cancel()
            }
        }
    }
}
