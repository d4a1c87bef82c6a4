/*
 * Stateless reducer that copies a CarouselState with transitionsSelectionStarted set to false.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.jvm.internal.Lambda
import states.CarouselState

internal object DismissCarouselReset : (CarouselState) -> CarouselState, Lambda<CarouselState>(1) {
    override fun invoke(it: CarouselState): CarouselState =
        it.copy(transitionsSelectionStarted = false)
}
