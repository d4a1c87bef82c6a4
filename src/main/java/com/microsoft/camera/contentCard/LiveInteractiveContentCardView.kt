package com.microsoft.camera.contentCard

import android.content.Context
import android.graphics.Bitmap
import android.util.Size
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import coil.request.ImageRequest
import com.zenbelor.camera.commonktx.extension.copyToClipboard
import com.zenbelor.camera.commonktx.extension.getDimenPixelSize
import com.zenbelor.camera.commonktx.media.toDisplayBitmap
import com.zenbelor.camera.core.live.events.EventAction
import com.zenbelor.camera.live.LiveStrings
import com.zenbelor.camera.live.LiveView
import com.zenbelor.camera.live.containergroup.LiveImageView
import com.zenbelor.camera.ui.extensions.ImageLoaderProvider
import com.zenbelor.camera.ui.extensions.loadImage
import com.zenbelor.camera.ui.extensions.setAccessibilityClickLabel
import contentcardres.Dimens
import contentcardres.Strings
import databinding.ContentCardViewBinding
import imagecontents.ImageContents
import liveviewmodel.LiveViewContent
import liveviewmodel.LiveViewMetadata
import localization.StringResolver
import java.io.File

/**
 * The inflated binding's root is handed to LiveView as the child that is moved and scaled.
 */
class LiveInteractiveContentCardView(
    context: Context,
    liveViewId: String,
    val cardName: String,
    isFirstTimeOrientationPort: Boolean,
    showEffectDurationTimerButton: Boolean,
    additionalInfo: Map<String, Any>,
    private val cardView: ContentCardViewBinding = ContentCardViewBinding.inflate(LayoutInflater.from(context)),
    val ngLayerIndex: Int,
    val postEvent: (LiveView, EventAction) -> Unit,
) : LiveView(
    context = context,
    child = cardView.root,
    isMovementEnabled = true,
    liveViewId = liveViewId,
    null,
    1,
    true,
    true,
    isFirstTimeOrientationPort = isFirstTimeOrientationPort,
    0f,
    showEffectDurationTimerButton = showEffectDurationTimerButton,
    false,
    additionalInfo = additionalInfo,
) {

    /**
     * Pixel sizes at the card's design width. applyScaledLayout multiplies them by the ratio of
     * the new width to cardViewOriginalWidth.
     */
    val cardViewOriginalWidth = context.getDimenPixelSize(Dimens.card_view_original_width)
    val cardBannerMargin = context.getDimenPixelSize(Dimens.card_banner_margin).toFloat()
    val linkIconHeight = context.getDimenPixelSize(Dimens.link_icon_height).toFloat()
    val cardBannerTextsize = context.getDimenPixelSize(Dimens.card_banner_text_size).toFloat()

    /**
     * Stays null until one of the image setters runs. While it is null, imageContent takes a
     * bitmap snapshot instead.
     */
    private var loadedImageContent: ImageContents? = null

    init {
        cardView.cardImageview.contentDescription =
            cardName ?: StringResolver.getString(this, LiveStrings.content_card_description)
        // The custom click label is set only when accessibility is on.
        if (isAccessibilityEnabled()) {
            cardView.cardImageview.setAccessibilityClickLabel(LiveStrings.content_card_click_action)
        }
        cardView.bannerLayout.setOnClickListener {
            copyWebSearchLink()
        }
    }

    /**
     * Does nothing when additionalInfo has no webSearchUrl. LINK_COPIED is posted only after the
     * copy.
     */
    private fun copyWebSearchLink() {
        (additionalInfo?.get("webSearchUrl"))?.let { webSearchUrl ->
            context.copyToClipboard("Content Card", webSearchUrl.toString())
            postEvent(this, EventAction.LINK_COPIED)
        }
    }

    // Scales the link icon, banner paddings and banner texts to the card's new width
    private fun LiveInteractiveContentCardView.applyScaledLayout(newSize: Size) {
        // For example, a new width of 540 px with an original width of 360 px gives 1.5, so a 24
        // px icon becomes 36 px. The Int-by-Float division keeps the fraction.
        val scaleFactor = newSize.width / cardViewOriginalWidth.toFloat()
        cardView.linkIcon.layoutParams.apply {
            val iconSize = (linkIconHeight * scaleFactor).toInt()
            width = iconSize
            height = iconSize
        }

        val scaledMargin = (cardBannerMargin * scaleFactor).toInt()
        // The same scaled value pads both horizontal sides of the banner and of the source text,
        // with no vertical padding.
        cardView.bannerLayout.setPadding(scaledMargin, 0, scaledMargin, 0)
        cardView.sourcedByText.setPadding(scaledMargin, 0, scaledMargin, 0)

        val textSize = cardBannerTextsize * scaleFactor
        cardView.sourcedByText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        cardView.bannerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
    }

    override fun onResize(newSize: Size) {
        // Reuses the image view's existing layout params, or creates new ones when it has none.
        cardView.cardImageview.layoutParams = (cardView.cardImageview.layoutParams?.apply {
            width = newSize.width
            height = newSize.height
        }) ?: ViewGroup.LayoutParams(newSize.width, newSize.height)

        // Deferred to a task posted on the image view, so it runs after onResize returns.
        cardView.cardImageview.post {
            applyScaledLayout(newSize)
        }
    }

    fun setImageFromUrl(imageUrl: String, onLoaded: () -> Unit = {}) {
        // The URL is recorded before loading starts, so imageContent returns it even while the
        // load is still in progress.
        loadedImageContent = ImageContents.UrlContents(imageUrl)
        cardView.cardImageview.loadImage(imageUrl = imageUrl, onLoaded = onLoaded)
    }

    fun setImageBitmap(bitmap: Bitmap) {
        loadedImageContent = ImageContents.BitmapContents(bitmap)
        val imageView = cardView.cardImageview
        // The display copy is what gets loaded, while the original bitmap is what gets recorded.
        val displayBitmap = bitmap.toDisplayBitmap()
        ImageLoaderProvider.getImageLoader(imageView.context).enqueue(
            ImageRequest.Builder(imageView.context).data(displayBitmap).target(imageView).build(),
        )
    }

    fun setImageFromContents(contents: ImageContents) {
        // Each matched branch's setter records equivalent content again. For any other type, only
        // this assignment takes effect and the image view is left unchanged.
        loadedImageContent = contents
        return when (contents) {
            is ImageContents.BitmapContents -> setImageBitmap(contents.bitmap)
            is ImageContents.ResourceContents -> setImageResource(contents.resId)
            is ImageContents.UrlContents -> setImageFromUrl(contents.url)
            is ImageContents.FileContents -> setImageFromFile(contents.file)
            else -> {}
        }
    }

    fun setImageFromFile(file: File) {
        loadedImageContent = ImageContents.FileContents(file)
        // The file's absolute path is handed to the same loader used for URLs.
        cardView.cardImageview.loadImage(imageUrl = file.absolutePath)
    }

    fun setImageResource(resId: Int) {
        loadedImageContent = ImageContents.ResourceContents(resId)
        cardView.cardImageview.setImageResource(resId)
    }

    override fun setSelected(isSelected: Boolean) {
        super.setSelected(isSelected)
        // While unselected, the banner is GONE, so the link control cannot be tapped.
        cardView.bannerLayout.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    fun setSourcedBy(sourcedBy: String?) {
        // The text changes only for a non-null value. A null hides the label but keeps its old
        // text.
        sourcedBy?.let {
            cardView.sourcedByText.text = StringResolver.getString(this, Strings.sourced_by, it)
        }
        cardView.sourcedByText.visibility = if (sourcedBy == null) View.GONE else View.VISIBLE
    }

    override fun toViewData(isFirstTimeOrientationPortrait: Boolean, isCurrentOrientationPortrait: Boolean): LiveViewMetadata {
        val resizedImage = LiveImageView.SizeMode.Original
        // Saved as an Image at its original size mode, with additionalInfo attached so
        // recreateView can restore hostBy and the link.
        val model = LiveViewContent.Image(imageContent, resizedImage, additionalInfo)
        return LiveViewMetadata(
            liveViewId,
            model,
            getOrientationTransform(isFirstTimeOrientationPortrait, isCurrentOrientationPortrait),
            isAccessibilityEnabled(),
            allowContextView,
        )
    }

    /**
     * With no recorded source, every read draws a new bitmap from the image view. androidx
     * drawToBitmap throws IllegalStateException if the view has not been laid out yet.
     */
    val imageContent: ImageContents
        get() = loadedImageContent ?: run {
            val icon = cardView.cardImageview.drawToBitmap()
            ImageContents.BitmapContents(icon)
        }
}
