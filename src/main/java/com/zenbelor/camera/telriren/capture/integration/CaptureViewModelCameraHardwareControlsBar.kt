/*
 * Sets the stored enabled flag on each capture bar button that is a CaptureButtonFlagsState and
 * returns the updated copy of the state.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureBarState
import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonFlagsState

// Sets the hardware control flag on every matching button in the capture bar.
class CaptureViewModelCameraHardwareControlsBar(
    private val isEnabled: Boolean
) : (CaptureBarState) -> CaptureBarState {
    /**
     * The mapped list keeps its order and size and is made mutable before withButtons receives it.
     */
    override fun invoke(state: CaptureBarState): CaptureBarState =
        state.copy(
            boardList = state.boardList.withButtons(
                state.boardList.buttons.map {
                    // Matching uses the CaptureButtonFlagsState type, not any one button kind, so
                    // every button of that type gets the same flag.
                    when (it) {
                        is CaptureButtonFlagsState -> it.copy(isEnabled = isEnabled)
                        else -> it
                    }
                }.toMutableList()
            )
        )
}
