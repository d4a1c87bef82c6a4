/*
 * Reducer that copies a BoardState with hardwareControl2Supported set to enabled on every
 * CaptureButtonFlagsState item in its listData.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonFlagsState
import kotlin.jvm.internal.Lambda
import states.BoardState

class HardwareControls2BoardState(
    private val enabled: Boolean
) : (BoardState) -> BoardState, Lambda<BoardState>(1) {
    override fun invoke(state: BoardState): BoardState {
        // Items are mapped into a new MutableList, keeping count and order; items of other types
        // are kept unchanged.
        return state.copy(
            listData = state.listData.withItems(
                items = state.listData.items.map { button ->
                    if (button is CaptureButtonFlagsState) button.copy(hardwareControl2Supported = enabled) else button
                }.toMutableList()
            )
        )
    }
}
