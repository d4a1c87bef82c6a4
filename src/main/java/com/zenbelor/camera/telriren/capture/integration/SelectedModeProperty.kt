/*
 * Extracts the selected capture event from a CaptureModeState2, acting as a plain property
 * selector.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureModeState2
import capturemode.CaptureEvent

internal object SelectedModeProperty : (CaptureModeState2) -> CaptureEvent {
  override fun invoke(state: CaptureModeState2): CaptureEvent {
    return state.selectedMode
  }
}
