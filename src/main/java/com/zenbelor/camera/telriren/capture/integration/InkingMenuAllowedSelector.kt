/*
 * Maps a capture view state to its isAllowed flag.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.CaptureViewState

object InkingMenuAllowedSelector : (CaptureViewState) -> Boolean {
  override fun invoke(state: CaptureViewState): Boolean = state.isAllowed
}
