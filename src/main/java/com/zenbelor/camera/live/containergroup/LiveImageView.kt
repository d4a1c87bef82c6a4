/*
 * Wraps an ImageView as a LiveView that remembers where its image came from, so the view can be
 * saved and rebuilt. Each image setter first records an ImageContent for its source (bitmap,
 * resource, URL, file or drawable) and then shows it, some directly and some through asynchronous
 * loaders. createTransformationMetadata pairs that recorded content and the ContentType with the
 * base class's transformation data. Until a setter runs, the content falls back to a bitmap drawn
 * from the child view.
 */
package com.zenbelor.camera.live.containergroup

import a8.AccessibilityText
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Size
import android.widget.ImageView
import androidx.core.view.drawToBitmap
import coil.request.ImageRequest
import com.zenbelor.camera.commonktx.media.toDisplayBitmap
import com.zenbelor.camera.core.stickers.StickerItem
import com.zenbelor.camera.live.LiveView
import com.zenbelor.camera.live.StringResources
import com.zenbelor.camera.ui.extensions.ImageLoaders
import com.zenbelor.camera.ui.extensions.loadMedia
import com.zenbelor.camera.ui.extensions.setAccessibilityHint
import g9.ContentMetadata
import g9.LiveViewMetadata
import s8.ImageContent
import java.io.File

@SuppressLint("ViewConstructor")
class LiveImageView(
    context: Context,
    private val imageViewChild: ImageView = ImageView(context),
    isSelectable: Boolean = true,
    liveViewId: String,
    imageSize: Size = Size(500, 500),
    gravity: Int? = null,
    allowContextView: Boolean = true,
    val stickerName: String?,
    val type: ContentType,
    val showChild: Boolean = true,
    isFirstTimeOrientationPort: Boolean,
    enableEffectTimer: Boolean = false,
    showOutlineOnly: Boolean = false,
    orientationRotation: Float = 0f,
    additionalInfo: Map<String, Any>? = null
) : LiveView(
    context,
    imageViewChild,
    isSelectable,
    liveViewId,
    imageSize,
    gravity,
    allowContextView,
    showChild = showChild,
    isFirstTimeOrientationPort,
    orientationRotation,
    enableEffectTimer,
    showOutlineOnly,
    additionalInfo = additionalInfo
) {

    /**
     * Null until one of the image setters runs; each setter overwrites it before displaying
     * anything.
     */
    private var _imageContent: ImageContent? = null

    /**** current image content, or a snapshot of the image view when none was set *****/
    val imageContent: ImageContent
        get() = _imageContent ?: ImageContent.BitmapContent(imageViewChild.drawToBitmap())

    /**** retrieves current drawable */
    val drawable: Drawable? get() = imageViewChild.drawable

    init {
        // A given sticker name wins; the generic sticker description is used only when the name is
        // null.
        imageViewChild.contentDescription =
            stickerName ?: AccessibilityText.describe(this, StringResources.stickerDescription)
        (if (isSelectable) Unit else null)?.let {
            imageViewChild.setAccessibilityHint(StringResources.stickerAccessibilityHint)
        }
    }

    /**
     * Acts only when the current drawable is of the vector drawable type cast here; any other
     * drawable, or none, is left untouched.
     */
    fun setAnimationRunning(started: Boolean) {
        (imageViewChild.drawable as? androidx.vectordrawable.graphics.drawable.b_2)?.let { vectorDrawable ->
            when {
                started -> vectorDrawable.stop()
                else -> vectorDrawable.start()
            }
        }
    }

    fun setImageDrawable(
        drawable: Drawable?,
        resourceResource: String?,
        resourceUrl: String?
    ) {
        // The content is recorded even when the drawable is null, while the image view then keeps
        // whatever it showed before.
        _imageContent = ImageContent.DrawableContent(
            drawable,
            resourceResource,
            resourceUrl
        )
        drawable?.let { imageViewChild.setImageDrawable(drawable) }
    }

    fun setImageFromUrl(url: String, onLoaded: () -> Unit = {}) {
        // Recorded before the load finishes, so saved metadata names this URL even while loading
        // is still pending.
        _imageContent = ImageContent.UrlContent(url)
        imageViewChild.loadMedia(
            url,
            onSuccess = onLoaded
        )
    }

    /**
     * The original bitmap is what gets saved, while the display copy is handed to the shared
     * loader and drawn asynchronously.
     */
    fun setImageBitmap(bitmap: Bitmap) {
        _imageContent = ImageContent.BitmapContent(bitmap)
        val view = imageViewChild
        val displayBitmap = bitmap.toDisplayBitmap()
        ImageLoaders.imageLoader(view.context).enqueue(
            ImageRequest.Builder(view.context).data(displayBitmap).target(view).build()
        )
    }

    fun setImageFromContents(contents: ImageContent) {
        // Each branch's setter stores an equivalent object again; contents that match no branch
        // are stored here but not displayed.
        this._imageContent = contents
        when (contents) {
            is ImageContent.BitmapContent -> setImageBitmap(contents.bitmap)
            is ImageContent.ResourceContent -> setImageResource(contents.resId)
            is ImageContent.UrlContent -> setImageFromUrl(contents.url)
            is ImageContent.FileContent -> setImageFromFile(contents.file)
            else -> {}
        }
    }

    fun setImageFromFile(file: File) {
        _imageContent = ImageContent.FileContent(file)
        // The file is loaded by its absolute path, so a relative File still resolves against the
        // current working directory.
        imageViewChild.loadMedia(file.absolutePath)
    }

    fun setImageResource(resourceId: Int) {
        _imageContent = ImageContent.ResourceContent(resourceId)
        imageViewChild.setImageResource(resourceId)
    }

    override fun createTransformationMetadata(
        isFirstTimeOrientationPortrait: Boolean,
        isCurrentOrientationPortrait: Boolean
    ): LiveViewMetadata {
        // Reading imageContent here means a view with no recorded source is saved as a fresh
        // snapshot of the child view.
        val metadata = ContentMetadata.ImageMetadata(imageContent, type)

        return LiveViewMetadata(
            id = liveViewId,
            metadata = metadata,
            transformationMetadata = buildTransformationMetadata(
                isFirstTimeOrientationPortrait,
                isCurrentOrientationPortrait
            ),
            isMovable = isSelectable,
            allowContextualView = allowContextView
        )
    }

    // Types of content these live images represent
    sealed class ContentType() {
        /** Represents a live sticker. */
        object Sticker2 : ContentType()

        /** Represents a live content card. */
        object ContentCard : ContentType()

        /** Represents a standard sticker. */
        object Standard : ContentType()

        /** Represents a placeholder sticker. */
        object Placeholder : ContentType()

        object Empty : ContentType()
    }

    companion object {
        /**
         * Only Sticker2 and ContentCard come from this mapping; Standard, Placeholder and Empty
         * must be chosen elsewhere.
         */
        fun fromStickerType(stickerType: StickerItem.StickerType): ContentType =
            when (stickerType) {
                StickerItem.StickerType.STICKER -> ContentType.Sticker2
                StickerItem.StickerType.CONTENT_CARD -> ContentType.ContentCard
            }
    }

}
