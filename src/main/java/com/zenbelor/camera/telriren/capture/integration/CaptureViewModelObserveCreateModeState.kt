/*
 * Shows or hides the background view from the capture type: only a loaded Create type makes it
 * visible and supplies its mode and options.
 */
package com.zenbelor.camera.telriren.capture.integration

import androidx.lifecycle.viewModelScope
import capturestate.CaptureTypeState
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal fun CaptureViewModel.observeCreateModeState() {
    captureTypeState().onEach { captureTypeState ->
        when (captureTypeState) {
            is CaptureTypeState.Loaded.Create -> {
                // Only Create carries a mode and options, so these fields are refreshed only here.
                backgroundViewState().setState {
                    copy(
                        isVisible = true,
                        mode = captureTypeState.mode,
                        modeOptions = captureTypeState.options.values,
                    )
                }
            }

            else -> backgroundViewState().launchSetState {
                // Only visibility changes here, so mode and modeOptions keep the values from the
                // last Create state.
                copy(
                    isVisible = false,
                )
            }
        }
    }.launchIn(viewModelScope)
}
