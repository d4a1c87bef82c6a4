/*
 * Forwards each emitted count to the view model as an Int; toInt() drops any fractional part, so
 * 2.9 becomes 2.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlinx.coroutines.flow.FlowCollector

class LiveViewsCountCollector(private val fragment: CaptureFragment) : FlowCollector<Number> {

  override suspend fun emit(value: Number) {
    fragment.captureViewModel.setLiveViewsCount(value.toInt())
  }
}
