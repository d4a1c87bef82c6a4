/*
 * Feeds every remixer state into a MusicRemixCollector, which reports progress and the result
 * through this scope.
 */
package com.zenbelor.recorder.core.ui.review

import com.zenbelor.recorder.core.media.AudioRemixer
import java.io.File
import kotlinx.coroutines.CoroutineScope

/**
 * Add the music to the video
 */
internal suspend fun CoroutineScope.addMusicToVideo(
    remixer: AudioRemixer,
    model: ReviewVideoViewModel,
    onSuccess: (File) -> Unit,
    onFailure: (Throwable) -> Unit
) {
    // Suspends until the flow ends or the collector cancels this scope.
    remixer.state.collect(MusicRemixCollector(this, model, onSuccess, onFailure))
}
