/*
 * Sets toolbar visibility from the capture event onto a copy of the toolbar state, with other
 * fields carried over.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.ToolbarState
import captureevent.CaptureEvent

private class ToolbarStateReducer(private val captureMode: CaptureEvent) : (ToolbarState) -> ToolbarState {
    override fun invoke(state: ToolbarState): ToolbarState {
        return state.copy(toolbarVisible = captureMode.toolbarVisible)
    }
}
