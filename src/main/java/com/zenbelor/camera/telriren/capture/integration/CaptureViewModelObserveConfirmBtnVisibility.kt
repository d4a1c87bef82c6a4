/*
 * Copies the visibility state's confirm button flag into the confirm button state's isVisible on
 * each emission, collected in viewModelScope while the view model lives.
 */
package com.zenbelor.camera.telriren.capture.integration

import androidx.lifecycle.viewModelScope
import capturestate.CaptureVisibilityState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun CaptureViewModel.observeConfirmBtnVisibility() {
  visibilityState().select(CaptureVisibilityState::confirmButton)
        .onEach {
          confirmButtonState().launchSetState {
            copy(isVisible = it)
          }
        }
        .launchIn(viewModelScope)
}
