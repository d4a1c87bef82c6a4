/*
 * Stateless singleton reducer that sets CarouselState.isVisible to true and copies every other
 * field unchanged.
 */
package com.zenbelor.camera.telriren.capture.integration

import capturestate.CarouselState

private object CaptureViewModelShowCarouselLambda : (CarouselState) -> CarouselState {

    override fun invoke(setState: CarouselState): CarouselState {
        return setState.copy(isVisible = true)
    }
}
