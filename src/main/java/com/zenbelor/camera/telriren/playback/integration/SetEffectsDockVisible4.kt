/*
 * Returns a copy of the given EffectsDockState with isVisible set to the flag captured at
 * construction.
 */
package com.zenbelor.camera.telriren.playback.integration

import fb.EffectsDockState

private class SetEffectsDockVisible4(
  private val visible: Boolean,
) : (EffectsDockState) -> EffectsDockState {
  override fun invoke(state: EffectsDockState): EffectsDockState =
    state.copy(isVisible = visible)
}
