/*
 * Maps a button visibility state to whether text is allowed.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.ButtonVisibilityState

object LiveViewsTextSelector : (ButtonVisibilityState) -> Boolean {
  override fun invoke(state: ButtonVisibilityState): Boolean = state.textAllowed
}
