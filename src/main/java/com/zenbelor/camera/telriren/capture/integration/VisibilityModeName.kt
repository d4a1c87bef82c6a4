/*
 * Labels a visibility state by the simple name of its runtime class, so the label follows the
 * actual subclass.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureVisibilityState

internal object VisibilityModeName : (CaptureVisibilityState) -> CharSequence {
  override fun invoke(visibilityMode: CaptureVisibilityState): CharSequence {
    // An anonymous class has no simple name, and in that case the result is an empty string.
    return visibilityMode::class.simpleName.orEmpty()
  }
}
