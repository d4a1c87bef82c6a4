/*
 * Adds a sticker's bitmap at its original size to the live container. The sticker is placed at the
 * sticker container's left and top position, with unit scale and no rotation.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.util.Size
import state.BitmapStickerState
import transform.TransformData

private class BitmapStickerOffsetAction(
    private val fragment: CaptureFragment,
    private val it: BitmapStickerState
) : () -> Unit {
    override operator fun invoke() {
        val containerWidth = fragment.stickerContainerView.width
        val containerHeight = fragment.stickerContainerView.height
        // The view's left and top are its position within its parent. For example, a container at
        // left 40 and top 120 places the sticker at translation (40, 120).
        val translationX = fragment.stickerContainerView.left
        val translationY = fragment.stickerContainerView.top
        val containerSize = Size(containerWidth, containerHeight)
        val transformData = TransformData(
            scaleX = 1f,
            scaleY = 1f,
            rotationDegree = 0f,
            translationX = translationX.toFloat(),
            translationY = translationY.toFloat(),
            ignoreBounds = false,
            containerSize = containerSize
        )
        // The bitmap is not resized, and completionDismiss is left at its default.
        fragment.liveContainerGroup.addBitmapSticker(
            bitmap = it.bitmap,
            transformData = transformData,
            isSelfieSticker = false,
            shouldAddToBgEffectTracker = false
        )
    }
}
