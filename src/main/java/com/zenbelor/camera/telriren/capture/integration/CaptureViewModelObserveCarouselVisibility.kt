/*
 * Shows the carousel only when the visibility state enables it and the carousel state reports it
 * available, writing the result back into the carousel state for as long as viewModelScope is
 * active.
 */
package com.zenbelor.camera.telriren.capture.integration

import androidx.lifecycle.viewModelScope
import capturestate.CaptureVisibilityState
import capturestate.CarouselState
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

internal fun CaptureViewModel.observeCarouselVisibility() {
    viewModelScope.launch {
        // Combine emits nothing until both flags have emitted once; for example, enabled true with
        // available false yields false, which hides the carousel.
        combine(
            visibilityState().select(CaptureVisibilityState::carousel),
            carouselState().select(CarouselState::carouselAvailable),
        ) { carouselEnabled, carouselAvailable ->
            carouselEnabled && carouselAvailable
        }.collect {
            carouselState().launchSetState {
                copy(isVisible = it)
            }
        }
    }
}
