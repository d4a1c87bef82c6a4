/*
 * Adds a CaptureViewModel extension that acts on the carousel item at a position. It stores that
 * position as the selection, looks up the item, and by its kind either selects a lens type after
 * clearing the current choice or applies a lens or camera filter and remembers where it sits. A
 * position of -1 means nothing happens.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.core.lens.Lens
import com.zenbelor.camera.core.lens.LensType
import com.zenbelor.camera.core.render.CameraFilter
import carousel.BoardListWrapper
import logging.Logger

internal suspend fun CaptureViewModel.applyCarouselItem(position: Int) {
  if (position == -1) {
    // No selection, do nothing
  } else {
    // The position is saved before the lookup, so it is stored even when no item exists there.
    carouselState.setState(CarouselPositionUpdate(position))
    val item = carouselState.currentState.items.getOrNull(position)
    // getOrNull gives null for an out-of-range index instead of throwing. The case is logged and
    // nothing else is done.
    if (item == null) {
      Logger.error("CaptureViewModel", "No carousel item at position $position with data size ${carouselState.currentState.items.size}")
    } else {
      when (item) {
        is BoardListWrapper.Placeholder -> {
          // Do nothing
        }
        is BoardListWrapper.TypeItem -> {
          // A type item first clears the current lens or filter so that only the chosen category
          // stays selected.
          when (item.type) {
            LensType.Face::class -> {
              setLens(null)
              selectLensType(LensType.Face::class)
            }
            LensType.Audio::class -> {
              setLens(null)
              selectLensType(LensType.Audio::class)
            }
            CameraFilter::class -> {
              setCameraFilter(null)
              selectLensType(CameraFilter::class)
            }
            else -> {
              Logger.error("CaptureViewModel", "Unhandled State ${item.type}")
              // After logging, error throws an IllegalStateException, so an unknown type stops the
              // caller's coroutine.
              error("Unhandled State ${item.type}")
            }
          }
        }
        is BoardListWrapper.ValueItem -> {
          when (val value = item.value) {
            is Lens -> {
              setLens(value)
              // Stores the position under the lens's own type class, so a face lens at position 3
              // records 3 for LensType.Face.
              positionsByType.put(value.lensType::class, position)
            }
            is CameraFilter -> {
              setCameraFilter(value)
              positionsByType.put(CameraFilter::class, position)
            }
            else -> {
              Logger.error("CaptureViewModel", "Unhandled State $value")
              // A value that is neither a Lens nor a CameraFilter is logged and then thrown as an
              // IllegalStateException.
              error("Unhandled State $value")
            }
          }
        }
      }
    }
  }
}
