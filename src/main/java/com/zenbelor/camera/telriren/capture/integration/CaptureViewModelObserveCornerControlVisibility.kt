/*
 * Derives corner control visibility from two visibility flags and the capture button state, then
 * stores it as that same capture button state's isVisible.
 */
package com.zenbelor.camera.telriren.capture.integration

import androidx.lifecycle.viewModelScope
import capturestate.CaptureButtonState
import capturestate.CaptureVisibilityState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The corner control is shown only when it is enabled, the legacy retake button is hidden
 * and a capture button is set.
 */
internal fun CaptureViewModel.observeCornerControlVisibility() {
  // Combine waits until all three flows have emitted, then recomputes on any change; for example,
  // enabled true, legacy retake false and button null gives false.
  combine(
    visibilityState().select(CaptureVisibilityState::cornerControlButton),
    visibilityState().select(CaptureVisibilityState::legacyRetakeButton),
    captureButtonState().select(CaptureButtonState::button),
  ) { cornerControlButton, legacyRetakeButton, button ->
    cornerControlButton && !legacyRetakeButton && button != null
  }
    .onEach {
      // The result goes into the same state that supplies the button read above.
      captureButtonState().setState {
        copy(isVisible = it)
      }
    }
    .launchIn(viewModelScope)
}
