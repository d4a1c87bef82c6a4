/*
 * Selector that reads whether the pause-to-split alert should be shown from a playback state.
 */
package com.zenbelor.camera.telriren.playback.integration

import unnamed.PlaybackState

internal object ShowPauseToSplitAlertGetter : (PlaybackState) -> Boolean {

    override fun invoke(playbackState: PlaybackState): Boolean {
        return playbackState.showPauseToSplitAlert
    }
}
