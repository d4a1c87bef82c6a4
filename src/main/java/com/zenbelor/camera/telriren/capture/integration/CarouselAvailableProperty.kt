/*
 * Private object that delegates KProperty1 to the CarouselState::carouselAvailable property
 * reference.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlin.reflect.KProperty1
import w9.CarouselState

private object CarouselAvailableProperty
    : KProperty1<CarouselState, Boolean> by CarouselState::carouselAvailable
