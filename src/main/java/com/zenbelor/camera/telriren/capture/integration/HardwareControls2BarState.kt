/*
 * Reducer that copies a CaptureBarState with hardwareControl2Supported set to enabled on every
 * CaptureButtonFlagsState item in its boardList.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonFlagsState
import kotlin.jvm.internal.Lambda
import states.CaptureBarState

class HardwareControls2BarState(
    private val enabled: Boolean
) : (CaptureBarState) -> CaptureBarState, Lambda<CaptureBarState>(1) {
    override fun invoke(state: CaptureBarState): CaptureBarState {
        // Mapping builds a new MutableList in the same order, so the input list is not modified
        // and non-flags items stay as they were.
        return state.copy(
            boardList = state.boardList.withItems(
                items = state.boardList.items.map { button ->
                    if (button is CaptureButtonFlagsState) button.copy(hardwareControl2Supported = enabled) else button
                }.toMutableList()
            )
        )
    }
}
