/*
 * A state transform that returns `SplitSegmentButtonState.copy` with `visible` set to the
 * constructor flag, so one instance can be reused.
 */
package com.zenbelor.camera.telriren.playback.integration

import playbackstates.SplitSegmentButtonState

private class SplitSegmentButtonVisibilityUpdate(
    private val visible: Boolean,
) : (SplitSegmentButtonState) -> SplitSegmentButtonState {
    override fun invoke(state: SplitSegmentButtonState): SplitSegmentButtonState =
        state.copy(visible = visible)
}
