/*
 * Loads the saved first-frame image file into the capture fragment's preview view, passing a
 * completion callback built from the same fragment and file.
 */
package com.zenbelor.camera.telriren.capture.integration

import java.io.File

/**
 * Shows the captured first frame file in the camera preview.
 */
internal class FirstFrameCapture(
    private val fragment: CaptureFragment,
    private val firstFrameFile: File
) {
    operator fun invoke() {
        val previewView = fragment.previewView
        previewView.loadFrame(firstFrameFile.path, 20, onComplete = FirstFrameCallback(fragment, firstFrameFile))
    }
}
