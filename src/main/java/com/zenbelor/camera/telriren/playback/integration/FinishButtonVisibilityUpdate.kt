/*
 * A state transform that returns a copy of `FinishButtonState` with `visible` replaced by the
 * constructor flag.
 */
package com.zenbelor.camera.telriren.playback.integration

import playbackstates.FinishButtonState

private class FinishButtonVisibilityUpdate(
    private val visible: Boolean,
) : (FinishButtonState) -> FinishButtonState {
    override fun invoke(state: FinishButtonState): FinishButtonState =
        state.copy(visible = visible)
}
