/*
 * Prepares the destination file for writing, then saves the bitmap into it and returns the File
 * the save call yields.
 */
package com.zenbelor.recorder.core.ui.recorders

import android.graphics.Bitmap
import com.zenbelor.recorder.core.extension.prepareForWrite
import com.zenbelor.recorder.core.extension.saveToFileAndRecycle
import java.io.File

internal suspend fun saveBitmap(
    destinationFile: File,
    bitmap: Bitmap
): File {
    destinationFile.prepareForWrite()
    return bitmap.saveToFileAndRecycle(destinationFile)
}
