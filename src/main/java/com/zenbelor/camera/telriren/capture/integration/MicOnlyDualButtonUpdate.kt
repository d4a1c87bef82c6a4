/*
 * A reducer that disables each of the two snapshot buttons that is an icon button. It rebuilds the
 * snapshot through withButtons, and any other button type is kept.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.capture.layout.buttons.ButtonIconItem
import viewstate.DualButtonState

internal class MicOnlyDualButtonUpdate : Function1<DualButtonState, DualButtonState> {

  override fun invoke(previous: DualButtonState): DualButtonState {
    // The two buttons are handled independently, so a pair of one icon button and one other type
    // disables only the icon one.
    val snapshot = previous.snapshot.let {
      val first = it.first.let { button ->
        when (button) {
          is ButtonIconItem -> button.copy(enabled = false)
          else -> button
        }
      }
      val second = it.second.let { button ->
        when (button) {
          is ButtonIconItem -> button.copy(enabled = false)
          else -> button
        }
      }
      // The arguments keep their positions, so first stays first in the rebuilt snapshot.
      it.withButtons(first, second)
    }
    return previous.copy(
      snapshot = snapshot
    )
  }

}
