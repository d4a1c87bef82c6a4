/*
 * Reducer that returns a copy of the CaptureBarState with its visible flag set to the given value.
 */
package com.zenbelor.camera.telriren.capture.integration

import states.CaptureBarState

internal class SetHardwareDockVisibility(
        private val visible: Boolean,
    ) : (CaptureBarState) -> CaptureBarState {
        override fun invoke(state: CaptureBarState): CaptureBarState = state.copy(visible = visible)
    }
