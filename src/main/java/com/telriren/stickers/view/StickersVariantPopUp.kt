/*
 * Shows a focusable PopupWindow holding a StickerVariantsView above a selected sticker. Its width
 * and vertical position depend on tablet and landscape state. show prepares the view as invisible,
 * creates the window and computes y. If the view already has a height, that height places the
 * window directly. Otherwise the window opens at a rough offset, and on the first pre-draw it
 * moves to the measured position and fades the view in after 250 ms. The popup also observes the
 * given lifecycle and tears itself down on destroy.
 */
package com.telriren.stickers.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.PopupWindow
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.zenbelor.camera.commonktx.extension.isLandscape
import com.zenbelor.camera.commonktx.extension.isTablet
import com.zenbelor.camera.commonktx.extension.isVisibleWithAnimation
import com.zenbelor.camera.core.stickers.StickerItem
import com.zenbelor.camera.ui.extensions.makeInvisible
import com.zenbelor.camera.ui.extensions.makeVisible
import com.telriren.stickers.adapter.StickerItemView
import animation.AnimationType
import resources.R

/**
 * A Popup window that shows stickers variant
 *
 * @param context Context
 * @param onClick onStickerVariantClick callback
 * @param onDismiss onDismiss callback
 **/

class StickersVariantPopUp(
    private val context: Context,
    private val lifecycle: Lifecycle,
    private val onClick: ((data: StickerItem) -> Unit),
    private val onDismiss: (() -> Unit)?
) : DefaultLifecycleObserver {

    /**
     * Null until show creates a window, and reset to null by dismissPopup.
     */
    private var popupWindow: PopupWindow? = null
    /**
     * Lazy, so a single view is created on first use and reused by every later show call.
     */
    private val variantsView: StickerVariantsView by lazy { StickerVariantsView(context) }

    init {
        lifecycle.addObserver(this)
    }

    private val animationDelay = 250L

    /**
     * The condition reduces to tablet or landscape. Those cases go two sticker heights above the
     * sticker, and phone portrait goes three. For example, with y 800 and height 100, a tablet
     * gets 600 and a phone in portrait gets 500.
     */
    private fun calculateYOffset(isLandscape: Boolean, isTablet: Boolean, location: StickerItemView) =
        when {
            isTablet && !isLandscape || isLandscape -> {
                location.position().y - location.height * 2
            }
            else -> {
                location.position().y - location.height * 3
            }
        }

    /**
     * This places the popup's bottom at the sticker's top for tablet or landscape, and one sticker
     * height higher for phone portrait. For example, with y 800, sticker height 100 and content
     * 300, a tablet gets 500 and a phone in portrait gets 400.
     */
    private fun calculateContentY(isLandscape: Boolean, isTablet: Boolean, location: StickerItemView, contentViewHeight: Int) =
        when {
            isTablet && !isLandscape || isLandscape -> location.position().y
            else -> location.position().y - location.height
        } - contentViewHeight

    /**
     * A height of zero means the view is not measured yet. In that case the method returns the
     * rough offset and registers a pre-draw listener that recomputes y from the real height.
     */
    private fun getAndUpdateYAxis(x: Int, isLandscape: Boolean, isTablet: Boolean, location: StickerItemView, contentViewHeight: Int): Int {
        return if (contentViewHeight > 0) {
            variantsView.visibility = View.VISIBLE
            calculateContentY(isLandscape, isTablet, location, contentViewHeight)
        } else {
            variantsView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    val height = variantsView.height
                    // The listener removes itself first, so the reposition runs only once.
                    variantsView.viewTreeObserver.removeOnPreDrawListener(this)
                    val updatedY = calculateContentY(isLandscape, isTablet, location, height)
                    // Passing -1 for width and height keeps the window's current size. If the
                    // window is already gone, the fade-in is skipped.
                    popupWindow?.update(x, updatedY, -1, -1) ?: return true
                    // once the popup has been moved, show the variants after a short delay
                    variantsView.postDelayed({
                        variantsView.isVisibleWithAnimation(
                            AnimationType.FADE,
                            after = {
                                if (!true) {
                                    variantsView.makeInvisible()
                                } else {
                                    variantsView.makeVisible()
                                }
                            }
                        )
                    }, animationDelay)
                    return true
                }
            })
            calculateYOffset(isLandscape, isTablet, location)
        }
    }

    /**
     * Focusable lets the window take focus, so the back key can dismiss it. Every dismissal goes
     * through onPopupDismissed.
     */
    private fun createPopupWindow(windowWidth: Int, windowHeight: Int): PopupWindow =
        PopupWindow(variantsView, windowWidth, windowHeight).apply {
            isFocusable = true
            setOnDismissListener { onPopupDismissed() }
            animationStyle = R.style.StickerVariantPopupAnimation
        }

    private fun prepareStickerViews(stickers: List<StickerItem>): StickerVariantsView {
        variantsView.initialize(stickers) {
            onClick(it)
        }
        // The view is hidden so it does not flash at the provisional position before pre-draw
        // moves it.
        variantsView.visibility = View.INVISIBLE
        return variantsView
    }

    /**
     * Dismiss the popup window if it is showing
     **/
    fun dismissPopup() {
        // Calling this with no window is harmless. Dismissing a shown window also triggers its
        // listener, which calls onDismiss.
        popupWindow?.dismiss()
        popupWindow = null
    }

    /**
     * The steps run in order: dismiss the window, stop observing, then notify the caller.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dismissPopup()
        lifecycle.removeObserver(this)
        onDismiss?.invoke()
    }

    /**
     * Show the popup window of stickers variants
     * @param stickers list of StickerItem
     * @param location Position of Selected Sticker
     * @param parent parent View
     **/
    fun show(stickers: List<StickerItem>, location: StickerItemView?, parent: View) {
        val landscape = context.isLandscape()
        val tablet = context.isTablet()

        val windowWidth = calculatePopupWidth(landscape, tablet, parent)

        val vsRoot = prepareStickerViews(stickers)
        popupWindow = createPopupWindow(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT)

        // If location is null, the window is created but never shown.
        location?.run {
            // x is 0 because horizontal centering comes from the gravity. The height is zero until
            // the view has been laid out once.
            val y = getAndUpdateYAxis(0, landscape, tablet, this, vsRoot.getHeight())
            popupWindow?.showAtLocation(parent, Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, y)
        }
    }

    /**
     * Tablet or landscape uses the parent's current pixel width. Phone portrait passes
     * MATCH_PARENT as the width.
     */
    private fun calculatePopupWidth(isLandscape: Boolean, isTablet: Boolean, parent: View): Int =
        when {
            isTablet && !isLandscape || isLandscape -> {
                parent.width
            }
            else -> {
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

    private fun onPopupDismissed() {
        onDismiss?.invoke()
    }
}
