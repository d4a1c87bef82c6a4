/*
 * A stateless updater object that returns a copy of a next-button state with availability set to
 * null and all other fields kept.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.NextButtonState

/** Clears the availability of the state. */
private object CaptureViewModelUndoAllClips2 : (NextButtonState) -> NextButtonState {
    override fun invoke(p0: NextButtonState): NextButtonState {
        val state = p0
        return state.copy(
            availability = null,
        )
    }
}
