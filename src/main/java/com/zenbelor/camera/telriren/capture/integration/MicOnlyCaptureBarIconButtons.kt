/*
 * Disables every ButtonIconItem in a capture bar's board list, leaving other button kinds and the
 * list order unchanged.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonIconItem
import capturestate.CaptureBarState

class MicOnlyCaptureBarIconButtons : (CaptureBarState) -> CaptureBarState {
  /**
   * map builds a new list, and the states are copied around it, so the incoming list is not
   * changed.
   */
  override fun invoke(state: CaptureBarState): CaptureBarState =
    state.copy(
      boardList =
        state.boardList.copy(
          buttons = state.boardList.buttons.map { button ->
            when (button) {
              is ButtonIconItem -> button.copy(enabled = false)
              else -> button
            }
          }.toMutableList(),
        ),
    )
}
