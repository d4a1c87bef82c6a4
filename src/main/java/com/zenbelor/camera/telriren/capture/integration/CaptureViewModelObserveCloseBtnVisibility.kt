/*
 * Passes each change of the visibility state's close button flag on as an update of the close
 * button state, collected in viewModelScope.
 */
package com.zenbelor.camera.telriren.capture.integration

import androidx.lifecycle.viewModelScope
import capturestate.CaptureVisibilityState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun CaptureViewModel.observeCloseBtnVisibility() {
  visibilityState().select(CaptureVisibilityState::closeButton)
    .onEach { closeButtonState().launchSetState { it } }
    .launchIn(viewModelScope)
}
