/*
 * Implements a capture callback that decodes the captured file into a bitmap bounded by the
 * preview view's size. It then stores that bitmap together with the first-frame file in the view
 * model.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.graphics.Bitmap
import com.zenbelor.camera.commonktx.media.decodeBitmap
import java.io.File

/**
 * First frame decoded event action
 *
 */

private class CaptureFirstFrameAction(
    private val fragment: CaptureFragment,
    private val firstFrameFile: File
) : (File, Bitmap, Boolean) -> Unit {
    override operator fun invoke(file: File, bitmap: Bitmap, cancelled: Boolean) {
        fragment.captureViewModel.setFirstFrame(
            file.decodeBitmap(
                ignoreMinDimension = false,
                maxWidth = fragment.cameraPreviewView.width.coerceAtLeast(1),
                maxHeight = fragment.cameraPreviewView.height.coerceAtLeast(1)
            ),
            firstFrameFile
        )
    }
}
