/*
 * Turns touch and scale gestures into CameraX focus and zoom commands, acting only once the
 * manager's camera deferred has completed. A tap cancels any running focus and metering, maps the
 * tap to a metering point relative to the view size, and starts autofocus. A scale moves the zoom
 * value one fixed step, with the direction set by the sign of the scale factor. Each handler marks
 * the event consumed only when it reaches the camera.
 */
package com.zenbelor.camera.cameramanager.camerax

import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.SurfaceOrientedMeteringPointFactory
import cameracontrols.TouchListener
import cameracontrols.TouchListener.ViewEventHolder
import com.zenbelor.camera.utils.getCompletedOrNull

internal class CameraXTouchHandler(
    private val cameraXManager: CameraXManager,
) : TouchListener {
    override fun onTouch(viewEventHolder: ViewEventHolder) {
        // No camera yet: nothing is cancelled and the event stays unconsumed.
        val hydratedCamera = cameraXManager.cameraDeferred?.getCompletedOrNull() ?: return
        val cameraControl = hydratedCamera.cameraControl
        // Cancelling comes before the event and view checks, so a tap missing either still stops
        // running focus.
        cameraControl.cancelFocusAndMetering()

        val event = viewEventHolder.event ?: return
        val view = viewEventHolder.view ?: return

        // The factory scales by view size, so a tap at (540, 960) in a 1080×1920 view maps to the
        // centre point.
        val touchPoint = SurfaceOrientedMeteringPointFactory(view.width.toFloat(), view.height.toFloat())
            .createPoint(event.x, event.y)
        cameraControl.startFocusAndMetering(
            FocusMeteringAction.Builder(touchPoint, FocusMeteringAction.FLAG_AF).build()
        )
        viewEventHolder.consumed = true
    }

    override fun onScale(viewEventHolder: ViewEventHolder): Float {
        val hydratedCamera = cameraXManager.cameraDeferred?.getCompletedOrNull() ?: return 0F
        // Returns 0 when the zoom state has no value yet.
        val currentZoomRatio = hydratedCamera.cameraInfo.zoomState.value?.b() ?: return 0F
        var nextZoomRatio = currentZoomRatio
        // in this case we're zooming in (positive zoom factor)
        if (viewEventHolder.scaleFactor > 0F) {
            // Values below 1 grow by 0.1, so 0.5 becomes 0.6; at 1 or above the current value is
            // sent unchanged.
            if (currentZoomRatio < 1F) nextZoomRatio = currentZoomRatio + ZOOM_INCREMENT
            // if we're zooming out (negative zoom factor)
        } else if (viewEventHolder.scaleFactor < 0F) {
            // Values above 0 shrink by 0.1, so 0.6 becomes 0.5.
            if (currentZoomRatio > 0) nextZoomRatio = currentZoomRatio - ZOOM_INCREMENT
        }
        hydratedCamera.cameraControl.a(nextZoomRatio)
        viewEventHolder.consumed = true
        // Returns the value sent to the camera, or 0 from the early exits above.
        return nextZoomRatio
    }

    private companion object {
        private const val ZOOM_INCREMENT = 0.1F
    }
}
