/*
 * Reducer that sets a carousel's items, selected position and attribution in one copy, leaving
 * other fields such as isVisible as they were.
 */
package com.zenbelor.camera.telriren.capture.integration

import attribution.FeatureAttribution
import capturestate.CarouselState
import carousel.CarouselItem
import carousel.CarouselWrapper

private class CaptureViewModelSetupAndApplyCarousel2(
    private val data: List<CarouselWrapper<CarouselItem>>,
    private val selectedPos: Int,
    private val attribution: FeatureAttribution
) : (CarouselState) -> CarouselState {

    override fun invoke(setState: CarouselState): CarouselState {
        // selectedPos is stored as given, with no range check against data here.
        return setState.copy(
            items = data,
            selectedPosition = selectedPos,
            attribution = attribution
        )
    }
}
