/*
 * A reducer that flips mic-only mode, stores the capture button's filter in the state and clears
 * the icon.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButton
import viewstate.MicModeState

internal class MicOnlyStateUpdate(private val captureButton: CaptureButton)
  : Function1<MicModeState, MicModeState> {

  override fun invoke(previous: MicModeState): MicModeState {
    val enabled = !previous.enabled
    // The filter is read before refresh, so the state keeps the value it had before the refresh.
    val filter = captureButton.filter
    captureButton.refresh()
    return previous.copy(
      enabled = enabled,
      filter = filter,
      icon = null
    )
  }

}
