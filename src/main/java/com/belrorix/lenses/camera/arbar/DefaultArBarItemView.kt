/*
 * Builds a single AR bar item. It inflates its layout into itself, binds an icon and a title, and
 * reads a default icon, a selected icon and a title from XML attributes. The two stored icon ids
 * let the owning bar swap the image whenever it changes iconSelected. Touches drive a scale pulse:
 * a press grows the whole item from 1.0 to 1.2 over 100 ms, and a release or cancel shrinks it
 * back and fires performClick. Each new animation cancels the one before it.
 */
package com.belrorix.lenses.camera.arbar

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import com.belrorix.camerakit.LayoutIds
import com.belrorix.camerakit.LayoutResourceIds
import com.belrorix.camerakit.StyleableIds
import com.belrorix.imageloading.view.SnapImageView
import com.belrorix.ui.view.SnapFontTextView

/**
 * Duration in milliseconds of both the press and the release scale animations.
 */
private val alphaAnimationDurationMs = 100L
private val defaultAnimationScale = 1.0f
private val targetAnimationScale = 1.2f

class DefaultArBarItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    attributeSetId: Int = 0
) : FrameLayout(context, attrs, attributeSetId) {

    val icon: SnapImageView
    val title: SnapFontTextView

    /**
     * Resource id of the default icon; 0 means the attribute was absent.
     */
    var iconResId: Int = 0
    /**
     * Filled from DefaultArBarItemView_selectedIcon, not the title, and the bar shows it while the
     * item is selected.
     */
    var titleResId: Int = 0

    var iconAnimator: ViewPropertyAnimator? = null
    /**
     * Tracks which of the two icons is shown, so the bar swaps the image only when the state
     * actually changes.
     */
    var iconSelected = false

    init {
        View.inflate(context, LayoutIds.lenses_camera_ar_bar_item_view,  this)

        icon = findViewById(LayoutResourceIds.lenses_camera_ar_bar_item_icon)
        title = findViewById(LayoutResourceIds.lenses_camera_ar_bar_item_title)

        if (attrs != null) {
            val attr = StyleableIds.DefaultArBarItemView

            // defStyleAttr is the constructor's attributeSetId and defStyleRes is 0.
            val styledAttributes: TypedArray = context.obtainStyledAttributes(attrs,
                    attr, attributeSetId, 0)


            iconResId = styledAttributes.getResourceId(StyleableIds.DefaultArBarItemView_icon, 0)
            titleResId = styledAttributes.getResourceId(StyleableIds.DefaultArBarItemView_selectedIcon, 0)

            // A 0 id means no icon was given, so the image from the inflated layout is kept.
            iconResId?.takeIf { it != 0 }?.let {
                icon.setImageResource(it)
            }
            styledAttributes.getResourceId(StyleableIds.DefaultArBarItemView_title, 0).takeIf { it != 0}?.let {
                title.setText(it)
            }
            // The TypedArray must be recycled, and every read above happens before this call.
            styledAttributes.recycle()
        }

        title.setTypefaceStyle(1)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Resetting to 1.0 first makes an interrupted pulse restart from the rest size.
                scaleX = defaultAnimationScale
                scaleY = defaultAnimationScale
                iconAnimator?.cancel()
                iconAnimator = animate().setDuration(alphaAnimationDurationMs).scaleX(targetAnimationScale).scaleY(targetAnimationScale)
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                // Jumps to 1.2 before shrinking, so a release always animates down from full size
                // even if the grow had not finished.
                scaleX = targetAnimationScale
                scaleY = targetAnimationScale
                iconAnimator?.cancel()
                iconAnimator = animate().setDuration(alphaAnimationDurationMs).scaleX(defaultAnimationScale).scaleY(defaultAnimationScale)
                performClick()
                return true
            }
        }
        // Other actions, such as ACTION_MOVE, are left unconsumed.
        return false
    }
}
