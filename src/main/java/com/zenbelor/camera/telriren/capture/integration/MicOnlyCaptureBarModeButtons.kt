/*
 * Disables every mode button on a capture bar by rebuilding its board list; buttons of other kinds
 * pass through untouched.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ModeButtonState
import capturestate.CaptureBarState

class MicOnlyCaptureBarModeButtons : (CaptureBarState) -> CaptureBarState {
  /**
   * map builds a new list in the same order and count, so only the enabled flags differ from the
   * input.
   */
  override fun invoke(state: CaptureBarState): CaptureBarState =
    state.copy(
      boardList =
        state.boardList.copy(
          buttons = state.boardList.buttons.map { button ->
            when (button) {
              is ModeButtonState -> button.copy(enabled = false)
              else -> button
            }
          }.toMutableList(),
        ),
    )
}
