/*
 * Maps a capture view state to its color-picker-open flag.
 */
package com.zenbelor.camera.telriren.capture.integration

import w9.CaptureViewState

object ColorPickerOpenSelector  : (CaptureViewState) -> Boolean {
  override fun invoke(state: CaptureViewState): Boolean = state.isColorPickerOpen
}
