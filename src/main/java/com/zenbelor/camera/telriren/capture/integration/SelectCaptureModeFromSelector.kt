/*
 * Overwrites the selected mode of a CaptureModeState2 with the stored capture event; every other
 * field is copied unchanged.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureModeState2
import capturemode.CaptureEvent

internal class SelectCaptureModeFromSelector(
  private val captureMode: CaptureEvent,
) : (CaptureModeState2) -> CaptureModeState2 {
  override fun invoke(state: CaptureModeState2): CaptureModeState2 =
    state.copy(selectedMode = captureMode)
}
