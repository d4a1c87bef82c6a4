/*
 * A state transform that copies `TimeLineState`, replacing `visible` with the flag captured at
 * construction.
 */
package com.zenbelor.camera.telriren.playback.integration

import playbackstates.TimeLineState

private class TimeLineVisibilityUpdate(
    private val visible: Boolean,
) : (TimeLineState) -> TimeLineState {
    override fun invoke(state: TimeLineState): TimeLineState =
        state.copy(visible = visible)
}
