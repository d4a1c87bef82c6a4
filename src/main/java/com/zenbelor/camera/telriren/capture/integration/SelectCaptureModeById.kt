/*
 * Sets the selected mode of a CaptureModeState2 to the capture event given at construction,
 * whatever mode was selected before.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureModeState2
import capturemode.CaptureEvent

internal class SelectCaptureModeById(private val captureMode: CaptureEvent) : (CaptureModeState2) -> CaptureModeState2 {
  override fun invoke(state: CaptureModeState2): CaptureModeState2 = state.copy(selectedMode = captureMode)
}
