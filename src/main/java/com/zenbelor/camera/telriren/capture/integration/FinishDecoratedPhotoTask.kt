/*
 * Writes a bitmap to its output file and then sends that file on the model's outputEvents.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.graphics.Bitmap
import com.zenbelor.camera.commonktx.extension.prepareFile
import com.zenbelor.camera.commonktx.media.saveTo
import java.io.File

internal class FinishDecoratedPhotoTask(
    private val outputPhotoLocation: File,
    private val bitmap: Bitmap,
    private val model: CaptureViewModel
) {
    /**
     * The file is prepared before saving, and the event is sent only after saveTo returns; an
     * exception in either step stops before anything is sent.
     */
    suspend fun execute() {
        outputPhotoLocation.prepareFile()
        bitmap.saveTo(outputPhotoLocation)

        model.outputEvents.send(outputPhotoLocation)
    }
}
