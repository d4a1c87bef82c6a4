/*
 * Adapts a photo capture callback to a suspended coroutine, resuming it with the captured file
 * when accepted or with null when cancelled.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.graphics.Bitmap
import java.io.File
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation

/**
 * * Photo captured action
 *
 */

private class CapturePhotoAcceptedCallback(
    private val cont: CancellableContinuation<File?>
) : (File, Bitmap, Boolean) -> Unit {
    override operator fun invoke(file: File, bitmap: Bitmap, cancelled: Boolean) {
        // Both branches resume with success, so a waiting caller sees cancellation as a null file,
        // not as an exception.
        if (cancelled) {
            cont.resumeWith(Result.success(null))
        } else {
            cont.resumeWith(Result.success(file))
        }
    }
}
