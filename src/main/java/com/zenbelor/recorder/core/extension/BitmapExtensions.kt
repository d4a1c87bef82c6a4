/*
 * Helpers that merge overlays onto a bitmap, mirror it, and write it out as a JPEG file.
 * mergeBitmaps and saveToFileAndRecycle recycle the receiver, so callers must not draw or reuse it
 * afterwards. saveToFile moves onto the IO dispatcher and yields the file, or null when the output
 * stream cannot be opened.
 */
package com.zenbelor.recorder.core.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Draws this bitmap (then recycles it) and overlays each non-recycled bitmap, centred horizontally
// and placed vertically by its bias (0 = top, 1 = bottom).
fun Bitmap.mergeBitmaps(vararg bitmapsWithVerticalBias: Pair<Bitmap, Float>): Bitmap {
    val result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(result)

    val nonRecycledBitmaps = bitmapsWithVerticalBias
        .filter { (bitmap, _) -> !bitmap.isRecycled }
        .map { (bitmap, verticalBias) -> bitmap to verticalBias }

    canvas.drawBitmap(this, 0f, 0f, null)
    recycle()

    // Example: on a 1080x1920 canvas, a 200x100 overlay with bias 1 lands at x = 440, y = 1820, so
    // it touches the bottom edge.
    nonRecycledBitmaps.forEach { (bitmap, verticalBias) ->
        canvas.drawBitmap(
            bitmap,
            (canvas.width - bitmap.width).toFloat() / 2,
            verticalBias * (canvas.height - bitmap.height),
            null
        )
    }

    return Bitmap.createBitmap(result, 0, 0, result.width, result.height)
}

fun Bitmap.flipHorizontally(): Bitmap {
    val matrix = Matrix()
    // Scaling x by -1 around the centre mirrors the image left to right while keeping it inside
    // the same bounds.
    matrix.postScale(-1.0f, 1.0f, width / 2f, height / 2f)
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

suspend fun Bitmap.saveToFile(destination: File) =
    withContext(Dispatchers.IO) {
        if (!destination.exists()) {
            destination.createFileAndParents()
        }
        try {
            FileOutputStream(destination).use { stream ->
                compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }
            destination
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            null
        }
    }

suspend fun Bitmap.saveToFileAndRecycle(file: File): File? {
    // The finally block recycles the bitmap even when saving throws.
    return try {
        saveToFile(file)
    } finally {
        recycle()
    }
}
