/*
 * Returns a copy of a FilterState2 whose camera filter is the one given at construction. All other
 * fields are kept.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.core.render.CameraFilter
import viewstate.FilterState2

/**
 * Update to make when [CameraFilter] change.
 */
internal class CameraFilterUpdate(
  private val cameraFilter: CameraFilter
) : (FilterState2) -> FilterState2 {

  override fun invoke(state: FilterState2) = state.copy(
    cameraFilter = cameraFilter
  )
}
