/*
 * Returns the view model's next-gen timestamp on each call, possibly null.
 */
package com.zenbelor.camera.telriren.capture.integration

class NextGenTimestampSupplier(private val fragment: CaptureFragment) : () -> Long? {
  override fun invoke(): Long? = fragment.captureViewModel.getNextGenTimestamp()
}
