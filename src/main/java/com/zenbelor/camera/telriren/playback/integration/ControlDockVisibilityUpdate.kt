/*
 * A state transform that returns a copy of `ControlDockState` with `visible` set to the flag fixed
 * at construction.
 */
package com.zenbelor.camera.telriren.playback.integration

import playbackstates.ControlDockState

private class ControlDockVisibilityUpdate(
    private val visible: Boolean,
) : (ControlDockState) -> ControlDockState {
    override fun invoke(state: ControlDockState): ControlDockState =
        state.copy(visible = visible)
}
