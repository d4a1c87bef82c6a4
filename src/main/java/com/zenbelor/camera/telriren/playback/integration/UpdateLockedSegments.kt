/*
 * Reducer that sets the locked flag on every SplitSegment in the dock's segment list; other
 * entries stay as they are.
 */
package com.zenbelor.camera.telriren.playback.integration

import buttons.SplitSegment
import playbackstates.ControlsDockState

class UpdateLockedSegments(private val locked: Boolean) : (ControlsDockState) -> ControlsDockState {
    override fun invoke(state: ControlsDockState): ControlsDockState {
        return state.copy(
            segmentList = state.segmentList.withSegments(
                state.segmentList.segments.map {
                    // Only SplitSegment entries are matched here, so locking touches just those;
                    // the rebuilt list keeps its order and length.
                    if (it is SplitSegment) {
                        it.copy(isLocked = locked)
                    } else {
                        it
                    }
                }.toMutableList(),
            ),
        )
    }
}
