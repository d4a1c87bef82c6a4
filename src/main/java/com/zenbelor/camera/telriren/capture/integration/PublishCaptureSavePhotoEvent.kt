/*
 * Publishes a save-photo telemetry event with the photo's items, the bitmap and the model's screen
 * type.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.graphics.Bitmap
import liveview.LiveViewMetadata
import telemetry.TelemetryEvent
import java.io.File

private suspend fun publishCaptureSavePhotoEvent(allLiveViewMetadata: LiveViewMetadata?, model: CaptureViewModel, photo: File, bitmap: Bitmap) {
    // Null metadata skips publishing entirely.
    allLiveViewMetadata?.run {
        TelemetryEvent.SavePhoto.publish(
            model.savePhotoItems(photo, this@run), bitmap, model.screenType()
        )
    }
}
