/*
 * Records where an image came from (a bitmap, a drawable resource or a URL) so it can be stored
 * and shown again.
 */
package com.zenbelor.recorder.core.view.live

import android.graphics.Bitmap
import androidx.annotation.DrawableRes

sealed class ImageContents {
    class BitmapContents(val bitmap: Bitmap) : ImageContents()
    class ResourceContents(@DrawableRes val resId: Int) : ImageContents()
    class UrlContents(val url: String) : ImageContents()
}
