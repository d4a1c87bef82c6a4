/*
 * A stateless reducer that collapses the dock and copies every other capture bar field unchanged.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.telriren.common.states.DockState
import viewstate.CaptureBarState

internal object EffectsDockStateUpdate: Function1<CaptureBarState, CaptureBarState> {

  override fun invoke(state: CaptureBarState): CaptureBarState {
    return state.copy(
      dockState = DockState.COLLAPSED
    )
  }

}
