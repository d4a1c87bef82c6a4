/*
 * Reads the selected capture mode out of a mode selection state, for callers that need only that
 * field.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.mode.CaptureMode
import viewstate.CaptureModeSelectionState

private object SelectedModeGetter : (CaptureModeSelectionState) -> CaptureMode {
    override fun invoke(state: CaptureModeSelectionState) = state.selectedMode
}
