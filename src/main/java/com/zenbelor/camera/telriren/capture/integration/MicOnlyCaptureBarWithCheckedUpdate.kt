/*
 * A reducer that makes every layout button in the capture bar's board list visible, undoing the
 * hiding done by MicOnlyCaptureBarUpdate. Other item types and the list order are left as they
 * were.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonLayoutItem
import viewstate.CaptureBarState

internal class MicOnlyCaptureBarWithCheckedUpdate : Function1<CaptureBarState, CaptureBarState> {

  override fun invoke(previous: CaptureBarState): CaptureBarState {
    return previous.copy(
      boardList = previous.boardList.withItems(
        previous.boardList.items.map { button ->
          when (button) {
            is ButtonLayoutItem -> button.copy(visible = true)
            else -> button
          }
        }.toList()
      )
    )
  }

}
