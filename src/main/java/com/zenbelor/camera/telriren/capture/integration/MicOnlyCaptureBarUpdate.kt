/*
 * A reducer that hides every layout button in the capture bar's board list. Other item types and
 * the item order stay unchanged, and MicOnlyCaptureBarWithCheckedUpdate sets the same items
 * visible again.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonLayoutItem
import viewstate.CaptureBarState

internal class MicOnlyCaptureBarUpdate : Function1<CaptureBarState, CaptureBarState> {

  override fun invoke(previous: CaptureBarState): CaptureBarState {
    return previous.copy(
      boardList = previous.boardList.withItems(
        previous.boardList.items.map { button ->
          when (button) {
            is ButtonLayoutItem -> button.copy(visible = false)
            else -> button
          }
        }.toList()
      )
    )
  }

}
