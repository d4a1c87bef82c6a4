/*
 * Reducer for the controls dock that runs a caller-supplied transform over segment-list entries
 * and stores the rebuilt list through withSegments.
 */
package com.zenbelor.camera.telriren.playback.integration

import buttons.Segment
import playbackstates.ControlsDockState

class ApplyModifierToSegments(val modifier: (Segment) -> Segment) : (ControlsDockState) -> ControlsDockState {
    override fun invoke(state: ControlsDockState): ControlsDockState {
        return state.copy(
            segmentList = state.segmentList.withSegments(
                state.segmentList.segments.map {
                    // Entries that are not Segment instances pass through untouched; the list's
                    // order and size do not change.
                    if (it is Segment) {
                        modifier(it)
                    } else {
                        it
                    }
                }.toMutableList(),
            ),
        )
    }
}
