/*
 * A state transform that returns `PlayPauseButtonState.copy` with `visible` set to the constructor
 * flag; the same instance can be applied repeatedly.
 */
package com.zenbelor.camera.telriren.playback.integration

import playbackstates.PlayPauseButtonState

private class PlayPauseButtonVisibilityUpdate(
    private val visible: Boolean,
) : (PlayPauseButtonState) -> PlayPauseButtonState {
    override fun invoke(state: PlayPauseButtonState): PlayPauseButtonState =
        state.copy(visible = visible)
}
