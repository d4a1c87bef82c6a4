/*
 * Reducer for the controls dock that sets the rotated flag on every RotatedSegment in the segment
 * list to one value.
 */
package com.zenbelor.camera.telriren.playback.integration

import buttons.RotatedSegment
import playbackstates.ControlsDockState

class UpdateRotatedSegments(private val rotated: Boolean) : (ControlsDockState) -> ControlsDockState {
    override fun invoke(state: ControlsDockState): ControlsDockState {
        return state.copy(
            segmentList = state.segmentList.withSegments(
                state.segmentList.segments.map {
                    // Only RotatedSegment entries are copied; other entries keep their identity,
                    // and the rebuilt list keeps the same order and length.
                    if (it is RotatedSegment) {
                        it.copy(isRotated = rotated)
                    } else {
                        it
                    }
                }.toMutableList(),
            ),
        )
    }
}
