/*
 * Builds the tappable music header, which inflates a music button, an animation view and a
 * progress bar and toggles each through setters and getters. Init reads an optional drawable
 * attribute and sets a focus outline and description. onSizeChanged widens the parent's touch area
 * to a minimum tap size. Images reach the button asynchronously through the shared image loader.
 */
package com.zenbelor.camera.music.ui

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import accessibility.AccessibilityText
import coil.request.ImageRequest
import com.zenbelor.camera.music.R
import com.zenbelor.camera.music.databinding.OcViewMusicHeaderBinding
import com.zenbelor.camera.ui.extensions.DefaultTelriRenProjectManager
import resources.DrawableLoader
import ranges.IntRanges

class MusicHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes,
) {

    /**
     * Minimum tap width and height in pixels, read once in init for onSizeChanged.
     */
    private val minTouchDimen: Int
    /**
     * Kotlin runs initializers in declaration order, so binding and musicButton exist before init
     * calls setDrawable through handleAttributes.
     */
    private var binding: OcViewMusicHeaderBinding = OcViewMusicHeaderBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    private var musicButton: ImageView = binding.musicButton

    init {
        minTouchDimen = context.resources.getDimension(R.dimen.oc_min_tap_zone).toInt()
        // Makes the whole header, not just the inner button, take taps and focus.
        isClickable = true
        isFocusable = true
        handleAttributes(attrs)
        foreground = DrawableLoader.getDrawable(context, R.drawable.oc_bg_on_focus_stroke)
        this.contentDescription = AccessibilityText.getString(this, R.string.oc_music_add)
    }

    private fun handleAttributes(attrs: AttributeSet? = null) {
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.oc_MusicHeaderView
        )

        array.getDrawable(R.styleable.oc_MusicHeaderView_android_drawable)?.let { drawable ->
            setDrawable(drawable)
        }
        // Releases the TypedArray; it must not be read after this.
        array.recycle()
    }

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // The click action lets accessibility services offer activation.
        info?.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Runs on each size change so the enlarged area follows the view; the parent must be a
        // ViewGroup, and its existing touch delegate is replaced.
        val rect = Rect()
        getHitRect(rect)
        // Each side grows by half the shortfall: a 48-pixel minimum and 30-pixel width give (48 -
        // 30) / 2 = 9 pixels left and right; a width at or above the minimum adds 0.
        val buffer = IntRanges.coerceAtLeast((minTouchDimen - rect.width()) / 2, 0)
        val bufferHeight = IntRanges.coerceAtLeast((minTouchDimen - rect.height()) / 2, 0)
        rect.left -= buffer
        rect.right += buffer
        rect.top -= bufferHeight
        rect.bottom += bufferHeight
        (parent as ViewGroup).touchDelegate = TouchDelegate(rect, this)
    }

    /**
     * Resolves the resource to a Drawable, then loads it like the Drawable overload.
     */
    fun setDrawable(drawable: Int) {
        val musicButton = this.musicButton
        val image = context.getDrawable(drawable)
        // Loads the image into the music button through the shared image loader
        DefaultTelriRenProjectManager.imageLoader(musicButton.context)
            .enqueue(ImageRequest.Builder(musicButton.context).c(image).target(musicButton).build())
    }

    /**
     * Enqueued, so the image appears after this returns.
     */
    fun setDrawable(drawable: Drawable) {
        val musicButton = this.musicButton
        DefaultTelriRenProjectManager.imageLoader(musicButton.context)
            .enqueue(ImageRequest.Builder(musicButton.context).c(drawable).target(musicButton).build())
    }

    fun setShowAnimation(show: Boolean) {
        if (show) binding.lottieView.v() else binding.lottieView.u()
    }

    fun setShowLottieView(show: Boolean) {
        // GONE, not INVISIBLE, so hidden parts take no layout space.
        binding.lottieView.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setShowMusicButton(show: Boolean) {
        binding.musicButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setShowProgressBar(show: Boolean) {
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun getShowAnimation(): Boolean {
        return binding.lottieView.t()
    }

    fun getShowLottieView(): Boolean {
        // Only VISIBLE counts as shown.
        return binding.lottieView.visibility == View.VISIBLE
    }

    fun getShowMusicButton(): Boolean {
        return binding.musicButton.visibility == View.VISIBLE
    }

    fun getShowProgressBar(): Boolean {
        return binding.progress.visibility == View.VISIBLE
    }

    override fun getAccessibilityClassName(): CharSequence {
        // Screen readers announce the header as a button.
        return Button::class.java.name
    }
}
