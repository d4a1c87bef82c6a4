/*
 * Reducer that sets isSplit to one value on every SplitSegment in the dock's segment list.
 */
package com.zenbelor.camera.telriren.playback.integration

import buttons.SplitSegment
import playbackstates.ControlsDockState

class UpdateSplitSegments(private val split: Boolean) : (ControlsDockState) -> ControlsDockState {
    override fun invoke(state: ControlsDockState): ControlsDockState {
        return state.copy(segmentList = state.segmentList.withSegments(
            state.segmentList.segments.map {
                // Other entries are kept as they are, so the list keeps its order and length.
                if (it is SplitSegment) it.copy(isSplit = split) else it
            }.toMutableList(),
        ))
    }
}
