/*
 * Applies the orientation and mirrored flag from CameraXSettings to the start and end buttons of a
 * DualButtonState, changing only the buttons that are CaptureButtonFlagsState.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.capture.cameramanager.camerax.CameraXSettings
import com.zenbelor.camera.telriren.capture.layout.buttons.CaptureButtonFlagsState
import viewstate.DualButtonState

/**
 * Update to make when [CameraXSettings] change.
 */
internal class DualButtonSettingsUpdate(
  private val cameraSettings: CameraXSettings
) : (DualButtonState) -> DualButtonState {

  override fun invoke(state: DualButtonState): DualButtonState {
    // The pair's first entry is the start button and its second is the end button. Each is cast on
    // its own, so one can be updated while the other is passed back as it was.
    val startButton = state.availability.first
    val endButton = state.availability.second
    return state.copy(
      availability = state.availability.withButtons(
        start = (startButton as? CaptureButtonFlagsState)?.copy(
          orientation = cameraSettings.orientation,
          mirrored = cameraSettings.isMirrored
        ) ?: startButton,
        end = (endButton as? CaptureButtonFlagsState)?.copy(
          orientation = cameraSettings.orientation,
          mirrored = cameraSettings.isMirrored
        ) ?: endButton
      )
    )
  }
}
