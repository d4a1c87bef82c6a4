/*
 * Builds a fresh capture type control state from the stored capture type state and photo edit
 * flag, using CaptureTypeStateMapper.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CaptureTypeControlState
import capturestate.CaptureTypeState
import capturestate.CaptureTypeStateMapper

internal class CaptureTypeStateUpdate(
  private val captureTypeState: CaptureTypeState,
  private val delegatePhotoEdit: Boolean,
) : (CaptureTypeControlState) -> CaptureTypeControlState {
  override fun invoke(state: CaptureTypeControlState): CaptureTypeControlState {
    // The incoming state is never passed to the mapper, so nothing it held reaches the result.
    return CaptureTypeStateMapper.map(captureTypeState, delegatePhotoEdit)
  }
}
