/*
 * Forwards each emitted inking color to the capture view model; a null emission returns without
 * any call.
 */
package com.zenbelor.camera.telriren.capture.integration

import kotlinx.coroutines.flow.FlowCollector

class InkingColorCollector(private val fragment: CaptureFragment) : FlowCollector<Int?> {
  override suspend fun emit(value: Int?) {
    if (value == null) return
    fragment.captureViewModel.setInkingColor(value)
  }
}
