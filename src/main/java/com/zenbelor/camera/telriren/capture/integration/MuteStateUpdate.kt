/*
 * Returns a ButtonLayoutState whose muted flag equals the value given at construction.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.ButtonLayoutState

/**
 * Update to make when the mute state changes.
 */
internal class MuteStateUpdate(
  private val isMuted: Boolean
) : (ButtonLayoutState) -> ButtonLayoutState {

  override fun invoke(state: ButtonLayoutState) = state.copy(muted = isMuted)
}
