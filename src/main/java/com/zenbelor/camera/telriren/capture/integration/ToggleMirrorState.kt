/*
 * Flips the mirrored flag of a button layout state; applying it twice restores the original value.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.ButtonLayoutState

internal object ToggleMirrorState : (ButtonLayoutState) -> ButtonLayoutState {
  override fun invoke(state: ButtonLayoutState): ButtonLayoutState =
    state.copy(isMirrored = !state.isMirrored)
}
