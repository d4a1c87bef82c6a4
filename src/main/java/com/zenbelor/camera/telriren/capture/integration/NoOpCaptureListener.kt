/*
 * Implements ZoomChangeListener with an empty handler, so zoom changes are ignored.
 */
package com.zenbelor.camera.telriren.capture.integration

import com.zenbelor.camera.core.capture.ZoomChangeListener

class NoOpCaptureListener : ZoomChangeListener {
    override fun onZoomChanged(zoom: Float) {}
}
