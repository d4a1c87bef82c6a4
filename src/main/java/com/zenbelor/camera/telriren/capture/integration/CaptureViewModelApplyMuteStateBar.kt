/*
 * Returns a copy of a capture bar state in which each mute button carries the stored mute flag;
 * the object is used as a function from old state to new state.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureBarState
import com.zenbelor.camera.telriren.capture.layout.buttons.MuteButton

// Sets the mute flag on every mute button in the capture bar's button list.
class CaptureViewModelApplyMuteStateBar(
    private val isMuted: Boolean
) : (CaptureBarState) -> CaptureBarState {
    /**
     * Maps the buttons in order, so each keeps its position; an empty list stays empty, and the
     * result is made mutable before withButtons gets it.
     */
    override fun invoke(state: CaptureBarState): CaptureBarState =
        state.copy(
            boardList = state.boardList.withButtons(
                state.boardList.buttons.map {
                    // Buttons of other types pass through as the same objects.
                    if (it is MuteButton) {
                        it.copy(isMuted = isMuted)
                    } else {
                        it
                    }
                }.toMutableList()
            )
        )
}
