/*
 * A public transform that copies `ControlsDockState` with `isVisible` replaced, separate from the
 * `ControlDockState` update, which writes `visible`.
 */
package com.zenbelor.camera.telriren.playback.integration

import playbackstates.ControlsDockState

class ControlsDockVisibilityUpdate(private val isVisible: Boolean) :
    (ControlsDockState) -> ControlsDockState {
    override fun invoke(params: ControlsDockState): ControlsDockState = params.copy(isVisible = isVisible)
}
