/*
 * Emits an imported bitmap to frameBitmaps once the capture type control allows it; if it already
 * does, first returns at once.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.graphics.Bitmap

import kotlinx.coroutines.flow.first

internal suspend fun photoImportedForEditObserver(model: CaptureViewModel, bitmap: Bitmap) {
    // Waits until the capture type control is both enabled and visible.
    model.captureTypeControl().stateFlow.first { state ->
        state.enabled && state.visible
    }
    model.frameBitmaps().emit(bitmap)
}
