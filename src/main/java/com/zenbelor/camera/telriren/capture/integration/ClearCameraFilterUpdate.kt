/*
 * Returns a FilterState2 with no camera filter. Because it is an object, a single stateless
 * instance serves every call.
 */
package com.zenbelor.camera.telriren.capture.integration

import viewstate.FilterState2

/**
 * Update to make when clearing the camera filter.
 */
internal object ClearCameraFilterUpdate : (FilterState2) -> FilterState2 {

  override fun invoke(state: FilterState2) = state.copy(
    cameraFilter = null
  )
}
