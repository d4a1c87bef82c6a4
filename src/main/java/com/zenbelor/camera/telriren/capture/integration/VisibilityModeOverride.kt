/*
 * Ignores the incoming visibility state and always returns the state supplied at construction,
 * forcing a fixed visibility mode.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureVisibilityState

internal class VisibilityModeOverride(
  private val visibilityMode: CaptureVisibilityState,
) : (CaptureVisibilityState) -> CaptureVisibilityState {
  override fun invoke(state: CaptureVisibilityState): CaptureVisibilityState = visibilityMode
}
