/*
 * Stateless reducer that hides the pause-to-split alert by copying the incoming state with that
 * flag cleared and other fields kept.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackState

internal object ResetPauseToSplitAlert : (PlaybackState) -> PlaybackState {
    override fun invoke(update: PlaybackState): PlaybackState {
        return update.copy(pauseToSplitAlertVisible = false)
    }
}
