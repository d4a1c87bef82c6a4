/*
 * Maps a button visibility state to whether bitmap stickers are allowed.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.ButtonVisibilityState

object LiveViewsBitmapStickersSelector : (ButtonVisibilityState) -> Boolean {
  override fun invoke(state: ButtonVisibilityState): Boolean = state.bitmapStickersAllowed
}
