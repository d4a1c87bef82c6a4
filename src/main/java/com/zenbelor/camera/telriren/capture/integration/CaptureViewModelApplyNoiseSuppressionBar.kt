/*
 * Applies a nullable noise suppression setting to every noise suppression button in a capture
 * bar's list and returns the updated copy of the state.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureBarState
import com.zenbelor.camera.telriren.capture.layout.buttons.NoiseSuppressionButton

// Sets the noise suppression flag (null meaning off) on every noise suppression button in the capture bar.
class CaptureViewModelApplyNoiseSuppressionBar(
    private val isNoiseSuppressionEnabled: Boolean?
) : (CaptureBarState) -> CaptureBarState {
    /**
     * Order is kept by map, and the list is copied into a mutable list before withButtons receives
     * it; other button types are returned untouched.
     */
    override fun invoke(state: CaptureBarState): CaptureBarState =
        state.copy(
            boardList = state.boardList.withButtons(
                state.boardList.buttons.map {
                    if (it is NoiseSuppressionButton) {
                        // The elvis operator turns null into false, so null gives false, true
                        // gives true and false gives false.
                        it.copy(isNoiseSuppressionEnabled = isNoiseSuppressionEnabled ?: false)
                    } else {
                        it
                    }
                }.toMutableList()
            )
        )
}
