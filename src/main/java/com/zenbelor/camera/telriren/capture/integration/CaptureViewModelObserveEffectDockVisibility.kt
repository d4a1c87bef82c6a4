/*
 * Copies the visibility state's effects dock flag into the board state's isVisible on each
 * emission, collected in viewModelScope until the view model is cleared.
 */
package com.zenbelor.camera.telriren.capture.integration

import androidx.lifecycle.viewModelScope
import capturestate.CaptureVisibilityState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun CaptureViewModel.observeEffectDockVisibility() {
    visibilityState().select(CaptureVisibilityState::effectsDock)
        .onEach {
            boardState().launchSetState {
                copy(isVisible = it)
            }
        }
        .launchIn(viewModelScope)
}
