/*
 * Callbacks for drawing state changes, cropped stroke bitmaps and each redrawn bitmap; all three
 * default to no-ops.
 */
package com.zenbelor.recorder.core.drawing

import android.graphics.Bitmap

interface DrawingListener {
  fun onDrawingStateChanged(drawing: Boolean) { }
  fun onBitmapCropped(bitmap: Bitmap, x: Int, y: Int, width: Int, height: Int) { }
  fun onBitmapAvailable(canvasBitmap: Bitmap) { }
}
