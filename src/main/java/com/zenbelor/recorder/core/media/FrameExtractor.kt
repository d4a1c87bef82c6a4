/*
 * Grabs a frame from a video file on the injected dispatcher, center-crops it to a 4:5 portrait
 * rectangle and writes it to the destination file. The retriever is released through a
 * version-aware use helper, and the uncropped frame is recycled whether or not cropping and saving
 * succeed.
 */
package com.zenbelor.recorder.core.media

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import com.zenbelor.recorder.core.extension.prepareOutputFile
import com.zenbelor.recorder.core.extension.saveToFileAndRecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.io.File

class FrameExtractor(
  private val dispatcher: CoroutineDispatcher
) {

  /** Extracts the first frame of the given [videoFile] and saves it to [destinationFile]. */
  suspend fun extractFirstFrameAsThumbnail(videoFile: File, destinationFile: File) {
    // Retrieval, decoding and file writing block, so the whole body runs on the supplied
    // dispatcher.
    withContext(dispatcher) {
      MediaMetadataRetriever().use { retriever ->
        retriever.setDataSource(videoFile.absolutePath)

        // A null frame becomes an IllegalStateException, which reaches the caller after the
        // retriever is closed.
        val bitmap = checkNotNull(retriever.frameAtTime) {
          "frameAtTime was null"
        }

        // Crop the bitmap to a 4:5 aspect ratio.
        try {
          val isLandscape = bitmap.width > bitmap.height
          // Landscape keeps full height and narrows width: 1920x1080 becomes 864x1080, offset 528
          // on x.
          val width = if (isLandscape) {
            (bitmap.height.toFloat() * 0.8f).toInt()
          } else {
            bitmap.width
          }
          // Portrait keeps full width and derives height: 1080x1920 becomes 1080x1350, offset 285
          // on y.
          val height = if (isLandscape) {
            bitmap.height
          } else {
            (bitmap.width.toFloat() / 0.8f).toInt()
          }
          val startPointX = ((bitmap.width - width) / 2.0f).toInt()
          val startPointY = ((bitmap.height - height) / 2.0f).toInt()
          val croppedBitmap = Bitmap.createBitmap(bitmap, startPointX, startPointY, width, height)

          destinationFile.prepareOutputFile()
          croppedBitmap.saveToFileAndRecycle(destinationFile)
        } finally {
          // Runs even if cropping or saving throws, freeing the full-size frame on every path.
          bitmap.recycle()
        }
      }
    }
  }

  // MediaMetadataRetriever is only AutoCloseable from Android Q on; older versions are released directly.
  private inline fun MediaMetadataRetriever.use(block: (MediaMetadataRetriever) -> Unit) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      (this as AutoCloseable).use { block(this) }
    } else {
      try {
        block(this)
      } finally {
        // Release happens even when the block throws.
        release()
      }
    }
  }
}
