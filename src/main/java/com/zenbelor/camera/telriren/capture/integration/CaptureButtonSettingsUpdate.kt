/*
 * Returns a copy of a CaptureButtonState whose button takes its orientation and mirrored flag from
 * the given CameraXSettings when it is a CaptureButtonFlagsState.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.capture.cameramanager.camerax.CameraXSettings
import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonFlagsState
import viewstate.CaptureButtonState

/**
 * Update to make when [CameraXSettings] change.
 */
internal class CaptureButtonSettingsUpdate(
  private val cameraSettings: CameraXSettings
) : (CaptureButtonState) -> CaptureButtonState {

  override fun invoke(state: CaptureButtonState): CaptureButtonState {
    // A failed safe cast gives null, so the elvis falls back to the original button and other
    // button types stay unchanged.
    return state.copy(
      button = (state.button as? CaptureButtonFlagsState)?.copy(
        orientation = cameraSettings.orientation,
        mirrored = cameraSettings.isMirrored
      ) ?: state.button
    )
  }
}
