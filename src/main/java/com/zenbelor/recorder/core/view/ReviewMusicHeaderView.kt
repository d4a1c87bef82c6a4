/*
 * Builds a clickable header from an inflated layout holding a text view, a progress bar and a
 * Lottie animation. Its setters and toggles look each child up by id on every call. Attributes
 * read at construction set the header text and its compound drawables. For accessibility it
 * reports itself as a Button with a click action. After each size change it gives its parent a
 * TouchDelegate that widens its touch area to at least the minimum touch-target size.
 */
package com.zenbelor.recorder.core.view

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import app.res.DimenRes
import app.res.LayoutIds
import app.res.StyleableRes
import app.res.ViewIds

public class ReviewMusicHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The minimum touch-target size from resources, in pixels with the fraction dropped;
     * onSizeChanged pads the hit area up to it.
     */
    private val touchSlop = context.resources.getDimension(DimenRes.minTouchTargetSize).toInt()

    init {
        View.inflate(context, LayoutIds.reviewMusicHeader, this)
        isClickable = true
        isFocusable = true

        applyAttributes(attrs)
    }

    /**
     * Screen readers announce the header as a button instead of a layout.
     */
    override fun getAccessibilityClassName(): CharSequence = Button::class.java.name

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo?) {
        super.onInitializeAccessibilityNodeInfo(info)
        // The click action makes accessibility services offer activation, which a clickable view
        // turns into performClick.
        info?.addAction(AccessibilityNodeInfo.AccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, null))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // getHitRect gives the bounds in the parent's coordinates, which is why the delegate goes
        // on the parent; the parent must be a ViewGroup, and any delegate it already had is
        // replaced.
        val hitRect = Rect()
        getHitRect(hitRect)
        // Each inset is half the shortfall below touchSlop and is never negative: with touchSlop
        // 48, width 200 and height 30, the insets are 0 and 9, giving a 200 by 48 touch area.
        val horizontalInset = ((touchSlop - hitRect.width()) / 2).coerceAtLeast(0)
        val verticalInset = ((touchSlop - hitRect.height()) / 2).coerceAtLeast(0)
        hitRect.left -= horizontalInset
        hitRect.right += horizontalInset
        hitRect.top -= verticalInset
        hitRect.bottom += verticalInset
        (parent as ViewGroup).touchDelegate = TouchDelegate(hitRect, this)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val styledAttrs = context.obtainStyledAttributes(attrs, StyleableRes.ReviewMusicHeaderView)
        // All four sides are passed explicitly, so a missing attribute arrives as null and clears
        // that side's drawable instead of keeping the layout's.
        setTextDrawables(
            left = styledAttrs.getDrawable(StyleableRes.music_text_drawable_left),
            top = styledAttrs.getDrawable(StyleableRes.music_text_drawable_top),
            right = styledAttrs.getDrawable(StyleableRes.music_text_drawable_right),
            bottom = styledAttrs.getDrawable(StyleableRes.music_text_drawable_bottom)
        )
        styledAttrs.recycle()

        // Only index 0, android:text, is read, and the text is set only when the attribute is
        // present.
        val baseAttrs = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                android.R.attr.text,
                android.R.attr.drawableLeft,
                android.R.attr.drawableTop,
                android.R.attr.drawableRight,
                android.R.attr.drawableBottom
            )
        )
        baseAttrs.getText(0)?.let {
            setText(it)
        }
        baseAttrs.recycle()
    }

    /**
     * Returns a String copy, so any spans on the header text are dropped.
     */
    public val text: CharSequence get() = findViewById<AppCompatTextView>(ViewIds.headerText).text.toString()

    /**
     * The getter is true only for VISIBLE, so INVISIBLE set elsewhere also reads as false.
     */
    public var showProgressBar: Boolean
        get() = findViewById<ProgressBar>(ViewIds.progress).visibility == View.VISIBLE
        set(value) {
            findViewById<ProgressBar>(ViewIds.progress).visibility = when (value) {
                true -> View.VISIBLE
                false -> View.GONE
            }
        }

    public var showAnimation: Boolean
        get() = findViewById<LottieAnimationView>(ViewIds.lottieView).r()
        set(value) {
            when (value) {
                true -> findViewById<LottieAnimationView>(ViewIds.lottieView).t()
                false -> findViewById<LottieAnimationView>(ViewIds.lottieView).s()
            }
        }

    public var showLottieView: Boolean
        get() = findViewById<LottieAnimationView>(ViewIds.lottieView).visibility == View.VISIBLE
        set(value) {
            findViewById<LottieAnimationView>(ViewIds.lottieView).visibility = when (value) {
                true -> View.VISIBLE
                else -> View.GONE
            }
        }

    /**
     * Each default is the text view's current drawable on that side, so a caller can replace one
     * side and keep the rest; every drawable's bounds are reset to its intrinsic size.
     */
    public fun setTextDrawables(
        left: Drawable? = findViewById<AppCompatTextView>(ViewIds.headerText).compoundDrawables[0],
        top: Drawable? = findViewById<AppCompatTextView>(ViewIds.headerText).compoundDrawables[1],
        right: Drawable? = findViewById<AppCompatTextView>(ViewIds.headerText).compoundDrawables[2],
        bottom: Drawable? = findViewById<AppCompatTextView>(ViewIds.headerText).compoundDrawables[3]
    ) {
        findViewById<AppCompatTextView>(ViewIds.headerText).setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom)
    }

    public fun setText(value: CharSequence) {
        findViewById<AppCompatTextView>(ViewIds.headerText).text = value
    }

    /**
     * The id must name a string resource; otherwise getString throws Resources.NotFoundException.
     */
    public fun setText(id: Int) {
        val value = context.getString(id)
        setText(value)
    }
}
