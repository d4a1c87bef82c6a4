/*
 * Internal extension that returns the carousel state's carouselData as an untyped List.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.CarouselState

internal val CarouselState.carouselData: List<*> get() = this.carouselData
