/*
 * A sticker live view that shows an image through a child ImageView and remembers the source of
 * that image. Each setter records an ImageContents before loading the image. buildMetadata later
 * reports that record, or a snapshot of what the ImageView currently draws. Accessibility text is
 * set once, when the view is constructed.
 */
package com.zenbelor.recorder.core.view.live

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Animatable
import android.util.Size
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.drawToBitmap
import androidx.vectordrawable.graphics.drawable.b_2
import coil.imageLoader
import coil.request.ImageRequest
import com.zenbelor.recorder.core.R
import com.zenbelor.recorder.core.extension.loadImage
import com.zenbelor.recorder.core.extension.setOptionalAccessibilityDescription
import com.zenbelor.recorder.core.model.EffectType

@SuppressLint("ViewConstructor")
class ImageLiveView(
    context: Context,
    private val imageViewChild: ImageView = ImageView(context),
    accessible: Boolean = true,
    liveViewId: Long,
    imageSize: Size = Size(500, 500),
    layer: Int? = null,
    selectable: Boolean = true,
    private val contentDescription: String?
) : LiveView(
    context,
    EffectType.STICKER,
    imageViewChild,
    accessible,
    liveViewId,
    imageSize,
    layer,
    selectable
) {
    init {
        // A null contentDescription falls back to the default string resource.
        this.imageViewChild.contentDescription =
            contentDescription ?: resources.getString(R.string.image_live_view_content_description)

        if (accessible) {
            imageViewChild.setOptionalAccessibilityDescription(R.string.image_live_view_accessibility_description)
        }
    }

    private var contents: ImageContents? = null

    override fun buildMetadata(): LiveViewMetadata {
        val contents =
            contents ?: ImageContents.BitmapContents(imageViewChild.drawToBitmap())
        return LiveViewMetadata(
            liveViewId,
            ViewContents.ImageViewContents(contents),
            transformationMetadata,
            isSelectable
        )
    }

    // A true value stops the animation; false starts it.
    fun setAnimating(animating: Boolean) {
        // Returns without effect when the current drawable is not a b_2.
        val anim: Animatable = (imageViewChild.drawable as? b_2) ?: return
        if (animating) {
            anim.stop()
        } else {
            anim.start()
        }
    }

    fun setImageBitmap(bitmap: Bitmap) {
        // The source is recorded at once, while Coil loads the bitmap into the ImageView
        // asynchronously through the context's image loader.
        contents = ImageContents.BitmapContents(bitmap)
        imageViewChild.context.imageLoader.enqueue(
            ImageRequest.Builder(imageViewChild.context)
                .data(bitmap)
                .target(imageViewChild)
                .build()
        )
    }

    fun setImageFromUrl(url: String) {
        contents = ImageContents.UrlContents(url)
        imageViewChild.loadImage(url)
    }

    fun setImageResource(@DrawableRes resId: Int) {
        contents = ImageContents.ResourceContents(resId)
        imageViewChild.setImageResource(resId)
    }

    fun setImageFromContents(contents: ImageContents) {
        // Each setter reached below records an equivalent ImageContents again, so the recorded
        // value matches the setter that ran.
        this.contents = contents

        when (contents) {
            is ImageContents.BitmapContents -> setImageBitmap(contents.bitmap)
            is ImageContents.ResourceContents -> setImageResource(contents.resId)
            is ImageContents.UrlContents -> setImageFromUrl(contents.url)
        }
    }

    companion object
}
