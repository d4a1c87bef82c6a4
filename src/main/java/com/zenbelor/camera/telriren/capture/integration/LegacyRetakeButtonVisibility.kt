/*
 * Reads the legacy retake button flag straight from a capture visibility state, with no other
 * logic.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureVisibilityState

internal object LegacyRetakeButtonVisibility : (CaptureVisibilityState) -> Boolean {
  override fun invoke(state: CaptureVisibilityState): Boolean {
    return state.legacyRetakeButton
  }
}
