/*
 * Sets a CarouselState's selected position to the index given at construction. The index is not
 * checked against the item list.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.CarouselState

/**
 * Update to make when [CarouselState] position change.
 */
internal class CarouselPositionUpdate(
  private val position: Int
) : (CarouselState) -> CarouselState {

  override fun invoke(state: CarouselState) = state.copy(
    selectedPosition = position
  )
}
