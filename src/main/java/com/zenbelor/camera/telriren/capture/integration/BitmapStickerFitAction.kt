/*
 * Adds a sticker's bitmap to the live container at the sticker container's size, shrinking it to
 * fit and applying no offset, scale or rotation.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.util.Size
import com.zenbelor.camera.commonktx.media.resizeToFit
import state.BitmapStickerState
import transform.TransformData

private class BitmapStickerFitAction(
    private val fragment: CaptureFragment,
    private val it: BitmapStickerState
) : () -> Unit {
    override operator fun invoke() {
        // The container's width and height are read when the action runs, so they reflect the
        // current layout.
        val containerWidth = fragment.stickerContainerView.width
        val containerHeight = fragment.stickerContainerView.height
        val containerSize = Size(containerWidth, containerHeight)
        // Identity transform: scale 1, rotation 0 and translation 0, with bounds enforced inside
        // the container size.
        val transformData = TransformData(
            scaleX = 1f,
            scaleY = 1f,
            rotationDegree = 0f,
            translationX = 0f,
            translationY = 0f,
            ignoreBounds = false,
            containerSize = containerSize
        )
        // Unlike the offset action, this call resizes the bitmap to the container bounds and
        // explicitly passes completionDismiss false.
        fragment.liveContainerGroup.addBitmapSticker(
            bitmap = it.bitmap
                .resizeToFit(
                    maxWidth = containerWidth,
                    maxHeight = containerHeight
                ),
            transformData = transformData,
            isSelfieSticker = false,
            completionDismiss = false,
            shouldAddToBgEffectTracker = false
        )
    }
}
