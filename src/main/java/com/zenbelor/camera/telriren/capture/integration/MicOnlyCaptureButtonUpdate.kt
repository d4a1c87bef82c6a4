/*
 * A reducer that disables the capture button when it is an icon button. A null button stays null,
 * and other button types are kept as they are.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonIconItem
import viewstate.CaptureButtonState

internal class MicOnlyCaptureButtonUpdate : Function1<CaptureButtonState, CaptureButtonState> {

  override fun invoke(previous: CaptureButtonState): CaptureButtonState {
    return previous.copy(
      button = previous.button?.let {
        when (it) {
          is ButtonIconItem -> it.copy(enabled = false)
          else -> it
        }
      }
    )
  }

}
