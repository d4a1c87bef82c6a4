/*
 * Maps a button visibility state to whether stickers are allowed.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.ButtonVisibilityState

object LiveViewsStickersSelector: (ButtonVisibilityState) -> Boolean {
  override fun invoke(state: ButtonVisibilityState): Boolean = state.stickersAllowed
}
