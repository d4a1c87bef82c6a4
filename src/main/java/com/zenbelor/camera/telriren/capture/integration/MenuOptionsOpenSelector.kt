/*
 * Maps a capture view state to its menu-options-open flag.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.CaptureViewState

object MenuOptionsOpenSelector : (CaptureViewState) -> Boolean {
  override fun invoke(state: CaptureViewState): Boolean = state.isMenuOptionsOpen
}
