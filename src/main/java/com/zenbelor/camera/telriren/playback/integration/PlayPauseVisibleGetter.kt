/*
 * Selector that reads the visible flag from a play/pause button state.
 */
package com.zenbelor.camera.telriren.playback.integration

import playbackstates.PlayPauseButtonState

internal object PlayPauseVisibleGetter : (PlayPauseButtonState) -> Boolean {

    override fun invoke(state: PlayPauseButtonState): Boolean {
        return state.visible
    }

}
